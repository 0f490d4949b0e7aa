/*
 * ItemDecoration that reserves space below each row except the last in getItemOffsets and paints a
 * filled rectangle into that space in onDraw. Both methods ask isLast, so a row gets both the
 * space and a line, or neither.
 */
package com.lorvaren.fqls.lawyer.widget;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Horizontal divider line between the rows of a vertical RecyclerView: {@code height} px thick in
 * {@code color}, inset {@code margin} px from both sides. No line follows the last row.
 */
public class MyDivider extends RecyclerView.ItemDecoration {

    private final int height;
    private final int margin;
    /**
     * Set up once in the constructor with the colour and fill style; onDraw reuses it for every
     * line.
     */
    private final Paint paint = new Paint();

    public MyDivider(int height, int color) {
        this(height, color, 0);
    }

    public MyDivider(int height, int color, int margin) {
        this.height = height;
        this.margin = margin;
        paint.setColor(color);
        paint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // The space goes below the row only, which moves the following rows down by height.
        outRect.set(0, 0, 0, isLast(position, state) ? 0 : height);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // The line spans the list's width less padding and margin: width 1080, no padding and
        // margin 30 give x 30 to 1050.
        int left = parent.getPaddingLeft() + margin;
        int right = parent.getWidth() - parent.getPaddingRight() - margin;
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (isLast(parent.getChildAdapterPosition(child), state)) {
                continue;
            }
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
            // The line starts at the row's bottom edge past its bottom margin and follows
            // translationY, so it moves with rows during item animations.
            int top = child.getBottom() + lp.bottomMargin + Math.round(child.getTranslationY());
            c.drawRect(left, top, right, top + height, paint);
        }
    }

    private static boolean isLast(int position, RecyclerView.State state) {
        // NO_POSITION, a row being removed, is treated like the last row and gets neither space
        // nor line.
        return position == RecyclerView.NO_POSITION || position == state.getItemCount() - 1;
    }
}
