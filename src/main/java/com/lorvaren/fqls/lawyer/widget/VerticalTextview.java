/*
 * TextSwitcher that cycles through a list of strings on a self-reposting Runnable. Each tick
 * writes the next text into the hidden child and calls showNext, whose translate animations slide
 * it in from below. startAutoScroll starts the loop. Detaching stops it, and reattaching restarts
 * it if it was started, because the scrolling flag remembers that.
 */
package com.lorvaren.fqls.lawyer.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.TextSwitcher;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * One-line ticker: shows the texts of a list in turn, each held for the still time, the next one
 * sliding in from below while the current one slides out at the top.
 */
public class VerticalTextview extends TextSwitcher {

    private final ArrayList<String> texts = new ArrayList<>();
    /**
     * Starts at −1 so the first tick shows entry 0.
     */
    private int index = -1;
    private long stillTime = 3000;
    /**
     * Set by startAutoScroll and never cleared, so onAttachedToWindow knows to resume.
     */
    private boolean scrolling;

    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            if (!texts.isEmpty()) {
                // Wraps around: with three texts, index 2 becomes 0.
                index = (index + 1) % texts.size();
                // Same as TextSwitcher.setText, but the next view is found from
                // getDisplayedChild(), which ViewAnimator keeps current.
                ((TextView) getChildAt(getDisplayedChild() == 0 ? 1 : 0)).setText(texts.get(index));
                showNext();
            }
            // Reposts even when the list is empty, so the ticker picks up texts set later. The
            // delay runs from the start of the slide, so with 3000 and a 300 ms slide a text rests
            // about 2700 ms.
            postDelayed(this, stillTime);
        }
    };

    public VerticalTextview(Context context) {
        this(context, null);
    }

    public VerticalTextview(Context context, AttributeSet attrs) {
        super(context, attrs);
        // setFactory builds the switcher's two TextViews, which the ticker alternates between.
        setFactory(new ViewFactory() {
            @Override
            public View makeView() {
                TextView tv = new TextView(getContext());
                tv.setGravity(Gravity.CENTER_VERTICAL);
                tv.setMaxLines(1);
                tv.setEllipsize(TextUtils.TruncateAt.END);
                return tv;
            }
        });
        setAnimTime(300);
    }

    /** Replaces the texts; the ticker goes on from the start of the new list. */
    public void setTextList(ArrayList<String> list) {
        texts.clear();
        texts.addAll(list);
        // The text on screen stays until the next tick, which shows entry 0 of the new list.
        index = -1;
    }

    public void setTextStillTime(long time) {
        stillTime = time;
    }

    /** Duration of the slide in and out. */
    public void setAnimTime(long duration) {
        // In: from one parent height below to rest. Out: from rest to one parent height above.
        Animation in = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 0, Animation.RELATIVE_TO_PARENT, 0,
                Animation.RELATIVE_TO_PARENT, 1, Animation.RELATIVE_TO_PARENT, 0);
        in.setDuration(duration);
        Animation out = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 0, Animation.RELATIVE_TO_PARENT, 0,
                Animation.RELATIVE_TO_PARENT, 0, Animation.RELATIVE_TO_PARENT, -1);
        out.setDuration(duration);
        setInAnimation(in);
        setOutAnimation(out);
    }

    public void startAutoScroll() {
        scrolling = true;
        // Removing first keeps repeated starts from running two loops at once.
        removeCallbacks(next);
        // The first tick runs on the next pass of the message queue, then every stillTime.
        post(next);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (scrolling) {
            startAutoScroll();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops posting while detached; scrolling stays set, so reattaching restarts the loop.
        removeCallbacks(next);
        super.onDetachedFromWindow();
    }
}
