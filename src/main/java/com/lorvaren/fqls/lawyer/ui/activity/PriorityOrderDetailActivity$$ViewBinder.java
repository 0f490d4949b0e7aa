/*
 * Connects PriorityOrderDetailActivity to its layout. bind looks up each required view by id,
 * casts it into the activity's fields, and attaches debounced click listeners that call onrefresh
 * and onback. The returned ActivityUnbinder keeps both clicked views so that unbind can detach
 * their listeners and null the activity's fields. Unbind may run only once per bind.
 */
package com.lorvaren.fqls.lawyer.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorvaren.fqls.lawyer.R;

public class PriorityOrderDetailActivity$$ViewBinder<T extends PriorityOrderDetailActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    ActivityUnbinder<T> unbinder = createUnbinder(target);
    View view;
    target.tvTitle = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
    target.refreshLayout = finder.castView(finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'"), R.id.refreshLayout, "field 'refreshLayout'");
    target.recyclerView = finder.castView(finder.findRequiredView(source, R.id.recyclerview, "field 'recyclerView'"), R.id.recyclerview, "field 'recyclerView'");
    // One view serves as both field and click target, so it is found once and also kept in the
    // unbinder for releaseViews.
    view = finder.findRequiredView(source, R.id.rl_wifilost, "field 'rlWifiLost' and method 'onrefresh'");
    target.rlWifiLost = finder.castView(view, R.id.rl_wifilost, "field 'rlWifiLost'");
    unbinder.rlWifiLostView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onrefresh();
      }
    });
    // The back button is bound only for its click, so no activity field receives it. The
    // unbinder's reference is the only one kept.
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onback'");
    unbinder.backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onback();
      }
    });
    return unbinder;
  }

  protected ActivityUnbinder<T> createUnbinder(T target) {
    return new ActivityUnbinder<T>(target);
  }

  protected static class ActivityUnbinder<T extends PriorityOrderDetailActivity> implements Unbinder {
    private T target;

    View rlWifiLostView;

    View backView;

    protected ActivityUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled after the first release, so a second unbind throws instead of touching
      // views that were already released.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      releaseViews(target);
      target = null;
    }

    protected void releaseViews(T target) {
      target.tvTitle = null;
      target.refreshLayout = null;
      target.recyclerView = null;
      rlWifiLostView.setOnClickListener(null);
      target.rlWifiLost = null;

      backView.setOnClickListener(null);
    }
  }
}
