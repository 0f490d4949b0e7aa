/*
 * Binds RankingServiceFragment's layout views to its fields and sends clicks on the month, quater,
 * year and tips views to the fragment's onClick through a debouncing listener. bind looks up each
 * view by id from the source, casts it to the field type and stores it on the target. It returns a
 * ViewUnbinder that also keeps the four clickable views, so unbind can detach their listeners and
 * null every bound field.
 */
package com.lorvaren.fqls.lawyer.ui.fragment;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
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
 * T is any RankingServiceFragment subtype, so one binder serves the fragment and its subclasses.
 */
public class RankingServiceFragment$$ViewBinder<T extends RankingServiceFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created before any lookup because each clickable view is recorded on it as
    // it is found.
    ViewUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails when the id is absent from the source, and the description string
    // names the field in that error; castView then casts the view to the declared type of
    // rvRanking.
    target.rvRanking = finder.castView(finder.findRequiredView(source, R.id.rv_ranking, "field 'rvRanking'"), R.id.rv_ranking, "field 'rvRanking'");
    // For clickable views the lookup result is kept in a local variable, because the same view is
    // cast into the field, stored on the unbinder and given a listener.
    view = finder.findRequiredView(source, R.id.tv_month, "field 'tvMonth' and method 'onClick'");
    target.tvMonth = finder.castView(view, R.id.tv_month, "field 'tvMonth'");
    // The raw view is saved here so unbind can remove its listener through this reference,
    // independent of the target field it also nulls.
    unbinder.monthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All four click listeners forward to the same onClick, which chooses what to do by the
        // clicked view's id.
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_quater, "field 'tvQuater' and method 'onClick'");
    target.tvQuater = finder.castView(view, R.id.tv_quater, "field 'tvQuater'");
    unbinder.quaterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_year, "field 'tvYear' and method 'onClick'");
    target.tvYear = finder.castView(view, R.id.tv_year, "field 'tvYear'");
    unbinder.yearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.ivHead = finder.castView(finder.findRequiredView(source, R.id.iv_head, "field 'ivHead'"), R.id.iv_head, "field 'ivHead'");
    target.tvName = finder.castView(finder.findRequiredView(source, R.id.tv_name, "field 'tvName'"), R.id.tv_name, "field 'tvName'");
    target.ivScore = finder.castView(finder.findRequiredView(source, R.id.iv_score, "field 'ivScore'"), R.id.iv_score, "field 'ivScore'");
    target.tvScore = finder.castView(finder.findRequiredView(source, R.id.tv_score, "field 'tvScore'"), R.id.tv_score, "field 'tvScore'");
    target.tvMyRanking = finder.castView(finder.findRequiredView(source, R.id.tv_my_ranking, "field 'tvMyRanking'"), R.id.tv_my_ranking, "field 'tvMyRanking'");
    target.llMyRank = finder.castView(finder.findRequiredView(source, R.id.ll_my_rank, "field 'llMyRank'"), R.id.ll_my_rank, "field 'llMyRank'");
    target.llTop = finder.castView(finder.findRequiredView(source, R.id.ll_top, "field 'llTop'"), R.id.ll_top, "field 'llTop'");
    target.scrollView = finder.castView(finder.findRequiredView(source, R.id.scrollview, "field 'scrollView'"), R.id.scrollview, "field 'scrollView'");
    target.tvRankDate = finder.castView(finder.findRequiredView(source, R.id.tv_rank_date, "field 'tvRankDate'"), R.id.tv_rank_date, "field 'tvRankDate'");
    target.tvRule = finder.castView(finder.findRequiredView(source, R.id.tv_rule, "field 'tvRule'"), R.id.tv_rule, "field 'tvRule'");
    target.llTextTip = finder.castView(finder.findRequiredView(source, R.id.ll_text_tip, "field 'llTextTip'"), R.id.ll_text_tip, "field 'llTextTip'");
    target.llDateSelect = finder.castView(finder.findRequiredView(source, R.id.ll_date_select, "field 'llDateSelect'"), R.id.ll_date_select, "field 'llDateSelect'");
    target.ivTips = finder.castView(finder.findRequiredView(source, R.id.iv_tips, "field 'ivTips'"), R.id.iv_tips, "field 'ivTips'");
    target.rlNetError = finder.castView(finder.findRequiredView(source, R.id.rl_net_error, "field 'rlNetError'"), R.id.rl_net_error, "field 'rlNetError'");
    view = finder.findRequiredView(source, R.id.ll_tips, "field 'llTips' and method 'onClick'");
    target.llTips = finder.castView(view, R.id.ll_tips, "field 'llTips'");
    unbinder.tipsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The returned Unbinder must be kept by the caller, since it is the only holder of the saved
    // click views.
    return unbinder;
  }

  /**
   * Protected so a subclass binder can supply its own ViewUnbinder subtype.
   */
  protected ViewUnbinder<T> createUnbinder(T target) {
    return new ViewUnbinder<>(target);
  }

  /**
   * Holds the target and the four clickable views between bind and unbind.
   */
  protected static class ViewUnbinder<T extends RankingServiceFragment> implements Unbinder {
    /**
     * This field doubles as the "still bound" flag: it is set to null once unbind finishes.
     */
    private T target;

    View monthView;

    View quaterView;

    View yearView;

    View tipsView;

    protected ViewUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind call finds target already null and throws instead of clearing fields
      // again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);

      target = null;
    }

    /**
     * Each stored clickable view has its listener set to null, and every field set in bind is
     * nulled, so the fragment drops its view references after unbinding.
     */
    protected void unbindViews(T target) {
      target.rvRanking = null;
      monthView.setOnClickListener(null);
      target.tvMonth = null;
      quaterView.setOnClickListener(null);
      target.tvQuater = null;
      yearView.setOnClickListener(null);
      target.tvYear = null;
      target.ivHead = null;
      target.tvName = null;
      target.ivScore = null;
      target.tvScore = null;
      target.tvMyRanking = null;
      target.llMyRank = null;
      target.llTop = null;
      target.scrollView = null;
      target.tvRankDate = null;
      target.tvRule = null;
      target.llTextTip = null;
      target.llDateSelect = null;
      target.ivTips = null;
      target.rlNetError = null;
      tipsView.setOnClickListener(null);
      target.llTips = null;
    }
  }
}
