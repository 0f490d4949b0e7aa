/*
 * Shows one consultation order to the lawyer, loads it from the server and lets the lawyer act on
 * it. The order id comes in through the launching intent. On each resume, loadOrderInfo sends a
 * signed request and stores the order, payment, evaluation and reward log from the reply, and
 * bindOrderInfo then redraws the page from the order's status and type. The labels that
 * bindOrderInfo writes on the two bottom buttons are what handleButtonClick later matches to
 * choose an action. The two countdown helpers share one CountDownTimer field, and event-bus
 * messages can trigger dialogs, helper calls or a reload while this screen is current.
 */
package com.lorvaren.fqls.lawyer.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorvaren.fqls.lawyer.R;
import com.lorvaren.fqls.lawyer.adapter.EvalutionAdapter;
import com.lorvaren.fqls.lawyer.adapter.RewardLogAdapter;
import com.lorvaren.fqls.lawyer.api.ApiClient;
import com.lorvaren.fqls.lawyer.api.ResultCallback;
import com.lorvaren.fqls.lawyer.api2.LawyerApiService;
import com.lorvaren.fqls.lawyer.base.BaseActivity;
import com.lorvaren.fqls.lawyer.bean.vo.evaluate.EvaluateVO;
import com.lorvaren.fqls.lawyer.bean.vo.instantvoice.InstantvoiceInfoParam;
import com.lorvaren.fqls.lawyer.bean.vo.instantvoice.InstantvoiceResult;
import com.lorvaren.fqls.lawyer.bean.vo.instantvoice.InstantvoiceVO;
import com.lorvaren.fqls.lawyer.bean.vo.lawyer.LawyerAccountLogVO;
import com.lorvaren.fqls.lawyer.bean.vo.order.OrderPayVo;
import com.lorvaren.fqls.lawyer.im.ImSessionLauncher;
import com.lorvaren.fqls.lawyer.ui.dialog.CancelReasonDialog;
import com.lorvaren.fqls.lawyer.utils.AppConfig;
import com.lorvaren.fqls.lawyer.utils.AppManager;
import com.lorvaren.fqls.lawyer.utils.ImageLoader;
import com.lorvaren.fqls.lawyer.utils.InstantvoiceHelper;
import com.lorvaren.fqls.lawyer.utils.LoadingManager;
import com.lorvaren.fqls.lawyer.utils.LogUtils;
import com.lorvaren.fqls.lawyer.utils.RequestHelper;
import com.lorvaren.fqls.lawyer.utils.ResourceUtils;
import com.lorvaren.fqls.lawyer.utils.StringUtils;
import com.lorvaren.fqls.lawyer.utils.TimeUtils;
import com.lorvaren.fqls.lawyer.widget.MyDivider;
import com.lorvaren.fqls.lawyer.widget.StarBar;

import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Response;

