/*
 * Binds the invite-list screen's views into an activity's fields through ButterKnife and returns
 * an unbinder that undoes the binding. bind looks up each view by id and casts it into the
 * matching field. It also wires the retry panel and the back button to the activity's onClick. The
 * unbinder keeps those two views so their listeners can be removed later, and unbind may run only
 * once per bind.
 */
package com.lorvaren.fqls.lawyer.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorvaren.fqls.lawyer.R;

public class InviteDetailActivity$$ViewBinder<T extends InviteDetailActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created first so that the clickable views can be stored on it as they are
    // found.
    InviteDetailUnbinder<T> unbinder = createUnbinder(target);
    // findRequiredView fails with the quoted description in its message when the layout lacks the
    // id, so a missing view shows up at bind time.
    target.rvInviteNum = finder.castView(finder.findRequiredView(source, R.id.rv_invite_num, "field 'rvInviteNum'"), R.id.rv_invite_num, "field 'rvInviteNum'");
    target.tvTitle = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
    target.refreshLayout = finder.castView(finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'"), R.id.refreshLayout, "field 'refreshLayout'");
    View view;
    view = finder.findRequiredView(source, R.id.rl_wifilost, "field 'rlWifiLost' and method 'onClick'");
    target.rlWifiLost = finder.castView(view, R.id.rl_wifilost, "field 'rlWifiLost'");
    unbinder.rlWifiLostView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // The back button is not kept on the activity; this unbinder reference is the only one used to
    // clear its listener.
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    unbinder.backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    return unbinder;
  }

  protected InviteDetailUnbinder<T> createUnbinder(T target) {
    return new InviteDetailUnbinder<T>(target);
  }

  protected static class InviteDetailUnbinder<T extends InviteDetailActivity> implements Unbinder {
    private T target;

    View rlWifiLostView;

    View backView;

    protected InviteDetailUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind throws, because the first one sets target to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      releaseViews(target);
      target = null;
    }

    protected void releaseViews(T target) {
      target.rvInviteNum = null;
      target.tvTitle = null;
      target.refreshLayout = null;
      rlWifiLostView.setOnClickListener(null);
      target.rlWifiLost = null;
      backView.setOnClickListener(null);
    }
  }
}
