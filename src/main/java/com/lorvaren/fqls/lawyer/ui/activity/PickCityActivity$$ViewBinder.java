/*
 * Binds PickCityActivity's title, city list, current-city label and the two recent-city rows to
 * their layout views. It routes clicks on the recent-city rows, the current-city row and the back
 * button to target.onClick through debouncing listeners. Each required view is looked up by id and
 * cast into its field, and findRequiredView fails if the view is missing. The returned unbinder
 * holds the four clickable views, so that unbind can clear their listeners and null the fields,
 * once only.
 */
package com.lorvaren.fqls.lawyer.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorvaren.fqls.lawyer.R;

public class PickCityActivity$$ViewBinder<T extends PickCityActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // Created before the lookups, because each clickable view is stored on it right after it is
    // bound.
    PickCityViewUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.rv_citypick, "field 'rvCityPick'");
    target.rvCityPick = finder.castView(view, R.id.rv_citypick, "field 'rvCityPick'");
    view = finder.findRequiredView(source, R.id.tv_hiscity1, "field 'tvHisCity1'");
    target.tvHisCity1 = finder.castView(view, R.id.tv_hiscity1, "field 'tvHisCity1'");
    view = finder.findRequiredView(source, R.id.tv_hiscity2, "field 'tvHisCity2'");
    target.tvHisCity2 = finder.castView(view, R.id.tv_hiscity2, "field 'tvHisCity2'");
    view = finder.findRequiredView(source, R.id.tv_locacity, "field 'tvLocalCity'");
    target.tvLocalCity = finder.castView(view, R.id.tv_locacity, "field 'tvLocalCity'");
    // This row is both a field and a click target. The same view is cast into the field, kept on
    // the unbinder and given a listener, and the next two rows follow the same pattern.
    view = finder.findRequiredView(source, R.id.ll_hiscity1, "field 'llHisCity1' and method 'onClick'");
    target.llHisCity1 = finder.castView(view, R.id.ll_hiscity1, "field 'llHisCity1'");
    unbinder.hisCity1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_hiscity2, "field 'llHisCity2' and method 'onClick'");
    target.llHisCity2 = finder.castView(view, R.id.ll_hiscity2, "field 'llHisCity2'");
    unbinder.hisCity2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_city, "field 'llCity' and method 'onClick'");
    target.llCity = finder.castView(view, R.id.ll_city, "field 'llCity'");
    unbinder.cityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    // The back button has no field on the activity, so only the unbinder holds it.
    unbinder.backView = view = finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    return unbinder;
  }

  /**
   * This is overridable, so a subclass can return its own unbinder.
   */
  protected PickCityViewUnbinder<T> createUnbinder(T target) {
    return new PickCityViewUnbinder<>(target);
  }

  protected static class PickCityViewUnbinder<T extends PickCityActivity> implements Unbinder {
    private T target;

    /**
     * These are the views whose click listeners clearViews removes; bind sets each of them.
     */
    View hisCity1View;
    View hisCity2View;
    View cityView;
    View backView;

    protected PickCityViewUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind finds target null and throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      clearViews(target);
      target = null;
    }

    protected void clearViews(T target) {
      target.tvTitle = null;
      target.rvCityPick = null;
      target.tvHisCity1 = null;
      target.tvHisCity2 = null;
      target.tvLocalCity = null;

      // Listeners are removed through the views kept here, because the activity's fields for the
      // same views are nulled alongside them.
      hisCity1View.setOnClickListener(null);
      target.llHisCity1 = null;
      hisCity2View.setOnClickListener(null);
      target.llHisCity2 = null;
      cityView.setOnClickListener(null);
      target.llCity = null;

      backView.setOnClickListener(null);
    }
  }
}
