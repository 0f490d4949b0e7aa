// Stand-in for SmartRefreshLayout 1.x: lays out a header above, the content, and a footer below;
// pulling the content down past the header (or up past the footer) refreshes (or loads more) and
// calls the listener; reaching the end of the list loads more when auto load-more is on.
package com.scwang.smartrefresh.layout;

import android.animation.ValueAnimator;
import android.content.Context;
import android.support.v4.view.ScrollingView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.ScrollView;

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {

    /** States told to the header and footer. */
    public static final int STATE_PULL = 0, STATE_RELEASE = 1, STATE_WORKING = 2, STATE_SUCCESS = 3, STATE_FAILED = 4;
    private static final int IDLE = 0, REFRESHING = 1, LOADING = 2;

    private View content;
    private RefreshHeader header;
    private RefreshFooter footer;
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private boolean enableLoadMore, loadMoreSetByHand, enableAutoLoadMore = true, atEnd, dragging, pullingDown;
    private int busy = IDLE;
    /** Vertical shift of all children: above 0 shows the header, below 0 the footer. */
    private int offset;
    private float downY;
    private final int touchSlop;
    private ValueAnimator animator;

    private final ViewTreeObserver.OnScrollChangedListener endWatcher = new ViewTreeObserver.OnScrollChangedListener() {
        @Override
        public void onScrollChanged() {
            View s = scrollable();
            boolean end = s.canScrollVertically(-1) && !s.canScrollVertically(1);
            if (end && !atEnd && enableAutoLoadMore && isShown()) {
                autoLoadMore();
            }
            atEnd = end;
        }
    };

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof RefreshHeader && header == null) {
                header = (RefreshHeader) child;
            } else if (child instanceof RefreshFooter && footer == null) {
                footer = (RefreshFooter) child;
            } else if (content == null) {
                content = child;
            }
        }
    }

    @Override
    public SmartRefreshLayout setRefreshHeader(RefreshHeader header) {
        if (this.header != null) {
            removeView(this.header.getView());
        }
        this.header = header;
        addView(header.getView());
        return this;
    }

    @Override
    public SmartRefreshLayout setRefreshFooter(RefreshFooter footer) {
        if (this.footer != null) {
            removeView(this.footer.getView());
        }
        this.footer = footer;
        addView(footer.getView());
        return this;
    }

    @Override
    public SmartRefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
        return this;
    }

    /** Also turns load-more on, unless setEnableLoadMore has decided it. */
    @Override
    public SmartRefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
        enableLoadMore = enableLoadMore || (!loadMoreSetByHand && listener != null);
        return this;
    }

    @Override
    public SmartRefreshLayout setEnableLoadMore(boolean enabled) {
        loadMoreSetByHand = true;
        enableLoadMore = enabled;
        return this;
    }

    @Override
    public SmartRefreshLayout setEnableAutoLoadMore(boolean enabled) {
        enableAutoLoadMore = enabled;
        return this;
    }

    /** Shows the header as refreshing and calls the refresh listener. */
    @Override
    public boolean autoRefresh() {
        if (busy != IDLE) {
            return false;
        }
        busy = REFRESHING;
        if (header != null) {
            header.onStateChanged(STATE_WORKING);
        }
        animateTo(height(header == null ? null : header.getView()));
        if (refreshListener != null) {
            refreshListener.onRefresh(this);
        }
        return true;
    }

    /** Shows the footer as loading and calls the load-more listener, if load-more is enabled. */
    @Override
    public boolean autoLoadMore() {
        if (busy != IDLE || !enableLoadMore) {
            return false;
        }
        busy = LOADING;
        if (footer != null) {
            footer.onStateChanged(STATE_WORKING);
        }
        animateTo(-height(footer == null ? null : footer.getView()));
        if (loadMoreListener != null) {
            loadMoreListener.onLoadMore(this);
        }
        return true;
    }

    @Override
    public SmartRefreshLayout finishRefresh() {
        // Finishes at once, whereas the real no-argument finishRefresh waits until the refresh has
        // been shown for a minimum time.
        return finish(REFRESHING, 0, true);
    }

    @Override
    public SmartRefreshLayout finishRefresh(int delayed) {
        return finish(REFRESHING, delayed, true);
    }

    @Override
    public SmartRefreshLayout finishRefresh(boolean success) {
        return finish(REFRESHING, 0, success);
    }

    @Override
    public SmartRefreshLayout finishLoadMore() {
        // Finishes at once, whereas the real no-argument finishLoadMore waits until loading has
        // been shown for a minimum time.
        return finish(LOADING, 0, true);
    }

    @Override
    public SmartRefreshLayout finishLoadMore(int delayed) {
        return finish(LOADING, delayed, true);
    }

    @Override
    public SmartRefreshLayout finishLoadMore(boolean success) {
        return finish(LOADING, 0, success);
    }

    private SmartRefreshLayout finish(final int which, int delayed, final boolean success) {
        Runnable end = new Runnable() {
            @Override
            public void run() {
                if (busy != which) {
                    return;
                }
                busy = IDLE;
                int state = success ? STATE_SUCCESS : STATE_FAILED;
                if (which == REFRESHING && header != null) {
                    header.onStateChanged(state);
                } else if (which == LOADING && footer != null) {
                    footer.onStateChanged(state);
                }
                // Collapses straight after telling the success or failure state; the real layout
                // first keeps the header or footer showing that state for its finish duration.
                animateTo(0);
            }
        };
        if (delayed > 0) {
            postDelayed(end, delayed);
        } else {
            end.run();
        }
        return this;
    }

    // ---- touch: a drag starts where the scrolling view can go no further that way ----

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        return startDrag(e);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (!dragging && !startDrag(e)) {
            return e.getActionMasked() == MotionEvent.ACTION_DOWN;
        }
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                // A plain half of the finger's travel with no limit, whereas the real layout damps
                // the pull harder the further it goes and caps it at a maximum drag rate.
                int o = (int) ((e.getY() - downY) / 2);
                o = pullingDown ? Math.max(0, o) : Math.min(0, o);
                moveTo(o);
                if (o > 0 && header != null) {
                    header.onStateChanged(o >= height(header.getView()) ? STATE_RELEASE : STATE_PULL);
                } else if (o < 0 && footer != null) {
                    footer.onStateChanged(-o >= height(footer.getView()) ? STATE_RELEASE : STATE_PULL);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                if (!(offset > 0 && header != null && offset >= height(header.getView()) && autoRefresh())
                        && !(offset < 0 && footer != null && -offset >= height(footer.getView()) && autoLoadMore())) {
                    animateTo(0);
                }
                break;
        }
        return true;
    }

    private boolean startDrag(MotionEvent e) {
        if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = e.getY();
            dragging = false;
        } else if (e.getActionMasked() == MotionEvent.ACTION_MOVE && !dragging && busy == IDLE) {
            float dy = e.getY() - downY;
            View s = scrollable();
            if (Math.abs(dy) > touchSlop && (dy > 0 ? header != null && !s.canScrollVertically(-1)
                    : footer != null && enableLoadMore && !s.canScrollVertically(1))) {
                dragging = true;
                pullingDown = dy > 0;
                downY = e.getY();
                if (animator != null) {
                    animator.cancel();
                }
                offset = 0;
            }
        }
        return dragging;
    }

    /** The first visible scrolling view inside the content, else the content itself. */
    private View scrollable() {
        View found = findScrolling(content);
        return found != null ? found : content != null ? content : this;
    }

    private static View findScrolling(View v) {
        if (v == null || v.getVisibility() != VISIBLE) {
            return null;
        }
        if (v instanceof ScrollingView || v instanceof AbsListView || v instanceof ScrollView || v instanceof WebView) {
            return v;
        }
        if (v instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) v;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findScrolling(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private void animateTo(int target) {
        if (animator != null) {
            animator.cancel();
        }
        animator = ValueAnimator.ofInt(offset, target).setDuration(250);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator a) {
                moveTo((Integer) a.getAnimatedValue());
            }
        });
        animator.start();
    }

    private void moveTo(int o) {
        offset = o;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setTranslationY(o);
        }
    }

    private static int height(View v) {
        return v == null ? 0 : v.getMeasuredHeight();
    }

    // ---- layout: content fills the padded area, the header sits just above it, the footer below ----

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        int width = MeasureSpec.getSize(widthSpec);
        int innerWidth = MeasureSpec.makeMeasureSpec(Math.max(0, width - getPaddingLeft() - getPaddingRight()), MeasureSpec.EXACTLY);
        boolean wrapAll = MeasureSpec.getMode(heightSpec) == MeasureSpec.UNSPECIFIED;
        int innerHeight = Math.max(0, MeasureSpec.getSize(heightSpec) - getPaddingTop() - getPaddingBottom());
        int unspecified = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            boolean edge = header != null && child == header.getView() || footer != null && child == footer.getView();
            child.measure(innerWidth, edge || wrapAll ? unspecified : MeasureSpec.makeMeasureSpec(innerHeight, MeasureSpec.EXACTLY));
        }
        int height = wrapAll ? height(content) + getPaddingTop() + getPaddingBottom() : MeasureSpec.getSize(heightSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        int top = getPaddingTop();
        int bottom = getMeasuredHeight() - getPaddingBottom();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int h = child.getMeasuredHeight();
            int y = header != null && child == header.getView() ? top - h
                    : footer != null && child == footer.getView() ? bottom : top;
            child.layout(left, y, left + child.getMeasuredWidth(), y + h);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        getViewTreeObserver().addOnScrollChangedListener(endWatcher);
    }

    @Override
    protected void onDetachedFromWindow() {
        getViewTreeObserver().removeOnScrollChangedListener(endWatcher);
        if (animator != null) {
            animator.cancel();
        }
        super.onDetachedFromWindow();
    }
}
