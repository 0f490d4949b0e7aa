/*
 * When show is called, the popup marks itself active and starts a Timer. Its buttons close the
 * popup, open MainActivity, refuse the consult, or send an accept request. A successful accept
 * hands the order the server returns to the GrabStatusDialog given at construction. The timer
 * thread calls checkOrderStatus, and the polling flag keeps at most one detail request in flight:
 * it is cleared before the request and set again in each callback.
 */
package com.lorvaren.fqls.lawyer.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorvaren.fqls.lawyer.R;
import com.lorvaren.fqls.lawyer.api.ApiClient;
import com.lorvaren.fqls.lawyer.api.BaseCallback;
import com.lorvaren.fqls.lawyer.api.ResultCallback;
import com.lorvaren.fqls.lawyer.api2.LawyerApiService;
import com.lorvaren.fqls.lawyer.bean.vo.instantvoice.InstantvoiceInfoParam;
import com.lorvaren.fqls.lawyer.bean.vo.instantvoice.InstantvoiceResult;
import com.lorvaren.fqls.lawyer.bean.vo.instantvoice.InstantvoiceVO;
import com.lorvaren.fqls.lawyer.bean.vo.instantvoice.ReceiveInstantvoiceParam;
import com.lorvaren.fqls.lawyer.config.AppPrefs;
import com.lorvaren.fqls.lawyer.ui.activity.MainActivity;
import com.lorvaren.fqls.lawyer.utils.AppConfig;
import com.lorvaren.fqls.lawyer.utils.InstantvoiceHelper;
import com.lorvaren.fqls.lawyer.utils.LoadingManager;
import com.lorvaren.fqls.lawyer.utils.LogUtils;
import com.lorvaren.fqls.lawyer.utils.StringUtils;
import com.lorvaren.fqls.lawyer.utils.RequestHelper;
import com.lorvaren.fqls.lawyer.utils.SharedPrefs;
import com.lorvaren.fqls.lawyer.utils.UserManager;

import org.greenrobot.eventbus.EventBus;

import java.util.Timer;
import java.util.TimerTask;

import retrofit2.Response;

/**
 * Popup offering an incoming consult order to the lawyer. While shown it holds AppPrefs.enabled
 * false so OrderService asks for no new order, and after 60 seconds it polls the order so it
 * closes itself once the order stops being open.
 */
public class GrabOrderDialog extends Dialog implements View.OnClickListener {

    private Context context;
    private InstantvoiceVO order;
    private RelativeLayout moreOrderLayout;
    private boolean showMoreOrder;
    /**
     * Supplied by the caller and shown after a successful accept, carrying the server's copy of
     * the order.
     */
    private GrabStatusDialog statusDialog;
    private Timer pollTimer;
    private boolean grabbed = false;
    /**
     * Gate for the poll task. It is false while a detail request is pending, so 2-second ticks
     * that fall during a slow request are skipped instead of stacking requests.
     */
    private boolean polling = true;

    public GrabOrderDialog(@NonNull Context context) {
        super(context);
        this.context = context;
    }

    public GrabOrderDialog(@NonNull Context context, InstantvoiceVO order, boolean showMoreOrder, GrabStatusDialog dialog) {
        super(context);
        this.context = context;
        this.order = order;
        this.showMoreOrder = showMoreOrder;
        this.statusDialog = dialog;
    }

