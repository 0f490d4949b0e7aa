/*
 * Binds the views of a LegalFareActivity layout to the activity's fields and sends clicks to its
 * single onClick handler. bind looks up each view by id in source, casts it to the field's type
 * and assigns it on the target. For each clickable view it also stores the view in a ViewsUnbinder
 * and installs a debouncing listener that calls target.onClick with that view. The returned
 * Unbinder undoes all of this exactly once: it nulls every bound field and removes the eleven
 * click listeners.
 */
package com.lorvaren.fqls.lawyer.ui.activity.lawyertools;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorvaren.fqls.lawyer.R;

/**
 * T is a type parameter bounded by LegalFareActivity, so the same binder works for subclasses.
 * Every field written here must be visible to this class, because bind assigns them directly.
 */
public class LegalFareActivity$$ViewBinder<T extends LegalFareActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created before any lookup so that each clickable view can be recorded in it
    // as soon as the view is found.
    ViewsUnbinder<T> unbinder = createUnbinder(target);
    // findRequiredView throws when the id is not found under source, and castView throws when the
    // view is not of the field's type. The quoted description appears in those errors. A layout
    // missing any of these ids therefore stops binding at that point.
    target.tvTitle = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
    target.tvApplyType = finder.castView(finder.findRequiredView(source, R.id.tv_apply_type, "field 'tvApplyType'"), R.id.tv_apply_type, "field 'tvApplyType'");
    target.llSelect = finder.castView(finder.findRequiredView(source, R.id.ll_select, "field 'llSelect'"), R.id.ll_select, "field 'llSelect'");
    target.llInput = finder.castView(finder.findRequiredView(source, R.id.ll_input, "field 'llInput'"), R.id.ll_input, "field 'llInput'");
    target.ivYes = finder.castView(finder.findRequiredView(source, R.id.iv_yes, "field 'ivYes'"), R.id.iv_yes, "field 'ivYes'");
    target.ivNo = finder.castView(finder.findRequiredView(source, R.id.iv_no, "field 'ivNo'"), R.id.iv_no, "field 'ivNo'");
    target.etAmount = finder.castView(finder.findRequiredView(source, R.id.et_amount, "field 'etAmount'"), R.id.et_amount, "field 'etAmount'");
    target.ivIsHalf = finder.castView(finder.findRequiredView(source, R.id.iv_is_half, "field 'ivIsHalf'"), R.id.iv_is_half, "field 'ivIsHalf'");
    // A single local is reused for every view that gets a listener, because the view is needed
    // after the cast to register the click.
    View view;
    view = finder.findRequiredView(source, R.id.ll_is_half, "field 'llIsHalf' and method 'onClick'");
    target.llIsHalf = finder.castView(view, R.id.ll_is_half, "field 'llIsHalf'");
    // Kept on the unbinder so unbindViews can detach this listener later. The activity field alone
    // would not be enough, because that field is cleared in the same pass.
    unbinder.llIsHalf = view;
    // The debouncing listener drops clicks that arrive in quick succession. Only the accepted
    // click reaches doClick, which passes the view to onClick, and onClick chooses the action by
    // the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvSeletcTitle = finder.castView(finder.findRequiredView(source, R.id.tv_select_title, "field 'tvSeletcTitle'"), R.id.tv_select_title, "field 'tvSeletcTitle'");
    target.tvAmountTitle = finder.castView(finder.findRequiredView(source, R.id.tv_amount_title, "field 'tvAmountTitle'"), R.id.tv_amount_title, "field 'tvAmountTitle'");
    target.tvLegalFee = finder.castView(finder.findRequiredView(source, R.id.tv_legal_fee, "field 'tvLegalFee'"), R.id.tv_legal_fee, "field 'tvLegalFee'");
    // LineLeft and LineRight are declared as plain View, so they are assigned without castView.
    target.LineLeft = finder.findRequiredView(source, R.id.line_left, "field 'LineLeft'");
    target.tvFilingFee = finder.castView(finder.findRequiredView(source, R.id.tv_filing_fee, "field 'tvFilingFee'"), R.id.tv_filing_fee, "field 'tvFilingFee'");
    target.LineRight = finder.findRequiredView(source, R.id.line_right, "field 'LineRight'");
    target.tvCalculateResult = finder.castView(finder.findRequiredView(source, R.id.calculate_result, "field 'tvCalculateResult'"), R.id.calculate_result, "field 'tvCalculateResult'");
    target.llResult = finder.castView(finder.findRequiredView(source, R.id.ll_result, "field 'llResult'"), R.id.ll_result, "field 'llResult'");
    target.llMariTime = finder.castView(finder.findRequiredView(source, R.id.ll_maritime, "field 'llMariTime'"), R.id.ll_maritime, "field 'llMariTime'");
    target.tvIntervalSetup = finder.castView(finder.findRequiredView(source, R.id.tv_intervalSetup, "field 'tvIntervalSetup'"), R.id.tv_intervalSetup, "field 'tvIntervalSetup'");
    target.tvIntervalInjunction = finder.castView(finder.findRequiredView(source, R.id.tv_intervalInjunction, "field 'tvIntervalInjunction'"), R.id.tv_intervalInjunction, "field 'tvIntervalInjunction'");
    target.tvIntervalShip = finder.castView(finder.findRequiredView(source, R.id.tv_intervalShip, "field 'tvIntervalShip'"), R.id.tv_intervalShip, "field 'tvIntervalShip'");
    target.tvAccurateCreditor = finder.castView(finder.findRequiredView(source, R.id.tv_accurateCreditor, "field 'tvAccurateCreditor'"), R.id.tv_accurateCreditor, "field 'tvAccurateCreditor'");
    // The field is named getTvAccurateAverage on the activity and is bound under that name to
    // tv_accurateAverage.
    target.getTvAccurateAverage = finder.castView(finder.findRequiredView(source, R.id.tv_accurateAverage, "field 'getTvAccurateAverage'"), R.id.tv_accurateAverage, "field 'getTvAccurateAverage'");
    view = finder.findRequiredView(source, R.id.btn_caculate, "field 'btnCalculate' and method 'onClick'");
    target.btnCalculate = finder.castView(view, R.id.btn_caculate, "field 'btnCalculate'");
    unbinder.btnCalculate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_linkname, "field 'tvLinkName' and method 'onClick'");
    target.tvLinkName = finder.castView(view, R.id.tv_linkname, "field 'tvLinkName'");
    unbinder.tvLinkName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_clear, "field 'ivClear' and method 'onClick'");
    target.ivClear = finder.castView(view, R.id.iv_clear, "field 'ivClear'");
    unbinder.ivClear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // From here on the views are click-only. The activity has no field for them, so the unbinder
    // is the only holder of the reference needed to remove their listeners.
    view = finder.findRequiredView(source, R.id.btn_reset, "method 'onClick'");
    unbinder.btnReset = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    unbinder.ivBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_apply_type, "method 'onClick'");
    unbinder.llApplyType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_no, "method 'onClick'");
    unbinder.llNo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_yes, "method 'onClick'");
    unbinder.llYes = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The two tab views, rv_legal_fee and rv_filing_fee, go through the same onClick. The handler
    // switches the calculation category only when the clicked tab differs from the current one.
    view = finder.findRequiredView(source, R.id.rv_legal_fee, "method 'onClick'");
    unbinder.rvLegalFee = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rv_filing_fee, "method 'onClick'");
    unbinder.rvFilingFee = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  /**
   * This is a protected factory, so a subclass binder can return its own ViewsUnbinder subtype
   * with extra cleanup. bind always uses this method rather than calling the constructor.
   */
  protected ViewsUnbinder<T> createUnbinder(T target) {
    return new ViewsUnbinder<>(target);
  }

  /**
   * Holds the bound activity and the eleven views that carry click listeners, so it can reverse
   * bind.
   */
  protected static class ViewsUnbinder<T extends LegalFareActivity> implements Unbinder {
    /**
     * Non-null from construction until the first unbind, and it doubles as the flag that detects a
     * repeated unbind.
     */
    private T target;

    View llIsHalf;

    View btnCalculate;

    View tvLinkName;

    View ivClear;

    View btnReset;

    View ivBack;

    View llApplyType;

    View llNo;

    View llYes;

    View rvLegalFee;

    View rvFilingFee;

    protected ViewsUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind call throws instead of touching fields that were already cleared.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);

      // Dropping the reference lets the activity be collected even if this unbinder is still held
      // elsewhere.
      target = null;
    }

    /**
     * Nulls the activity's bound fields in the order bind set them and removes each stored
     * listener. The listeners capture the target, so removing them ends the views' hold on the
     * activity. This relies on bind having stored all eleven views.
     */
    protected void unbindViews(T target) {
      target.tvTitle = null;
      target.tvApplyType = null;
      target.llSelect = null;
      target.llInput = null;
      target.ivYes = null;
      target.ivNo = null;
      target.etAmount = null;
      target.ivIsHalf = null;
      llIsHalf.setOnClickListener(null);
      target.llIsHalf = null;
      target.tvSeletcTitle = null;
      target.tvAmountTitle = null;
      target.tvLegalFee = null;
      target.LineLeft = null;
      target.tvFilingFee = null;
      target.LineRight = null;
      target.tvCalculateResult = null;
      target.llResult = null;
      target.llMariTime = null;
      target.tvIntervalSetup = null;
      target.tvIntervalInjunction = null;
      target.tvIntervalShip = null;
      target.tvAccurateCreditor = null;
      target.getTvAccurateAverage = null;
      btnCalculate.setOnClickListener(null);
      target.btnCalculate = null;
      tvLinkName.setOnClickListener(null);
      target.tvLinkName = null;
      ivClear.setOnClickListener(null);
      target.ivClear = null;
      // These seven views have no field on the activity, so clearing their listener is the only
      // step needed.
      btnReset.setOnClickListener(null);
      ivBack.setOnClickListener(null);
      llApplyType.setOnClickListener(null);
      llNo.setOnClickListener(null);
      llYes.setOnClickListener(null);
      rvLegalFee.setOnClickListener(null);
      rvFilingFee.setOnClickListener(null);
    }
  }
}
