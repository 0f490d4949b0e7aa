/*
 * Binds consultation orders to list rows and runs the live countdowns shown in them. For each row,
 * bindOrder sets the colours, texts and buttons from the order's status and type, then may start
 * one or two CountDownTimer objects that count down to the order's unbind time. Each timer is
 * stored as a tag on the view it updates and is also added to the shared countDownTimers list.
 * Before any new timer starts, both countdown views of the row are passed to
 * MoreOrderAdapter.cancelTimer together with that list, because rows are recycled and an older
 * timer may still be writing into the same views.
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
import com.lorvaren.fqls.lawyer.bean.vo.instantvoice.InstantvoiceVO;
import com.lorvaren.fqls.lawyer.utils.LogUtils;
import com.lorvaren.fqls.lawyer.utils.ResourceUtils;
import com.lorvaren.fqls.lawyer.utils.TimeUtils;

import java.util.List;

/**
 * 订单列表适配器，负责倒计时的刷新
 */

public class OrderListAdapter extends BaseQuickAdapter<InstantvoiceVO, BaseViewHolder> {


    private List<InstantvoiceVO> orders;
    /**
     * Shared with the caller and appended to by every timer this adapter starts.
     */
    private List<CountDownTimer> countDownTimers;

    private Context context;
    /**
     * Holds the status of the order bound most recently; each bindOrder call overwrites it before
     * the switch reads it.
     */
    private int status;
    private String label;

    /**
     * 启动的倒计时都会加入 countDownTimers，由调用方统一取消。
     */
    public OrderListAdapter(Context context, int layoutResId, List<InstantvoiceVO> orders, List<CountDownTimer> countDownTimers) {
        super(layoutResId, orders);
        this.context = context;
        this.orders = orders;
        this.countDownTimers = countDownTimers;
    }


    /**
     * Only delegates, so a subclass can change the binding by overriding bindOrder.
     */
    @Override
    protected void convert(BaseViewHolder baseViewHolder, InstantvoiceVO instantvoiceVO) {
        bindOrder(baseViewHolder, instantvoiceVO);
    }


