/*
 * Binds a PublishCooperationActivity to its views for Butter Knife. bind looks up each required
 * view by resource id in source and casts it into the matching field of target. It also attaches
 * debounced click listeners to five more views, which call the target's handler methods. Those
 * five clickable views are kept on the returned ViewUnbinder rather than on the activity, so
 * unbind can later strip their listeners. bind must run before any view field of the target is
 * read. unbind may run only once.
 */
package com.lorvaren.fqls.lawyer.ui.activity.cooperation;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorvaren.fqls.lawyer.R;

/**
 * The type parameter lets a subclass of the activity reuse these bindings, since every field and
 * handler is reached through T.
 */
public class PublishCooperationActivity$$ViewBinder<T extends PublishCooperationActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created first so the clickable views found below can be stored on it as they
    // are bound.
    ViewUnbinder<T> unbinder = createUnbinder(target);
    // findRequiredView fails with an error naming the quoted field when the id is absent from
    // source, instead of returning null. castView then casts the view to the field's declared
    // type.
    target.tvTitle = finder.castView((View) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
    target.tvTips = finder.castView((View) finder.findRequiredView(source, R.id.tv_tips, "field 'tvTips'"), R.id.tv_tips, "field 'tvTips'");
    target.etCaseDes = finder.castView((View) finder.findRequiredView(source, R.id.et_case_describe, "field 'etCaseDes'"), R.id.et_case_describe, "field 'etCaseDes'");
    target.tvCountTip = finder.castView((View) finder.findRequiredView(source, R.id.tv_count_tip, "field 'tvCountTip'"), R.id.tv_count_tip, "field 'tvCountTip'");
    target.llType = finder.castView((View) finder.findRequiredView(source, R.id.ll_type, "field 'llType'"), R.id.ll_type, "field 'llType'");
    target.tvTypeTitle = finder.castView((View) finder.findRequiredView(source, R.id.tv_type_title, "field 'tvTypeTitle'"), R.id.tv_type_title, "field 'tvTypeTitle'");
    target.tvType = finder.castView((View) finder.findRequiredView(source, R.id.tv_type, "field 'tvType'"), R.id.tv_type, "field 'tvType'");
    target.etType = finder.castView((View) finder.findRequiredView(source, R.id.et_type, "field 'etType'"), R.id.et_type, "field 'etType'");
    target.llArea = finder.castView((View) finder.findRequiredView(source, R.id.ll_area, "field 'llArea'"), R.id.ll_area, "field 'llArea'");
    target.tvAreaTitle = finder.castView((View) finder.findRequiredView(source, R.id.tv_area_title, "field 'tvAreaTitle'"), R.id.tv_area_title, "field 'tvAreaTitle'");
    target.tvArea = finder.castView((View) finder.findRequiredView(source, R.id.tv_area, "field 'tvArea'"), R.id.tv_area, "field 'tvArea'");
    target.llAddress = finder.castView((View) finder.findRequiredView(source, R.id.ll_address, "field 'llAddress'"), R.id.ll_address, "field 'llAddress'");
    target.tvAddressTitle = finder.castView((View) finder.findRequiredView(source, R.id.tv_address_title, "field 'tvAddressTitle'"), R.id.tv_address_title, "field 'tvAddressTitle'");
    target.etAddress = finder.castView((View) finder.findRequiredView(source, R.id.et_address, "field 'etAddress'"), R.id.et_address, "field 'etAddress'");
    target.llTime = finder.castView((View) finder.findRequiredView(source, R.id.ll_time, "field 'llTime'"), R.id.ll_time, "field 'llTime'");
    target.tvTimeTitle = finder.castView((View) finder.findRequiredView(source, R.id.tv_time_title, "field 'tvTimeTitle'"), R.id.tv_time_title, "field 'tvTimeTitle'");
    target.tvTime = finder.castView((View) finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'"), R.id.tv_time, "field 'tvTime'");
    target.etAmount = finder.castView((View) finder.findRequiredView(source, R.id.et_amount, "field 'etAmount'"), R.id.et_amount, "field 'etAmount'");
    target.llTargetAmount = finder.castView((View) finder.findRequiredView(source, R.id.ll_target_amount, "field 'llTargetAmount'"), R.id.ll_target_amount, "field 'llTargetAmount'");
    target.ivArrow = finder.castView((View) finder.findRequiredView(source, R.id.iv_arrow, "field 'ivArrow'"), R.id.iv_arrow, "field 'ivArrow'");
    target.etTargetAmount = finder.castView((View) finder.findRequiredView(source, R.id.et_target_amount, "field 'etTargetAmount'"), R.id.et_target_amount, "field 'etTargetAmount'");
    // The clickable views have no field on the activity. They live only on the unbinder, which is
    // how clearViews reaches them later.
    unbinder.llChooseType = (View) finder.findRequiredView(source, R.id.ll_choose_type, "method 'chooseType'");
    // DebouncingOnClickListener drops a click that arrives right after one it has just handled, so
    // a quick double tap runs chooseType once.
    unbinder.llChooseType.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chooseType();
      }
    });
    unbinder.llChooseArea = (View) finder.findRequiredView(source, R.id.ll_choose_area, "method 'chooseArea'");
    unbinder.llChooseArea.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chooseArea();
      }
    });
    unbinder.llChooseTime = (View) finder.findRequiredView(source, R.id.ll_choose_time, "method 'selectTime'");
    unbinder.llChooseTime.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectTime();
      }
    });
    // Debouncing matters most here, because clickPublish may start a network request on each
    // accepted click.
    unbinder.btnSubmit = (View) finder.findRequiredView(source, R.id.btn_submit, "method 'clickPublish'");
    unbinder.btnSubmit.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickPublish();
      }
    });
    unbinder.ivBack = (View) finder.findRequiredView(source, R.id.iv_back, "method 'back'");
    unbinder.ivBack.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    // The caller keeps this object and calls unbind on it when the views go away.
    return unbinder;
  }

  /**
   * Protected hook, so a subclass can return a ViewUnbinder subclass that tracks extra bindings.
   */
  protected ViewUnbinder<T> createUnbinder(T target) {
    return new ViewUnbinder<>(target);
  }

  /**
   * Holds the bound target together with the five clickable views, so a single unbind call can
   * undo everything bind set up.
   */
  protected static class ViewUnbinder<T extends PublishCooperationActivity> implements Unbinder {
    /**
     * Reset to null by unbind, which is how a second unbind call is detected.
     */
    private T target;

    View llChooseType;

    View llChooseArea;

    View llChooseTime;

    View btnSubmit;

    View ivBack;

    protected ViewUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target means unbind has already run, so a repeat call throws instead of clearing
      // twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearViews(target);
      // Nulled only after clearViews, which still needs the target to clear its fields.
      target = null;
    }

    /**
     * Mirrors bind field by field. A view added to bind needs a matching line here, or the
     * activity keeps a reference to it after unbind.
     */
    protected void clearViews(T target) {
      target.tvTitle = null;
      target.tvTips = null;
      target.etCaseDes = null;
      target.tvCountTip = null;
      target.llType = null;
      target.tvTypeTitle = null;
      target.tvType = null;
      target.etType = null;
      target.llArea = null;
      target.tvAreaTitle = null;
      target.tvArea = null;
      target.llAddress = null;
      target.tvAddressTitle = null;
      target.etAddress = null;
      target.llTime = null;
      target.tvTimeTitle = null;
      target.tvTime = null;
      target.etAmount = null;
      target.llTargetAmount = null;
      target.ivArrow = null;
      target.etTargetAmount = null;
      // Removing the listeners drops the anonymous click handlers that capture target, so these
      // views stop referring to the activity.
      llChooseType.setOnClickListener(null);
      llChooseArea.setOnClickListener(null);
      llChooseTime.setOnClickListener(null);
      btnSubmit.setOnClickListener(null);
      ivBack.setOnClickListener(null);
    }
  }
}
