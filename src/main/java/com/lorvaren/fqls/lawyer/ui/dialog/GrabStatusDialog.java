/*
 * Result popup shown after an accept request. bindOrder derives one of three outcomes from the
 * returned order and inflates the layout that matches it. On a win, it also records the order as
 * underway and starts OrderService. onCreate only sets window options and the content view comes
 * from initViews, so bindOrder has to run before show. Closing through either button posts event
 * 1021.
 */
package com.lorvaren.fqls.lawyer.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorvaren.fqls.lawyer.R;
import com.lorvaren.fqls.lawyer.bean.vo.instantvoice.InstantvoiceVO;
import com.lorvaren.fqls.lawyer.config.AppPrefs;
import com.lorvaren.fqls.lawyer.service.OrderService;
import com.lorvaren.fqls.lawyer.utils.AppConfig;
import com.lorvaren.fqls.lawyer.utils.InstantvoiceHelper;
import com.lorvaren.fqls.lawyer.utils.UserManager;

import org.greenrobot.eventbus.EventBus;

public class GrabStatusDialog extends Dialog implements View.OnClickListener {

    private Context context;
    private ImageView statusImage;
    private ImageView closeButton;
    private TextView statusTitle;
    private TextView statusDesc;
    private TextView nextButton;
    /**
     * 1 means this lawyer won, 2 means another lawyer won, 3 means the client cancelled. Only
     * bindOrder sets it.
     */
    private int status;
    private InstantvoiceVO order;
    private int oid;

    public GrabStatusDialog(Context context) {
        super(context);
        this.context = context;
    }

    public void bindOrder(InstantvoiceVO order) {
        // A negative order status means the client cancelled. Otherwise the grab is a success only
        // if the order's lawyer is the current user.
        if (order.getStatus() < 0) {
            this.status = 3;
        } else {
            // For example, lawyer_id 57 with getUid 57 gives 1, and any other uid gives 2. A
            // status of -1 gives 3 whoever the lawyer is.
            this.status = order.getLawyer_id() == UserManager.getUid() ? 1 : 2;
        }
        oid = order.getOid();
        this.order = order;
        // initViews also sets AppPrefs.enabled from the outcome just computed, so status must be
        // set first.
        initViews();
        if (status == 1) {
            // 抢单成功，启动 OrderService
            AppPrefs.hasUnderwayOrder = true;
            AppPrefs.underwayOrderId = order.getOid();
            Intent intent = new Intent(context, OrderService.class);
            context.startService(intent);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Back press cannot close it, so only the two buttons do.
        setCancelable(false);
        getWindow().setBackgroundDrawable(new ColorDrawable());
    }

    private void initViews() {
        View v = LayoutInflater.from(context).inflate(R.layout.dialog_graborder_status, null);
        setContentView(v);
        // Background requests resume for a lost or cancelled order and stay paused after a win.
        AppPrefs.enabled = status != 1;
        statusImage = v.findViewById(R.id.iv_order_status);
        closeButton = v.findViewById(R.id.iv_grab_close);
        closeButton.setOnClickListener(this);
        statusTitle = v.findViewById(R.id.tv_grab_status);
        statusDesc = v.findViewById(R.id.tv_grab_status_des);
        nextButton = v.findViewById(R.id.tv_next_btn);
        nextButton.setOnClickListener(this);

        switch (status) {
            case 1:
                statusImage.setImageResource(R.mipmap.take_orders_succed_image);
                statusTitle.setText("接单成功！");
                statusDesc.setText("案源近在咫尺，快去接洽吧");
                nextButton.setText("立即接洽");
                break;
            case 2:
                statusImage.setImageResource(R.mipmap.take_orders_failed_image);
                statusTitle.setText("来晚了~");
                statusDesc.setText("订单已被其他律师抢走o(╥﹏╥)o");
                nextButton.setText("好吧");
                break;
            case 3:
                statusImage.setImageResource(R.mipmap.take_orders_cancelled_image);
                statusTitle.setText("订单已取消");
                statusDesc.setText("客户已取消订单，下次要快点哦！");
                nextButton.setText("好吧");
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_grab_close:
                dismiss();
                break;
            case R.id.tv_next_btn:
                // Only a win opens the consult and logs the tap. For the other outcomes the button
                // just closes.
                if (status == 1) {
                    InstantvoiceHelper.openConsult(context, order);
                    AppConfig.trackEvent(order.getOrder_type() == 1 ? "StatInstantVoice"
                            : "StatImageText", "PressChatBtn", "点击立即接洽按钮-案源弹窗");
                }
                dismiss();
                break;
        }
    }

    @Override
    public void dismiss() {

        // 通知弹窗已关闭
        Message message = new Message();
        message.what = 1021;
        EventBus.getDefault().post(message);

        super.dismiss();
    }
}
