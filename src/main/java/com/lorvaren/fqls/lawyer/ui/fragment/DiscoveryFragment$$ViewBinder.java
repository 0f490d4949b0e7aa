/*
 * Wires DiscoveryFragment's views to its click handlers and later undoes that wiring. bind looks
 * up each required view by id in source, stores llLend and llCooperation on the target, attaches a
 * debouncing click listener that calls the matching fragment method, and records every view in a
 * FragmentBindings holder. That holder is returned as the Unbinder. Calling unbind clears every
 * listener and both view fields, and the holder only knows which views to clear because bind
 * filled it first.
 */
package com.lorvaren.fqls.lawyer.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorvaren.fqls.lawyer.R;

/**
 * Binds any DiscoveryFragment subtype T, so the handlers it calls must be reachable from this
 * package; startRank, startCooperation and startLend are package-private and onClick is public.
 */
public class DiscoveryFragment$$ViewBinder<T extends DiscoveryFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The holder is made before any lookup so each view can be recorded as soon as it is found; if
    // a later lookup throws, the views already wired keep their listeners and no holder is
    // returned.
    FragmentBindings<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws rather than returning null when the id is absent from source; the
    // message string names the field and method that needed the view.
    view = finder.findRequiredView(source, R.id.ll_lend, "field 'llLend' and method 'startLend'");
    target.llLend = finder.castView(view, R.id.ll_lend, "field 'llLend'");
    unbinder.lendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.startLend();
      }
    });
    view = finder.findRequiredView(source, R.id.ll_cooperation, "field 'llCooperation' and method 'startCooperation'");
    target.llCooperation = finder.castView(view, R.id.ll_cooperation, "field 'llCooperation'");
    unbinder.cooperationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.startCooperation();
      }
    });
    // ll_ranking has only a click method, so no target field is set; the view is kept in the
    // holder just so its listener can be cleared on unbind.
    view = finder.findRequiredView(source, R.id.ll_ranking, "method 'startRank'");
    unbinder.rankingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.startRank();
      }
    });
    // Seven ids, from here down to ll_liquidate_damages, share the single onClick handler, which
    // tells them apart by the id of the view it receives.
    view = finder.findRequiredView(source, R.id.iv_share, "method 'onClick'");
    unbinder.shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_accident, "method 'onClick'");
    unbinder.accidentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_date_calculate, "method 'onClick'");
    unbinder.dateCalculateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_counsel_fee, "method 'onClick'");
    unbinder.counselFeeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_legal_fee, "method 'onClick'");
    unbinder.legalFeeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_injury_fee, "method 'onClick'");
    unbinder.injuryFeeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_liquidate_damages, "method 'onClick'");
    unbinder.liquidateDamagesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    return unbinder;
  }

  /**
   * Overridable hook so a subclass binder can return its own FragmentBindings subtype, for example
   * one whose unbindViews also clears extra views.
   */
  protected FragmentBindings<T> createUnbinder(T target) {
    return new FragmentBindings<T>(target);
  }

  /**
   * Holds the target and each bound view until unbind; the ten View fields are package-visible so
   * bind can fill them directly.
   */
  protected static class FragmentBindings<T extends DiscoveryFragment> implements Unbinder {
    private T target;

    View lendView;

    View cooperationView;

    View rankingView;

    View shareView;

    View accidentView;

    View dateCalculateView;

    View counselFeeView;

    View legalFeeView;

    View injuryFeeView;

    View liquidateDamagesView;

    protected FragmentBindings(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target marks a holder that has already been unbound, so a second unbind call throws
      // instead of clearing views twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);

      // Dropping the reference releases the fragment from the holder and arms the check above for
      // any later call.
      target = null;
    }

    /**
     * Listeners are removed from the views kept here, while only the two fields that bind assigned
     * are nulled on the target; this expects bind to have completed, since an unset view field
     * would throw a NullPointerException here.
     */
    protected void unbindViews(T target) {
      this.lendView.setOnClickListener(null);
      target.llLend = null;

      this.cooperationView.setOnClickListener(null);
      target.llCooperation = null;

      this.rankingView.setOnClickListener(null);
      this.shareView.setOnClickListener(null);
      this.accidentView.setOnClickListener(null);
      this.dateCalculateView.setOnClickListener(null);
      this.counselFeeView.setOnClickListener(null);
      this.legalFeeView.setOnClickListener(null);
      this.injuryFeeView.setOnClickListener(null);
      this.liquidateDamagesView.setOnClickListener(null);
    }
  }
}
