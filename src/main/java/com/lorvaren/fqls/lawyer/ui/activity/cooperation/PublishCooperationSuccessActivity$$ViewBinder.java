/*
 * Binds the publish-result screen: it sets the title field and attaches debounced click listeners
 * to the detail button and the back icon, which forward to click() and back(). The ViewUnbinder
 * keeps those two views so unbind can detach their listeners and null the title. The target is
 * cleared afterwards, so a second unbind throws IllegalStateException.
 */
package com.lorvaren.fqls.lawyer.ui.activity.cooperation;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorvaren.fqls.lawyer.R;

public class PublishCooperationSuccessActivity$$ViewBinder<T extends com.lorvaren.fqls.lawyer.ui.activity.cooperation.PublishCooperationSuccessActivity> implements ViewBinder<T> {
  public Unbinder bind(final Finder finder, final T target, Object source) {
    ViewUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    // btn_detail has no field on the activity; the reference kept in the unbinder is what lets its
    // listener be removed later.
    view = finder.findRequiredView(source, R.id.btn_detail, "method 'click'");
    unbinder.detailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click();
      }
    });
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

  protected ViewUnbinder<T> createUnbinder(T target) {
    return new ViewUnbinder<T>(target);
  }

  protected static class ViewUnbinder<T extends com.lorvaren.fqls.lawyer.ui.activity.cooperation.PublishCooperationSuccessActivity> implements Unbinder {
    private T target;

    View detailView;

    View backView;

    protected ViewUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A non-null target means the bindings are still active; it is nulled only after the views
      // are cleared.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);
      target = null;
    }

    protected void unbindViews(T target) {
      target.tvTitle = null;
      detailView.setOnClickListener(null);
      backView.setOnClickListener(null);
    }
  }
}
