/*
 * Connects MyBalacneDetailActivity's bound fields and click handler to its views. bind looks up
 * each view by id, requires it to exist, casts it to the field type, and routes clicks on the
 * wifi-lost layout and the back button to target.onClick through debouncing listeners. The
 * returned ActivityUnbinder keeps those two clickable views so that unbind can detach their
 * listeners and null the fields.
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

public class MyBalacneDetailActivity$$ViewBinder<T extends MyBalacneDetailActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // Created before any lookup so that clickable views can be stored on it as they are found.
    ActivityUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = (TextView) finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.recyclerview, "field 'recyclerView'");
    target.recyclerView = (RecyclerView) finder.castView(view, R.id.recyclerview, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'");
    target.refreshLayout = (SmartRefreshLayout) finder.castView(view, R.id.refreshLayout, "field 'refreshLayout'");
    // This view is both assigned to a field and wired for clicks, so it is also kept on the
    // unbinder.
    view = finder.findRequiredView(source, R.id.rl_wifilost, "field 'rlWifiLost' and method 'onClick'");
    target.rlWifiLost = (RelativeLayout) finder.castView(view, R.id.rl_wifilost, "field 'rlWifiLost'");
    unbinder.rlWifiLostView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The back button has no field. It is looked up only to attach its click listener and is kept
    // on the unbinder for unbind.
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    unbinder.ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  protected ActivityUnbinder<T> createUnbinder(T target) {
    return new ActivityUnbinder<T>(target);
  }

  /**
   * Holds the target until unbind, after which target is null.
   */
  protected static class ActivityUnbinder<T extends MyBalacneDetailActivity> implements Unbinder {
    private T target;

    View rlWifiLostView;

    View ivBackView;

    protected ActivityUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind throws, because the first one already set target to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);

      target = null;
    }

    /**
     * Removes the listeners from the stored views and nulls each bound field; the back button has
     * no field to clear.
     */
    protected void unbindViews(T target) {
      target.tvTitle = null;
      target.recyclerView = null;
      target.refreshLayout = null;
      rlWifiLostView.setOnClickListener(null);
      target.rlWifiLost = null;
      ivBackView.setOnClickListener(null);
    }
  }
}
