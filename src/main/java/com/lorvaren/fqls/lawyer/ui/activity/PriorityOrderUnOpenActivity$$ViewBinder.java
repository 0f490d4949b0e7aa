/*
 * Connects PriorityOrderUnOpenActivity to its layout. bind finds each required view in source by
 * id and casts it into the activity's fields. It also hooks the back and buy views to the
 * activity's onback and buy through debouncing click listeners. The returned ViewUnbinder keeps
 * the target and the two clickable views, and its unbind nulls those fields and removes both
 * listeners. unbind works once: a second call throws IllegalStateException.
 */
package com.lorvaren.fqls.lawyer.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorvaren.fqls.lawyer.R;

public class PriorityOrderUnOpenActivity$$ViewBinder<T extends PriorityOrderUnOpenActivity> implements ViewBinder<T> {

    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        ViewUnbinder<T> unbinder=createUnbinder(target);

        // findRequiredView fails with an error when the id is missing from source, and the quoted
        // text names the field in that message.
        target.tvTitle = finder.castView(finder.findRequiredView(source, R.id.tv_title,"field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");

        target.ivAvator = finder.castView(finder.findRequiredView(source, R.id.iv_avator,"field 'ivAvator'"), R.id.iv_avator, "field 'ivAvator'");
        target.tvName = finder.castView(finder.findRequiredView(source, R.id.tv_name,"field 'tvName'"), R.id.tv_name, "field 'tvName'");
        target.tvOriginPrice = finder.castView(finder.findRequiredView(source, R.id.tv_origin_price,"field 'tvOriginPrice'"), R.id.tv_origin_price, "field 'tvOriginPrice'");

        target.tvPrice = finder.castView(finder.findRequiredView(source, R.id.tv_price,"field 'tvPrice'"), R.id.tv_price, "field 'tvPrice'");

        target.tvRule = finder.castView(finder.findRequiredView(source, R.id.tv_rule,"field 'tvRule'"), R.id.tv_rule, "field 'tvRule'");

        // The activity has no field for this view, so the unbinder keeps it in order to remove the
        // listener later.
        unbinder.backView=finder.findRequiredView(source, R.id.iv_back, "method 'onback'");
        // The debouncing listener swallows repeat taps that arrive before the first one is
        // handled, so a quick double tap calls onback only once.
        unbinder.backView.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View view) {
                target.onback();
            }
        });
        unbinder.buyView=finder.findRequiredView(source, R.id.tv_buy, "method 'buy'");
        unbinder.buyView.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View view) {
                target.buy();
            }
        });
        return  unbinder;
    }

    protected  ViewUnbinder<T> createUnbinder(T target){

        return new ViewUnbinder<T>(target);
    }

    protected static class ViewUnbinder<T extends PriorityOrderUnOpenActivity> implements Unbinder{
        private T target;
        View backView;
        View buyView;
        protected ViewUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            clearFields(target);
            this.target = null;
        }

        protected void clearFields(T target){
            target.tvTitle = null;

            target.ivAvator = null;
            target.tvName = null;
            target.tvOriginPrice = null;
            target.tvPrice = null;
            target.tvRule = null;
            // Dropping the listeners releases the anonymous classes that hold a reference to the
            // target.
            backView.setOnClickListener(null);
            buyView.setOnClickListener(null);
        }
    }
}
