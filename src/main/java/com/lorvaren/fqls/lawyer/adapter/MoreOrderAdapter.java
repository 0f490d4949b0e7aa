/*
 * Binds order rows for a lawyer-facing list, deciding per row which icons, buttons and texts show.
 * The choice depends on status, order_type and whether the current user is the accepting or the
 * intended lawyer. Because row views are recycled, convert first cancels any countdown timer
 * tagged on the row's two time views and resets every toggled view, then applies one status
 * branch. Timed states start a CountDownTimer through startCountDown or startUnbindCountDown;
 * these tag the timer on its view and add it to the shared list, so cancelTimer and the caller can
 * stop it. Clicks on the action views are routed to the base adapter's child-click listener.
 */
package com.lorvaren.fqls.lawyer.adapter;

import android.content.Context;
import android.os.CountDownTimer;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvaren.fqls.lawyer.R;
import com.lorvaren.fqls.lawyer.config.AppPrefs;
import com.lorvaren.fqls.lawyer.bean.vo.instantvoice.InstantvoiceVO;
import com.lorvaren.fqls.lawyer.utils.ResourceUtils;
import com.lorvaren.fqls.lawyer.utils.UserManager;
import com.lorvaren.fqls.lawyer.utils.LogUtils;
import com.lorvaren.fqls.lawyer.utils.TimeUtils;

import java.util.List;

public class MoreOrderAdapter extends BaseQuickAdapter<InstantvoiceVO, BaseViewHolder> {

    private Context context;
    private List<InstantvoiceVO> orders;
    /**
     * Shared list owned by the caller; every timer started here is added to it so the caller can
     * cancel them; convert cancels only the timer of the row view it rebinds.
     */
    private List<CountDownTimer> countDownTimers;

    public MoreOrderAdapter(Context context, int layoutResId, List<InstantvoiceVO> tasks, List<CountDownTimer> countDownTimers) {
        super(layoutResId, tasks);
        this.context = context;
        this.orders = tasks;
        this.countDownTimers = countDownTimers;

    }

