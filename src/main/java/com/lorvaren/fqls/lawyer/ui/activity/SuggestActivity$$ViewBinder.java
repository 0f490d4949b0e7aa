/*
 * Binds SuggestActivity for ButterKnife. bind casts the title and the two input fields into the
 * activity, then attaches debouncing click listeners to the back icon and the commit button; both
 * call onClick. The unbinder records those two views so unbind can remove their listeners and null
 * the three fields. A second unbind throws.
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

public class SuggestActivity$$ViewBinder<T extends SuggestActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    SuggestActivityUnbinder<T> unbinder = createUnbinder(target);
    View view;
    target.tvTitle = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
    // castView checks the found view against the EditText field type and uses the description in
    // its error if the cast fails.
    target.etPhoneNum = finder.castView(finder.findRequiredView(source, R.id.et_phonenum, "field 'etPhoneNum'"), R.id.et_phonenum, "field 'etPhoneNum'");
    target.etSuggest = finder.castView(finder.findRequiredView(source, R.id.et_suggest, "field 'etSuggest'"), R.id.et_suggest, "field 'etSuggest'");
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    unbinder.backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The commit button has no field and is reached only through its listener. The debouncing
    // listener ignores further clicks until it re-enables itself on the next main-thread post,
    // which keeps quick double taps from reaching onClick twice.
    view = finder.findRequiredView(source, R.id.btn_commit, "method 'onClick'");
    unbinder.commitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  protected SuggestActivityUnbinder<T> createUnbinder(T target) {
    return new SuggestActivityUnbinder<T>(target);
  }

  protected static class SuggestActivityUnbinder<T extends SuggestActivity> implements Unbinder {
    private T target;

    View backView;

    View commitView;

    /**
     * Keeps the activity until unbind clears it.
     */
    protected SuggestActivityUnbinder(T target) {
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
     * Nulls exactly the three fields set in bind and detaches the two recorded listeners.
     */
    protected void unbindViews(T target) {
      target.tvTitle = null;
      target.etPhoneNum = null;
      target.etSuggest = null;
      backView.setOnClickListener(null);
      commitView.setOnClickListener(null);
    }
  }
}
