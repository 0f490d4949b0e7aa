/*
 * Custom view that draws five stars, each clipped to its filled fraction of the mark, and in edit
 * mode turns touches into a whole-star mark. onMeasure asks for five 16 dp stars with 4 dp gaps.
 * onDraw and onTouchEvent both derive the star size from the actual size through starSize, so
 * drawing and hit-testing agree. setStarMark clamps and redraws, and is also the path that touches
 * take.
 */
package com.lorvaren.fqls.lawyer.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Row of five stars showing a mark from 0 to 5; a fractional mark fills the last star in part.
 * When editable, tapping or dragging over the row sets the mark in whole stars (at least one).
 */
public class StarBar extends View {

    private static final int COUNT = 5;
    /**
     * Opaque ARGB colours for the filled and empty parts of a star.
     */
    private static final int FILLED = 0xFFFFB400;
    private static final int EMPTY = 0xFFDDDDDD;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path star = new Path();
    /**
     * Used only to measure the default size; drawing uses starSize.
     */
    private final float defaultSize;
    private final float gap;
    private float starMark;
    private boolean isEdit;

    public StarBar(Context context) {
        this(context, null);
    }

    public StarBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        defaultSize = 16 * density;
        gap = 4 * density;
    }

    public void setStarMark(float mark) {
        // Clamped into 0 to 5, so 7 shows five full stars and -1 shows none.
        starMark = Math.max(0, Math.min(COUNT, mark));
        invalidate();
    }

    public void setIsEdit(boolean isEdit) {
        this.isEdit = isEdit;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Default width is 5 × 16 + 4 × 4 = 96 dp plus padding; resolveSize gives way to an exact
        // or smaller limit from the parent.
        int w = Math.round(COUNT * defaultSize + (COUNT - 1) * gap) + getPaddingLeft() + getPaddingRight();
        int h = Math.round(defaultSize) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(w, widthMeasureSpec), resolveSize(h, heightMeasureSpec));
    }

    /** Side of one star, fitted to the height and to a fifth of the width less the gaps. */
    private float starSize() {
        // Width 200 px with no padding and an 8 px gap gives (200 − 32) / 5 = 33.6; a height of 30
        // then limits the side to 30.
        float byWidth = (getWidth() - getPaddingLeft() - getPaddingRight() - (COUNT - 1) * gap) / COUNT;
        return Math.max(0, Math.min(getHeight() - getPaddingTop() - getPaddingBottom(), byWidth));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float size = starSize();
        buildStar(size);
        // Centres the row of stars vertically inside the padded area.
        float top = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - size) / 2;
        for (int i = 0; i < COUNT; i++) {
            float left = getPaddingLeft() + i * (size + gap);
            int save = canvas.save();
            canvas.translate(left, top);
            paint.setColor(EMPTY);
            canvas.drawPath(star, paint);
            // For mark 3.5, stars 0 to 2 fill fully, star 3 gets 0.5, and star 4 gets −0.5, so it
            // stays empty.
            float fill = Math.min(1, starMark - i);
            if (fill > 0) {
                // The clip is in translated coordinates, so it keeps the left fraction of this
                // star; restoreToCount removes it before the next star.
                canvas.clipRect(0, 0, size * fill, size);
                paint.setColor(FILLED);
                canvas.drawPath(star, paint);
            }
            canvas.restoreToCount(save);
        }
    }

    /** A five-pointed star inside a size x size square, point up. */
    private void buildStar(float size) {
        star.reset();
        float c = size / 2;
        for (int i = 0; i < 10; i++) {
            // Ten vertices 36° apart, starting at −90° (straight up), alternate between the outer
            // radius c and an inner radius of 0.4c.
            double angle = Math.PI / 5 * i - Math.PI / 2;
            float r = (i % 2 == 0) ? c : c * 0.4f;
            float x = c + (float) (r * Math.cos(angle));
            float y = c + (float) (r * Math.sin(angle));
            if (i == 0) {
                star.moveTo(x, y);
            } else {
                star.lineTo(x, y);
            }
        }
        star.close();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEdit) {
            // Outside edit mode the view behaves like a plain View.
            return super.onTouchEvent(event);
        }
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE) {
            float cell = starSize() + gap;
            float x = event.getX() - getPaddingLeft();
            // With a 40 px cell, x = 50 gives ceil(1.25) = 2 stars; x at or left of the padding
            // gives 0, raised to 1, and setStarMark caps anything beyond five.
            setStarMark(Math.max(1, (float) Math.ceil(cell > 0 ? x / cell : 0)));
        }
        // Consuming every event keeps the MOVE events coming, so dragging updates the mark.
        return true;
    }
}
