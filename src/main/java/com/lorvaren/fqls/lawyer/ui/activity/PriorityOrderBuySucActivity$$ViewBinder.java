/*
 * Binds PriorityOrderBuySucActivity's title, count text and count row to its fields with
 * ButterKnife. It routes the back arrow and the tv_know button through debounced listeners to
 * onback and buy. The returned ViewUnbinder keeps those two clickable views so that unbind can
 * clear the three fields and detach both listeners once.
 */
package com.lorvaren.fqls.lawyer.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorvaren.fqls.lawyer.R;

public class PriorityOrderBuySucActivity$$ViewBinder<T extends com.lorvaren.fqls.lawyer.ui.activity.PriorityOrderBuySucActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    ViewUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // An id missing from the layout, or a view that cannot be cast to its field type, makes bind
    // throw with the quoted description.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_count, "field 'tvCount'");
    target.tvCount = finder.castView(view, R.id.tv_count, "field 'tvCount'");
    view = finder.findRequiredView(source, R.id.ll_case_count, "field 'llCaseCount'");
    target.llCaseCount = finder.castView(view, R.id.ll_case_count, "field 'llCaseCount'");
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onback'");
    unbinder.backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onback();
      }
    });
    // tv_know is wired to the activity's buy method, which does the same as onback.
    view = finder.findRequiredView(source, R.id.tv_know, "method 'buy'");
    unbinder.knowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.buy();
      }
    });
    return unbinder;
  }

  protected ViewUnbinder<T> createUnbinder(T target) {
    return new ViewUnbinder<>(target);
  }

  /**
   * Holds the target until unbind, plus the two click views whose listeners must be removed.
   */
  protected static class ViewUnbinder<T extends com.lorvaren.fqls.lawyer.ui.activity.PriorityOrderBuySucActivity> implements Unbinder {
    private T target;

    View backView;

    View knowView;

    protected ViewUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind throws; clearBindings must run while the target is still set.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearBindings(target);
      target = null;
    }

    protected void clearBindings(T target) {
      target.tvTitle = null;
      target.tvCount = null;
      target.llCaseCount = null;
      backView.setOnClickListener(null);
      knowView.setOnClickListener(null);
    }
  }
}
