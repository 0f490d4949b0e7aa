/*
 * Wires PriorityOrderOpenedActivity to its layout. bind fills twelve view fields by id and
 * attaches debounced click listeners to seven views, each forwarding to one activity method. Every
 * clicked view is also stored in the returned ActivityUnbinder, because four of them (iv_back,
 * ll_business, tv_office_case_detail, tv_lawyer_case_detail) have no activity field. Unbind then
 * removes every listener and nulls every field, and may run only once.
 */
package com.lorvaren.fqls.lawyer.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorvaren.fqls.lawyer.R;

public class PriorityOrderOpenedActivity$$ViewBinder<T extends PriorityOrderOpenedActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    ActivityUnbinder<T> unbinder = createUnbinder(target);
    View view;
    target.tvTitle = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
    target.ivAvator = finder.castView(finder.findRequiredView(source, R.id.iv_avator, "field 'ivAvator'"), R.id.iv_avator, "field 'ivAvator'");
    target.tvName = finder.castView(finder.findRequiredView(source, R.id.tv_name, "field 'tvName'"), R.id.tv_name, "field 'tvName'");
    // A view that is both field and click target is looked up once, cast into the field, and kept
    // in the unbinder so its listener can be detached later. The two switch images below follow
    // the same pattern.
    view = finder.findRequiredView(source, R.id.tv_to_buy, "field 'tvToBuy' and method 'toBuy'");
    target.tvToBuy = finder.castView(view, R.id.tv_to_buy, "field 'tvToBuy'");
    unbinder.toBuyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toBuy();
      }
    });
    // Stored as lawyerSwitchView. releaseViews clears the listener through that name and nulls
    // ivSwitch separately.
    view = finder.findRequiredView(source, R.id.iv_switch, "field 'ivSwitch' and method 'btnswitch'");
    target.ivSwitch = finder.castView(view, R.id.iv_switch, "field 'ivSwitch'");
    unbinder.lawyerSwitchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnswitch();
      }
    });
    view = finder.findRequiredView(source, R.id.iv_office_switch, "field 'ivOfficeSwitch' and method 'btnOfficeSwitch'");
    target.ivOfficeSwitch = finder.castView(view, R.id.iv_office_switch, "field 'ivOfficeSwitch'");
    unbinder.officeSwitchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnOfficeSwitch();
      }
    });
    // The id toolbar fills rlToolbar, which the activity recolours in initData.
    target.rlToolbar = finder.castView(finder.findRequiredView(source, R.id.toolbar, "field 'rlToolbar'"), R.id.toolbar, "field 'rlToolbar'");
    target.tvMyCase = finder.castView(finder.findRequiredView(source, R.id.tv_my_case, "field 'tvMyCase'"), R.id.tv_my_case, "field 'tvMyCase'");
    target.tvOfficeCase = finder.castView(finder.findRequiredView(source, R.id.tv_office_case, "field 'tvOfficeCase'"), R.id.tv_office_case, "field 'tvOfficeCase'");
    target.tvCatNames = finder.castView(finder.findRequiredView(source, R.id.tv_catnames, "field 'tvCatNames'"), R.id.tv_catnames, "field 'tvCatNames'");
    target.FlOfficeCard = finder.castView(finder.findRequiredView(source, R.id.fl_office_card, "field 'FlOfficeCard'"), R.id.fl_office_card, "field 'FlOfficeCard'");
    target.tvDes = finder.castView(finder.findRequiredView(source, R.id.tv_des, "field 'tvDes'"), R.id.tv_des, "field 'tvDes'");
    // From here on, views are bound only for clicks. No activity field holds them, so the unbinder
    // references are the only way releaseViews can reach them.
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onback'");
    unbinder.backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onback();
      }
    });
    // Forwards to chooseBusiness, which opens BusinessDialog.
    view = finder.findRequiredView(source, R.id.ll_business, "method 'chooseBusiness'");
    unbinder.businessView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chooseBusiness();
      }
    });
    // The two detail targets differ only in the type they open the detail screen with:
    // officeDetail passes 1 and lawyerDetail passes 0.
    view = finder.findRequiredView(source, R.id.tv_office_case_detail, "method 'officeDetail'");
    unbinder.officeDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.officeDetail();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_lawyer_case_detail, "method 'lawyerDetail'");
    unbinder.lawyerDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.lawyerDetail();
      }
    });
    return unbinder;
  }

  protected ActivityUnbinder<T> createUnbinder(T target) {
    return new ActivityUnbinder<T>(target);
  }

  /**
   * Holds the target until unbind, plus the seven clicked views, so listeners can be cleared even
   * for views the activity has no field for.
   */
  protected static class ActivityUnbinder<T extends PriorityOrderOpenedActivity> implements Unbinder {
    private T target;

    View toBuyView;

    View lawyerSwitchView;

    View officeSwitchView;

    View backView;

    View businessView;

    View officeDetailView;

    View lawyerDetailView;

    protected ActivityUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled below, so a repeated call throws instead of touching released views.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      releaseViews(target);
      target = null;
    }

    /**
     * Each step touches one view. For views that are both field and click target, the listener is
     * cleared through the unbinder's copy because the activity field is nulled here.
     */
    protected void releaseViews(T target) {
      target.tvTitle = null;
      target.ivAvator = null;
      target.tvName = null;
      toBuyView.setOnClickListener(null);
      target.tvToBuy = null;
      lawyerSwitchView.setOnClickListener(null);
      target.ivSwitch = null;
      officeSwitchView.setOnClickListener(null);
      target.ivOfficeSwitch = null;
      target.rlToolbar = null;
      target.tvMyCase = null;
      target.tvOfficeCase = null;
      target.tvCatNames = null;
      target.FlOfficeCard = null;
      target.tvDes = null;

      backView.setOnClickListener(null);
      businessView.setOnClickListener(null);
      officeDetailView.setOnClickListener(null);
      lawyerDetailView.setOnClickListener(null);
    }
  }
}
