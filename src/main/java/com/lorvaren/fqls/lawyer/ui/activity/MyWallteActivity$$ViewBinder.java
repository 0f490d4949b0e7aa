/*
 * Wires the wallet screen's views into a MyWallteActivity. It looks up each view by id in the
 * given source and casts it into the matching field. Four of those views send their clicks to the
 * activity's onClick through debouncing listeners. The returned unbinder keeps the views that got
 * listeners, so unbind can later remove the listeners and null the fields, and it can do so only
 * once per bind.
 */
package com.lorvaren.fqls.lawyer.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorvaren.fqls.lawyer.R;

public class MyWallteActivity$$ViewBinder<T extends MyWallteActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is made first so each clickable view can be recorded on it as soon as it is
    // found.
    MyWallteActivityUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails when the id is absent and names the quoted description in its error;
    // castView then checks that the view fits the field's type.
    target.tvTitle = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
    target.tvAmount = finder.castView(finder.findRequiredView(source, R.id.tv_amount, "field 'tvAmount'"), R.id.tv_amount, "field 'tvAmount'");
    view = finder.findRequiredView(source, R.id.tv_withdraw, "field 'tvWithDraw' and method 'onClick'");
    target.tvWithDraw = finder.castView(view, R.id.tv_withdraw, "field 'tvWithDraw'");
    // The raw view is kept on the unbinder so its listener can still be removed after the field
    // has been nulled.
    unbinder.viewWithdraw = view;
    // The debouncing listener drops clicks that arrive before the main thread runs the message it
    // posts after a click, so a fast double tap calls onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title_right, "field 'tvRight' and method 'onClick'");
    target.tvRight = finder.castView(view, R.id.tv_title_right, "field 'tvRight'");
    unbinder.viewTitleRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvWithDrawDes = finder.castView(finder.findRequiredView(source, R.id.tv_withdraw_amount, "field 'tvWithDrawDes'"), R.id.tv_withdraw_amount, "field 'tvWithDrawDes'");
    target.tvToIden = finder.castView(finder.findRequiredView(source, R.id.tv_to_identification, "field 'tvToIden'"), R.id.tv_to_identification, "field 'tvToIden'");
    view = finder.findRequiredView(source, R.id.ll_status, "field 'llStatus' and method 'onClick'");
    target.llStatus = finder.castView(view, R.id.ll_status, "field 'llStatus'");
    unbinder.viewStatus = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The back icon has a click handler but no field, so the unbinder is the only holder of this
    // view.
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    unbinder.viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  /**
   * Protected so a subclass binder can return its own unbinder type.
   */
  protected MyWallteActivityUnbinder<T> createUnbinder(T target) {
    return new MyWallteActivityUnbinder<T>(target);
  }

  protected static class MyWallteActivityUnbinder<T extends MyWallteActivity> implements Unbinder {
    private T target;

    View viewWithdraw;

    View viewTitleRight;

    View viewStatus;

    View viewBack;

    protected MyWallteActivityUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target marks the bindings as already cleared, so a second unbind throws instead of
      // touching the views again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      unbindFields(target);

      target = null;
    }

    protected void unbindFields(T target) {
      target.tvTitle = null;
      target.tvAmount = null;
      // Listeners are removed through the views saved at bind time, not through the target's
      // fields.
      viewWithdraw.setOnClickListener(null);
      target.tvWithDraw = null;
      viewTitleRight.setOnClickListener(null);
      target.tvRight = null;
      target.tvWithDrawDes = null;
      target.tvToIden = null;
      viewStatus.setOnClickListener(null);
      target.llStatus = null;
      viewBack.setOnClickListener(null);
    }
  }
}
