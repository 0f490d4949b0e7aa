/*
 * Connects WithdrawActivity's view fields and its click handler to the inflated layout through
 * ButterKnife's ViewBinder interface. bind looks up each view by id and casts it into the matching
 * field. It then puts debounced listeners on the submit, back and withdraw-all views, and all
 * three forward to the one onClick. The returned ViewUnbinder keeps those three click views so
 * that unbind can null the fields and remove the listeners.
 */
package com.lorvaren.fqls.lawyer.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorvaren.fqls.lawyer.R;

public class WithdrawActivity$$ViewBinder<T extends WithdrawActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created first so each click view can be stored on it as soon as its listener
    // is set.
    ViewUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws when the id is not found in source, so every field bound here must
    // exist in the layout. The description string names the field in that error.
    target.tvTitle = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
    target.tvPhone = finder.castView(finder.findRequiredView(source, R.id.tv_phone, "field 'tvPhone'"), R.id.tv_phone, "field 'tvPhone'");
    target.etName = finder.castView(finder.findRequiredView(source, R.id.et_name, "field 'etName'"), R.id.et_name, "field 'etName'");
    target.tvBalance = finder.castView(finder.findRequiredView(source, R.id.tv_balance, "field 'tvBalance'"), R.id.tv_balance, "field 'tvBalance'");
    target.etWithDraw = finder.castView(finder.findRequiredView(source, R.id.et_withdraw, "field 'etWithDraw'"), R.id.et_withdraw, "field 'etWithDraw'");
    // The submit view is both a field and a click target, so one lookup serves both and its
    // description names each use.
    view = finder.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onClick'");
    target.tvSubmit = finder.castView(view, R.id.tv_submit, "field 'tvSubmit'");
    unbinder.submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The back and withdraw-all views have no field in the activity; they are looked up only to
    // receive the click listener.
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    unbinder.backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_withdraw_all, "method 'onClick'");
    unbinder.withdrawAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  protected ViewUnbinder<T> createUnbinder(T target) {
    return new ViewUnbinder<T>(target);
  }

  /**
   * Holds the target until unbind. Its view fields keep the click views so their listeners can
   * still be removed after the target's fields are nulled.
   */
  protected static class ViewUnbinder<T extends WithdrawActivity> implements Unbinder {
    private T target;

    View submitView;

    View backView;

    View withdrawAllView;

    protected ViewUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind finds target null and throws, so each binding can be cleared only once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearViews(target);
      target = null;
    }

    protected void clearViews(T target) {
      target.tvTitle = null;
      target.tvPhone = null;
      target.etName = null;
      target.tvBalance = null;
      target.etWithDraw = null;
      submitView.setOnClickListener(null);
      target.tvSubmit = null;
      backView.setOnClickListener(null);
      withdrawAllView.setOnClickListener(null);
    }
  }
}
