/*
 * Binds PasswordActivity's view fields to the views of its layout and returns an unbinder that
 * undoes the binding. bind looks up each required view by id in the source and casts it into the
 * matching field of the target. It also sends back-button clicks to target.onClick through a
 * debouncing listener. The unbinder keeps the target and the back button view, so unbind can later
 * null every bound field and drop that listener; it can be used once only.
 */
package com.lorvaren.fqls.lawyer.ui.activity;

import android.inputmethodservice.KeyboardView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorvaren.fqls.lawyer.R;

public class PasswordActivity$$ViewBinder<T extends PasswordActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is made first so that the back button view can be stored on it as soon as it is
    // found.
    PasswordViewUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_pass1, "field 'tvPass1'");
    target.tvPass1 = finder.castView(view, R.id.tv_pass1, "field 'tvPass1'");
    view = finder.findRequiredView(source, R.id.tv_pass2, "field 'tvPass2'");
    target.tvPass2 = finder.castView(view, R.id.tv_pass2, "field 'tvPass2'");
    view = finder.findRequiredView(source, R.id.tv_pass3, "field 'tvPass3'");
    target.tvPass3 = finder.castView(view, R.id.tv_pass3, "field 'tvPass3'");
    view = finder.findRequiredView(source, R.id.tv_pass4, "field 'tvPass4'");
    target.tvPass4 = finder.castView(view, R.id.tv_pass4, "field 'tvPass4'");
    view = finder.findRequiredView(source, R.id.tv_pass5, "field 'tvPass5'");
    target.tvPass5 = finder.castView(view, R.id.tv_pass5, "field 'tvPass5'");
    view = finder.findRequiredView(source, R.id.tv_pass6, "field 'tvPass6'");
    target.tvPass6 = finder.castView(view, R.id.tv_pass6, "field 'tvPass6'");
    view = finder.findRequiredView(source, R.id.keyboard_view, "field 'keyboardView'");
    target.keyboardView = finder.castView(view, R.id.keyboard_view, "field 'keyboardView'");
    view = finder.findRequiredView(source, R.id.tv_account, "field 'tvAccount'");
    target.tvAccount = finder.castView(view, R.id.tv_account, "field 'tvAccount'");
    // The back button has no field on the activity. Only the unbinder keeps it, so that clearViews
    // can remove its listener.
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
   * This is overridable, so a subclass binder can supply an unbinder subclass.
   */
  protected PasswordViewUnbinder<T> createUnbinder(T target) {
    return new PasswordViewUnbinder<>(target);
  }

  protected static class PasswordViewUnbinder<T extends PasswordActivity> implements Unbinder {
    private T target;

    View backView;

    protected PasswordViewUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target means the bindings are already cleared, so a second unbind call throws
      // instead of touching the activity again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      clearViews(target);
      target = null;
    }

    protected void clearViews(T target) {
      target.tvTitle = null;
      target.tvPass1 = null;
      target.tvPass2 = null;
      target.tvPass3 = null;
      target.tvPass4 = null;
      target.tvPass5 = null;
      target.tvPass6 = null;
      target.keyboardView = null;
      target.tvAccount = null;

      backView.setOnClickListener(null);
    }
  }
}
