/*
 * Connects an IndexActivity to its layout. bind finds the required view pager in the source, casts
 * it and stores it on the activity. It returns an unbinder that later clears that field. bind
 * needs the layout to exist, and the returned unbinder can be used only once.
 */
package com.lorvaren.fqls.lawyer.ui.activity;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorvaren.fqls.lawyer.R;

public class IndexActivity$$ViewBinder<T extends IndexActivity> implements ViewBinder<T> {

  @Override public Unbinder bind(Finder finder, T target, Object source) {
    IndexViewUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.viewPager, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.viewPager, "field 'mViewPager'");
    return unbinder;
  }

  protected IndexViewUnbinder<T> createUnbinder(T target) {
    return new IndexViewUnbinder<>(target);
  }

  protected static class IndexViewUnbinder<T extends IndexActivity> implements Unbinder {
    private T target;

    protected IndexViewUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // A null target means unbind already ran, so a second call fails instead of passing
      // silently.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);

      target = null;
    }

    protected void unbindViews(T target) {
      target.mViewPager = null;
    }
  }
}
