/*
 * Wires the views of MessageCenterActivity's layout into the activity's fields and routes clicks
 * on four of them to its onClick method. bind looks up each view by resource id in the given
 * source, casts it to the field's declared type and stores it on the target. The four clickable
 * views are also saved on an ActivityUnbinder, which bind returns. Calling unbind on it later
 * removes those click listeners and nulls the target's view fields. It works only once.
 */
package com.lorvaren.fqls.lawyer.ui.activity;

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

public class MessageCenterActivity$$ViewBinder<T extends MessageCenterActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so that each clickable view can be stored on it as
    // soon as it is found.
    ActivityUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails when the id is absent from the layout. The quoted text only names the
    // member in that error message.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = (TextView) finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.recyclerview, "field 'recyclerView'");
    target.recyclerView = (RecyclerView) finder.castView(view, R.id.recyclerview, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'");
    target.refreshLayout = (SmartRefreshLayout) finder.castView(view, R.id.refreshLayout, "field 'refreshLayout'");
    // This single view fills both a field and a click binding, so the message names both.
    view = finder.findRequiredView(source, R.id.rl_wifilost, "field 'rlWifiLost' and method 'onClick'");
    target.rlWifiLost = (RelativeLayout) finder.castView(view, R.id.rl_wifilost, "field 'rlWifiLost'");
    // The view is kept here because clearFields needs it to remove the listener even after the
    // target's field is nulled.
    unbinder.rlWifiLostView = view;
    // The debouncing listener drops a click that comes too soon after another. All four listeners
    // call the same target.onClick, which must tell the views apart itself, for example by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'");
    target.tvContent = (TextView) finder.castView(view, R.id.tv_content, "field 'tvContent'");
    view = finder.findRequiredView(source, R.id.tv_msg_time, "field 'tvMsgTime'");
    target.tvMsgTime = (TextView) finder.castView(view, R.id.tv_msg_time, "field 'tvMsgTime'");
    view = finder.findRequiredView(source, R.id.tv_unread_msg, "field 'tvUnreadMsg'");
    target.tvUnreadMsg = (TextView) finder.castView(view, R.id.tv_unread_msg, "field 'tvUnreadMsg'");
    view = finder.findRequiredView(source, R.id.ll_system_msg, "field 'llSystemMsg' and method 'onClick'");
    target.llSystemMsg = (LinearLayout) finder.castView(view, R.id.ll_system_msg, "field 'llSystemMsg'");
    unbinder.llSystemMsgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_nodata, "field 'rlNoData'");
    target.rlNoData = (RelativeLayout) finder.castView(view, R.id.rl_nodata, "field 'rlNoData'");
    view = finder.findRequiredView(source, R.id.logo, "field 'ivLogo'");
    target.ivLogo = (ImageView) finder.castView(view, R.id.logo, "field 'ivLogo'");
    view = finder.findRequiredView(source, R.id.ll_reward_msg, "field 'llRewardMsg' and method 'onClick'");
    target.llRewardMsg = (LinearLayout) finder.castView(view, R.id.ll_reward_msg, "field 'llRewardMsg'");
    unbinder.llRewardMsgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_reward_content, "field 'tvRewardContent'");
    target.tvRewardContent = (TextView) finder.castView(view, R.id.tv_reward_content, "field 'tvRewardContent'");
    view = finder.findRequiredView(source, R.id.tv_reward_time, "field 'tvRewardTime'");
    target.tvRewardTime = (TextView) finder.castView(view, R.id.tv_reward_time, "field 'tvRewardTime'");
    view = finder.findRequiredView(source, R.id.tv_reward_unread, "field 'tvRewardUnread'");
    target.tvRewardUnread = (TextView) finder.castView(view, R.id.tv_reward_unread, "field 'tvRewardUnread'");
    // The back button gets only a click binding and no target field, so the unbinder's backView is
    // the only reference kept to it.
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
   * This is a protected hook, so a subclass binder can return its own ActivityUnbinder subtype and
   * extend clearFields.
   */
  protected ActivityUnbinder<T> createUnbinder(T target) {
    return new ActivityUnbinder<T>(target);
  }

  /**
   * Holds the bound activity until unbind runs, plus the views whose listeners must be removed.
   */
  protected static class ActivityUnbinder<T extends MessageCenterActivity> implements Unbinder {
    private T target;

    View rlWifiLostView;

    View llSystemMsgView;

    View llRewardMsgView;

    View backView;

    protected ActivityUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target means unbind already ran, so a second call throws instead of clearing twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      // The target is dropped only after clearFields has finished, so the unbinder stops holding
      // the activity.
      target = null;
    }

    /**
     * Each click view's listener is detached before its matching field is nulled. The stored view
     * references themselves are left set.
     */
    protected void clearFields(T target) {
      target.tvTitle = null;
      target.recyclerView = null;
      target.refreshLayout = null;
      rlWifiLostView.setOnClickListener(null);
      target.rlWifiLost = null;
      target.tvContent = null;
      target.tvMsgTime = null;
      target.tvUnreadMsg = null;
      llSystemMsgView.setOnClickListener(null);
      target.llSystemMsg = null;
      target.rlNoData = null;
      target.ivLogo = null;
      llRewardMsgView.setOnClickListener(null);
      target.llRewardMsg = null;
      target.tvRewardContent = null;
      target.tvRewardTime = null;
      target.tvRewardUnread = null;
      backView.setOnClickListener(null);
    }
  }
}
