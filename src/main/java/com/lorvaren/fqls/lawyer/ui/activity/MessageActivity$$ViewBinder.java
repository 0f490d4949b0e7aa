/*
 * Wires MessageActivity's views to its fields, sends clicks on the retry area and the back button
 * to its onClick, and returns an Unbinder that undoes all of it. bind looks up each required view
 * by id, casts it into the target field and records the two clickable views on the unbinder, so
 * that unbind can detach their listeners later.
 */
package com.lorvaren.fqls.lawyer.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorvaren.fqls.lawyer.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MessageActivity$$ViewBinder<T extends com.lorvaren.fqls.lawyer.ui.activity.MessageActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created first so each clickable view can be stored on it as soon as it is
    // found.
    com.lorvaren.fqls.lawyer.ui.activity.MessageActivity$$ViewBinder.MessageActivityUnbinder<T> unbinder = createUnbinder(target);
    target.tvTitle = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
    target.recyclerView = (RecyclerView) finder.castView(finder.findRequiredView(source, R.id.recyclerview, "field 'recyclerView'"), R.id.recyclerview, "field 'recyclerView'");
    target.refreshLayout = (SmartRefreshLayout) finder.castView(finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'"), R.id.refreshLayout, "field 'refreshLayout'");
    View view;
    // One lookup serves both the field and the click handler, and the description names both, so a
    // missing view reports every binding that needed it.
    view = finder.findRequiredView(source, R.id.rl_wifilost, "field 'rlWifiLost' and method 'onClick'");
    target.rlWifiLost = (RelativeLayout) finder.castView(view, R.id.rl_wifilost, "field 'rlWifiLost'");
    unbinder.wifiLostView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap does
    // not reload or finish twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The back button has no field, so only the unbinder keeps a reference to it.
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

  protected MessageActivityUnbinder<T> createUnbinder(T target) {
    return new MessageActivityUnbinder<>(target);
  }

  /**
   * Holds the target until unbind, plus the two views whose listeners it must clear.
   */
  protected static class MessageActivityUnbinder<T extends MessageActivity> implements Unbinder {
    private T target;

    View wifiLostView;

    View backView;

    protected MessageActivityUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A second unbind throws instead of running again, because target is nulled after the first.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      releaseViews(target);
      this.target = null;
    }

    /**
     * Nulls every bound field and removes both click listeners, so the views no longer call back
     * into the activity.
     */
    protected void releaseViews(T target) {
      target.tvTitle = null;
      target.recyclerView = null;
      target.refreshLayout = null;
      wifiLostView.setOnClickListener(null);
      target.rlWifiLost = null;
      backView.setOnClickListener(null);
    }
  }
}
