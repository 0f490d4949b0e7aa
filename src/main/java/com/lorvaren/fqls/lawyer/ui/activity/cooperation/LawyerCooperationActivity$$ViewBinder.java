/*
 * Connects LawyerCooperationActivity's annotated fields and its click handler to views in the
 * inflated layout, and later undoes that link. bind looks up each view by id through the Finder,
 * casts it to the field's type and assigns it to the target. Six views also get a debouncing click
 * listener that forwards to target.onClick. Those six views are kept in the ViewUnbinder that bind
 * returns, so unbind can clear both the fields and the listeners; unbind must come after bind and
 * works only once.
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

// Generated code from Butter Knife. Do not modify!
public class LawyerCooperationActivity$$ViewBinder<T extends LawyerCooperationActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so that each click view can be recorded in it as soon as its
    // listener is set; a subclass can supply its own ViewUnbinder through createUnbinder.
    ViewUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with an error naming the field when the id is absent from the source,
    // so every id here must exist in the activity's layout; castView then checks that the view has
    // the field's type.
    target.tvTitle = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
    target.recyclerView = (RecyclerView) finder.castView(finder.findRequiredView(source, R.id.recyclerview, "field 'recyclerView'"), R.id.recyclerview, "field 'recyclerView'");
    target.rlBottom = (RelativeLayout) finder.castView(finder.findRequiredView(source, R.id.rl_bottom, "field 'rlBottom'"), R.id.rl_bottom, "field 'rlBottom'");
    target.refreshLayout = (SmartRefreshLayout) finder.castView(finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'"), R.id.refreshLayout, "field 'refreshLayout'");
    // Views that carry both a field and a click handler are fetched once into view, so the same
    // instance receives the field, the listener and the unbinder slot.
    view = finder.findRequiredView(source, R.id.tv_publish_cooperation, "field 'tvPublisCooperation' and method 'onClick'");
    target.tvPublisCooperation = (TextView) finder.castView(view, R.id.tv_publish_cooperation, "field 'tvPublisCooperation'");
    unbinder.publishView = view;
    // DebouncingOnClickListener drops a click that arrives before the previous one has been
    // handled. All six listeners call the same onClick, which tells the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvAddress = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_address, "field 'tvAddress'"), R.id.tv_address, "field 'tvAddress'");
    target.tvCategory = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_category, "field 'tvCategory'"), R.id.tv_category, "field 'tvCategory'");
    view = finder.findRequiredView(source, R.id.tv_title_right, "field 'tvTitleRight' and method 'onClick'");
    target.tvTitleRight = (TextView) finder.castView(view, R.id.tv_title_right, "field 'tvTitleRight'");
    unbinder.titleRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llEmpty = (LinearLayout) finder.castView(finder.findRequiredView(source, R.id.ll_empty, "field 'llEmpty'"), R.id.ll_empty, "field 'llEmpty'");
    target.ivBackGround = (ImageView) finder.castView(finder.findRequiredView(source, R.id.iv_background, "field 'ivBackGround'"), R.id.iv_background, "field 'ivBackGround'");
    view = finder.findRequiredView(source, R.id.rl_wifilost, "field 'rlWifiLost' and method 'onClick'");
    target.rlWifiLost = (RelativeLayout) finder.castView(view, R.id.rl_wifilost, "field 'rlWifiLost'");
    unbinder.wifiLostView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlContent = (RelativeLayout) finder.castView(finder.findRequiredView(source, R.id.rl_content, "field 'rlContent'"), R.id.rl_content, "field 'rlContent'");
    // iv_back, ll_address and ll_business have no field in the activity; only their listener is
    // set, and the view is kept solely so that unbind can remove it.
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    unbinder.backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_address, "method 'onClick'");
    unbinder.addressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_business, "method 'onClick'");
    unbinder.businessView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  /** Creates a unbinder for the target. Override to specify bindings for inner classes. */
  protected ViewUnbinder<T> createUnbinder(T target) {
    return new ViewUnbinder<T>(target);
  }

  /**
   * Holds the target and the six views whose click listeners must be detached; target is set to
   * null after the first unbind, which is what blocks a second one.
   */
  protected static class ViewUnbinder<T extends LawyerCooperationActivity> implements Unbinder {
    View publishView;

    View titleRightView;

    View wifiLostView;

    private T target;

    View backView;

    View addressView;

    View businessView;

    protected ViewUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second call finds target null and throws instead of touching fields that are already
      // cleared.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);

      target = null;
    }

    /**
     * Sets each bound field back to null and removes each listener so the views no longer call
     * into the activity. The stored view fields are read here, so bind must have completed before
     * unbind.
     */
    protected void unbindViews(T target) {
      target.tvTitle = null;
      target.recyclerView = null;
      target.rlBottom = null;
      target.refreshLayout = null;
      publishView.setOnClickListener(null);
      target.tvPublisCooperation = null;
      target.tvAddress = null;
      target.tvCategory = null;
      titleRightView.setOnClickListener(null);
      target.tvTitleRight = null;
      target.llEmpty = null;
      target.ivBackGround = null;
      wifiLostView.setOnClickListener(null);
      target.rlWifiLost = null;
      target.rlContent = null;
      backView.setOnClickListener(null);
      addressView.setOnClickListener(null);
      businessView.setOnClickListener(null);
    }
  }
}