    @Override
    protected void convert(BaseViewHolder helper, final InstantvoiceVO data) {
        // skinSwitch 1 selects the new-year icon set and any other value uses the default icons.
        // Order type 1 is shown as phone, and any other type as text-and-image.
        if (AppPrefs.skinSwitch == 1) {
            helper.setImageResource(R.id.iv_order_type, data.getOrder_type() == 1 ? R.mipmap.index_phone_new_year_icon : R.mipmap.index_img_text_new_year_icon);
        } else {
            helper.setImageResource(R.id.iv_order_type, data.getOrder_type() == 1 ? R.mipmap.index_phone_icon : R.mipmap.index_img_text_icon);
        }

        helper.setText(R.id.tv_order_type, data.getOrder_type() == 1 ? "电话" : "图文");
        helper.setText(R.id.tv_distance, data.getDistance_des());
        helper.setText(R.id.tv_nickname, data.getUser().getNickname());
        helper.setText(R.id.tv_order_business, data.getCname());
        helper.setText(R.id.tv_call_phone, data.getOrder_type() == 1 ? "再次接洽" : "立即接洽");

        // Registered on every bind so that recycled rows keep reporting clicks on these views to
        // the adapter's child-click listener.
        helper.addOnClickListener(R.id.iv_finish)
                .addOnClickListener(R.id.iv_accept)
                .addOnClickListener(R.id.iv_call_phone)
                .addOnClickListener(R.id.tv_call_phone)
                .addOnClickListener(R.id.tv_finish);
        helper.addOnClickListener(R.id.tv_operate);

        // Both time views may still hold a timer from the item they showed before. Cancelling
        // first keeps an old timer from writing into this row.
        cancelTimer(helper.getView(R.id.tv_order_time), countDownTimers);
        cancelTimer(helper.getView(R.id.tv_user_confim_countdown), countDownTimers);
        // Resets to the neutral layout that every branch below starts from: actions hidden, state
        // stamp hidden, right column shown.
        helper.setVisible(R.id.iv_accept, false);
        helper.setVisible(R.id.iv_call_phone, false);
        helper.setVisible(R.id.iv_state, false);
        helper.setVisible(R.id.ll_operate, false);
        helper.setVisible(R.id.iv_finish, false);
        helper.setVisible(R.id.ll_refuse, false);
        helper.setVisible(R.id.ll_right_operation, true);
        helper.setVisible(R.id.view_line, false);
        helper.setVisible(R.id.tv_call_again_tip, false);
        helper.getView(R.id.tv_user_confim_countdown).setVisibility(View.GONE);
        helper.setTextColor(R.id.tv_order_time, ResourceUtils.getColor(R.color.text_black));

        ImageView acceptView = helper.getView(R.id.iv_accept);
        ImageView callView = helper.getView(R.id.iv_call_phone);
        if (AppPrefs.skinSwitch == 1) {
            acceptView.setImageResource(R.drawable.consult_selector_newyear);
            callView.setImageResource(R.drawable.callphone_selector_newyear);
        } else {
            acceptView.setImageResource(R.drawable.consult_selector);
            callView.setImageResource(R.drawable.callphone_selector);
        }


        // The uid != 0 check stops a logged-out uid of 0 from matching orders whose
        // intention_lawyer_id is 0.
        if (data.getIntention_lawyer_id() == UserManager.getUid() && data.getStatus() < 0 && UserManager.getUid() != 0) {
            //约单被取消
            helper.setVisible(R.id.iv_state, true);
            helper.setImageResource(R.id.iv_state, R.mipmap.index_canceled_img);
        } else {
            // The divider shows only when this user accepted the order and it is in a positive
            // status.
            helper.setVisible(R.id.view_line, data.getLawyer_id() == UserManager.getUid() && data.getStatus() > 0);

            TextView tvTimeTitle = helper.getView(R.id.tv_time_title);
            TextView tvOrderTime = helper.getView(R.id.tv_order_time);

            tvTimeTitle.setText("下单时间:");
            final TextView tvCountDown = helper.getView(R.id.tv_user_confim_countdown);

            // For orders this user accepted, statuses 1 to 5 are handled below. Any other positive
            // status keeps the reset layout with the 接单时间 title.
            if (data.getLawyer_id() == UserManager.getUid() && data.getStatus() > 0) {
                //接单时间
                tvTimeTitle.setText("接单时间:");

                switch (data.getStatus()) {
                    case 1:
                        helper.setVisible(R.id.iv_call_phone, true);
                        startCountDown(data, tvTimeTitle, tvOrderTime, "内可接洽");
                        break;
                    case 2:
                        if (data.getOrder_type() == 1) {
                            // A phone order with period 0 is treated like status 1. The return
                            // ends convert, which here acts like break because nothing follows the
                            // switch.
                            if (data.getPeriod() == 0) {
                                startCountDown(data, tvTimeTitle, tvOrderTime, "内可接洽");
                                helper.setVisible(R.id.iv_call_phone, true);
                                return;
                            }
                            // Other phone orders in status 2 count down to a repeat contact and
                            // offer finish and the 再次接洽 operation.
                            startCountDown(data, tvTimeTitle, tvOrderTime, "内可再次接洽");
                            helper.setVisible(R.id.iv_finish, true);
                            helper.setVisible(R.id.ll_refuse, true);
                            helper.setText(R.id.tv_operate, "再次接洽");
                            helper.setTextColor(R.id.tv_operate, ResourceUtils.getColor(R.color.golden_home));
                            break;
                        }
                        // In status 2, non-phone orders show the call icon, the order date and a
                        // 接洽完成 action, then adjust to the user's confirmation state.
                        helper.setVisible(R.id.iv_call_phone, true);
                        helper.setVisible(R.id.ll_refuse, true);
                        helper.setText(R.id.tv_order_time, data.getCtime_date_str());
                        helper.setText(R.id.tv_operate, "接洽完成");
                        helper.setTextColor(R.id.tv_operate, ResourceUtils.getColor(R.color.golden_home));
                        if (data.getStatus_confirm() == 1) {
                            //用户未确认
                            startUnbindCountDown(data, tvCountDown);
                            // While confirmation is pending, the refuse row and the whole right
                            // column are hidden, so only the countdown remains.
                            helper.setVisible(R.id.ll_refuse, false);
                            helper.setVisible(R.id.ll_right_operation, false);
                        } else if (data.getStatus_confirm() == 2) {
                            //用户已经确认
                            helper.setTextColor(R.id.tv_operate, ResourceUtils.getColor(R.color.text_87));
                        }
                        break;
                    case 3:
                    case 4:
                    case 5:
                        helper.setText(R.id.tv_order_time, data.getCtime_date_str());
                        helper.setVisible(R.id.iv_state, true);
                        helper.setImageResource(R.id.iv_state, R.mipmap.index_finished_img);
                        break;
                }

            } else {
                //下单时间
                switch (data.getStatus()) {
                    // For orders this user has not accepted: negative statuses show canceled when
                    // this user is the accepting lawyer and robbed otherwise. Status 0 offers
                    // accept, and positive statuses here belong to another lawyer and show robbed.
                    case -3:
                    case -2:
                    case -1:
                        helper.setVisible(R.id.iv_state, true);
                        if (data.getLawyer_id() == UserManager.getUid()) {
                            helper.setImageResource(R.id.iv_state, R.mipmap.index_canceled_img);
                        } else {
                            helper.setImageResource(R.id.iv_state, R.mipmap.index_robbed_img);
                        }
                        break;
                    case 0:
                        helper.setVisible(R.id.iv_accept, true);
                        break;
                    default:
                        helper.setVisible(R.id.iv_state, true);
                        helper.setImageResource(R.id.iv_state, R.mipmap.index_robbed_img);
                        break;
                }

                boolean isHelp = false;
                // isHelp marks an open order (status 0) aimed at a specific lawyer; it shows the
                // repeat-consult tip and the refuse row.
                if (data.getIntention_lawyer_id() != 0 && data.getStatus() == 0) {

                    helper.setText(R.id.tv_call_again_tip, data.getAgainConsultTips());
                    isHelp = true;
                }

                helper.setVisible(R.id.tv_call_again_tip, isHelp);
                // Evaluates to isHelp, since isHelp already requires status 0.
                helper.setVisible(R.id.ll_refuse, !isHelp ? false : data.getStatus() == 0 ? true : false);

                helper.setText(R.id.tv_operate, "拒绝接单");
                helper.setTextColor(R.id.tv_operate, isHelp ? ResourceUtils.getColor(R.color.text_black) : ResourceUtils.getColor(R.color.golden_home));
                helper.setText(R.id.tv_order_time, data.getCtime_date_str());

            }

        }
    }