    protected void bindOrder(BaseViewHolder baseViewHolder, InstantvoiceVO instantvoiceVO) {


        status = instantvoiceVO.getStatus();
        baseViewHolder.addOnClickListener(R.id.tv_left_btn);
        baseViewHolder.addOnClickListener(R.id.tv_right_btn);

        /*类型/时间/图标颜色等显示*/
        baseViewHolder.setText(R.id.tv_order_case_type, instantvoiceVO.getCname());
        // Order type 1 is shown as a phone order; any other value is shown as an image-and-text
        // order.
        baseViewHolder.setText(R.id.tv_order_type, instantvoiceVO.getOrder_type() == 1 ? "电话" : "图文");
        ImageView iv_type = baseViewHolder.getView(R.id.iv_order_type);
        // Status zero or above gets the active colours and icons; negative statuses, which the
        // switch below treats as cancelled, are drawn in grey.
        if (instantvoiceVO.getStatus() >= 0) {
            baseViewHolder.setTextColor(R.id.tv_order_status, ResourceUtils.getColor(R.color.golden_home));
            baseViewHolder.setTextColor(R.id.tv_order_type, ResourceUtils.getColor(R.color.text_black));
            baseViewHolder.setTextColor(R.id.tv_nickname, ResourceUtils.getColor(R.color.text_black));
            baseViewHolder.setTextColor(R.id.tv_order_case_type, ResourceUtils.getColor(R.color.text_black));
            baseViewHolder.setTextColor(R.id.tv_order_time, ResourceUtils.getColor(R.color.text_black));
            iv_type.setImageDrawable(instantvoiceVO.getOrder_type() == 1 ? ResourceUtils.getDrawable(R.mipmap.index_phone_icon) : ResourceUtils.getDrawable(R.mipmap.index_img_text_icon));
        } else {
            baseViewHolder.setTextColor(R.id.tv_nickname, ResourceUtils.getColor(R.color.text_87));
            baseViewHolder.setTextColor(R.id.tv_order_type, ResourceUtils.getColor(R.color.text_87));
            baseViewHolder.setTextColor(R.id.tv_order_status, ResourceUtils.getColor(R.color.text_87));
            baseViewHolder.setTextColor(R.id.tv_order_case_type, ResourceUtils.getColor(R.color.text_87));
            baseViewHolder.setTextColor(R.id.tv_order_time, ResourceUtils.getColor(R.color.text_87));
            iv_type.setImageDrawable(instantvoiceVO.getOrder_type() == 1 ? ResourceUtils.getDrawable(R.mipmap.order_phone_icon) : ResourceUtils.getDrawable(R.mipmap.order_image_text_icon));
        }

        /*底部保留时间，根据订单规则覆盖*/
        baseViewHolder.setText(R.id.tv_nickname, instantvoiceVO.getUser().getNickname());

        // Statuses above 2, negative statuses and image-and-text orders in status 2 show the
        // creation date. Status 1 and phone orders in status 2 get their time text from
        // startCountdownText in the switch below.
        if (instantvoiceVO.getStatus() > 2 || (instantvoiceVO.getStatus() == 2 && instantvoiceVO.getOrder_type() == 2) || instantvoiceVO.getStatus() < 0) {
            baseViewHolder.setText(R.id.tv_order_time, instantvoiceVO.getCtime_date());
        }

        // Both buttons start hidden and each case below shows only the ones it needs, so a
        // recycled row never keeps buttons from an earlier order.
        baseViewHolder.setVisible(R.id.tv_left_btn, false);
        baseViewHolder.setVisible(R.id.tv_right_btn, false);

        final TextView tv_time = baseViewHolder.getView(R.id.tv_order_time);
        final TextView tv_status = baseViewHolder.getView(R.id.tv_order_status);
        final TextView tv_status_title = baseViewHolder.getView(R.id.tv_time_title);
        // Default title; status 1 and phone orders in status 2 replace it with the contact-time
        // title.
        tv_status_title.setText("接单时间");

        final TextView tv_countdown = baseViewHolder.getView(R.id.tv_user_confim_countdown);
        MoreOrderAdapter.cancelTimer(tv_time, countDownTimers);
        MoreOrderAdapter.cancelTimer(tv_countdown, countDownTimers);
        // The confirm countdown and the bottom button bar are reset here because only the
        // image-and-text branch of status 2 changes them.
        tv_countdown.setVisibility(View.GONE);
        baseViewHolder.setVisible(R.id.ll_bottom_button, true);


        /*订单状态显示*/
        switch (status) {
            case -3:
            case -2:
            case -1:
                tv_status.setText("已取消");
                break;
            case 1:

                tv_status_title.setText("接洽时间");

                if (instantvoiceVO.getOrder_type() == 1) {
                    tv_status.setText("待接洽");
                } else {
                    tv_status.setText("接洽中");
                }

                startCountdownText(instantvoiceVO, tv_time, "内可接洽");

                baseViewHolder.setVisible(R.id.tv_right_btn, true);
                baseViewHolder.setText(R.id.tv_right_btn, "立即接洽");

                break;

            case 2:

                if (instantvoiceVO.getOrder_type() == 1) {
                    tv_status_title.setText("接洽时间");
                    // Period 0 means the phone order has not been contacted yet, so it shows the
                    // same single button as status 1; any other period shows both buttons and
                    // counts down to a repeat contact.
                    if (instantvoiceVO.getPeriod() == 0) {
                        tv_status.setText("待接洽");
                        startCountdownText(instantvoiceVO, tv_time, "内可接洽");
                        baseViewHolder.setVisible(R.id.tv_right_btn, true);
                        baseViewHolder.setText(R.id.tv_right_btn, "立即接洽");
                    } else {
                        tv_status.setText("已接洽");
                        startCountdownText(instantvoiceVO, tv_time, "内可再次接洽");

                        baseViewHolder.setVisible(R.id.tv_left_btn, true);
                        baseViewHolder.setVisible(R.id.tv_right_btn, true);
                        baseViewHolder.setText(R.id.tv_right_btn, "再次接洽");
                        baseViewHolder.setText(R.id.tv_left_btn, "接洽完成");
                    }
                } else {
                    tv_status.setText("接洽中");
                    baseViewHolder.setVisible(R.id.tv_left_btn, true);
                    baseViewHolder.setVisible(R.id.tv_right_btn, true);
                    baseViewHolder.setText(R.id.tv_left_btn, "接洽完成");
                    baseViewHolder.setText(R.id.tv_right_btn, "立即接洽");

                    // When status_confirm is 1, the button bar is hidden and the confirm countdown
                    // is shown in its place.
                    if (instantvoiceVO.getStatus_confirm() == 1) {
                        baseViewHolder.setVisible(R.id.ll_bottom_button, false);
                        startHideCountdown(instantvoiceVO, tv_countdown);
                    }
                }
                break;
            case 3:
            case 4:
            case 5:
                tv_status.setText("已完成");
                break;
            default:
                break;
        }

        // The time view is made visible again whichever case ran above.
        tv_time.setVisibility(View.VISIBLE);
    }

