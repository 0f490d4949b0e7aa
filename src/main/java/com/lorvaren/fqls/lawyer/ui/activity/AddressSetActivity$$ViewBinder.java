/*
 * Connects AddressSetActivity to its layout: bind looks up each required view in the source by id,
 * casts it into the activity's field, and attaches debounced click listeners that all forward to
 * the single target.onClick. The five views that carry a listener are also kept in the returned
 * ViewUnbinder, which later nulls the fields and removes those listeners. bind must run before any
 * field is read, and the unbinder can be used once.
 */
package com.lorvaren.fqls.lawyer.ui.activity;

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
import com.zhy.view.flowlayout.TagFlowLayout;

/**
 * Generic over T so the same binder serves AddressSetActivity and any subclass of it; T is also
 * the unbinder's target type.
 */
public class AddressSetActivity$$ViewBinder<T extends AddressSetActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // Created first so each listener-bearing view can be recorded in it as it is bound;
    // createUnbinder is protected so a subclass binder can return its own ViewUnbinder.
    ViewUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with the quoted description when the id is absent from the source,
    // and castView converts the view to the field's declared type, so a layout missing one of
    // these ids fails here rather than later through a null field.
    target.tvTitle = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
    target.tvAcceptCity = finder.castView(finder.findRequiredView(source, R.id.tv_accept_city, "field 'tvAcceptCity'"), R.id.tv_accept_city, "field 'tvAcceptCity'");
    target.flCitySelect = finder.castView(finder.findRequiredView(source, R.id.fl_city_select, "field 'flCitySelect'"), R.id.fl_city_select, "field 'flCitySelect'");
    target.flCityList = finder.castView(finder.findRequiredView(source, R.id.fl_city_list, "field 'flCityList'"), R.id.fl_city_list, "field 'flCityList'");
    target.tvArea = finder.castView(finder.findRequiredView(source, R.id.tv_area, "field 'tvArea'"), R.id.tv_area, "field 'tvArea'");
    // The local view is reused because this view is needed twice, cast into the field and given a
    // listener; the description names both uses so a failure points at each.
    view = finder.findRequiredView(source, R.id.tv_title_right, "field 'tvTitleRight' and method 'onClick'");
    target.tvTitleRight = finder.castView(view, R.id.tv_title_right, "field 'tvTitleRight'");
    // Kept in the unbinder so unbind can detach the listener from the view itself.
    unbinder.titleRightView = view;
    // DebouncingOnClickListener drops a click that arrives too soon after another, then passes the
    // clicked view to onClick, which tells the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvAreaCity = finder.castView(finder.findRequiredView(source, R.id.tv_area_city, "field 'tvAreaCity'"), R.id.tv_area_city, "field 'tvAreaCity'");
    target.ivAdd = finder.castView(finder.findRequiredView(source, R.id.iv_add, "field 'ivAdd'"), R.id.iv_add, "field 'ivAdd'");
    view = finder.findRequiredView(source, R.id.rl_province, "field 'rlProvince' and method 'onClick'");
    target.rlProvince = finder.castView(view, R.id.rl_province, "field 'rlProvince'");
    unbinder.provinceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_use_local, "field 'tvUseLocal' and method 'onClick'");
    target.tvUseLocal = finder.castView(view, R.id.tv_use_local, "field 'tvUseLocal'");
    unbinder.useLocalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivArrow = finder.castView(finder.findRequiredView(source, R.id.iv_arrow, "field 'ivArrow'"), R.id.iv_arrow, "field 'ivArrow'");
    target.llCityTitle = finder.castView(finder.findRequiredView(source, R.id.ll_city_title, "field 'llCityTitle'"), R.id.ll_city_title, "field 'llCityTitle'");
    target.llCity = finder.castView(finder.findRequiredView(source, R.id.ll_city, "field 'llCity'"), R.id.ll_city, "field 'llCity'");
    target.tvTip = finder.castView(finder.findRequiredView(source, R.id.tv_tip, "field 'tvTip'"), R.id.tv_tip, "field 'tvTip'");
    target.llLocaLocation = finder.castView(finder.findRequiredView(source, R.id.ll_local_location, "field 'llLocaLocation'"), R.id.ll_local_location, "field 'llLocaLocation'");
    // The back icon and the area row have no field in the activity; they are bound only for
    // clicks, so the unbinder's reference is the only handle kept on them.
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    unbinder.backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_area, "method 'onClick'");
    unbinder.areaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  protected ViewUnbinder<T> createUnbinder(T target) {
    return new ViewUnbinder<>(target);
  }

  /**
   * Holds the target until unbind; the package-private view fields are written directly by bind.
   */
  protected static class ViewUnbinder<T extends AddressSetActivity> implements Unbinder {
    View titleRightView;

    View provinceView;

    View useLocalView;

    View backView;

    View areaView;

    private T target;

    protected ViewUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target doubles as the bound flag: a second unbind finds it null and throws instead of
      // touching the fields again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);

      target = null;
    }

    /**
     * Clears every field bind assigned and removes the listener from each of the five recorded
     * views; protected so a subclass unbinder can clear extra bindings.
     */
    protected void unbindViews(T target) {
      target.tvTitle = null;
      target.tvAcceptCity = null;
      target.flCitySelect = null;
      target.flCityList = null;
      target.tvArea = null;
      titleRightView.setOnClickListener(null);
      target.tvTitleRight = null;
      target.tvAreaCity = null;
      target.ivAdd = null;
      provinceView.setOnClickListener(null);
      target.rlProvince = null;
      useLocalView.setOnClickListener(null);
      target.tvUseLocal = null;
      target.ivArrow = null;
      target.llCityTitle = null;
      target.llCity = null;
      target.tvTip = null;
      target.llLocaLocation = null;
      backView.setOnClickListener(null);
      areaView.setOnClickListener(null);
    }
  }
}
