/*
 * ViewPager that ignores touch entirely, leaving page changes to code.
 */
package com.lorvaren.fqls.lawyer.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * ViewPager for the main screen's tabs. Pages change only through setCurrentItem (the bottom
 * tab bar), never by swiping, so the tab bar and the page shown cannot disagree.
 */
public class MyViewPager extends ViewPager {

    public MyViewPager(Context context) {
        super(context);
    }

    public MyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Never intercepting leaves touches to the page's children, so buttons and lists inside
        // pages still respond.
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Returning false for touches that reach the pager itself means a drag never moves it.
        return false;
    }
}