    // 60 秒后开始，每 2 秒查询一次订单状态
    private void startPolling() {
        pollTimer = new Timer();
        TimerTask task = new TimerTask() {
            @Override
            public void run() {
                if (polling) {
                    // run executes on the Timer's background thread, not the UI thread.
                    // checkOrderStatus only starts an asynchronous request from there.
                    checkOrderStatus(order.getOid());
                }
            }
        };
        // Delay and period are in milliseconds: 1000 * 60 = 60000 ms before the first check, then
        // 1000 * 2 = 2000 ms between checks.
        pollTimer.schedule(task, 1000 * 60, 1000 * 2);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setBackgroundDrawable(new ColorDrawable());
        View v = LayoutInflater.from(context).inflate(R.layout.dialog_order, null);
        setContentView(v);
        // Back press and outside taps cannot close the popup, so it closes only through the
        // buttons, the grab result or the poll.
        setCancelable(false);

        moreOrderLayout = v.findViewById(R.id.rl_moreorder);
        moreOrderLayout.setOnClickListener(this);
        moreOrderLayout.setVisibility(showMoreOrder ? View.VISIBLE : View.GONE);

        ImageView close = v.findViewById(R.id.iv_grab_close);
        TextView toGrab = v.findViewById(R.id.iv_tograb);
        ImageView head = v.findViewById(R.id.iv_grab_head);
        TextView name = v.findViewById(R.id.tv_grab_name);
        TextView distanceText = v.findViewById(R.id.tv_length);
        TextView distanceLabel = v.findViewById(R.id.tv_length_left);

        distanceText.setText(order.getDistance_des());
        // The distance label is hidden when there is no distance description, so an empty distance
        // does not leave the label standing alone.
        if (StringUtils.isNotEmpty(order.getDistance_des()))
            distanceLabel.setVisibility(View.VISIBLE);
        else
            distanceLabel.setVisibility(View.GONE);
        TextView categoryText = v.findViewById(R.id.tv_grab_business);
        TextView orderType = v.findViewById(R.id.tv_order_type);

        close.setOnClickListener(this);
        toGrab.setOnClickListener(this);
        name.setText(order.getUser().getNickname());
        categoryText.setText(order.getCname());
        // order_type 1 is labelled phone and any other value picture-and-text. The header image
        // instead tests for 2, using the picture image for 2 and the phone image for everything
        // else.
        orderType.setText(order.getOrder_type() == 1
                ? "电话" : "图文");
        head.setImageResource(order.getOrder_type() == 2
                ? R.mipmap.order_pop_up_photo_bg
                : R.mipmap.order_pop_up_phone_bg);

        TextView refuseBtn = v.findViewById(R.id.tv_refuse);
        refuseBtn.setOnClickListener(this);

        TextView tipView = v.findViewById(R.id.tv_call_again_tip);
        // A non-zero intention_lawyer_id shows the tip from getAgainConsultTips in parentheses and
        // reveals the refuse button. For 0, both stay hidden, so these orders can only be grabbed
        // or closed.
        if (order.getIntention_lawyer_id() != 0) {
            tipView.setText("(" + order.getAgainConsultTips() + ")");
            tipView.setVisibility(View.VISIBLE);
            refuseBtn.setVisibility(View.VISIBLE);
        } else {
            tipView.setVisibility(View.GONE);
            refuseBtn.setVisibility(View.GONE);
        }
    }

