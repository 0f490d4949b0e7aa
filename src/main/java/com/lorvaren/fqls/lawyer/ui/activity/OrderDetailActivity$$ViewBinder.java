/*
 * Binds the order-detail screen's views to an OrderDetailActivity and later releases them. bind
 * looks up each required view in the given source by id, casts it to the field's type and stores
 * it on the activity. Five of those views also get a debounced click listener that forwards to the
 * activity's onClick. The returned unbinder remembers the views that got listeners. Its one
 * allowed unbind call nulls every field and removes those listeners, so bind must run before
 * unbind and the activity must not use the fields afterwards.
 */
package com.lorvaren.fqls.lawyer.ui.activity;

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
import com.lorvaren.fqls.lawyer.widget.StarBar;

/**
 * Implements ButterKnife's ViewBinder for OrderDetailActivity and its subclasses, so one binder
 * fills the fields declared on that activity type.
 */
public class OrderDetailActivity$$ViewBinder<T extends OrderDetailActivity> implements ViewBinder<T> {
    /**
     * Binds the fields one after another. A missing id makes findRequiredView throw before the
     * later fields are set, so those fields stay null. The returned Unbinder holds the views
     * needed to remove the listeners again.
     */
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        // Created before any lookup so that each clickable view can be recorded in it right after
        // its listener is attached.
        ViewBinderUnbinder<T> viewBinderUnbinder = createUnbinder(target);
        View view;
        // Each field takes two steps. findRequiredView fails with an error carrying the quoted
        // description if the id is absent. castView then converts the found View to the field's
        // declared type and reports the same description if the types do not match.
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
        view = finder.findRequiredView(source, R.id.tv_order_status, "field 'tvOrderStatus'");
        target.tvOrderStatus = finder.castView(view, R.id.tv_order_status, "field 'tvOrderStatus'");
        view = finder.findRequiredView(source, R.id.tv_time_countdown, "field 'tvTimeCountDown'");
        target.tvTimeCountDown = finder.castView(view, R.id.tv_time_countdown, "field 'tvTimeCountDown'");
        view = finder.findRequiredView(source, R.id.iv_user_avator, "field 'ivUserAvator'");
        target.ivUserAvator = finder.castView(view, R.id.iv_user_avator, "field 'ivUserAvator'");
        view = finder.findRequiredView(source, R.id.tv_user_name, "field 'tvUserName'");
        target.tvUserName = finder.castView(view, R.id.tv_user_name, "field 'tvUserName'");
        view = finder.findRequiredView(source, R.id.tv_order_business, "field 'tvOrderBusiness'");
        target.tvOrderBusiness = finder.castView(view, R.id.tv_order_business, "field 'tvOrderBusiness'");
        view = finder.findRequiredView(source, R.id.tv_order_address, "field 'tvOrderAddress'");
        target.tvOrderAddress = finder.castView(view, R.id.tv_order_address, "field 'tvOrderAddress'");
        view = finder.findRequiredView(source, R.id.tv_order_accept_time, "field 'tvOrderAcceptTime'");
        target.tvOrderAcceptTime = finder.castView(view, R.id.tv_order_accept_time, "field 'tvOrderAcceptTime'");
        view = finder.findRequiredView(source, R.id.tv_order_peroid, "field 'tvOrderPeroid'");
        target.tvOrderPeroid = finder.castView(view, R.id.tv_order_peroid, "field 'tvOrderPeroid'");
        view = finder.findRequiredView(source, R.id.tv_order_cancel_time, "field 'tvOrderCancelTime'");
        target.tvOrderCancelTime = finder.castView(view, R.id.tv_order_cancel_time, "field 'tvOrderCancelTime'");
        view = finder.findRequiredView(source, R.id.tv_order_cancel_reason, "field 'tvOrderCancelReason'");
        target.tvOrderCancelReason = finder.castView(view, R.id.tv_order_cancel_reason, "field 'tvOrderCancelReason'");
        view = finder.findRequiredView(source, R.id.my_evaluate, "field 'myEvaluate'");
        target.myEvaluate = finder.castView(view, R.id.my_evaluate, "field 'myEvaluate'");
        view = finder.findRequiredView(source, R.id.business_recyclerview, "field 'rvBusiness'");
        target.rvBusiness = finder.castView(view, R.id.business_recyclerview, "field 'rvBusiness'");
        view = finder.findRequiredView(source, R.id.tv_my_evaluation, "field 'tvMyEvaluation'");
        target.tvMyEvaluation = finder.castView(view, R.id.tv_my_evaluation, "field 'tvMyEvaluation'");
        view = finder.findRequiredView(source, R.id.rv_reward, "field 'rvReward'");
        target.rvReward = finder.castView(view, R.id.rv_reward, "field 'rvReward'");
        view = finder.findRequiredView(source, R.id.ll_order_peroid, "field 'llOrderPeriod'");
        target.llOrderPeriod = finder.castView(view, R.id.ll_order_peroid, "field 'llOrderPeriod'");
        view = finder.findRequiredView(source, R.id.ll_order_cancel_reason, "field 'llOrderCancelReason'");
        target.llOrderCancelReason = finder.castView(view, R.id.ll_order_cancel_reason, "field 'llOrderCancelReason'");
        view = finder.findRequiredView(source, R.id.ll_order_cancel_time, "field 'llOrderCancelTime'");
        target.llOrderCancelTime = finder.castView(view, R.id.ll_order_cancel_time, "field 'llOrderCancelTime'");
        view = finder.findRequiredView(source, R.id.ll_bottom_btn, "field 'llBottomBtn'");
        target.llBottomBtn = finder.castView(view, R.id.ll_bottom_btn, "field 'llBottomBtn'");
        // The description names both the field and onClick because this view serves both. The view
        // is also kept in the unbinder so its listener can still be removed after the activity
        // field is cleared.
        view = finder.findRequiredView(source, R.id.tv_left, "field 'tvLeftBtn' and method 'onClick'");
        target.tvLeftBtn = finder.castView(view, R.id.tv_left, "field 'tvLeftBtn'");
        viewBinderUnbinder.leftButton = view;
        // DebouncingOnClickListener drops clicks that arrive before an earlier debounced click has
        // been handled. doClick then passes the clicked view to the activity's shared onClick,
        // where the view id selects the action.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_right, "field 'tvRightBtn' and method 'onClick'");
        target.tvRightBtn = finder.castView(view, R.id.tv_right, "field 'tvRightBtn'");
        viewBinderUnbinder.rightButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_eva_detail, "field 'llEvaDetail'");
        target.llEvaDetail = finder.castView(view, R.id.ll_eva_detail, "field 'llEvaDetail'");
        view = finder.findRequiredView(source, R.id.ll_reward, "field 'llReward'");
        target.llReward = finder.castView(view, R.id.ll_reward, "field 'llReward'");
        // The retry layout follows the same field-plus-listener pattern; a tap on it reaches
        // onClick, which reloads the order.
        view = finder.findRequiredView(source, R.id.rl_wifilost, "field 'rlWifiLost' and method 'onClick'");
        target.rlWifiLost = finder.castView(view, R.id.rl_wifilost, "field 'rlWifiLost'");
        viewBinderUnbinder.wifiLostLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_order_type, "field 'tvOrderType'");
        target.tvOrderType = finder.castView(view, R.id.tv_order_type, "field 'tvOrderType'");
        view = finder.findRequiredView(source, R.id.ll_chat_record, "field 'llChatRecord' and method 'onClick'");
        target.llChatRecord = finder.castView(view, R.id.ll_chat_record, "field 'llChatRecord'");
        viewBinderUnbinder.chatRecordLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.scrollview, "field 'scrollView'");
        target.scrollView = finder.castView(view, R.id.scrollview, "field 'scrollView'");
        view = finder.findRequiredView(source, R.id.toolbar, "field 'rlToolBar'");
        target.rlToolBar = finder.castView(view, R.id.toolbar, "field 'rlToolBar'");
        view = finder.findRequiredView(source, R.id.image_back, "field 'imageBack'");
        target.imageBack = finder.castView(view, R.id.image_back, "field 'imageBack'");
        // The field is a plain View, so the found view is stored as it is, without castView.
        view = finder.findRequiredView(source, R.id.toolbar_line, "field 'toobarLine'");
        target.toobarLine = view;
        // The back icon has no field on the activity. It is looked up only to attach the click
        // listener, and only the unbinder keeps a reference to it for detaching later.
        view = finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
        viewBinderUnbinder.backButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Returned to the caller, which has to keep it in order to call unbind when the views go
        // away.
        return viewBinderUnbinder;
    }

    /**
     * A protected factory, so a subclass binder can supply its own ViewBinderUnbinder subclass,
     * for example one that overrides unbindViews to clear extra fields.
     */
    protected ViewBinderUnbinder<T> createUnbinder(T target) {
        return new ViewBinderUnbinder<T>(target);
    }

    /**
     * Holds the bound activity plus the five views that received click listeners, which is the
     * state needed to reverse bind.
     */
    protected static class ViewBinderUnbinder<T extends OrderDetailActivity> implements Unbinder {
        /**
         * Non-null from construction until unbind; null marks the bindings as already cleared.
         */
        private T target;

        /**
         * Each of these is set by bind to the view that got a debounced listener, so unbindViews
         * can detach it later.
         */
        View leftButton;
        View rightButton;
        View wifiLostLayout;
        View chatRecordLayout;
        View backButton;

        protected ViewBinderUnbinder(T target) {
            this.target = target;
        }

        /**
         * Final, so the single-use guard cannot be bypassed; subclasses customise only
         * unbindViews.
         */
        @Override
        public final void unbind() {
            // A second call, when target is already null, fails at once with an
            // IllegalStateException.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbindViews(target);
            // Cleared after unbindViews so the unbinder no longer refers to the activity.
            target = null;
        }

        /**
         * Nulls every field that bind assigned and removes each of the five listeners, in the same
         * sequence bind set them. It relies on bind having run, because the stored views are null
         * otherwise.
         */
        protected void unbindViews(T target) {
            target.tvTitle = null;
            target.tvOrderStatus = null;
            target.tvTimeCountDown = null;
            target.ivUserAvator = null;
            target.tvUserName = null;
            target.tvOrderBusiness = null;
            target.tvOrderAddress = null;
            target.tvOrderAcceptTime = null;
            target.tvOrderPeroid = null;
            target.tvOrderCancelTime = null;
            target.tvOrderCancelReason = null;
            target.myEvaluate = null;
            target.rvBusiness = null;
            target.tvMyEvaluation = null;
            target.rvReward = null;
            target.llOrderPeriod = null;
            target.llOrderCancelReason = null;
            target.llOrderCancelTime = null;
            target.llBottomBtn = null;
            // The listener is removed through the unbinder's own reference, which points to the
            // same view as tvLeftBtn, before the field is nulled.
            leftButton.setOnClickListener(null);
            target.tvLeftBtn = null;
            rightButton.setOnClickListener(null);
            target.tvRightBtn = null;
            target.llEvaDetail = null;
            target.llReward = null;
            wifiLostLayout.setOnClickListener(null);
            target.rlWifiLost = null;
            target.tvOrderType = null;
            chatRecordLayout.setOnClickListener(null);
            target.llChatRecord = null;
            target.scrollView = null;
            target.rlToolBar = null;
            target.imageBack = null;
            target.toobarLine = null;
            // The back icon has no activity field, so clearing its listener is all that is needed.
            backButton.setOnClickListener(null);
        }
    }
}
