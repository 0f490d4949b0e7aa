/*
 * Looks up each view the injury-fee screen needs from the source through the Finder, stores it in
 * the activity's field, and attaches a debouncing click listener to six views that all call the
 * activity's single onClick handler. bind returns a ViewUnbinder that keeps those six clickable
 * views, so that unbind can later detach their listeners and clear the activity's fields. unbind
 * works once per binding, and a second call throws.
 */
package com.lorvaren.fqls.lawyer.ui.activity.lawyertools;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorvaren.fqls.lawyer.R;

public class InjuryFeeActivity$$ViewBinder<T extends com.lorvaren.fqls.lawyer.ui.activity.lawyertools.InjuryFeeActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created before any lookup so that each clickable view can be recorded in it
    // as soon as it is found.
    InjuryFeeActivity$$ViewBinder.ViewUnbinder<T> viewBinding = createUnbinder(target);
    View view;
    // The description string is only used in the error that Butter Knife raises when the id is
    // absent from the layout.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_injury_level, "field 'tvInjuryLevel'");
    target.tvInjuryLevel = finder.castView(view, R.id.tv_injury_level, "field 'tvInjuryLevel'");
    view = finder.findRequiredView(source, R.id.et_salary, "field 'etSalary'");
    target.etSalary = finder.castView(view, R.id.et_salary, "field 'etSalary'");
    view = finder.findRequiredView(source, R.id.tv_city, "field 'tvCity'");
    target.tvCity = finder.castView(view, R.id.tv_city, "field 'tvCity'");
    view = finder.findRequiredView(source, R.id.ll_result, "field 'llResult'");
    target.llResult = finder.castView(view, R.id.ll_result, "field 'llResult'");
    view = finder.findRequiredView(source, R.id.calculate_result, "field 'tvCalculate'");
    target.tvCalculate = finder.castView(view, R.id.calculate_result, "field 'tvCalculate'");
    view = finder.findRequiredView(source, R.id.rv_calculte_result, "field 'rvCalculteResult'");
    target.rvCalculteResult = finder.castView(view, R.id.rv_calculte_result, "field 'rvCalculteResult'");
    view = finder.findRequiredView(source, R.id.tv_linkname, "field 'tvLinkName' and method 'onClick'");
    target.tvLinkName = finder.castView(view, R.id.tv_linkname, "field 'tvLinkName'");
    // tv_linkname is both a field and a click target, so it is cast into the field and also
    // recorded here for unbindViews to clear its listener.
    viewBinding.linkNameView = view;
    // Butter Knife's debouncing listener drops a click that arrives while an earlier click is
    // still being handled, so rapid repeated taps reach onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This view and the four after it are looked up only for their clicks, so no field on the
    // activity is assigned.
    view = finder.findRequiredView(source, R.id.btn_caculate, "method 'onClick'");
    viewBinding.calculateButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    viewBinding.backButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_injury_level, "method 'onClick'");
    viewBinding.injuryLevelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_city, "method 'onClick'");
    viewBinding.cityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_reset, "method 'onClick'");
    viewBinding.resetButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The caller keeps this Unbinder and calls unbind when the activity's views go away.
    return viewBinding;
  }

  /**
   * Protected so a subclass binder can supply an unbinder that clears extra bindings.
   */
  protected InjuryFeeActivity$$ViewBinder.ViewUnbinder<T> createUnbinder(T target) {
    return new InjuryFeeActivity$$ViewBinder.ViewUnbinder<T>(target);
  }

  /**
   * Holds the activity and every view that received a listener, because click-only views have no
   * activity field to reach them through later.
   */
  protected static class ViewUnbinder<T extends com.lorvaren.fqls.lawyer.ui.activity.lawyertools.InjuryFeeActivity> implements Unbinder {
    private T target;

    View linkNameView;

    View calculateButton;

    View backButton;

    View injuryLevelView;

    View cityView;

    View resetButton;

    protected ViewUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target marks a binding that has already been cleared.
      if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);

      // Clearing the target after the views are released is what makes a second unbind call throw.
      target = null;
    }

    /**
     * Fields are set to null and each recorded view's listener is removed, so no listener still
     * refers to the activity.
     */
    protected void unbindViews(T target) {
      target.tvTitle = null;
      target.tvInjuryLevel = null;
      target.etSalary = null;
      target.tvCity = null;
      target.llResult = null;
      target.tvCalculate = null;
      target.rvCalculteResult = null;

      linkNameView.setOnClickListener(null);
      target.tvLinkName = null;

      calculateButton.setOnClickListener(null);

      backButton.setOnClickListener(null);

      injuryLevelView.setOnClickListener(null);

      cityView.setOnClickListener(null);

      resetButton.setOnClickListener(null);

    }
  }
}
