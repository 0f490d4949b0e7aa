/*
 * Binds FaqActivity's title, list, content container and retry view from the layout. It sends
 * clicks on the retry, back, call-service and suggest views to the activity's onClick. The
 * returned unbinder keeps those four clickable views so that unbind can detach their listeners and
 * null the fields. It may be called only once.
 */
package com.lorvaren.fqls.lawyer.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorvaren.fqls.lawyer.R;

public class FaqActivity$$ViewBinder<T extends com.lorvaren.fqls.lawyer.ui.activity.FaqActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    FaqActivityUnbinder<T> unbinder = createUnbinder(target);
    View view;
    target.tvTitle = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
    target.recyclerView = finder.castView(finder.findRequiredView(source, R.id.recyclerview, "field 'recyclerView'"), R.id.recyclerview, "field 'recyclerView'");
    target.llContent = finder.castView(finder.findRequiredView(source, R.id.ll_content, "field 'llContent'"), R.id.ll_content, "field 'llContent'");
    // rlWifiLost is both a field and a click source, so one lookup feeds the cast, the unbinder
    // and the listener.
    view = finder.findRequiredView(source, R.id.rl_wifilost, "field 'rlWifiLost' and method 'onClick'");
    target.rlWifiLost = finder.castView(view, R.id.rl_wifilost, "field 'rlWifiLost'");
    unbinder.rlWifiLostView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The back, call-service and suggest views have no fields in the activity, so these unbinder
    // references are the only handles for removing their listeners.
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    unbinder.backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_call_service, "method 'onClick'");
    unbinder.callServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_to_suggest, "method 'onClick'");
    unbinder.suggestView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  protected FaqActivityUnbinder<T> createUnbinder(T target) {
    return new FaqActivityUnbinder<T>(target);
  }

  protected static class FaqActivityUnbinder<T extends com.lorvaren.fqls.lawyer.ui.activity.FaqActivity> implements Unbinder {
    private T target;

    View rlWifiLostView;

    View backView;

    View callServiceView;

    View suggestView;

    protected FaqActivityUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target marks the bindings as already cleared, so a second unbind fails at once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);

      target = null;
    }

    /**
     * The listeners are detached through the views held here, because the activity keeps a field
     * for only one of the four.
     */
    protected void unbindViews(T target) {
      target.tvTitle = null;
      target.recyclerView = null;
      target.llContent = null;
      rlWifiLostView.setOnClickListener(null);
      target.rlWifiLost = null;
      backView.setOnClickListener(null);
      callServiceView.setOnClickListener(null);
      suggestView.setOnClickListener(null);
    }
  }
}
