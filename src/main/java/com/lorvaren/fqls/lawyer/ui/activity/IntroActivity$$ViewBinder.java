/*
 * Connects an IntroActivity to its layout. bind finds and casts the title text and the intro edit
 * box into the activity's fields, then wires the back and commit views to the activity's onClick
 * through debouncing listeners. Both clickable views are kept on the unbinder so that unbind can
 * detach their listeners. unbind also nulls the two fields and may be called only once per bind.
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

public class IntroActivity$$ViewBinder<T extends IntroActivity> implements ViewBinder<T> {

  @Override public Unbinder bind(Finder finder, T target, Object source) {
    IntroViewUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.et_intro, "field 'etIntro'");
    target.etIntro = finder.castView(view, R.id.et_intro, "field 'etIntro'");
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    unbinder.backButton = view;
    // DebouncingOnClickListener drops a click that arrives before the main thread has run again
    // after an accepted one, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_commit, "method 'onClick'");
    unbinder.commitButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  protected IntroViewUnbinder<T> createUnbinder(T target) {
    return new IntroViewUnbinder<>(target);
  }

  protected static class IntroViewUnbinder<T extends IntroActivity> implements Unbinder {
    private T target;

    View backButton;

    View commitButton;

    protected IntroViewUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);

      target = null;
    }

    protected void unbindViews(T target) {
      target.tvTitle = null;
      target.etIntro = null;

      // Listeners are removed through the views stored on the unbinder, because the activity keeps
      // no fields for them.
      backButton.setOnClickListener(null);

      commitButton.setOnClickListener(null);
    }
  }
}
