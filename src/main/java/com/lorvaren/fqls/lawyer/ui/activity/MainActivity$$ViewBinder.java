/*
 * Binds MainActivity's views and tab clicks. bind looks up each required view in source by id,
 * casts it to the field's type and stores it on the target. It then attaches debounced click
 * listeners to the four tab containers, each forwarding to target.onClick. The returned
 * ViewBinding keeps the target and those four containers, so unbind can later null every bound
 * field and detach the listeners; it works only once.
 */
package com.lorvaren.fqls.lawyer.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorvaren.fqls.lawyer.R;
import com.lorvaren.fqls.lawyer.widget.MyViewPager;

public class MainActivity$$ViewBinder<T extends MainActivity> implements ViewBinder<T> {
  /**
   * findRequiredView throws when an id is missing from the layout, and the quoted description
   * names the field or method that needed it. The order of lookups has no effect on the result.
   */
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    ViewBinding<T> unbinder = createUnbinder(target);
    target.mViewpager = finder.castView(finder.findRequiredView(source, R.id.viewPager, "field 'mViewpager'"), R.id.viewPager, "field 'mViewpager'");
    target.ivHome = finder.castView(finder.findRequiredView(source, R.id.iv_home, "field 'ivHome'"), R.id.iv_home, "field 'ivHome'");
    target.ivPersonal = finder.castView(finder.findRequiredView(source, R.id.iv_personal, "field 'ivPersonal'"), R.id.iv_personal, "field 'ivPersonal'");
    target.tvHome = finder.castView(finder.findRequiredView(source, R.id.tv_home, "field 'tvHome'"), R.id.tv_home, "field 'tvHome'");
    target.tvFind = finder.castView(finder.findRequiredView(source, R.id.tv_find, "field 'tvFind'"), R.id.tv_find, "field 'tvFind'");
    target.ivFind = finder.castView(finder.findRequiredView(source, R.id.iv_find, "field 'ivFind'"), R.id.iv_find, "field 'ivFind'");
    target.ivMessage = finder.castView(finder.findRequiredView(source, R.id.iv_message, "field 'ivMessage'"), R.id.iv_message, "field 'ivMessage'");
    target.tvMyorder = finder.castView(finder.findRequiredView(source, R.id.tv_myorder, "field 'tvMyorder'"), R.id.tv_myorder, "field 'tvMyorder'");
    target.tvPersonal = finder.castView(finder.findRequiredView(source, R.id.tv_personal, "field 'tvPersonal'"), R.id.tv_personal, "field 'tvPersonal'");
    target.tvReddot = finder.castView(finder.findRequiredView(source, R.id.tv_reddot, "field 'tvReddot'"), R.id.tv_reddot, "field 'tvReddot'");
    target.tvNewMsg = finder.castView(finder.findRequiredView(source, R.id.tv_new_msg, "field 'tvNewMsg'"), R.id.tv_new_msg, "field 'tvNewMsg'");
    // The tab containers have no fields on MainActivity, so they are kept on the unbinder instead;
    // unbindViews needs them later to remove the listeners.
    unbinder.llHome = finder.findRequiredView(source, R.id.ll_home, "method 'onClick'");
    ((View) unbinder.llHome).setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    unbinder.llPersonal = finder.findRequiredView(source, R.id.ll_personal, "method 'onClick'");
    ((View) unbinder.llPersonal).setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    unbinder.llFind = finder.findRequiredView(source, R.id.ll_find, "method 'onClick'");
    ((View) unbinder.llFind).setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    unbinder.llMessage = finder.findRequiredView(source, R.id.ll_message, "method 'onClick'");
    ((View) unbinder.llMessage).setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  /**
   * A protected hook, so a subclassed binder can return its own ViewBinding that clears extra
   * fields.
   */
  protected ViewBinding<T> createUnbinder(T target) {
    return new ViewBinding<>(target);
  }

  /**
   * Holds the target only while bound; a null target marks the binding as already released.
   */
  protected static class ViewBinding<T extends MainActivity> implements Unbinder {
    private T target;

    View llHome;

    View llPersonal;

    View llFind;

    View llMessage;

    protected ViewBinding(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // A second unbind call fails here instead of nulling fields on an activity it no longer
      // owns.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);

      target = null;
    }

    /**
     * Runs while target is still set, before unbind clears it. The container views must be the
     * ones stored in bind or their listeners stay attached.
     */
    protected void unbindViews(T target) {
      target.mViewpager = null;
      target.ivHome = null;
      target.ivPersonal = null;
      target.tvHome = null;
      target.tvFind = null;
      target.ivFind = null;
      target.ivMessage = null;
      target.tvMyorder = null;
      target.tvPersonal = null;
      target.tvReddot = null;
      target.tvNewMsg = null;
      ((View) llHome).setOnClickListener(null);
      ((View) llPersonal).setOnClickListener(null);
      ((View) llFind).setOnClickListener(null);
      ((View) llMessage).setOnClickListener(null);
    }
  }
}
