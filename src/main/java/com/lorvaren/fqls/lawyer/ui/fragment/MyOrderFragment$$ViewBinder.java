/*
 * Binds the fragment's annotated view fields by resource ID from the given source, and routes
 * clicks on the login view to the fragment's login method. The returned unbinder keeps the
 * fragment and that login view. Its unbind later nulls the same fields and detaches the click
 * listener. bind must run before unbind, and unbind may run only once per bind.
 */
package com.lorvaren.fqls.lawyer.ui.fragment;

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

public class MyOrderFragment$$ViewBinder<T extends MyOrderFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    ViewUnbinder<T> unbinder = createUnbinder(target);
    // findRequiredView fails with a message naming the field when the ID is absent from the
    // source, and castView then checks that the found view has the declared type.
    target.recyclerView = (RecyclerView) finder.castView(finder.findRequiredView(source, R.id.recyclerview, "field 'recyclerView'"), R.id.recyclerview, "field 'recyclerView'");
    target.rlWifiLost = (RelativeLayout) finder.castView(finder.findRequiredView(source, R.id.rl_wifilost, "field 'rlWifiLost'"), R.id.rl_wifilost, "field 'rlWifiLost'");
    target.refreshLayout = (SmartRefreshLayout) finder.castView(finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'"), R.id.refreshLayout, "field 'refreshLayout'");
    target.rvNowOrder = (RecyclerView) finder.castView(finder.findRequiredView(source, R.id.recyclerview_noworder, "field 'rvNowOrder'"), R.id.recyclerview_noworder, "field 'rvNowOrder'");
    target.tvNowOrderTitle = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_now_order_title, "field 'tvNowOrderTitle'"), R.id.tv_now_order_title, "field 'tvNowOrderTitle'");
    target.rlUnLogin = (RelativeLayout) finder.castView(finder.findRequiredView(source, R.id.unlogin, "field 'rlUnLogin'"), R.id.unlogin, "field 'rlUnLogin'");
    target.tvHistoryOrder = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_history_order, "field 'tvHistoryOrder'"), R.id.tv_history_order, "field 'tvHistoryOrder'");
    // The login view is stored on the unbinder rather than on the fragment, so that clearFields
    // can still reach it to remove the listener.
    unbinder.loginView = finder.findRequiredView(source, R.id.tv_login, "method 'login'");
    // DebouncingOnClickListener filters rapid repeated taps, so a double tap opens the login
    // screen only once.
    unbinder.loginView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.login();
      }
    });
    return unbinder;
  }

  /**
   * Protected so that a subclass binder can return an extended unbinder.
   */
  protected ViewUnbinder<T> createUnbinder(T target) {
    return new ViewUnbinder<>(target);
  }

  protected static class ViewUnbinder<T extends MyOrderFragment> implements Unbinder {
    private T target;

    View loginView;

    protected ViewUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Nulling target after clearing marks the unbinder as used, so a second unbind throws
      // instead of clearing twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      this.target = null;
    }

    /**
     * These are the seven fields that bind assigned; after this the fragment needs a new bind
     * before touching its views.
     */
    protected void clearFields(T target) {
      target.recyclerView = null;
      target.rlWifiLost = null;
      target.refreshLayout = null;
      target.rvNowOrder = null;
      target.tvNowOrderTitle = null;
      target.rlUnLogin = null;
      target.tvHistoryOrder = null;

      loginView.setOnClickListener(null);
    }
  }
}
