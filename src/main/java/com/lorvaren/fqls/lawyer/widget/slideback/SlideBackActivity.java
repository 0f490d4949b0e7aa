/*
 * Turns a horizontal drag that starts at the left edge into a back gesture by intercepting every
 * touch the screen receives. dispatchTouchEvent stores the down point and time in fields and
 * decides during the moves whether the gesture is a slide. Once it is a slide, the method moves
 * the content view itself and stops passing events on. On release it either calls onBackPressed or
 * animates the content back to zero. Any gesture that is not a slide reaches the children
 * unchanged.
 */
package com.lorvaren.fqls.lawyer.widget.slideback;

import android.support.v7.app.AppCompatActivity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

/**
 * Base screen that goes back on a swipe from the left edge: the content follows the finger, and
 * releasing it past a third of the width (or flinging right) acts as the back key; otherwise the
 * content slides back into place.
 */
public class SlideBackActivity extends AppCompatActivity {

    /**
     * Both limits are in dp. They are multiplied by the display density before being compared with
     * raw pixel coordinates.
     */
    private static final float EDGE_DP = 24;
    private static final int MIN_FLING_DP_PER_S = 1000;

    private float downX;
    private float downY;
    private long downTime;
    /** The gesture began at the left edge and may still become a slide. */
    private boolean edgeDown;
    /** The gesture is a slide: the content follows the finger and children no longer get it. */
    private boolean sliding;

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        View content = findViewById(android.R.id.content);
        float density = getResources().getDisplayMetrics().density;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getRawX();
                downY = ev.getRawY();
                downTime = ev.getEventTime();
                // With density 3 the edge is 72 px wide, so a down at raw x 60 may become a slide
                // and a down at raw x 100 never can.
                edgeDown = downX < EDGE_DP * density;
                sliding = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getRawX() - downX;
                if (edgeDown && !sliding) {
                    int slop = ViewConfiguration.get(this).getScaledTouchSlop();
                    // The drag must pass the touch slop and be more horizontal than vertical.
                    if (dx > slop && dx > Math.abs(ev.getRawY() - downY)) {
                        sliding = true;
                        // The children already saw the down and the earlier moves. The cancel
                        // makes them drop pressed states or their own drags before events stop
                        // reaching them.
                        MotionEvent cancel = MotionEvent.obtain(ev);
                        cancel.setAction(MotionEvent.ACTION_CANCEL);
                        super.dispatchTouchEvent(cancel);
                        cancel.recycle();
                    } else if (Math.abs(ev.getRawY() - downY) > slop) {
                        // A vertical move past the slop rules out a slide for the rest of this
                        // gesture.
                        edgeDown = false;
                    }
                }
                if (sliding) {
                    // Dragging left of the starting point clamps at zero, so the content never
                    // moves past the left edge.
                    content.setTranslationX(Math.max(0, dx));
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (sliding) {
                    sliding = false;
                    float moved = ev.getRawX() - downX;
                    // The duration is at least one millisecond, so the speed below never divides
                    // by zero.
                    long ms = Math.max(1, ev.getEventTime() - downTime);
                    // The speed is the average over the whole gesture. For example, 300 px in 150
                    // ms is 2000 px/s, which counts as a fling when the density is 2 or less.
                    boolean fling = moved * 1000f / ms > MIN_FLING_DP_PER_S * density;
                    // A cancel never goes back; it only slides the content home. On up, a move
                    // past a third of the width (more than 360 px on content 1080 px wide) or a
                    // fling goes back.
                    if (ev.getActionMasked() == MotionEvent.ACTION_UP
                            && (moved > content.getWidth() / 3f || fling)) {
                        // The translation is reset first, so the content is not left shifted if
                        // onBackPressed does not close the screen.
                        content.setTranslationX(0);
                        onBackPressed();
                    } else {
                        content.animate().translationX(0).setDuration(200).start();
                    }
                    return true;
                }
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(ev);
    }
}
