/*
 * Connects an InviteActivity to its layout. bind looks up eight required views, casts each to its
 * field type and stores it on the activity. It then wires the back and invite views to the
 * activity's onClick through debouncing listeners. Those two views are kept on the unbinder, whose
 * single-use unbind nulls the eight fields and detaches both listeners.
 */
package com.lorvaren.fqls.lawyer.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorvaren.fqls.lawyer.R;

public class InviteActivity$$ViewBinder<T extends InviteActivity> implements ViewBinder<T> {

  @Override public Unbinder bind(Finder finder, T target, Object source) {
    InviteViewUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with the quoted description if the id is missing from the source.
    // castView fails the same way if the view is not of the field's type, so a mismatched layout
    // shows up at bind time.
    view = finder.findRequiredView(source, R.id.rv_invite_num, "field 'rvInviteNum'");
    target.rvInviteNum = finder.castView(view, R.id.rv_invite_num, "field 'rvInviteNum'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_invite_num, "field 'tvInviteNum'");
    target.tvInviteNum = finder.castView(view, R.id.tv_invite_num, "field 'tvInviteNum'");
    view = finder.findRequiredView(source, R.id.tv_invite_amount, "field 'tvInviteAmount'");
    target.tvInviteAmount = finder.castView(view, R.id.tv_invite_amount, "field 'tvInviteAmount'");
    view = finder.findRequiredView(source, R.id.iv_title_text, "field 'ivTitleText'");
    target.ivTitleText = finder.castView(view, R.id.iv_title_text, "field 'ivTitleText'");
    view = finder.findRequiredView(source, R.id.iv_bonus_bg, "field 'ivBonusBg'");
    target.ivBonusBg = finder.castView(view, R.id.iv_bonus_bg, "field 'ivBonusBg'");
    view = finder.findRequiredView(source, R.id.tv_rule, "field 'tvRule'");
    target.tvRule = finder.castView(view, R.id.tv_rule, "field 'tvRule'");
    view = finder.findRequiredView(source, R.id.tv_activity_time, "field 'tvActivityTime'");
    target.tvActivityTime = finder.castView(view, R.id.tv_activity_time, "field 'tvActivityTime'");
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    unbinder.backButton = view;
    // Both click views route to the same onClick, which tells them apart by view id. Debouncing
    // drops a second tap made before the main thread has run again.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_to_invite, "method 'onClick'");
    unbinder.inviteButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  protected InviteViewUnbinder<T> createUnbinder(T target) {
    return new InviteViewUnbinder<>(target);
  }

  protected static class InviteViewUnbinder<T extends InviteActivity> implements Unbinder {
    private T target;

    View backButton;

    View inviteButton;

    protected InviteViewUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // A null target marks bindings as already cleared, so unbind is allowed once per bind.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);

      target = null;
    }

    protected void unbindViews(T target) {
      target.rvInviteNum = null;
      target.tvTitle = null;
      target.tvInviteNum = null;
      target.tvInviteAmount = null;
      target.ivTitleText = null;
      target.ivBonusBg = null;
      target.tvRule = null;
      target.tvActivityTime = null;

      // Listeners are detached through the views stored on the unbinder, because the activity
      // keeps no fields for them.
      backButton.setOnClickListener(null);

      inviteButton.setOnClickListener(null);
    }
  }
}
