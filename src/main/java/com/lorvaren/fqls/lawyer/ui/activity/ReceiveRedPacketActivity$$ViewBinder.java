/*
 * Binds ReceiveRedPacketActivity's layout views into its fields and gives the clickable ones
 * debounced listeners that call the activity's handler methods. It returns an unbinder that later
 * undoes both steps. bind looks each view up by id through the Finder and casts it to the field's
 * type. Each view that gets a listener is also recorded on the unbinder, so release can detach
 * that listener later. unbind may run only once, because it clears its activity reference.
 */
package com.lorvaren.fqls.lawyer.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorvaren.fqls.lawyer.R;

public class ReceiveRedPacketActivity$$ViewBinder<T extends ReceiveRedPacketActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created first so that each clickable view can be recorded on it as the
    // lookups proceed.
    ActivityUnbinder<T> unbinder = createUnbinder(target);
    // findRequiredView throws when no view has this id, and the quoted description names the field
    // in that error; castView then casts the view to the field's declared type.
    target.tvTitle = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
    // Shared holder for views that need both a field and a click listener, reused for each such id
    // below.
    View view;
    view = finder.findRequiredView(source, R.id.iv_open, "field 'ivOpen' and method 'open'");
    target.ivOpen = finder.castView(view, R.id.iv_open, "field 'ivOpen'");
    unbinder.openView = view;
    // The debouncing listener drops a click that follows another too quickly and otherwise
    // forwards it to doClick, so one tap cannot run open twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.open();
      }
    });
    view = finder.findRequiredView(source, R.id.iv_open_again, "field 'ivOpenAgain' and method 'openAgain'");
    target.ivOpenAgain = finder.castView(view, R.id.iv_open_again, "field 'ivOpenAgain'");
    unbinder.openAgainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openAgain();
      }
    });
    target.rlOpen = finder.castView(finder.findRequiredView(source, R.id.rl_open, "field 'rlOpen'"), R.id.rl_open, "field 'rlOpen'");
    target.rlOpenEd = finder.castView(finder.findRequiredView(source, R.id.rl_opened, "field 'rlOpenEd'"), R.id.rl_opened, "field 'rlOpenEd'");
    target.tvNum = finder.castView(finder.findRequiredView(source, R.id.tv_num, "field 'tvNum'"), R.id.tv_num, "field 'tvNum'");
    target.tvText1 = finder.castView(finder.findRequiredView(source, R.id.tv_text1, "field 'tvText1'"), R.id.tv_text1, "field 'tvText1'");
    target.tvText2 = finder.castView(finder.findRequiredView(source, R.id.tv_text2, "field 'tvText2'"), R.id.tv_text2, "field 'tvText2'");
    target.ivIcon = finder.castView(finder.findRequiredView(source, R.id.iv_icon, "field 'ivIcon'"), R.id.iv_icon, "field 'ivIcon'");
    target.ivSmile = finder.castView(finder.findRequiredView(source, R.id.iv_smile, "field 'ivSmile'"), R.id.iv_smile, "field 'ivSmile'");
    // ll_wallet2 and ll_mywallet both route to toWallet, so both must be recorded here for release
    // to clear them.
    view = finder.findRequiredView(source, R.id.ll_wallet2, "field 'llWallet2' and method 'toWallet'");
    target.llWallet2 = finder.castView(view, R.id.ll_wallet2, "field 'llWallet2'");
    unbinder.walletView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toWallet();
      }
    });
    view = finder.findRequiredView(source, R.id.iv_bottom, "field 'ivBottom' and method 'toShare'");
    target.ivBottom = finder.castView(view, R.id.iv_bottom, "field 'ivBottom'");
    unbinder.shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toShare();
      }
    });
    target.tvAmount = finder.castView(finder.findRequiredView(source, R.id.tv_amount, "field 'tvAmount'"), R.id.tv_amount, "field 'tvAmount'");
    target.llTop = finder.castView(finder.findRequiredView(source, R.id.ll_top, "field 'llTop'"), R.id.ll_top, "field 'llTop'");
    target.llBottom = finder.castView(finder.findRequiredView(source, R.id.ll_bottom, "field 'llBottom'"), R.id.ll_bottom, "field 'llBottom'");
    target.scrollView = finder.castView(finder.findRequiredView(source, R.id.scrollView, "field 'scrollView'"), R.id.scrollView, "field 'scrollView'");
    // The no-network panel doubles as the retry button, because clicking it reruns initLoad.
    view = finder.findRequiredView(source, R.id.rl_wifilost, "field 'rlWifiLost' and method 'initLoad'");
    target.rlWifiLost = finder.castView(view, R.id.rl_wifilost, "field 'rlWifiLost'");
    unbinder.wifiLostView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.initLoad();
      }
    });
    // iv_back and ll_mywallet get only a listener and no target field, so release only detaches
    // their listeners.
    view = finder.findRequiredView(source, R.id.iv_back, "method 'back'");
    unbinder.backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = finder.findRequiredView(source, R.id.ll_mywallet, "method 'toWallet'");
    unbinder.myWalletView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toWallet();
      }
    });
    return unbinder;
  }

  /**
   * Subclasses can override this to supply their own unbinder.
   */
  protected ActivityUnbinder<T> createUnbinder(T target) {
    return new ActivityUnbinder<T>(target);
  }

  /**
   * Keeps the bound activity plus every view that received a listener, because release needs those
   * views to detach the listeners.
   */
  protected static class ActivityUnbinder<T extends ReceiveRedPacketActivity> implements Unbinder {
    /**
     * Becomes null after unbind, which marks the bindings as already cleared.
     */
    private T activity;

    View openView;

    View openAgainView;

    View walletView;

    View shareView;

    View wifiLostView;

    View backView;

    View myWalletView;

    protected ActivityUnbinder(T target) {
      this.activity = target;
    }

    @Override
    public final void unbind() {
      // A second unbind call throws here instead of touching fields that were already cleared.
      if (activity == null) throw new IllegalStateException("Bindings already cleared.");
      release(activity);
      activity = null;
    }

    /**
     * Nulls each field that bind set and removes each listener, so the views no longer hold the
     * activity through their click handlers.
     */
    protected void release(T target) {
      target.tvTitle = null;
      openView.setOnClickListener(null);
      target.ivOpen = null;
      openAgainView.setOnClickListener(null);
      target.ivOpenAgain = null;
      target.rlOpen = null;
      target.rlOpenEd = null;
      target.tvNum = null;
      target.tvText1 = null;
      target.tvText2 = null;
      target.ivIcon = null;
      target.ivSmile = null;
      walletView.setOnClickListener(null);
      target.llWallet2 = null;
      shareView.setOnClickListener(null);
      target.ivBottom = null;
      target.tvAmount = null;
      target.llTop = null;
      target.llBottom = null;
      target.scrollView = null;
      wifiLostView.setOnClickListener(null);
      target.rlWifiLost = null;
      backView.setOnClickListener(null);
      myWalletView.setOnClickListener(null);
    }
  }
}
