/*
 * Connects a HomeFragment to its inflated layout. bind looks up each required view by id, casts it
 * to the field's type and stores it on the fragment, then attaches debounced click handlers to
 * three views. It returns a ViewUnbinder made through createUnbinder, which keeps those three
 * views so their listeners can be removed later. unbind must come after bind and may run only
 * once; it nulls every bound field and detaches the listeners, so the fragment must not use these
 * views after it.
 */
package com.lorvaren.fqls.lawyer.ui.fragment;

import android.support.v4.widget.NestedScrollView;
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
import com.lorvaren.fqls.lawyer.widget.VerticalTextview;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

/**
 * Generic over HomeFragment subtypes, so one binder serves any subclass; it writes the
 * package-private fields directly because it sits in the same package.
 */
public class HomeFragment$$ViewBinder<T extends HomeFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // Created before any lookup so each clickable view can be recorded on it as it is bound.
    ViewUnbinder<T> unbinder = createUnbinder(target);
    // findRequiredView throws if the id is missing from the layout, and the quoted description
    // names the field in that error; castView then converts the view to the field's declared type.
    target.tvBroadcast = finder.castView(finder.findRequiredView(source, R.id.tv_broadcast, "field 'tvBroadcast'"), R.id.tv_broadcast, "field 'tvBroadcast'");
    target.tvTadayOrders = finder.castView(finder.findRequiredView(source, R.id.tv_tadayorders, "field 'tvTadayOrders'"), R.id.tv_tadayorders, "field 'tvTadayOrders'");
    target.tvCountOrders = finder.castView(finder.findRequiredView(source, R.id.tv_countorders, "field 'tvCountOrders'"), R.id.tv_countorders, "field 'tvCountOrders'");
    target.banner = finder.castView(finder.findRequiredView(source, R.id.banner, "field 'banner'"), R.id.banner, "field 'banner'");
    target.llPoint = finder.castView(finder.findRequiredView(source, R.id.ll_points, "field 'llPoint'"), R.id.ll_points, "field 'llPoint'");
    target.refreshLayout = finder.castView(finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'"), R.id.refreshLayout, "field 'refreshLayout'");
    target.MoreOrderRecycleView = finder.castView(finder.findRequiredView(source, R.id.moreorder_recyclerview, "field 'MoreOrderRecycleView'"), R.id.moreorder_recyclerview, "field 'MoreOrderRecycleView'");
    target.scrollView = finder.castView(finder.findRequiredView(source, R.id.scrollview, "field 'scrollView'"), R.id.scrollview, "field 'scrollView'");
    target.rlNearOrderTitle = finder.castView(finder.findRequiredView(source, R.id.rl_near_order_title, "field 'rlNearOrderTitle'"), R.id.rl_near_order_title, "field 'rlNearOrderTitle'");
    View view;
    // tv_city is both a field and a click target, so one lookup serves both and the description
    // names both.
    view = finder.findRequiredView(source, R.id.tv_city, "field 'tvCity' and method 'onClick'");
    target.tvCity = finder.castView(view, R.id.tv_city, "field 'tvCity'");
    // Kept so clearFields can remove this listener when bindings are cleared.
    unbinder.cityView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llWifiLost = finder.castView(finder.findRequiredView(source, R.id.ll_wifi_lost, "field 'llWifiLost'"), R.id.ll_wifi_lost, "field 'llWifiLost'");
    target.llOrderCount = finder.castView(finder.findRequiredView(source, R.id.ll_order_count, "field 'llOrderCount'"), R.id.ll_order_count, "field 'llOrderCount'");
    target.tvNearOrder = finder.castView(finder.findRequiredView(source, R.id.tv_near_order, "field 'tvNearOrder'"), R.id.tv_near_order, "field 'tvNearOrder'");
    target.ivNearOrder = finder.castView(finder.findRequiredView(source, R.id.iv_near_order, "field 'ivNearOrder'"), R.id.iv_near_order, "field 'ivNearOrder'");
    target.ivTrumpet = finder.castView(finder.findRequiredView(source, R.id.iv_trumpet, "field 'ivTrumpet'"), R.id.iv_trumpet, "field 'ivTrumpet'");
    target.tvTitle = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
    // tv_refresh has no field on the fragment; it is looked up only to attach the refresh handler.
    view = finder.findRequiredView(source, R.id.tv_refresh, "method 'refresh'");
    unbinder.refreshView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.refresh();
      }
    });
    // iv_share uses the same onClick as tv_city; onClick tells the two apart by view id.
    view = finder.findRequiredView(source, R.id.iv_share, "method 'onClick'");
    unbinder.shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Returned so the holder can undo these bindings through unbind.
    return unbinder;
  }

  /**
   * Overridable hook, so a subclass binder can return a ViewUnbinder subclass that clears extra
   * fields.
   */
  protected ViewUnbinder<T> createUnbinder(T target) {
    return new ViewUnbinder<>(target);
  }

  /**
   * Holds the fragment until unbind; a null target marks the bindings as already cleared.
   */
  protected static class ViewUnbinder<T extends HomeFragment> implements Unbinder {
    private T target;

    View cityView;

    View refreshView;

    View shareView;

    protected ViewUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind throws instead of clearing twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      // Dropping the reference lets the fragment be collected and arms the check above.
      target = null;
    }

    protected void clearFields(T target) {
      target.tvBroadcast = null;
      target.tvTadayOrders = null;
      target.tvCountOrders = null;
      target.banner = null;
      target.llPoint = null;
      target.refreshLayout = null;
      target.MoreOrderRecycleView = null;
      target.scrollView = null;
      target.rlNearOrderTitle = null;
      // Listeners are removed through the stored views, because refresh and share have no fragment
      // field and tvCity is nulled just after.
      cityView.setOnClickListener(null);
      target.tvCity = null;
      target.llWifiLost = null;
      target.llOrderCount = null;
      target.tvNearOrder = null;
      target.ivNearOrder = null;
      target.ivTrumpet = null;
      target.tvTitle = null;
      refreshView.setOnClickListener(null);
      shareView.setOnClickListener(null);
    }
  }
}
