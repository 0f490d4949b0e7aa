/*
 * Binds the views and click handlers of CheckPhoneActivity from its layout, and returns an
 * unbinder that clears them later. bind finds each required view by id and stores it in a field of
 * the target. For the three clickable views it also keeps the View on the ViewUnbinder, so the
 * listener can be removed on unbind. All three listeners forward to the same target.onClick, which
 * tells them apart by view id. unbind must follow bind and may run only once.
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

public class CheckPhoneActivity$$ViewBinder<T extends CheckPhoneActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so each clickable view can be recorded on it as it is bound;
    // createUnbinder is the hook a subclass can override to supply its own ViewUnbinder.
    CheckPhoneActivity$$ViewBinder.ViewUnbinder<T> viewBinding = createUnbinder(target);
    View view;
    target.tvTitle = finder.castView((View) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
    target.tvPhone = finder.castView((View) finder.findRequiredView(source, R.id.tv_phone, "field 'tvPhone'"), R.id.tv_phone, "field 'tvPhone'");
    target.etCode = finder.castView((View) finder.findRequiredView(source, R.id.et_code, "field 'etCode'"), R.id.et_code, "field 'etCode'");
    view = finder.findRequiredView(source, R.id.tv_get_code, "field 'tvGetCode' and method 'onClick'");
    target.tvGetCode = finder.castView(view, R.id.tv_get_code, "field 'tvGetCode'");
    viewBinding.tvGetCodeView = view;
    // DebouncingOnClickListener ignores clicks that arrive in quick succession, so a double tap
    // does not call onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onClick'");
    target.tvNext = finder.castView(view, R.id.tv_next, "field 'tvNext'");
    viewBinding.tvNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    // The back icon has no field on the target, only a click handler, so the unbinder is the only
    // place that keeps it.
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    viewBinding.ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    return viewBinding;
  }

  protected CheckPhoneActivity$$ViewBinder.ViewUnbinder<T> createUnbinder(T target) {
    return new CheckPhoneActivity$$ViewBinder.ViewUnbinder<T>(target);
  }

  protected static class ViewUnbinder<T extends CheckPhoneActivity> implements Unbinder {
    private T target;

    View tvGetCodeView;
    View tvNextView;
    View ivBackView;
    protected ViewUnbinder(T target) {
        this.target = target;
    }

    @Override
    public final void unbind() {
        // A second unbind throws instead of doing nothing, because target is set to null after the
        // first one.
        if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
        unbindFields(target);
        this.target = null;
    }

    /**
     * Each listener is removed so the views stop holding callbacks that reach back into the
     * activity, and every bound field is nulled.
     */
    protected void unbindFields(T target) {
        target.tvTitle = null;
        target.tvPhone = null;
        target.etCode = null;
        tvGetCodeView.setOnClickListener(null);
        target.tvGetCode = null;
        tvNextView.setOnClickListener(null);
        target.tvNext = null;
        ivBackView.setOnClickListener(null);
    }
  }
}
