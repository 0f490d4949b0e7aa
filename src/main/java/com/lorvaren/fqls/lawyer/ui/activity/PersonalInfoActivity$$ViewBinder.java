/*
 * Binds PersonalInfoActivity's view fields and click handler to an inflated view tree. bind looks
 * up each required id through the Finder, casts it into the matching field, and for clickable ids
 * installs a debouncing listener that forwards to target.onClick. Views that receive listeners are
 * also kept on the returned ViewUnbinder, which later clears every field and detaches those
 * listeners. bind must run after the layout exists, and unbind may be called once afterwards; a
 * second unbind throws.
 */
package com.lorvaren.fqls.lawyer.ui.activity;

import android.support.v4.widget.NestedScrollView;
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

/**
 * Typed as T extends PersonalInfoActivity so subclasses reuse the same assignments; it holds no
 * state of its own, since everything needed for teardown lives in the ViewUnbinder it returns.
 */
public class PersonalInfoActivity$$ViewBinder<T extends PersonalInfoActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so each listener-bearing view can be stored on it
    // as soon as it is bound; createUnbinder is the overridable point for supplying a different
    // ViewUnbinder.
    ViewUnbinder<T> unbinder = createUnbinder(target);
    // Reused for every id that needs both a field and a listener, so the same found instance is
    // cast, stored and given its listener.
    View view;
    // findRequiredView fails when the id is absent and castView fails on a wrong type; the quoted
    // description names the field in that failure, so a layout missing any of these ids stops
    // binding at the first one.
    target.tvTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
    target.ivPersonalAvator = (RoundedImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_personal_avator, "field 'ivPersonalAvator'"), R.id.iv_personal_avator, "field 'ivPersonalAvator'");
    target.tvPersonalName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_personal_name, "field 'tvPersonalName'"), R.id.tv_personal_name, "field 'tvPersonalName'");
    target.tvPersonalLicense = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_personal_license, "field 'tvPersonalLicense'"), R.id.tv_personal_license, "field 'tvPersonalLicense'");
    target.tvPersonalCity = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_personal_city, "field 'tvPersonalCity'"), R.id.tv_personal_city, "field 'tvPersonalCity'");
    target.tvPersonalBusiness = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_personal_business, "field 'tvPersonalBusiness'"), R.id.tv_personal_business, "field 'tvPersonalBusiness'");
    target.rlTips = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_tips, "field 'rlTips'"), R.id.rl_tips, "field 'rlTips'");
    target.tvTips = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_tips, "field 'tvTips'"), R.id.tv_tips, "field 'tvTips'");
    // Clickable ids are looked up once into view, then cast into the field, stored on the unbinder
    // and given a listener. The stored copy matters because unbindViews must still reach the view
    // after the target's field has been nulled.
    view = (View) finder.findRequiredView(source, R.id.ll_city, "field 'llCity' and method 'onClick'");
    target.llCity = (LinearLayout) finder.castView(view, R.id.ll_city, "field 'llCity'");
    unbinder.cityView = view;
    // DebouncingOnClickListener ignores clicks that follow another too quickly and passes the rest
    // to doClick. Every bound click target shares target.onClick, which tells them apart by view
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.ll_license, "field 'llLicense' and method 'onClick'");
    target.llLicense = (LinearLayout) finder.castView(view, R.id.ll_license, "field 'llLicense'");
    unbinder.licenseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.ll_name, "field 'llName' and method 'onClick'");
    target.llName = (LinearLayout) finder.castView(view, R.id.ll_name, "field 'llName'");
    unbinder.nameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llPersonalPaper = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_personal_paper, "field 'llPersonalPaper'"), R.id.ll_personal_paper, "field 'llPersonalPaper'");
    target.ivLicenseNext = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_license_next, "field 'ivLicenseNext'"), R.id.iv_license_next, "field 'ivLicenseNext'");
    target.ivNameNext = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_name_next, "field 'ivNameNext'"), R.id.iv_name_next, "field 'ivNameNext'");
    target.llContent = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_content, "field 'llContent'"), R.id.ll_content, "field 'llContent'");
    target.scrollView = (NestedScrollView) finder.castView((View) finder.findRequiredView(source, R.id.scrollview, "field 'scrollView'"), R.id.scrollview, "field 'scrollView'");
    target.llLincensePic = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_lincense_pic, "field 'llLincensePic'"), R.id.ll_lincense_pic, "field 'llLincensePic'");
    view = (View) finder.findRequiredView(source, R.id.btn_check, "field 'btnCheck' and method 'onClick'");
    target.btnCheck = (TextView) finder.castView(view, R.id.btn_check, "field 'btnCheck'");
    unbinder.checkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvIntro = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_intro, "field 'tvIntro'"), R.id.tv_intro, "field 'tvIntro'");
    target.llLicenseBack = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_license_back, "field 'llLicenseBack'"), R.id.ll_license_back, "field 'llLicenseBack'");
    view = (View) finder.findRequiredView(source, R.id.ll_intro, "field 'llIntro' and method 'onClick'");
    target.llIntro = (LinearLayout) finder.castView(view, R.id.ll_intro, "field 'llIntro'");
    unbinder.introView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.iv_idcard, "field 'ivIdCard' and method 'onClick'");
    target.ivIdCard = (ImageView) finder.castView(view, R.id.iv_idcard, "field 'ivIdCard'");
    unbinder.idCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.iv_personal_paper1, "field 'ivLicense' and method 'onClick'");
    target.ivLicense = (ImageView) finder.castView(view, R.id.iv_personal_paper1, "field 'ivLicense'");
    unbinder.licenseImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.iv_personal_paper2, "field 'ivYearLicense' and method 'onClick'");
    target.ivYearLicense = (ImageView) finder.castView(view, R.id.iv_personal_paper2, "field 'ivYearLicense'");
    unbinder.yearLicenseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvLicense = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_license, "field 'tvLicense'"), R.id.tv_license, "field 'tvLicense'");
    target.tvLicenseDes = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_license_des, "field 'tvLicenseDes'"), R.id.tv_license_des, "field 'tvLicenseDes'");
    target.tvLicenseTips = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_license_tips, "field 'tvLicenseTips'"), R.id.tv_license_tips, "field 'tvLicenseTips'");
    target.tvIdCardTips = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_id_card_tips, "field 'tvIdCardTips'"), R.id.tv_id_card_tips, "field 'tvIdCardTips'");
    // iv_back, ll_takepic and ll_business have a click handler but no field, so the view is kept
    // only on the unbinder.
    view = (View) finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    unbinder.backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.ll_takepic, "method 'onClick'");
    unbinder.takePicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.ll_business, "method 'onClick'");
    unbinder.businessView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The caller must keep this unbinder to release the bindings later; nothing else holds a
    // reference to it.
    return unbinder;
  }

  protected ViewUnbinder<T> createUnbinder(T target) {
    return new ViewUnbinder<>(target);
  }

  /**
   * Holds the bound target and every view that received a listener, so teardown can reach both.
   */
  protected static class ViewUnbinder<T extends PersonalInfoActivity> implements Unbinder {

    /**
     * Non-null while bindings are live; unbind nulls it, and that null is how a repeated unbind is
     * detected.
     */
    private T target;

    /**
     * One field per clickable id, filled during bind and read only in unbindViews to remove the
     * listener.
     */
    View cityView;

    View licenseView;

    View nameView;

    View checkView;

    View introView;

    View idCardView;

    View licenseImageView;

    View yearLicenseView;

    View backView;

    View takePicView;

    View businessView;

    protected ViewUnbinder(T target) {
      this.target = target;
    }

    /**
     * Declared final so subclasses can change only unbindViews; the null check makes a second call
     * throw IllegalStateException instead of touching an already cleared activity.
     */
    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);

      // Dropping the reference lets the activity be garbage-collected even if this unbinder
      // outlives it.
      target = null;
    }

    /**
     * Nulls every field that bind assigned and sets each stored view's listener to null, so the
     * anonymous listeners, which capture target, no longer keep it reachable through the views. It
     * assumes bind completed: each stored view is dereferenced directly.
     */
    protected void unbindViews(T target) {
      target.tvTitle = null;
      target.ivPersonalAvator = null;
      target.tvPersonalName = null;
      target.tvPersonalLicense = null;
      target.tvPersonalCity = null;
      target.tvPersonalBusiness = null;
      target.rlTips = null;
      target.tvTips = null;
      cityView.setOnClickListener(null);
      target.llCity = null;
      licenseView.setOnClickListener(null);
      target.llLicense = null;
      nameView.setOnClickListener(null);
      target.llName = null;
      target.llPersonalPaper = null;
      target.ivLicenseNext = null;
      target.ivNameNext = null;
      target.llContent = null;
      target.scrollView = null;
      target.llLincensePic = null;
      checkView.setOnClickListener(null);
      target.btnCheck = null;
      target.tvIntro = null;
      target.llLicenseBack = null;
      introView.setOnClickListener(null);
      target.llIntro = null;
      idCardView.setOnClickListener(null);
      target.ivIdCard = null;
      licenseImageView.setOnClickListener(null);
      target.ivLicense = null;
      yearLicenseView.setOnClickListener(null);
      target.ivYearLicense = null;
      target.tvLicense = null;
      target.tvLicenseDes = null;
      target.tvLicenseTips = null;
      target.tvIdCardTips = null;
      // These three views have no target field to clear, only a listener.
      backView.setOnClickListener(null);
      takePicView.setOnClickListener(null);
      businessView.setOnClickListener(null);
    }
  }
}