    @Override
    public void show() {
        // The flag is set before super.show(), so other code sees the popup as active from this
        // point. The id is also kept in shared preferences as last_oid.
        AppPrefs.enabled = false;
        SharedPrefs.putPref("last_oid", order.getOid());
        super.show();
        // Polling starts only after super.show(), so the timer never runs for a popup that was
        // built but never shown.
        startPolling();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_grab_close:
                // A manual close turns background requests back on before dismiss posts its event.
                AppPrefs.enabled = true;
                dismiss();
                LogUtils.d("OrderService", "开启后台请求服务");
                break;
            case R.id.iv_tograb:
                // The tracking category uses the same type test as the label: 1 is counted as
                // instant voice, anything else as image text.
                grabOrder(order);
                AppConfig.trackEvent(order.getOrder_type() == 1 ? "StatInstantVoice"
                        : "StatImageText", "PressReceiveBtn", "点击接单按钮-案源弹窗");
                break;
            case R.id.tv_refuse:
                // Only a successful refusal turns requests back on and closes the popup. If the
                // refusal fails, the popup stays open and AppPrefs.enabled stays false.
                InstantvoiceHelper.refuseConsult(order, new InstantvoiceHelper.RefuseCallback() {
                    @Override
                    public void onSuccess() {
                        AppPrefs.enabled = true;
                        dismiss();
                    }

                    @Override
                    public void onFailure() {

                    }
                });
                break;
            case R.id.rl_moreorder:
                // MainActivity is started without the order id. After dismiss, message 1015 is
                // posted on EventBus and background requests are turned back on.
                Intent intent = new Intent(context, MainActivity.class);
                context.startActivity(intent);
                dismiss();
                Message message = new Message();
                message.what = 1015;
                EventBus.getDefault().post(message);
                AppPrefs.enabled = true;
                break;
        }
    }

    /**
     * Every close path, including the grab result and the poll result, goes through here. It stops
     * the poll timer and posts event 1021.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        // Cancelling stops any further status checks. A task that is already running can still
        // finish the request it started.
        pollTimer.cancel();

        // 通知弹窗已关闭
        Message message = new Message();
        message.what = 1021;
        EventBus.getDefault().post(message);
    }

    private void grabOrder(InstantvoiceVO orderVo) {
        LoadingManager.getInstance().showLoadingWithMessage(context, "正在抢单...");
        ReceiveInstantvoiceParam param = new ReceiveInstantvoiceParam();
        param.setOid(orderVo.getOid());
        param.setOrder_type(orderVo.getOrder_type());
        param.setBaseInfo(RequestHelper.getBaseInfo());

        // The body is the signed form of oid, order_type and base info, sent to the path AppConfig
        // resolves for the accept key.
        ApiClient.getInstance().createService(LawyerApiService.class).postInstantvoiceAccept(
                RequestHelper.buildSignedParams(param), AppConfig.getApiPath("FQ_GET_RECEIVE_CONSULT")
        ).enqueue(new BaseCallback<InstantvoiceResult>() {
            @Override
            public void onSuccess(Response<InstantvoiceResult> response) {
                // The status dialog gets the server's copy of the order, so it can tell whether
                // this lawyer won. AppPrefs.enabled is not touched here;
                // GrabStatusDialog.initViews sets it from the outcome.
                grabbed = true;
                statusDialog.bindOrder(response.body().getInstantvoiceVO());
                statusDialog.show();
                dismiss();
            }

            @Override
            public void onFail(String errorMsg) {
                // Any failure turns requests back on and closes the popup without showing a
                // status.
                AppPrefs.enabled = true;
                dismiss();
            }
        });
    }

    private void checkOrderStatus(int orderId) {
        // If the user is no longer logged in, the popup closes without sending a request.
        if (UserManager.isLoggedIn()) {
            // Cleared before sending, so the following ticks skip until a callback sets it again.
            polling = false;
            InstantvoiceInfoParam param = new InstantvoiceInfoParam();
            param.setOid(orderId);
            param.setBaseInfo(RequestHelper.getBaseInfo());
            ApiClient.getInstance().createService(LawyerApiService.class).postInstantvoiceDetail(
                    RequestHelper.buildSignedParams(param), AppConfig.getApiPath("FQ_GET_CONSULT_INFO")
            ).enqueue(new ResultCallback<InstantvoiceResult>() {
                @Override
                public void onSuccess(Response<InstantvoiceResult> response) {
                    // Status 0 keeps the popup open and lets polling continue. Any other value,
                    // for example 1 or -1 at the first check a minute after show, turns requests
                    // back on and closes the popup if it is still visible.
                    if (response.body().getInstantvoiceVO().getStatus() == 0) {
                        polling = true;
                    } else {
                        AppPrefs.enabled = true;
                        // isShowing avoids a second dismiss, and a second 1021 event, when the
                        // user already closed the popup while the request was in flight.
                        if (isShowing()) {
                            dismiss();
                        }
                        polling = true;
                    }
                }

                @Override
                public void onError(String errorMsg) {
                    // Only the userInvalid error closes the popup, and this path leaves
                    // AppPrefs.enabled as it is. Other errors just let the next tick try again.
                    if (errorMsg.equals("userInvalid")) {
                        if (isShowing()) {
                            dismiss();
                        }
                    }
                    polling = true;
                }
            });
        } else {
            dismiss();
        }
    }
}
