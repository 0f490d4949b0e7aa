/*
 * Connects PriorityOrderBuyActivity's layout to its fields and click handlers through ButterKnife.
 * bind looks up each required view in source, casts it into the matching field on target, and
 * wires four clickable views to onback, minus, plus and buy. The returned ViewUnbinder keeps those
 * four clickable views so that unbind can later null the fields and detach their listeners. Each
 * unbinder can be used only once.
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

public class PriorityOrderBuyActivity$$ViewBinder<T extends com.lorvaren.fqls.lawyer.ui.activity.PriorityOrderBuyActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created first so that each click view can be recorded in it as soon as it is
    // found.
    ViewUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws, citing the quoted description, when the id is not in the bound
    // layout, so every id listed here must exist in that layout.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    // castView casts to the field's declared type, and a view of another type makes it throw with
    // the same description.
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.iv_avator, "field 'ivAvator'");
    target.ivAvator = finder.castView(view, R.id.iv_avator, "field 'ivAvator'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_origin_price, "field 'tvOriginPrice'");
    target.tvOriginPrice = finder.castView(view, R.id.tv_origin_price, "field 'tvOriginPrice'");
    view = finder.findRequiredView(source, R.id.et_number, "field 'etNumber'");
    target.etNumber = finder.castView(view, R.id.et_number, "field 'etNumber'");
    view = finder.findRequiredView(source, R.id.iv_minus, "field 'ivMinus'");
    target.ivMinus = finder.castView(view, R.id.iv_minus, "field 'ivMinus'");
    view = finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'");
    target.tvPrice = finder.castView(view, R.id.tv_price, "field 'tvPrice'");
    view = finder.findRequiredView(source, R.id.tv_number, "field 'tvNumber'");
    target.tvNumber = finder.castView(view, R.id.tv_number, "field 'tvNumber'");
    // Click-only views are not stored on target; the unbinder holds them so that their listeners
    // can be removed later.
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onback'");
    unbinder.backView = view;
    // DebouncingOnClickListener drops a click that follows another too quickly, so a fast double
    // tap calls onback once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onback();
      }
    });
    view = finder.findRequiredView(source, R.id.rl_minus, "method 'minus'");
    unbinder.minusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.minus();
      }
    });
    view = finder.findRequiredView(source, R.id.rl_plus, "method 'plus'");
    unbinder.plusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.plus();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_buy, "method 'buy'");
    unbinder.buyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.buy();
      }
    });
    return unbinder;
  }

  /**
   * This is protected so a subclass can return its own ViewUnbinder that clears extra bindings.
   */
  protected ViewUnbinder<T> createUnbinder(T target) {
    return new ViewUnbinder<>(target);
  }

  /**
   * Holds the target until unbind, plus the views whose click listeners must be detached.
   */
  protected static class ViewUnbinder<T extends com.lorvaren.fqls.lawyer.ui.activity.PriorityOrderBuyActivity> implements Unbinder {
    private T target;

    View backView;

    View minusView;

    View plusView;

    View buyView;

    protected ViewUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target marks an unbinder that was already used, so a second unbind throws instead
      // of touching the views again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      // clearBindings runs before target is nulled because it writes through the target.
      clearBindings(target);
      target = null;
    }

    /**
     * Nulls the same eight fields that bind filled and removes the four click listeners, so the
     * views no longer call back into the activity.
     */
    protected void clearBindings(T target) {
      target.tvTitle = null;
      target.ivAvator = null;
      target.tvName = null;
      target.tvOriginPrice = null;
      target.etNumber = null;
      target.ivMinus = null;
      target.tvPrice = null;
      target.tvNumber = null;
      backView.setOnClickListener(null);
      minusView.setOnClickListener(null);
      plusView.setOnClickListener(null);
      buyView.setOnClickListener(null);
    }
  }
}
