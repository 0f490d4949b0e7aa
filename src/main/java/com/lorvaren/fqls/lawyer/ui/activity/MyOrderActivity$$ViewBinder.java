/*
 * Connects MyOrderActivity to its layout: bind stores the tv_title TextView on the target and
 * gives iv_back a debouncing listener that calls target.back(). The unbinder keeps the iv_back
 * view so unbind can null tvTitle and remove that listener, and a second unbind throws.
 */
package com.lorvaren.fqls.lawyer.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorvaren.fqls.lawyer.R;

public class MyOrderActivity$$ViewBinder<T extends MyOrderActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    MyOrderActivityUnbinder<T> unbinder = createUnbinder(target);
    target.tvTitle = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
    View view;
    // The description names only the method, because the activity has no field for iv_back;
    // backView on the unbinder is the only reference kept.
    view = finder.findRequiredView(source, R.id.iv_back, "method 'back'");
    unbinder.backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    return unbinder;
  }

  protected MyOrderActivityUnbinder<T> createUnbinder(T target) {
    return new MyOrderActivityUnbinder<T>(target);
  }

  protected static class MyOrderActivityUnbinder<T extends MyOrderActivity> implements Unbinder {
    private T target;

    View backView;

    protected MyOrderActivityUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);
      target = null;
    }

    protected void unbindViews(T target) {
      target.tvTitle = null;
      backView.setOnClickListener(null);
    }
  }
}
