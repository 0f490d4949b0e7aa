/*
 * Wires the fee calculator activity's views. bind looks up each view by resource id in source and
 * casts it into the matching field of target. It gives nine clickable views a debouncing listener
 * that forwards to target.onClick. Those views are kept in a BindingHolder, which is returned as
 * the Unbinder. Calling unbind after bind nulls every field bind set and detaches every listener,
 * and a second unbind throws.
 */
package com.lorvaren.fqls.lawyer.ui.activity.lawyertools;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorvaren.fqls.lawyer.R;

/**
 * T may be CounselFeeActivity or a subclass; the fields written here must be non-private, since
 * this class assigns them directly.
 */
public class CounselFeeActivity$$ViewBinder<T extends CounselFeeActivity> implements ViewBinder<T> {


    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // The holder is created first so each clickable view can be recorded in it as it is found
        // below.
        BindingHolder<T> holder = createUnbinder(target);
        // findRequiredView fails with a message naming the field when the id is absent, and
        // castView fails when the view is not of the field's type, so a layout mismatch fails at
        // bind time instead of leaving a null field.
        target.tvTitle = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
        target.tvCity = finder.castView(finder.findRequiredView(source, R.id.tv_city, "field 'tvCity'"), R.id.tv_city, "field 'tvCity'");
        target.tvCaseType = finder.castView(finder.findRequiredView(source, R.id.tv_case_type, "field 'tvCaseType'"), R.id.tv_case_type, "field 'tvCaseType'");
        target.llSelect = finder.castView(finder.findRequiredView(source, R.id.ll_select, "field 'llSelect'"), R.id.ll_select, "field 'llSelect'");
        target.llInput = finder.castView(finder.findRequiredView(source, R.id.ll_input, "field 'llInput'"), R.id.ll_input, "field 'llInput'");
        target.ivYes = finder.castView(finder.findRequiredView(source, R.id.iv_yes, "field 'ivYes'"), R.id.iv_yes, "field 'ivYes'");
        target.ivNo = finder.castView(finder.findRequiredView(source, R.id.iv_no, "field 'ivNo'"), R.id.iv_no, "field 'ivNo'");
        target.llResult = finder.castView(finder.findRequiredView(source, R.id.ll_result, "field 'llResult'"), R.id.ll_result, "field 'llResult'");
        target.etAmount = finder.castView(finder.findRequiredView(source, R.id.et_amount, "field 'etAmount'"), R.id.et_amount, "field 'etAmount'");
        target.tvCalculateResult = finder.castView(finder.findRequiredView(source, R.id.calculate_result, "field 'tvCalculateResult'"), R.id.calculate_result, "field 'tvCalculateResult'");
        target.rvCalculteResult = finder.castView(finder.findRequiredView(source, R.id.rv_calculte_result, "field 'rvCalculteResult'"), R.id.rv_calculte_result, "field 'rvCalculteResult'");
        // A view that is both a field and a click target is looked up once and reused for the
        // cast, the holder slot and the listener; the description names both uses for the error
        // message.
        View view = finder.findRequiredView(source, R.id.tv_linkname, "field 'tvLinkName' and method 'onClick'");
        target.tvLinkName = finder.castView(view, R.id.tv_linkname, "field 'tvLinkName'");
        holder.linkNameView = view;
        // Every listener calls the same target.onClick with the clicked view, so the activity
        // tells sources apart by view id; the debouncing base class drops a repeat click that
        // follows too quickly.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.iv_clear, "field 'ivClear' and method 'onClick'");
        target.ivClear = finder.castView(view, R.id.iv_clear, "field 'ivClear'");
        holder.clearView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The remaining seven click targets have no field in the activity, so the holder is the
        // only place that keeps them for unbinding.
        view = finder.findRequiredView(source, R.id.btn_caculate, "method 'onClick'");
        holder.calculateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.btn_reset, "method 'onClick'");
        holder.resetView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
        holder.backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_city, "method 'onClick'");
        holder.cityView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_case_type, "method 'onClick'");
        holder.caseTypeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_no, "method 'onClick'");
        holder.noView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_yes, "method 'onClick'");
        holder.yesView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        return holder;
    }

    /**
     * Protected so a subclass binder can return its own holder, for example one whose releaseViews
     * clears extra fields.
     */
    protected BindingHolder<T> createUnbinder(T target) {
        return new BindingHolder<>(target);
    }

    protected static class BindingHolder<T extends CounselFeeActivity> implements Unbinder {


        /**
         * Set to null by unbind; a null target is how a second unbind call is detected.
         */
        private T target;
        View linkNameView;
        View clearView;
        View calculateView;
        View resetView;
        View backView;
        View cityView;
        View caseTypeView;
        View noView;
        View yesView;


        protected BindingHolder(T target) {
            this.target = target;
        }


        @Override
        public final void unbind() {
            // The second call finds target already null and throws instead of touching the views
            // again.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            releaseViews(target);
            target = null;
        }

        /**
         * Nulls all thirteen fields bind assigned and removes the listeners from the nine held
         * views; those listeners hold a reference to the activity.
         */
        protected void releaseViews(T target) {
            target.tvTitle = null;
            target.tvCity = null;
            target.tvCaseType = null;
            target.llSelect = null;
            target.llInput = null;
            target.ivYes = null;
            target.ivNo = null;
            target.llResult = null;
            target.etAmount = null;
            target.tvCalculateResult = null;
            target.rvCalculteResult = null;
            linkNameView.setOnClickListener(null);
            target.tvLinkName = null;
            clearView.setOnClickListener(null);
            target.ivClear = null;
            calculateView.setOnClickListener(null);
            resetView.setOnClickListener(null);
            backView.setOnClickListener(null);
            cityView.setOnClickListener(null);
            caseTypeView.setOnClickListener(null);
            noView.setOnClickListener(null);
            yesView.setOnClickListener(null);
        }
    }
}
