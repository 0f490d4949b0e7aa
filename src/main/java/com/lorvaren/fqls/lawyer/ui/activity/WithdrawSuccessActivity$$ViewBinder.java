/*
 * Binds WithdrawSuccessActivity's title, amount and account fields to the layout with ButterKnife.
 * Clicks on the back and confirm views go through debounced listeners to the activity's onClick.
 * SuccessViewUnbinder keeps those two click views so unbind can remove their listeners after
 * nulling the fields.
 */
package com.lorvaren.fqls.lawyer.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorvaren.fqls.lawyer.R;

public class WithdrawSuccessActivity$$ViewBinder<T extends WithdrawSuccessActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // Created before the lookups so each click view can be recorded on it as soon as its listener
    // is attached.
    SuccessViewUnbinder<T> unbinder = createUnbinder(target);
    View view;
    target.tvTitle = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
    target.tvAmount = finder.castView(finder.findRequiredView(source, R.id.tv_amount, "field 'tvAmount'"), R.id.tv_amount, "field 'tvAmount'");
    target.tvAccount = finder.castView(finder.findRequiredView(source, R.id.tv_account, "field 'tvAccount'"), R.id.tv_account, "field 'tvAccount'");
    // Back and confirm have no field in the activity; they are looked up only to receive a
    // listener that forwards to onClick.
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    unbinder.backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_confim, "method 'onClick'");
    unbinder.confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  protected SuccessViewUnbinder<T> createUnbinder(T target) {
    return new SuccessViewUnbinder<T>(target);
  }

  protected static class SuccessViewUnbinder<T extends WithdrawSuccessActivity> implements Unbinder {
    private T target;

    View backView;

    View confirmView;

    protected SuccessViewUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Clearing twice throws, because target is set to null after the first unbind.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearViews(target);
      target = null;
    }

    /**
     * Nulls the three view fields and detaches both listeners, so the views no longer hold a
     * reference to the activity through their click handlers.
     */
    protected void clearViews(T target) {
      target.tvTitle = null;
      target.tvAmount = null;
      target.tvAccount = null;
      backView.setOnClickListener(null);
      confirmView.setOnClickListener(null);
    }
  }
}
