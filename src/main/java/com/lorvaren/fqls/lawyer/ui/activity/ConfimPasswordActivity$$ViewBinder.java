/*
 * Connects ConfimPasswordActivity to its layout. bind looks up each required view by id, casts it
 * into the activity's fields, and sends clicks on the confirm and back views to the activity's
 * onClick. It returns an unbinder that keeps the two clickable views. One later unbind call nulls
 * the fields and detaches both listeners, and a second call throws.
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

public class ConfimPasswordActivity$$ViewBinder<T extends com.lorvaren.fqls.lawyer.ui.activity.ConfimPasswordActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so that each view given a listener below can be recorded in it
    // as soon as it is found.
    ConfimPasswordActivityUnbinder<T> unbinder = createUnbinder(target);
    View view;
    target.tvTitle = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
    target.tvPass1 = finder.castView(finder.findRequiredView(source, R.id.tv_pass1, "field 'tvPass1'"), R.id.tv_pass1, "field 'tvPass1'");
    target.tvPass2 = finder.castView(finder.findRequiredView(source, R.id.tv_pass2, "field 'tvPass2'"), R.id.tv_pass2, "field 'tvPass2'");
    target.tvPass3 = finder.castView(finder.findRequiredView(source, R.id.tv_pass3, "field 'tvPass3'"), R.id.tv_pass3, "field 'tvPass3'");
    target.tvPass4 = finder.castView(finder.findRequiredView(source, R.id.tv_pass4, "field 'tvPass4'"), R.id.tv_pass4, "field 'tvPass4'");
    target.tvPass5 = finder.castView(finder.findRequiredView(source, R.id.tv_pass5, "field 'tvPass5'"), R.id.tv_pass5, "field 'tvPass5'");
    target.tvPass6 = finder.castView(finder.findRequiredView(source, R.id.tv_pass6, "field 'tvPass6'"), R.id.tv_pass6, "field 'tvPass6'");
    target.keyboardView = finder.castView(finder.findRequiredView(source, R.id.keyboard_view, "field 'keyboardView'"), R.id.keyboard_view, "field 'keyboardView'");
    // The confirm view is both a field and a click source, so it is looked up once and reused for
    // the cast, the unbinder and the listener.
    view = finder.findRequiredView(source, R.id.tv_confim, "field 'tvConfim' and method 'onClick'");
    target.tvConfim = finder.castView(view, R.id.tv_confim, "field 'tvConfim'");
    unbinder.confirmView = view;
    // The debouncing listener drops extra clicks that arrive before the previous click has been
    // processed, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The back view has no field in the activity, so this unbinder reference is the only handle
    // for clearing its listener later.
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    unbinder.backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  protected ConfimPasswordActivityUnbinder<T> createUnbinder(T target) {
    return new ConfimPasswordActivityUnbinder<T>(target);
  }

  protected static class ConfimPasswordActivityUnbinder<T extends com.lorvaren.fqls.lawyer.ui.activity.ConfimPasswordActivity> implements Unbinder {
    private T target;

    View confirmView;

    View backView;

    protected ConfimPasswordActivityUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target doubles as the bound flag: null means unbind has already run.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);

      target = null;
    }

    /**
     * Only views that received a listener need a reference in the unbinder; plain fields are just
     * nulled on the activity.
     */
    protected void unbindViews(T target) {
      target.tvTitle = null;
      target.tvPass1 = null;
      target.tvPass2 = null;
      target.tvPass3 = null;
      target.tvPass4 = null;
      target.tvPass5 = null;
      target.tvPass6 = null;
      target.keyboardView = null;
      confirmView.setOnClickListener(null);
      target.tvConfim = null;
      backView.setOnClickListener(null);
    }
  }
}