public class OrderDetailActivity extends BaseActivity {


    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_order_status)
    TextView tvOrderStatus;
    @BindView(R.id.tv_time_countdown)
    TextView tvTimeCountDown;
    @BindView(R.id.iv_user_avator)
    ImageView ivUserAvator;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_order_business)
    TextView tvOrderBusiness;
    @BindView(R.id.tv_order_address)
    TextView tvOrderAddress;
    @BindView(R.id.tv_order_accept_time)
    TextView tvOrderAcceptTime;
    @BindView(R.id.tv_order_peroid)
    TextView tvOrderPeroid;
    @BindView(R.id.tv_order_cancel_time)
    TextView tvOrderCancelTime;
    @BindView(R.id.tv_order_cancel_reason)
    TextView tvOrderCancelReason;
    @BindView(R.id.my_evaluate)
    StarBar myEvaluate;
    @BindView(R.id.business_recyclerview)
    RecyclerView rvBusiness;
    @BindView(R.id.tv_my_evaluation)
    TextView tvMyEvaluation;
    @BindView(R.id.rv_reward)
    RecyclerView rvReward;
    @BindView(R.id.ll_order_peroid)
    LinearLayout llOrderPeriod;
    @BindView(R.id.ll_order_cancel_reason)
    LinearLayout llOrderCancelReason;
    @BindView(R.id.ll_order_cancel_time)
    LinearLayout llOrderCancelTime;
    @BindView(R.id.ll_bottom_btn)
    LinearLayout llBottomBtn;
    @BindView(R.id.tv_left)
    TextView tvLeftBtn;
    @BindView(R.id.tv_right)
    TextView tvRightBtn;
    @BindView(R.id.ll_eva_detail)
    LinearLayout llEvaDetail;
    @BindView(R.id.ll_reward)
    LinearLayout llReward;
    @BindView(R.id.rl_wifilost)
    RelativeLayout rlWifiLost;
    @BindView(R.id.tv_order_type)
    TextView tvOrderType;
    @BindView(R.id.ll_chat_record)
    LinearLayout llChatRecord;
    @BindView(R.id.scrollview)
    NestedScrollView scrollView;
    @BindView(R.id.toolbar)
    RelativeLayout rlToolBar;
    @BindView(R.id.image_back)
    ImageView imageBack;
    @BindView(R.id.toolbar_line)
    View toobarLine;

    /**
     * These four fields hold the last successful server reply. They stay null until the first load
     * succeeds, and the click handlers that read consultInfo assume a load has completed.
     */
    private InstantvoiceVO consultInfo;
    private OrderPayVo orderPay;
    private EvaluateVO evaluation;
    private List<LawyerAccountLogVO> accountLogs;
    /**
     * Shared by startUnbindCountDown and showUnbindCountDown. Each one cancels the running timer
     * before creating a new one, so at most one countdown writes to the screen at a time.
     */
    private CountDownTimer countDownTimer;
    /**
     * Sent as the oid of every detail request.
     */
    private int orderId;


    @Override
    public int getLayoutId() {
        return R.layout.activity_order_detail;
    }

    /**
     * Only puts the screen into its loading state; no request is made here, and loading happens in
     * onResume.
     */
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        tvTitle.setText("案源详情");
        // The order id comes from the "oid" extra put by start, and defaults to 0 when it is
        // absent.
        orderId = getIntent().getIntExtra("oid", 0);
        // The loading indicator stays up until the success or error callback of loadOrderInfo
        // dismisses it.
        LoadingManager.getInstance().showLoading(activity);
        // The content stays hidden until the first successful bind, and onError uses this
        // visibility to tell whether anything has been shown yet.
        scrollView.setVisibility(View.GONE);
        rlToolBar.setBackground(ResourceUtils.getDrawable(R.mipmap.cases_details_title_bg));
        imageBack.setImageResource(R.mipmap.back_common_icon_white);
        tvTitle.setTextColor(ResourceUtils.getColor(R.color.white));
        toobarLine.setVisibility(View.GONE);
        // setSystemUiVisibility(0) clears every system UI flag, including the light-status-bar
        // flag, so the icons stay light on the dark bar. The block runs only on API 23 and up.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().setStatusBarColor(ResourceUtils.getColor(R.color.black_status_bar));
            getWindow().getDecorView().setSystemUiVisibility(0);
        }


    }


    /**
     * Launches the screen for one order; the id travels as the int extra "oid", which initData
     * reads back.
     */
    public static void start(Context context, int orderId) {
        Intent intent = new Intent(context, OrderDetailActivity.class);
        intent.putExtra("oid", orderId);
        context.startActivity(intent);
    }

    /**
     * Fetches the order again on every call. It runs from onResume, from a tap on the retry layout
     * and from two event-bus messages, and each success rebinds the whole page.
     */
    private void loadOrderInfo() {
        // The retry layout is hidden at the start of each attempt, and onError shows it again only
        // when no content is on screen.
        rlWifiLost.setVisibility(View.GONE);
        InstantvoiceInfoParam param = new InstantvoiceInfoParam();
        param.setOid(orderId);
        param.setBaseInfo(RequestHelper.getBaseInfo());
        // The parameter object carries the order id and the shared base info, and
        // buildSignedParams turns it into the signed map that is posted.
        Map map = RequestHelper.buildSignedParams(param);
        LawyerApiService lawyerApiService = ApiClient.getInstance().createService(LawyerApiService.class);
        // The endpoint path is looked up by key in AppConfig and passed along with the parameters.
        Call<InstantvoiceResult> consultInfoCall = lawyerApiService.postInstantvoiceDetail(map, AppConfig.getApiPath("FQ_GET_CONSULT_INFO"));
        consultInfoCall.enqueue(new ResultCallback<InstantvoiceResult>() {
            @Override
            public void onSuccess(Response<InstantvoiceResult> response) {
                // All four parts of the reply are stored before bindOrderInfo runs, because
                // binding reads them through these fields rather than from the response.
                consultInfo = response.body().getInstantvoiceVO();
                orderPay = response.body().getOrderPayVo();
                evaluation = response.body().getEvaluateVO();
                accountLogs = response.body().getLawyerAccountLogVOList();
                bindOrderInfo();
                scrollView.setVisibility(View.VISIBLE);
                LoadingManager.dismissLoading();
            }

            @Override
            public void onError(String error) {
                // A failed refresh after content has been shown keeps the old page and shows no
                // retry layout; only a failure before the first success reveals it.
                if (scrollView.getVisibility() != View.VISIBLE)
                    rlWifiLost.setVisibility(View.VISIBLE);
                LoadingManager.dismissLoading();
            }
        });
    }

    /**
     * Redraws the page from consultInfo's status, order type, period and confirm state, and in the
     * completed case also from evaluation and accountLogs. Views that a branch does not touch keep
     * whatever visibility the layout or an earlier bind gave them, because the same page is
     * rebound on every reload.
     */
    private void bindOrderInfo() {

        ImageLoader.with(activity).load(consultInfo.getUser().getAvator(), ivUserAvator);
        tvUserName.setText(consultInfo.getUser().getNickname());
        tvOrderBusiness.setText(consultInfo.getCname());
        tvOrderAddress.setText(consultInfo.getAddress());
        tvOrderAcceptTime.setText(consultInfo.getReceive_time_date());
        // Order type 1 shows the label "电话"; any other type shows "图文".
        tvOrderType.setText(consultInfo.getOrder_type() == 1 ? "电话" : "图文");
        // Statuses -3, -2 and -1 share the cancelled layout, and 1 and 2 each have their own
        // branch. Any other value, 0 included, falls through to the completed layout.
        switch (consultInfo.getStatus()) {
            case -3:
            case -2:
            case -1://已取消
                llOrderCancelReason.setVisibility(View.VISIBLE);
                llOrderCancelTime.setVisibility(View.VISIBLE);
                llBottomBtn.setVisibility(View.GONE);
                tvTimeCountDown.setVisibility(View.GONE);
                tvOrderStatus.setText(ResourceUtils.getGradientText("已取消", ResourceUtils.getColor(R.color.golden_text_top), ResourceUtils.getColor(R.color.golden_text_bottom)));
                tvOrderCancelTime.setText(consultInfo.getCancel_time_date());
                // For the reason text, -1 and -2 each get a fixed label, and -3 shows the reason
                // string the server sent.
                if (consultInfo.getStatus() == -1) {
                    tvOrderCancelReason.setText("客户取消");
                } else if (consultInfo.getStatus() == -2) {
                    tvOrderCancelReason.setText("超时取消");
                } else {
                    tvOrderCancelReason.setText(consultInfo.getCancel_reason());
                }
                llOrderPeriod.setVisibility(View.GONE);

                break;
            case 1://待接洽
                // The status label depends on the order type: type 1 shows "待接洽" and every other
                // type shows "接洽中".
                if (consultInfo.getOrder_type() == 1)
                    tvOrderStatus.setText(ResourceUtils.getGradientText("待接洽", ResourceUtils.getColor(R.color.golden_text_top), ResourceUtils.getColor(R.color.golden_text_bottom)));
                else
                    tvOrderStatus.setText(ResourceUtils.getGradientText("接洽中", ResourceUtils.getColor(R.color.golden_text_top), ResourceUtils.getColor(R.color.golden_text_bottom)));
                // Starts or hides the countdown to the unbind time. The two buttons below get the
                // labels that handleButtonClick matches for cancelling and for opening the
                // consultation.
                startUnbindCountDown(consultInfo, "内可接洽");
                llOrderCancelReason.setVisibility(View.GONE);
                llOrderCancelTime.setVisibility(View.GONE);
                llOrderPeriod.setVisibility(View.GONE);
                llBottomBtn.setVisibility(View.VISIBLE);
                tvRightBtn.setVisibility(View.VISIBLE);
                tvRightBtn.setText("立即接洽");
                tvLeftBtn.setVisibility(View.VISIBLE);
                tvLeftBtn.setText("取消订单");


                break;
            case 2://已接洽
                llOrderCancelReason.setVisibility(View.GONE);
                llOrderCancelTime.setVisibility(View.GONE);
                llOrderPeriod.setVisibility(View.GONE);
                // For order type 1 the period decides the state. A period of 0 repeats the pending
                // layout of status 1, and any other value shows the follow-up actions with their
                // own countdown suffix.
                if (consultInfo.getOrder_type() == 1) {
                    llBottomBtn.setVisibility(View.VISIBLE);
                    tvLeftBtn.setVisibility(View.VISIBLE);
                    tvRightBtn.setVisibility(View.VISIBLE);
                    if (consultInfo.getPeriod() == 0) {
                        tvOrderStatus.setText(ResourceUtils.getGradientText("待接洽", ResourceUtils.getColor(R.color.golden_text_top), ResourceUtils.getColor(R.color.golden_text_bottom)));
                        startUnbindCountDown(consultInfo, "内可接洽");
                        tvLeftBtn.setText("取消订单");
                        tvRightBtn.setText("立即接洽");
                    } else {
                        tvOrderStatus.setText(ResourceUtils.getGradientText("已接洽", ResourceUtils.getColor(R.color.golden_text_top), ResourceUtils.getColor(R.color.golden_text_bottom)));
                        tvRightBtn.setText("再次接洽");
                        tvLeftBtn.setVisibility(View.VISIBLE);
                        tvLeftBtn.setText("接洽完成");
                        startUnbindCountDown(consultInfo, "内可再次接洽");

                    }
                } else {
                    // For other order types, the buttons offer opening the chat and completing it.
                    // The bar is hidden while status_confirm is 1, and a confirmation countdown is
                    // shown instead.
                    llOrderPeriod.setVisibility(View.GONE);
                    tvOrderStatus.setText(ResourceUtils.getGradientText("接洽中", ResourceUtils.getColor(R.color.golden_text_top), ResourceUtils.getColor(R.color.golden_text_bottom)));
                    tvLeftBtn.setVisibility(View.VISIBLE);
                    tvRightBtn.setVisibility(View.VISIBLE);
                    tvRightBtn.setText("立即接洽");
                    tvLeftBtn.setText("接洽完成");
                    if (consultInfo.getStatus_confirm() == 1) {
                        showUnbindCountDown(consultInfo, tvTimeCountDown);
                        llBottomBtn.setVisibility(View.GONE);
                    } else {
                        llBottomBtn.setVisibility(View.VISIBLE);
                    }
                    // A status_confirm of 2 greys the background of the completion button, while
                    // its label and click action stay the same.
                    tvLeftBtn.setBackgroundResource(consultInfo.getStatus_confirm() == 2 ? R.drawable.btn_normal_grey : R.drawable.bg_solide_left_btn);
                }


                break;
            default://已完成
                // In the completed layout the period row is shown, and the chat record entry is
                // shown only for order type 2.
                llOrderPeriod.setVisibility(View.VISIBLE);
                if (consultInfo.getOrder_type() == 2) {

                    llChatRecord.setVisibility(View.VISIBLE);
                }
                tvTimeCountDown.setVisibility(View.GONE);
                tvOrderStatus.setText(ResourceUtils.getGradientText("已完成", ResourceUtils.getColor(R.color.golden_text_top), ResourceUtils.getColor(R.color.golden_text_bottom)));
                llOrderCancelReason.setVisibility(View.GONE);
                llOrderCancelTime.setVisibility(View.GONE);
                tvOrderPeroid.setText(consultInfo.getPeriod_date());
                llBottomBtn.setVisibility(View.GONE);

                // With no evaluation, the evaluation section keeps its earlier visibility.
                // Otherwise the stars are shown read-only and the tags in a three-column grid, and
                // the text row is hidden when the content is empty.
                if (evaluation != null) {
                    llEvaDetail.setVisibility(View.VISIBLE);
                    myEvaluate.setStarMark(evaluation.getStar());
                    myEvaluate.setIsEdit(false);
                    GridLayoutManager gridLayoutManager = new GridLayoutManager(activity, 3);
                    rvBusiness.setLayoutManager(gridLayoutManager);
                    EvalutionAdapter tagAdapter = new EvalutionAdapter(activity,
                            R.layout.item_business, evaluation.getTagList());
                    rvBusiness.setAdapter(tagAdapter);
                    if (StringUtils.isNotEmpty(evaluation.getContent())) {
                        tvMyEvaluation.setText(evaluation.getContent());
                    } else {
                        tvMyEvaluation.setVisibility(View.GONE);
                    }

                }

                // A new layout manager and adapter are created on each rebind and replace those
                // from the previous load.
                LinearLayoutManager rewardManager = new LinearLayoutManager(activity);
                rvReward.setLayoutManager(rewardManager);
                RewardLogAdapter rewardLogAdapter = new RewardLogAdapter(activity,
                        R.layout.item_reward_log, accountLogs);
                rvReward.setAdapter(rewardLogAdapter);
                // The reward list is always given its adapter, but its section only appears when
                // there are entries. The divider is added only in that case, and only once.
                if (accountLogs.size() > 0) {
                    llReward.setVisibility(View.VISIBLE);
                    if (rvReward.getItemDecorationCount() == 0) rvReward.addItemDecoration(new MyDivider(2, ResourceUtils.getColor(R.color.gray), 20));
                }
                break;
        }
    }


    /**
     * 接洽过期时计时
     *
     * @param info
     * @param suffix
     */
    private void startUnbindCountDown(InstantvoiceVO info, final String suffix) {

        // Appending "000" to the unbind time turns seconds into milliseconds as text, so for
        // example 1234 becomes 1234000. A value that is not a plain number makes parseLong throw
        // NumberFormatException.
        long endTimeStamp = Long.parseLong(info.getUnbind_time() + "000");
        long nowMillis = System.currentTimeMillis();

        // Past the end time, the row is hidden and no new timer is created.
        if (nowMillis > endTimeStamp) {
            tvTimeCountDown.setVisibility(View.GONE);
        } else {
            long diff = endTimeStamp - nowMillis;

            // Any earlier timer is cancelled before the new one replaces it, so two timers never
            // write to the same text view.
            if (countDownTimer != null) {
                countDownTimer.cancel();
                countDownTimer = null;
            }

            // Ticks every 1000 ms for the remaining time, so the label updates about once a
            // second, and onFinish hides it when the end time is reached.
            countDownTimer = new CountDownTimer(diff, 1000) {

                public void onTick(long millisUntilFinished) {
                    LogUtils.d("coutdowntimer", millisUntilFinished + "");

                    // The milliseconds left are turned into whole seconds. For example, 65400 ms
                    // left shows as 65 s.
                    int count = (int) (millisUntilFinished / 1000);
                    // TimeUtils formats the seconds and appends the suffix passed by the caller,
                    // which differs between the first consultation and a repeat one.
                    String countdownText = TimeUtils.formatTimeWithSuffix(count, suffix);
                    count--;
                    LogUtils.d("countD", "countD");
                    tvTimeCountDown.setText(countdownText);
                }

                public void onFinish() {
                    tvTimeCountDown.setVisibility(View.GONE);

                }
            };
            countDownTimer.start();

        }


    }

    /**
     * One handler serves all five clickable views. The view id picks the action, and both bottom
     * buttons share a path that decides by their label.
     */
    @OnClick({R.id.rl_wifilost, R.id.tv_left, R.id.tv_right, R.id.ll_chat_record, R.id.iv_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_wifilost:
                loadOrderInfo();
                break;
            case R.id.tv_right:
            case R.id.tv_left:
                handleButtonClick(view);
                break;
            case R.id.ll_chat_record:
                // Opens the chat session for this order's oid; it reads consultInfo, so it relies
                // on a completed load.
                ImSessionLauncher.startInstantVoiceChat(activity,consultInfo.getOid());
                break;
            case R.id.iv_back:
                finish();
                break;
        }
    }

    /**
     * Dispatches on the button's current text, so the labels set in bindOrderInfo are the actions.
     * If a label string is changed in only one of the two places, the button does nothing, because
     * unmatched text matches no case.
     */
    void handleButtonClick(View view) {
        String text = ((TextView) view).getText().toString();
        switch (text) {
            // The first-time label records a tracking event chosen by order type, then shares the
            // open-consultation path with the repeat label.
            case "立即接洽":
                AppConfig.trackEvent(consultInfo.getOrder_type() == 1 ? "StatInstantVoice" : "StatImageText"
                        , "PressChatBtn", "点击立即接洽按钮-案源详情");
                // falls through: both buttons open the consultation

            case "再次接洽":
                InstantvoiceHelper.openConsult(activity, consultInfo);
                // Order type 2 also records a page-view event for the chat page.
                if (consultInfo.getOrder_type() == 2) {
                    AppConfig.trackEvent("StatPageView", "StatPageView", "进入图文聊天页面-案源详情");
                }

                break;
            // Records the press, then leaves the completion step to the helper's confirmation
            // dialog.
            case "接洽完成":
                AppConfig.trackEvent(consultInfo.getOrder_type() == 1 ? "StatInstantVoice" : "StatImageText"
                        , "PressChatCompleteBtn", "点击接洽完成按钮-案源详情");

                InstantvoiceHelper.showConfirmDialog(activity, consultInfo);
                break;
            case "取消订单":
                // The order is completed with the chosen reason only from the dialog's callback.
                CancelReasonDialog dialog = new CancelReasonDialog(activity, new CancelReasonDialog.ReasonListener() {
                    @Override
                    public void onReasonSelected(String reason) {
                        InstantvoiceHelper.completeConsult(activity, consultInfo, reason);
                    }

                });
                dialog.show();
                break;
        }
    }


    @Override
    protected void onDestroy() {
        // Cancelling the timer stops further ticks from writing to views after the screen is gone.
        super.onDestroy();
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    /**
     * Receives event-bus Message objects on the main thread. They are handled only when AppManager
     * reports this activity as the current one, and ignored otherwise.
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Message message) {
        if (activity != AppManager.getInstance().getCurrentActivity()) return;
        switch (message.what) {
            case 1009:
                // The codes are matched as plain integers. For these codes the order id arrives in
                // message.obj and is unboxed to int, which throws if obj is not an Integer.
                showInstantVoice((int) message.obj, true);
                break;
            case 1012:
                showInstantVoice((int) message.obj, false);
                break;
            case 1013:
                showInstantVoice((int) message.obj, false);
                break;
            case 1007:
                // The whole message is passed on first, and then the order is reloaded so the page
                // reflects the change.
                handleInstantVoiceOrder(message);
                loadOrderInfo();
                break;
            case 1020:
                if (activity == AppManager.getInstance().getCurrentActivity()) {
                    int oid = (int) message.obj;
                    // Completes the order named by message.obj through the helper, with 2 as its
                    // last argument.
                    InstantvoiceHelper.completeConsultByOid(activity, oid, 2);
                }
                break;
            case 1024:
                requestCollaboration(message);
                break;
            case 1026:
                loadOrderInfo();

                break;
        }
    }

    /**
     * Each resume triggers a fresh load and a full rebind of the page.
     */
    @Override
    protected void onResume() {
        super.onResume();
        loadOrderInfo();
    }

    /**
     * Used for the confirmation countdown. Unlike startUnbindCountDown, it cancels any running
     * timer first, makes the target view visible and writes HTML text from
     * TimeUtils.formatConfirmHtml.
     */
    private void showUnbindCountDown(InstantvoiceVO info, TextView textView) {
        long endTimeStamp = Long.parseLong(info.getUnbind_time() + "000");
        long nowMillis = System.currentTimeMillis();

        // The timer is cancelled before the time check, so even an expired end time leaves no
        // older countdown running.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }

        if (nowMillis > endTimeStamp) {
            textView.setVisibility(View.GONE);
        } else {
            textView.setVisibility(View.VISIBLE);
            countDownTimer = new CountDownTimer(endTimeStamp - nowMillis, 1000) {

                public void onTick(long millisUntilFinished) {
                    int count = (int) (millisUntilFinished / 1000);
                    // The seconds left, for example 125 from 125300 ms, go through
                    // formatConfirmHtml and Html.fromHtml so the text can carry markup.
                    textView.setText(Html.fromHtml(TimeUtils.formatConfirmHtml(count)));

                }

                public void onFinish() {
                    textView.setVisibility(View.GONE);

                }
            };
            countDownTimer.start();

        }


    }

}
