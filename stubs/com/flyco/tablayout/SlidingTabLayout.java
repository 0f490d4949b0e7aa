// Stand-in for FlycoTabLayout's SlidingTabLayout: a row of equal-width title tabs under which an
// indicator line follows the ViewPager; tapping a tab switches the pager to that page.
package com.flyco.tablayout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class SlidingTabLayout extends HorizontalScrollView {

    private static final int SELECTED_COLOR = 0xffffffff, UNSELECTED_COLOR = 0xaaffffff;

    private final LinearLayout tabs;
    private final Paint indicatorPaint = new Paint();
    private ViewPager viewPager;
    private int position;
    private float positionOffset;

    public SlidingTabLayout(Context context) {
        this(context, null);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        // The tl_ styling attributes are ignored here, and fixed colours, text size and indicator
        // are used; FlycoTabLayout reads them from the layout.
        super(context, attrs);
        setFillViewport(true);
        setWillNotDraw(false);
        setHorizontalScrollBarEnabled(false);
        tabs = new LinearLayout(context);
        addView(tabs, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicatorPaint.setColor(SELECTED_COLOR);
    }

    /** One tab per title; the pager's adapter must have as many pages as there are titles. */
    public void setViewPager(ViewPager vp, String[] titles) {
        // An empty title array passes this check when the adapter has no pages; FlycoTabLayout
        // also throws for empty titles.
        if (vp == null || vp.getAdapter() == null || titles == null || titles.length != vp.getAdapter().getCount()) {
            throw new IllegalStateException("ViewPager, its adapter and one title per page are required");
        }
        viewPager = vp;
        tabs.removeAllViews();
        for (int i = 0; i < titles.length; i++) {
            TextView tab = new TextView(getContext());
            tab.setText(titles[i]);
            tab.setGravity(Gravity.CENTER);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            final int page = i;
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    viewPager.setCurrentItem(page);
                }
            });
            // Tabs always share the width equally here; in FlycoTabLayout that is the
            // tl_tab_space_equal option, off by default.
            tabs.addView(tab, new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        vp.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageScrolled(int pos, float offset, int offsetPixels) {
                position = pos;
                positionOffset = offset;
                invalidate();
            }

            @Override
            public void onPageSelected(int pos) {
                select(pos);
            }
        });
        position = vp.getCurrentItem();
        positionOffset = 0;
        select(position);
    }

    private void select(int selected) {
        for (int i = 0; i < tabs.getChildCount(); i++) {
            ((TextView) tabs.getChildAt(i)).setTextColor(i == selected ? SELECTED_COLOR : UNSELECTED_COLOR);
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (position >= tabs.getChildCount()) {
            return;
        }
        View tab = tabs.getChildAt(position);
        float left = tab.getLeft();
        float right = tab.getRight();
        if (positionOffset > 0 && position + 1 < tabs.getChildCount()) {
            View next = tabs.getChildAt(position + 1);
            left += positionOffset * (next.getLeft() - left);
            right += positionOffset * (next.getRight() - right);
        }
        float inset = (right - left) / 4;
        float height = 2 * getResources().getDisplayMetrics().density;
        canvas.drawRect(left + inset, getHeight() - height, right - inset, getHeight(), indicatorPaint);
    }
}