    /**
     * Shows the seconds left until the order's unbind time followed by suffix, ticking once a
     * second, and falls back to the creation date once the time has passed.
     */
    private void startCountdownText(final InstantvoiceVO instantvoiceVO, final TextView tv_time, final String suffix) {

        // Appending "000" to the unbind time in seconds turns it into milliseconds, e.g. 1500
        // becomes 1500000, before the current time is subtracted.
        long countdownTime = Long.parseLong(instantvoiceVO.getUnbind_time() + "000") - System.currentTimeMillis();
        // A deadline already in the past starts no timer and shows the creation date instead.
        if (countdownTime < 0) {
            tv_time.setText(instantvoiceVO.getCtime_date());
        } else {

            // Integer division drops the partial second, e.g. 90500 ms shows as 90 seconds.
            tv_time.setText(TimeUtils.formatTimeWithSuffix((int) (countdownTime / 1000), suffix));
            tv_time.setTextColor(ResourceUtils.getColor(R.color.time_count_down));

            // The timer runs for the remaining milliseconds; onTick gets the time still left, and
            // onFinish swaps back to the creation date and the normal text colour.
            CountDownTimer countDownTimer = new CountDownTimer(countdownTime, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    LogUtils.d("coutdowntimer", millisUntilFinished + "");

                    int time = (int) (millisUntilFinished / 1000);
                    String timeStr = TimeUtils.formatTimeWithSuffix(time, suffix);
                    LogUtils.d("countD", "countD" + (time - 1));
                    tv_time.setText(timeStr);
                    tv_time.setTextColor(ResourceUtils.getColor(R.color.time_count_down));
                }

                @Override
                public void onFinish() {
                    LogUtils.d("coutdowntimer", "结束");
                    tv_time.setText(instantvoiceVO.getCtime_date());
                    tv_time.setTextColor(ResourceUtils.getColor(R.color.text_black));
                }
            };
            countDownTimer.start();
            // The adapter cancels this timer only when the view is bound again. Other cancelling
            // is left to the holder of the list.
            tv_time.setTag(R.id.tv_order_time, countDownTimer);
            // Added to the shared list so the caller can cancel every running timer at once.
            countDownTimers.add(countDownTimer);
        }
    }

    /**
     * 倒计时完成后隐藏
     */
    private void startHideCountdown(InstantvoiceVO instantvoiceVO, final TextView confirmText) {

        long countdownTime = Long.parseLong(instantvoiceVO.getUnbind_time() + "000") - System.currentTimeMillis();
        if (countdownTime < 0) {
            confirmText.setVisibility(View.GONE);
        } else {
            confirmText.setVisibility(View.VISIBLE);
            CountDownTimer countDownTimer = new CountDownTimer(countdownTime, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    int time = (int) (millisUntilFinished / 1000);
                    String timeStr = TimeUtils.formatConfirmHtml(time);
                    confirmText.setText(Html.fromHtml(timeStr));
                }

                @Override
                public void onFinish() {
                    confirmText.setVisibility(View.GONE);
                }
            };
            countDownTimer.start();
            // Tagged with the same key as the time view's timer, so the cancelTimer call in
            // bindOrder looks for both under one key.
            confirmText.setTag(R.id.tv_order_time, countDownTimer);
            countDownTimers.add(countDownTimer);
        }

    }
}
