/*
 * Connects DateCalculateActivity's annotated view fields and its single onClick handler to the
 * inflated layout, and later undoes that connection. bind looks up each view by id through the
 * Finder, casts it to the field's type and assigns it. Ten clickable views also get a debouncing
 * listener that forwards to target.onClick, and each of those views is kept on the unbinder. The
 * returned ActivityUnbinder holds the activity until unbind, which nulls every bound field and
 * removes each stored listener; it can run only once.
 */
package com.lorvaren.fqls.lawyer.ui.activity.lawyertools;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorvaren.fqls.lawyer.R;

/**
 * The type parameter lets the same binder serve DateCalculateActivity or a subclass of it; bind is
 * its only entry point.
 */
public class DateCalculateActivity$$ViewBinder<T extends DateCalculateActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // Created first so each clickable view can be recorded on it as that view is bound;
    // unbindViews later needs those references to remove the listeners.
    ActivityUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with an error quoting the description string when the id is absent
    // from source, so every lookup here requires the layout to contain that id. castView then
    // checks the view is the field's type, again quoting the description on a mismatch.
    target.tvTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
    target.tvTimeInterval = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_time_interval, "field 'tvTimeInterval'"), R.id.tv_time_interval, "field 'tvTimeInterval'");
    // No castView is needed because the field is declared as plain View, so any view type with
    // that id is accepted.
    target.LineLeft = (View) finder.findRequiredView(source, R.id.line_left, "field 'LineLeft'");
    target.LineRight = (View) finder.findRequiredView(source, R.id.line_right, "field 'LineRight'");
    target.tvDateCalculate = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_date_calculate, "field 'tvDateCalculate'"), R.id.tv_date_calculate, "field 'tvDateCalculate'");
    target.llDateCalculate = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_date_calculate, "field 'llDateCalculate'"), R.id.ll_date_calculate, "field 'llDateCalculate'");
    // A view that is both a field and a click target is looked up once into the shared local, then
    // cast for the field and given a listener. The description names both uses for the error
    // message.
    view = (View) finder.findRequiredView(source, R.id.ll_end_date, "field 'llEndDate' and method 'onClick'");
    target.llEndDate = (LinearLayout) finder.castView(view, R.id.ll_end_date, "field 'llEndDate'");
    unbinder.endDateView = view;
    // DebouncingOnClickListener ignores clicks that arrive before its re-enable post runs on the
    // main thread, so a rapid double tap reaches onClick once. Every listener here forwards to the
    // same onClick, which tells the source apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlResult = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_result, "field 'rlResult'"), R.id.rl_result, "field 'rlResult'");
    target.tvStartDate = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_start_date, "field 'tvStartDate'"), R.id.tv_start_date, "field 'tvStartDate'");
    target.tvEndDate = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_end_date, "field 'tvEndDate'"), R.id.tv_end_date, "field 'tvEndDate'");
    target.ivYes = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_yes, "field 'ivYes'"), R.id.iv_yes, "field 'ivYes'");
    target.ivNo = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_no, "field 'ivNo'"), R.id.iv_no, "field 'ivNo'");
    view = (View) finder.findRequiredView(source, R.id.iv_work_day, "field 'ivWorkDay' and method 'onClick'");
    target.ivWorkDay = (ImageView) finder.castView(view, R.id.iv_work_day, "field 'ivWorkDay'");
    unbinder.workDayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etIntervalDays = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.et_interval_days, "field 'etIntervalDays'"), R.id.et_interval_days, "field 'etIntervalDays'");
    target.rvCalculteResult = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.rv_calculte_result, "field 'rvCalculteResult'"), R.id.rv_calculte_result, "field 'rvCalculteResult'");
    target.tvCalculateResult = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.calculate_result, "field 'tvCalculateResult'"), R.id.calculate_result, "field 'tvCalculateResult'");
    // Views bound only for the click have no field on the activity, so the unbinder reference is
    // the only handle used to clear their listener.
    view = (View) finder.findRequiredView(source, R.id.btn_caculate, "method 'onClick'");
    unbinder.calculateButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.btn_reset, "method 'onClick'");
    unbinder.resetButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.ll_no, "method 'onClick'");
    unbinder.noView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.ll_yes, "method 'onClick'");
    unbinder.yesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.ll_start_date, "method 'onClick'");
    unbinder.startDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    unbinder.backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These last two ids are the ones onClick treats as switches between the two calculation
    // modes.
    view = (View) finder.findRequiredView(source, R.id.rv_time_interval, "method 'onClick'");
    unbinder.timeIntervalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.rv_date_calculate, "method 'onClick'");
    unbinder.dateCalculateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The caller keeps this and calls unbind once when the activity's views go away; the bound
    // fields stay set until then.
    return unbinder;
  }

  /**
   * Overridable hook, so a subclass binder can return its own ActivityUnbinder subtype; the
   * default just wraps target.
   */
  protected ActivityUnbinder<T> createUnbinder(T target) {
    return new ActivityUnbinder<>(target);
  }

  /**
   * Holds the bound activity plus each view that received a listener, so both can be released
   * together.
   */
  protected static class ActivityUnbinder<T extends DateCalculateActivity> implements Unbinder {
    /**
     * Non-null while bound; unbind sets it to null, and that is how a second unbind is detected.
     */
    private T activity;

    View endDateView;

    View workDayView;

    View calculateButton;

    View resetButton;

    View noView;

    View yesView;

    View startDateView;

    View backView;

    View timeIntervalView;

    View dateCalculateView;

    protected ActivityUnbinder(T target) {
      this.activity = target;
    }

    @Override
    public final void unbind() {
      // A second call throws instead of touching views that have already been released.
      if (activity == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(activity);
      // Cleared after unbindViews so the unbinder no longer keeps the activity reachable.
      activity = null;
    }

    /**
     * Follows the order of bind: fields are nulled and each stored view's listener is removed,
     * which drops the listener's captured reference to the activity. Every stored view is
     * dereferenced here, so bind must have completed.
     */
    protected void unbindViews(T target) {
      target.tvTitle = null;
      target.tvTimeInterval = null;
      target.LineLeft = null;
      target.LineRight = null;
      target.tvDateCalculate = null;
      target.llDateCalculate = null;
      endDateView.setOnClickListener(null);
      target.llEndDate = null;
      target.rlResult = null;
      target.tvStartDate = null;
      target.tvEndDate = null;
      target.ivYes = null;
      target.ivNo = null;
      workDayView.setOnClickListener(null);
      target.ivWorkDay = null;
      target.etIntervalDays = null;
      target.rvCalculteResult = null;
      target.tvCalculateResult = null;
      calculateButton.setOnClickListener(null);
      resetButton.setOnClickListener(null);
      noView.setOnClickListener(null);
      yesView.setOnClickListener(null);
      startDateView.setOnClickListener(null);
      backView.setOnClickListener(null);
      timeIntervalView.setOnClickListener(null);
      dateCalculateView.setOnClickListener(null);
    }
  }
}
