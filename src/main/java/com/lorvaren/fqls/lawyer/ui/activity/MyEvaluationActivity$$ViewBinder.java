/*
 * Connects MyEvaluationActivity's view fields and click handling to a layout by id. bind looks up
 * each id in source through the Finder, which throws when a view is absent, casts it to the
 * field's type and stores it on the target. The three clickable views (rl_wifilost, iv_back,
 * ll_nextdown) also get a debouncing listener that forwards to target.onClick. The returned
 * unbinder keeps those three views so unbind can later null every field and detach the listeners,
 * and it accepts only one unbind call.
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
import com.lorvaren.fqls.lawyer.widget.RoundedImageView;
import com.lorvaren.fqls.lawyer.widget.StarBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyEvaluationActivity$$ViewBinder<T extends MyEvaluationActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is made first so each clickable view can be stored on it as soon as its
    // listener is attached.
    MyEvaluationActivityUnbinder<T> unbinder = createUnbinder(target);
    target.tvTitle = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
    target.tvSatisfaction = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_satisfaction, "field 'tvSatisfaction'"), R.id.tv_satisfaction, "field 'tvSatisfaction'");
    target.tvOrderCount = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_order_count, "field 'tvOrderCount'"), R.id.tv_order_count, "field 'tvOrderCount'");
    target.starBar = (StarBar) finder.castView(finder.findRequiredView(source, R.id.rb_order_evaluate, "field 'starBar'"), R.id.rb_order_evaluate, "field 'starBar'");
    target.ivHead = (RoundedImageView) finder.castView(finder.findRequiredView(source, R.id.iv_head, "field 'ivHead'"), R.id.iv_head, "field 'ivHead'");
    target.recyclerView = (RecyclerView) finder.castView(finder.findRequiredView(source, R.id.recyclerview_evalution, "field 'recyclerView'"), R.id.recyclerview_evalution, "field 'recyclerView'");
    target.refreshLayout = (SmartRefreshLayout) finder.castView(finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'"), R.id.refreshLayout, "field 'refreshLayout'");
    target.recyclerViewLabel = (RecyclerView) finder.castView(finder.findRequiredView(source, R.id.recyclerview, "field 'recyclerViewLabel'"), R.id.recyclerview, "field 'recyclerViewLabel'");
    target.ivNextDown = (ImageView) finder.castView(finder.findRequiredView(source, R.id.iv_newxtdown, "field 'ivNextDown'"), R.id.iv_newxtdown, "field 'ivNextDown'");
    target.tvEvaCount = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_eva_count, "field 'tvEvaCount'"), R.id.tv_eva_count, "field 'tvEvaCount'");
    target.llContent = (LinearLayout) finder.castView(finder.findRequiredView(source, R.id.ll_content, "field 'llContent'"), R.id.ll_content, "field 'llContent'");
    View view;
    // The description names both the field and the handler, so an error for a missing rl_wifilost
    // reports both uses.
    view = finder.findRequiredView(source, R.id.rl_wifilost, "field 'rlWifiLost' and method 'onClick'");
    target.rlWifiLost = (RelativeLayout) finder.castView(view, R.id.rl_wifilost, "field 'rlWifiLost'");
    unbinder.wifiLostView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has run again after
    // the first, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlNodata = (RelativeLayout) finder.castView(finder.findRequiredView(source, R.id.rl_nodata, "field 'rlNodata'"), R.id.rl_nodata, "field 'rlNodata'");
    target.tvName = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_name, "field 'tvName'"), R.id.tv_name, "field 'tvName'");
    // iv_back has no field on the target; it is looked up only to attach the handler, and the
    // unbinder's reference is the only handle left for detaching it.
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    unbinder.backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_nextdown, "method 'onClick'");
    unbinder.nextDownView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  /**
   * Protected so a subclass binder can return its own unbinder type; bind stores views on whatever
   * this returns, so it must not be null.
   */
  protected MyEvaluationActivityUnbinder<T> createUnbinder(T target) {
    return new MyEvaluationActivityUnbinder<T>(target);
  }

  /**
   * Holds the target and the three views that carry listeners; the view fields are package-visible
   * so bind can fill them directly.
   */
  protected static class MyEvaluationActivityUnbinder<T extends MyEvaluationActivity> implements Unbinder {
    private T target;

    View backView;

    View nextDownView;

    View wifiLostView;

    protected MyEvaluationActivityUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind finds target already null and fails at once instead of touching cleared
      // fields.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);
      target = null;
    }

    /**
     * Nulls every field bind assigned and removes the three click listeners; the stored views are
     * needed because target.rlWifiLost is nulled here and iv_back and ll_nextdown have no fields
     * at all.
     */
    protected void unbindViews(T target) {
      target.tvTitle = null;
      target.tvSatisfaction = null;
      target.tvOrderCount = null;
      target.starBar = null;
      target.ivHead = null;
      target.recyclerView = null;
      target.refreshLayout = null;
      target.recyclerViewLabel = null;
      target.ivNextDown = null;
      target.tvEvaCount = null;
      target.llContent = null;
      wifiLostView.setOnClickListener(null);
      target.rlWifiLost = null;
      target.rlNodata = null;
      target.tvName = null;
      backView.setOnClickListener(null);
      nextDownView.setOnClickListener(null);
    }
  }
}
