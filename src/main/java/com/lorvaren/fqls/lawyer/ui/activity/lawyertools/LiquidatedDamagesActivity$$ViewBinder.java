/*
 * Binds LiquidatedDamagesActivity's fields and click handler to its inflated layout through
 * ButterKnife, and can undo that later. bind looks up each required view by id in source, casts it
 * into the matching field of the target, and gives seven views a debouncing click listener that
 * forwards to the single target.onClick. Each clickable view is also kept in the ViewUnbinder that
 * bind returns. unbind later uses those references to null the fields and detach the listeners,
 * and it can run only once.
 */
package com.lorvaren.fqls.lawyer.ui.activity.lawyertools;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorvaren.fqls.lawyer.R;

/**
 * The type parameter lets a subclass of the activity use these bindings; findRequiredView fails
 * with the given description text when an id is absent from source.
 */
public class LiquidatedDamagesActivity$$ViewBinder<T extends LiquidatedDamagesActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so each clickable view can be recorded in it as soon as it is
    // found.
    ViewUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Field-only bindings: the view is looked up, cast to the field's declared type and stored,
    // with no listener attached.
    target.tvTitle = finder.castView((View) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
    target.tvStartDate = finder.castView((View) finder.findRequiredView(source, R.id.tv_start_date, "field 'tvStartDate'"), R.id.tv_start_date, "field 'tvStartDate'");
    target.tvEndDate = finder.castView((View) finder.findRequiredView(source, R.id.tv_end_date, "field 'tvEndDate'"), R.id.tv_end_date, "field 'tvEndDate'");
    target.etRate = finder.castView((View) finder.findRequiredView(source, R.id.et_rate, "field 'etRate'"), R.id.et_rate, "field 'etRate'");
    target.etAmount = finder.castView((View) finder.findRequiredView(source, R.id.et_amount, "field 'etAmount'"), R.id.et_amount, "field 'etAmount'");
    target.rlResult = finder.castView((View) finder.findRequiredView(source, R.id.rl_result, "field 'rlResult'"), R.id.rl_result, "field 'rlResult'");
    target.tvRate = finder.castView((View) finder.findRequiredView(source, R.id.tv_rate, "field 'tvRate'"), R.id.tv_rate, "field 'tvRate'");
    target.rvCalculteResult = finder.castView((View) finder.findRequiredView(source, R.id.rv_calculte_result, "field 'rvCalculteResult'"), R.id.rv_calculte_result, "field 'rvCalculteResult'");
    // iv_clear is both a field and a click target, so the one found view is cast into ivClear and
    // also gets a listener.
    view = finder.findRequiredView(source, R.id.iv_clear, "field 'ivClear' and method 'onClick'");
    target.ivClear = finder.castView(view, R.id.iv_clear, "field 'ivClear'");
    unbinder.ivClearView = view;
    // All seven listeners call the same onClick, and the activity tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The remaining six ids are click-only: no activity field holds them, so the unbinder's
    // reference is the only way to detach their listeners later.
    view = finder.findRequiredView(source, R.id.ll_rate, "method 'onClick'");
    unbinder.rateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_caculate, "method 'onClick'");
    unbinder.calculateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_reset, "method 'onClick'");
    unbinder.resetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_end_date, "method 'onClick'");
    unbinder.endDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_start_date, "method 'onClick'");
    unbinder.startDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    unbinder.backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The caller keeps this and calls unbind once the views should be released.
    return unbinder;
  }

  /**
   * Protected hook so a subclass binder can supply its own ViewUnbinder, for instance one whose
   * clearFields clears more fields.
   */
  protected ViewUnbinder<T> createUnbinder(T target) {
    return new ViewUnbinder<T>(target);
  }

  /**
   * Holds the target and each clickable view captured during bind; a null target marks the
   * bindings as already cleared.
   */
  protected static class ViewUnbinder<T extends LiquidatedDamagesActivity> implements Unbinder {
    private T target;

    View ivClearView;
    View rateView;
    View calculateView;
    View resetView;
    View endDateView;
    View startDateView;
    View backView;

    protected ViewUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind finds target null and throws instead of clearing twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      // Fields are cleared before target is dropped, because clearFields needs the target
      // reference.
      clearFields(target);
      target = null;
    }

    protected void clearFields(T target) {
      target.tvTitle = null;
      target.tvStartDate = null;
      target.tvEndDate = null;
      target.etRate = null;
      target.etAmount = null;
      target.rlResult = null;
      target.tvRate = null;
      target.rvCalculteResult = null;
      target.ivClear = null;

      // Removing the listeners stops the views from calling back into the activity; these
      // references are set only in bind, so this relies on bind having stored all seven.
      ivClearView.setOnClickListener(null);
      rateView.setOnClickListener(null);
      calculateView.setOnClickListener(null);
      resetView.setOnClickListener(null);
      endDateView.setOnClickListener(null);
      startDateView.setOnClickListener(null);
      backView.setOnClickListener(null);
    }
  }
}
