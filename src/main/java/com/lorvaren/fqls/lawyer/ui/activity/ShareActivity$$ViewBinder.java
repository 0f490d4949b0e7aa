/*
 * Binds ShareActivity for ButterKnife. bind fills the two title text fields and attaches
 * debouncing click listeners to three views. The right title view and the share row route to
 * onClick, and the back icon routes to back. Those three views are kept on the unbinder so unbind
 * can remove their listeners and null the fields, once per bind.
 */
package com.lorvaren.fqls.lawyer.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorvaren.fqls.lawyer.R;

public class ShareActivity$$ViewBinder<T extends ShareActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    ShareActivityUnbinder<T> unbinder = createUnbinder(target);
    View view;
    target.tvTitle = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
    // The right title view is both a field and a click target, so one lookup feeds both the cast
    // and the listener.
    view = finder.findRequiredView(source, R.id.tv_title_right, "field 'tvTitleRight' and method 'onClick'");
    target.tvTitleRight = finder.castView(view, R.id.tv_title_right, "field 'tvTitleRight'");
    unbinder.titleRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_share, "method 'onClick'");
    unbinder.shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The back icon calls the separate back method rather than onClick, matching the annotation on
    // that method in the activity.
    view = finder.findRequiredView(source, R.id.iv_back, "method 'back'");
    unbinder.backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    return unbinder;
  }

  protected ShareActivityUnbinder<T> createUnbinder(T target) {
    return new ShareActivityUnbinder<T>(target);
  }

  /**
   * Holds the target until unbind; setting it to null is what makes a repeated unbind throw.
   */
  protected static class ShareActivityUnbinder<T extends ShareActivity> implements Unbinder {
    private T target;

    View titleRightView;

    View shareView;

    View backView;

    protected ShareActivityUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);

      this.target = null;
    }

    /**
     * Only the two fields set in bind are nulled, because the share and back views were never
     * stored on the activity.
     */
    protected void unbindViews(T target) {
      target.tvTitle = null;
      target.tvTitleRight = null;
      titleRightView.setOnClickListener(null);
      shareView.setOnClickListener(null);
      backView.setOnClickListener(null);
    }
  }
}
