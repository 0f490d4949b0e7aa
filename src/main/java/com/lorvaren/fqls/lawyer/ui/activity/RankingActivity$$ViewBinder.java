/*
 * Connects RankingActivity to its layout. bind finds the tab strip, pager, title, right-hand title
 * and background image by id and stores them in the activity's fields. Debounced clicks on the
 * right-hand title go to openRule, and clicks on the back view go to back. RankingUnbinder keeps
 * the target and both clicked views. Its unbind nulls the fields and removes both listeners, and a
 * second call throws IllegalStateException.
 */
package com.lorvaren.fqls.lawyer.ui.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorvaren.fqls.lawyer.R;
import com.flyco.tablayout.SlidingTabLayout;

public class RankingActivity$$ViewBinder<T extends RankingActivity> implements ViewBinder<T> {

    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {

        RankingUnbinder<T> unbinder=createUnbinder(target);
        target.slidingTabLayout = finder.castView(finder.findRequiredView(source, R.id.slidingtablayout, "field 'slidingTabLayout'"), R.id.slidingtablayout, "field 'slidingTabLayout'");
        target.viewPager = finder.castView(finder.findRequiredView(source, R.id.ranking_viewpager, "field 'viewPager'"), R.id.ranking_viewpager, "field 'viewPager'");
        target.tvTitle = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
        // One lookup serves as both the field and the click target, so the description names both
        // in the error raised when the view is missing.
        View view = finder.findRequiredView(source, R.id.tv_title_right, "field 'tvTitleRight' and method 'openRule'");
        target.tvTitleRight = finder.castView(view, R.id.tv_title_right, "field 'tvTitleRight'");
        // Kept on the unbinder because clearFields nulls tvTitleRight and still needs a reference
        // to detach the listener.
        unbinder.ruleView=view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.openRule();
            }
        });

        target.ivBackGround = finder.castView(finder.findRequiredView(source, R.id.iv_background, "field 'ivBackGround'"), R.id.iv_background, "field 'ivBackGround'");
        unbinder.backView=finder.findRequiredView(source, R.id.iv_back, "method 'back'");
        unbinder.backView.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View view) {
                target.back();
            }
        });
        return unbinder;
    }

    /**
     * Protected so that a subclass binder can return its own unbinder type.
     */
    protected  RankingUnbinder<T> createUnbinder(T target){

        return new RankingUnbinder<T>(target);
    }

    protected static class RankingUnbinder<T extends RankingActivity> implements Unbinder {
        View ruleView;
        View backView;
        private T target;
        protected RankingUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            clearFields(target);
            this.target= null;
        }

        protected void clearFields(T target){
            target.slidingTabLayout = null;
            target.viewPager = null;
            target.tvTitle = null;
            // The listener is removed through ruleView, so this works no matter where tvTitleRight
            // is nulled.
            ruleView.setOnClickListener(null);
            target.tvTitleRight = null;
            target.ivBackGround = null;
            backView.setOnClickListener(null);
        }
    }
}
