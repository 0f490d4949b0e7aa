/*
 * Connects SplashActivity's image and skip views to its fields and click methods through the
 * ButterKnife ViewBinder contract. bind looks up each required view by id and casts it into the
 * target field. It keeps the raw view in a ViewUnbinder and attaches a debouncing listener that
 * calls jumpTo or skip. The returned unbinder later detaches those listeners and nulls the target
 * fields.
 */
package com.lorvaren.fqls.lawyer;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public class SplashActivity$$ViewBinder<T extends SplashActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    ViewUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.iv_activity, "field 'ivActivity' and method 'jumpTo'");
    target.ivActivity = finder.castView(view, R.id.iv_activity, "field 'ivActivity'");
    unbinder.ivActivity = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.jumpTo();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_skip, "field 'tvSkip' and method 'skip'");
    target.tvSkip = finder.castView(view, R.id.tv_skip, "field 'tvSkip'");
    unbinder.tvSkipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.skip();
      }
    });
    return unbinder;
  }

  protected ViewUnbinder<T> createUnbinder(T target) {
    return new ViewUnbinder<T>(target);
  }

  protected static class ViewUnbinder<T extends SplashActivity> implements Unbinder {
    private T target;

    View ivActivity;

    View tvSkipView;

    protected ViewUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled after the first unbind, so a second call throws instead of touching
      // fields that are already cleared.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);

      target = null;
    }

    /**
     * Listeners are removed through the views kept in the unbinder, so this still works while the
     * target fields are being nulled.
     */
    protected void unbindViews(T target) {
      ivActivity.setOnClickListener(null);
      target.ivActivity = null;

      tvSkipView.setOnClickListener(null);
      target.tvSkip = null;
    }
  }
}
