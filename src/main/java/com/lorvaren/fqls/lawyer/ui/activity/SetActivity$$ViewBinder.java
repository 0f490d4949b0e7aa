/*
 * Wires SetActivity's views for ButterKnife. bind looks up each required view in the source and
 * stores three of them in the activity's fields. It also attaches debouncing click listeners to
 * five views, and every one forwards to the activity's onClick. The views that carry listeners are
 * kept on the unbinder, so unbind can later detach those listeners and null the activity's view
 * fields. bind must run before the fields are used, and each unbinder can be unbound only once.
 */
package com.lorvaren.fqls.lawyer.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorvaren.fqls.lawyer.R;

public class SetActivity$$ViewBinder<T extends SetActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created first so that each listener-bearing view can be recorded on it as
    // soon as it is found.
    SetActivityUnbinder<T> unbinder = createUnbinder(target);
    View view;
    target.tvTitle = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
    // The description string appears in the error that findRequiredView raises when the id is
    // absent. This view serves both a field and a click handler, so it is looked up once and
    // reused for the cast and the listener.
    view = finder.findRequiredView(source, R.id.btn_exit, "field 'btnExit' and method 'onClick'");
    target.btnExit = finder.castView(view, R.id.btn_exit, "field 'btnExit'");
    unbinder.exitButtonView = view;
    // The debouncing listener drops a second click that comes in quickly, which stops logout from
    // firing twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvMark = finder.castView(finder.findRequiredView(source, R.id.tv_mark, "field 'tvMark'"), R.id.tv_mark, "field 'tvMark'");
    // The next four views only carry clicks, so they are stored on the unbinder but never on the
    // activity.
    view = finder.findRequiredView(source, R.id.ll_about, "method 'onClick'");
    unbinder.aboutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_suggest, "method 'onClick'");
    unbinder.suggestView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    unbinder.backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_question, "method 'onClick'");
    unbinder.questionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  /**
   * Protected factory, so a subclass binder can supply its own unbinder subclass.
   */
  protected SetActivityUnbinder<T> createUnbinder(T target) {
    return new SetActivityUnbinder<T>(target);
  }

  protected static class SetActivityUnbinder<T extends SetActivity> implements Unbinder {
    private T target;

    View exitButtonView;

    View aboutView;

    View suggestView;

    View backView;

    View questionView;

    protected SetActivityUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A null target marks an unbinder that is already used, so a second unbind call throws
      // instead of touching the views again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);

      this.target = null;
    }

    /**
     * Clears exactly the three activity fields set in bind and removes the listeners from the five
     * recorded views.
     */
    protected void unbindViews(T target) {
      target.tvTitle = null;
      target.btnExit = null;
      target.tvMark = null;
      exitButtonView.setOnClickListener(null);
      aboutView.setOnClickListener(null);
      suggestView.setOnClickListener(null);
      backView.setOnClickListener(null);
      questionView.setOnClickListener(null);
    }
  }
}