    /**
     * 倒计时
     *
     * @param data
     * @param tvCount
     */
    private void startCountDown(final InstantvoiceVO data, TextView title, final TextView tvCount, final String suffix) {

        // unbind_time is in seconds, and appending "000" turns it into milliseconds; 100 becomes
        // "100000". Once that moment has passed, the row shows the order date under 接单时间 and no
        // timer starts.
        String count = data.getUnbind_time() + "";
        long unbindTimeMillis = Long.parseLong(count + "000");
        long now = System.currentTimeMillis();
        if (now > unbindTimeMillis) {
            tvCount.setText(data.getCtime_date());
            title.setText("接单时间:");
            return;
        }
        title.setText("接洽时间:");
        long remainingMillis = unbindTimeMillis - now;
        // With 125,400 ms remaining, the first label gets 125 seconds, so text shows at once
        // instead of waiting for the first tick.
        int remainingSeconds = (int) (remainingMillis / 1000);
        String time = TimeUtils.formatTimeWithSuffix(remainingSeconds, suffix);
        tvCount.setText(time);
        tvCount.setTextColor(ResourceUtils.getColor(R.color.time_count_down));
        // Ticks every second until the unbind moment, and onFinish puts back the order date and
        // the black colour.
        CountDownTimer newTimer = new CountDownTimer(remainingMillis, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                LogUtils.d("coutdowntimer", millisUntilFinished + "");
                int second = (int) (millisUntilFinished / 1000);
                String time = TimeUtils.formatTimeWithSuffix(second, suffix);
                LogUtils.d("countD", "countD" + (second - 1));
                tvCount.setText(time);
            }

            @Override
            public void onFinish() {
                LogUtils.d("coutdowntimer", "结束");
                tvCount.setText(data.getCtime_date());
                tvCount.setTextColor(ResourceUtils.getColor(R.color.text_black));

            }
        };
        newTimer.start();
        countDownTimers.add(newTimer);
        // The tag key R.id.tv_order_time is the one cancelTimer reads. tvCount is the order-time
        // view here, so the first cancelTimer call in convert finds this timer when the row is
        // rebound.
        tvCount.setTag(R.id.tv_order_time, newTimer);
    }

    /**
     * Cancels the timer a row view holds under the tag key R.id.tv_order_time, and drops it from
     * the shared list. OrderListAdapter's rows use it too.
     */
    static void cancelTimer(View view, List<CountDownTimer> countDownTimers) {
        Object old = view.getTag(R.id.tv_order_time);
        if (old instanceof CountDownTimer) {
            ((CountDownTimer) old).cancel();
            countDownTimers.remove(old);
        }
        // Clearing the tag also drops non-timer values, so every rebind starts from an empty tag.
        view.setTag(R.id.tv_order_time, null);
    }


    /**
     * 用户确认倒计时
     *
     * @param data
     * @param tvCount
     */
    private void startUnbindCountDown(final InstantvoiceVO data, final TextView tvCount) {

        String count = data.getUnbind_time() + "";

        // Uses the same seconds-to-milliseconds conversion as startCountDown. An expired deadline
        // hides the confirmation countdown.
        long unbindTimeMillis = Long.parseLong(count + "000");
        long now = System.currentTimeMillis();
        if (now > unbindTimeMillis) {
            tvCount.setVisibility(View.GONE);
            return;
        }
        tvCount.setVisibility(View.VISIBLE);
        long remainingMillis = unbindTimeMillis - now;
        CountDownTimer newTimer = new CountDownTimer(remainingMillis, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                int second = (int) (millisUntilFinished / 1000);
                // Each tick renders the remaining whole seconds as HTML through
                // TimeUtils.formatConfirmHtml.
                tvCount.setText(Html.fromHtml(TimeUtils.formatConfirmHtml(second)));
            }

            @Override
            public void onFinish() {
                tvCount.setVisibility(View.GONE);
            }
        };
        newTimer.start();
        countDownTimers.add(newTimer);
        // Tagged on tv_user_confim_countdown, which the second cancelTimer call in convert clears.
        tvCount.setTag(R.id.tv_order_time, newTimer);
    }
}
