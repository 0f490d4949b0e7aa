/*
 * Wires the name screen's views into a NameActivity. The title, the save text and the name input
 * are cast into fields. The save text and the back icon send their clicks to the activity's
 * onClick through debouncing listeners. The returned unbinder holds those two clickable views so
 * unbind can remove their listeners and null the fields, once only.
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

public class NameActivity$$ViewBinder<T extends NameActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    NameActivityUnbinder<T> unbinder = createUnbinder(target);
    View view;
    target.tvTitle = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
    // The description names both the field and the method, so a missing view's error says which
    // binding needed it.
    view = finder.findRequiredView(source, R.id.tv_title_right, "field 'tvTitleRight' and method 'onClick'");
    target.tvTitleRight = finder.castView(view, R.id.tv_title_right, "field 'tvTitleRight'");
    unbinder.viewTitleRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etName = finder.castView(finder.findRequiredView(source, R.id.et_name, "field 'etName'"), R.id.et_name, "field 'etName'");
    // The back icon has only a click handler and no field, so the unbinder alone keeps a reference
    // to it.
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

  protected NameActivityUnbinder<T> createUnbinder(T target) {
    return new NameActivityUnbinder<T>(target);
  }

  protected static class NameActivityUnbinder<T extends NameActivity> implements Unbinder {
    private T target;

    View viewTitleRight;

    View viewBack;

    protected NameActivityUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A cleared target makes a repeat unbind throw rather than run on views that were already
      // released.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      unbindFields(target);

      target = null;
    }

    /**
     * Listeners are removed through the views saved during bind.
     */
    protected void unbindFields(T target) {
      target.tvTitle = null;
      viewTitleRight.setOnClickListener(null);
      target.tvTitleRight = null;
      target.etName = null;
      viewBack.setOnClickListener(null);
    }
  }
}
