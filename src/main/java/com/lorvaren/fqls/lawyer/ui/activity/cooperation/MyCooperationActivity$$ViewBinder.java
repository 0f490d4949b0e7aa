/*
 * Binds the cooperation list screen's views to its fields. Each id is looked up in the source
 * through the Finder, cast, and stored on the target. The wifi-lost panel and back icon get
 * debounced click listeners that forward to target.onClick. The returned ViewUnbinder keeps those
 * two clicked views so unbind can later remove their listeners and null the fields. It works once
 * only: after the first unbind the target is cleared, and a second call throws
 * IllegalStateException.
 */
package com.lorvaren.fqls.lawyer.ui.activity.cooperation;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorvaren.fqls.lawyer.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyCooperationActivity$$ViewBinder<T extends com.lorvaren.fqls.lawyer.ui.activity.cooperation.MyCooperationActivity> implements ViewBinder<T> {
  public Unbinder bind(final Finder finder, final T target, Object source) {
    ViewUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.recyclerview, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerview, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'");
    target.refreshLayout = finder.castView(view, R.id.refreshLayout, "field 'refreshLayout'");
    view = finder.findRequiredView(source, R.id.ll_empty, "field 'llEmpty'");
    target.llEmpty = finder.castView(view, R.id.ll_empty, "field 'llEmpty'");
    // The description names both the field and the click method because this one view serves both;
    // the Finder uses the text only to describe a missing view.
    view = finder.findRequiredView(source, R.id.rl_wifilost, "field 'rlWifiLost' and method 'onClick'");
    target.rlWifiLost = finder.castView(view, R.id.rl_wifilost, "field 'rlWifiLost'");
    // Kept on the unbinder because unbindViews needs the view itself to detach the listener, not
    // just the target's field.
    unbinder.wifiLostView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_background, "field 'ivBackGround'");
    target.ivBackGround = finder.castView(view, R.id.iv_background, "field 'ivBackGround'");
    view = finder.findRequiredView(source, R.id.rl_content, "field 'rlContent'");
    target.rlContent = finder.castView(view, R.id.rl_content, "field 'rlContent'");
    // iv_back has no field on the activity; this unbinder slot is its only stored reference.
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    unbinder.backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  /**
   * Protected so a subclass binder can return its own ViewUnbinder subclass with extra cleanup.
   */
  protected ViewUnbinder<T> createUnbinder(T target) {
    return new ViewUnbinder<T>(target);
  }

  protected static class ViewUnbinder<T extends com.lorvaren.fqls.lawyer.ui.activity.cooperation.MyCooperationActivity> implements Unbinder {
    private T target;

    View wifiLostView;

    View backView;

    protected ViewUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target doubles as the "still bound" flag: non-null until the first unbind finishes.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);
      target = null;
    }

    protected void unbindViews(T target) {
      target.tvTitle = null;
      target.recyclerView = null;
      target.refreshLayout = null;
      target.llEmpty = null;
      // The listener is removed through the unbinder's own reference, which is still set after the
      // target field is nulled.
      wifiLostView.setOnClickListener(null);
      target.rlWifiLost = null;
      target.ivBackGround = null;
      target.rlContent = null;
      backView.setOnClickListener(null);
    }
  }
}
