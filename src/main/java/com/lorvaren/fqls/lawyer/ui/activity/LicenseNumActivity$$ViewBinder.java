/*
 * Binds the licence-number screen's title, save button and input field into an activity's fields
 * through ButterKnife, and routes clicks on the save and back buttons to the activity's onClick.
 * The unbinder keeps both clickable views so that releaseViews can remove their listeners and null
 * the fields. unbind works once and throws on a second call.
 */
package com.lorvaren.fqls.lawyer.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorvaren.fqls.lawyer.R;

public class LicenseNumActivity$$ViewBinder<T extends LicenseNumActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    LicenseNumUnbinder<T> unbinder = createUnbinder(target);
    target.tvTitle = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
    View view;
    // A single lookup fills the field and also receives the click listener, so the description
    // names both uses for the error raised when the id is missing.
    view = finder.findRequiredView(source, R.id.tv_title_right, "field 'tvTitleRight' and method 'onClick'");
    target.tvTitleRight = finder.castView(view, R.id.tv_title_right, "field 'tvTitleRight'");
    unbinder.tvTitleRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.etLicenseNum = finder.castView(finder.findRequiredView(source, R.id.et_licensenum, "field 'etLicenseNum'"), R.id.et_licensenum, "field 'etLicenseNum'");
    // The back button is held only by the unbinder, not by the activity.
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    unbinder.backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    return unbinder;
  }

  protected LicenseNumUnbinder<T> createUnbinder(T target) {
    return new LicenseNumUnbinder<T>(target);
  }

  protected static class LicenseNumUnbinder<T extends LicenseNumActivity> implements Unbinder {
    private T target;

    /**
     * Kept so that releaseViews can detach the listener without going through the activity's
     * field.
     */
    View tvTitleRightView;

    View backView;

    protected LicenseNumUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      releaseViews(target);
      target = null;
    }

    protected void releaseViews(T target) {
      target.tvTitle = null;
      tvTitleRightView.setOnClickListener(null);
      target.tvTitleRight = null;
      target.etLicenseNum = null;
      backView.setOnClickListener(null);
    }
  }
}
