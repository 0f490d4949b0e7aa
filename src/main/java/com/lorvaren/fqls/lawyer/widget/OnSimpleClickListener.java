/*
 * Turns raw touch events on a RecyclerView into item and item-child taps for a BaseQuickAdapter.
 * onInterceptTouchEvent feeds every event to a GestureDetector bound to the current RecyclerView,
 * and its single-tap-up callback runs dispatchTap. dispatchTap finds the row under the finger and
 * checks its position against the adapter's data. It then tests the row's registered child ids
 * before falling back to the whole row. Subclasses override only the callbacks they need, since
 * both default to doing nothing.
 */
package com.lorvaren.fqls.lawyer.widget;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * Item tap listener for a RecyclerView with a BaseQuickAdapter. A tap on one of the row's child
 * views registered with BaseViewHolder.addOnClickListener calls onItemChildClick with that view;
 * a tap elsewhere on the row calls onItemClick with the row view. Taps on the footer row or the
 * empty view are ignored. Touches are only watched,
 * never consumed, so the rows' own click handling still works.
 */
public abstract class OnSimpleClickListener implements RecyclerView.OnItemTouchListener {

    /**
     * Built lazily in onInterceptTouchEvent and rebuilt when the listener sees a different
     * RecyclerView, so dispatchTap always searches the list that was touched.
     */
    private GestureDetector gestureDetector;
    private RecyclerView recyclerView;

    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
    }

    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        if (gestureDetector == null || recyclerView != rv) {
            recyclerView = rv;
            gestureDetector = new GestureDetector(rv.getContext(), new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onSingleTapUp(MotionEvent ev) {
                    dispatchTap(ev);
                    // The result is not used by this class, which only observes the gesture.
                    return false;
                }
            });
        }
        // Every event, down through up, goes to the detector, because a tap is recognised only
        // across the whole sequence.
        gestureDetector.onTouchEvent(e);
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }

    private void dispatchTap(MotionEvent e) {
        View row = recyclerView.findChildViewUnder(e.getX(), e.getY());
        if (row == null || !(recyclerView.getAdapter() instanceof BaseQuickAdapter)) {
            return;
        }
        BaseQuickAdapter adapter = (BaseQuickAdapter) recyclerView.getAdapter();
        RecyclerView.ViewHolder holder = recyclerView.getChildViewHolder(row);
        // A layout position past the end of the data, such as a footer or the empty view, stops
        // here.
        int position = holder.getLayoutPosition();
        if (position < 0 || position >= adapter.getData().size()) {
            return;
        }
        if (holder instanceof BaseViewHolder) {
            // Registered child ids are tried in order; the first visible child containing the
            // touch point wins, and the row click is skipped.
            for (int id : ((BaseViewHolder) holder).getChildClickViewIds()) {
                View child = row.findViewById(id);
                if (child != null && child.isShown() && hit(child, e)) {
                    onItemChildClick(adapter, child, position);
                    return;
                }
            }
        }
        onItemClick(adapter, row, position);
    }

    /** Whether the touch point (in RecyclerView coordinates) lies inside the view. */
    private boolean hit(View view, MotionEvent e) {
        Rect r = new Rect();
        // The drawing rect is in the child's own coordinates; offsetting it into the
        // RecyclerView's coordinates makes it comparable with the event's x and y.
        view.getDrawingRect(r);
        recyclerView.offsetDescendantRectToMyCoords(view, r);
        return r.contains((int) e.getX(), (int) e.getY());
    }
}
