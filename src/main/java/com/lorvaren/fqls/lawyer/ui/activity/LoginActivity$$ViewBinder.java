/*
 * Connects the login screen's views to a LoginActivity instance and later disconnects them. bind
 * looks up each required view in the source by id, casts it into the matching target field, and
 * gives the four clickable views a debouncing listener that forwards every click to
 * target.onClick. Those four views are also stored on the returned unbinder. unbind may run only
 * once: it removes the listeners, nulls the fields, then clears its target so that a second call
 * throws.
 */
package com.lorvaren.fqls.lawyer.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorvaren.fqls.lawyer.R;

public class LoginActivity$$ViewBinder<T extends LoginActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created first so that each clickable view can be recorded on it as soon as
    // it is found.
    LoginActivityUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The description string is passed to findRequiredView to describe this binding, which is both
    // a field and a click handler.
    view = finder.findRequiredView(source, R.id.tv_sendcode, "field 'tvSendCode' and method 'onClick'");
    target.tvSendCode = finder.castView(view, R.id.tv_sendcode, "field 'tvSendCode'");
    unbinder.sendCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.etPhoneNum = finder.castView(finder.findRequiredView(source, R.id.et_phonenum, "field 'etPhoneNum'"), R.id.et_phonenum, "field 'etPhoneNum'");
    target.etCode = finder.castView(finder.findRequiredView(source, R.id.et_code, "field 'etCode'"), R.id.et_code, "field 'etCode'");
    view = finder.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onClick'");
    target.btnLogin = finder.castView(view, R.id.btn_login, "field 'btnLogin'");
    unbinder.loginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.ivBottom = finder.castView(finder.findRequiredView(source, R.id.iv_bottom, "field 'ivBottom'"), R.id.iv_bottom, "field 'ivBottom'");
    // The close and protocol views only get click handlers and no field, so the unbinder is the
    // only place that holds them.
    view = finder.findRequiredView(source, R.id.iv_close, "method 'onClick'");
    unbinder.closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_protocal, "method 'onClick'");
    unbinder.protocolView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    return unbinder;
  }

  /**
   * This is a protected factory, so a subclass can return its own unbinder type.
   */
  protected LoginActivityUnbinder<T> createUnbinder(T target) {
    return new LoginActivityUnbinder<T>(target);
  }

  protected static class LoginActivityUnbinder<T extends LoginActivity> implements Unbinder {
    private T target;

    View sendCodeView;

    View loginView;

    View closeView;

    View protocolView;

    protected LoginActivityUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target means unbind has already run, so the bindings cannot be cleared twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      releaseViews(target);
      target = null;
    }

    /**
     * Listeners are removed from the stored views and every field is nulled, so the activity no
     * longer holds the views after unbinding.
     */
    protected void releaseViews(T target) {
      sendCodeView.setOnClickListener(null);
      target.tvSendCode = null;
      target.etPhoneNum = null;
      target.etCode = null;
      loginView.setOnClickListener(null);
      target.btnLogin = null;
      target.ivBottom = null;
      closeView.setOnClickListener(null);
      protocolView.setOnClickListener(null);
    }
  }
}
