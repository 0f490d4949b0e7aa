/*
 * Confirms finishing a consultation order. The right button finishes it through InstantvoiceHelper
 * and the left button reopens the consultation, and both then close the dialog. The overridden
 * dismiss posts an EventBus message every time the dialog closes.
 */
package com.lorvaren.fqls.lawyer.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.lorvaren.fqls.lawyer.R;
import com.lorvaren.fqls.lawyer.bean.vo.instantvoice.InstantvoiceVO;
import com.lorvaren.fqls.lawyer.utils.AppConfig;
import com.lorvaren.fqls.lawyer.utils.InstantvoiceHelper;

import org.greenrobot.eventbus.EventBus;

/**
 * 接洽完成确认弹窗
 */
public class ConfirmDialog extends Dialog implements View.OnClickListener {

    private Context context;
    private InstantvoiceVO order;

    public ConfirmDialog(@NonNull Context context, InstantvoiceVO order) {
        super(context);
        this.context = context;
        this.order = order;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getWindow().setBackgroundDrawable(new ColorDrawable());

        View view = LayoutInflater.from(context).inflate(R.layout.dialog_confim, null);
        setContentView(view);
        view.findViewById(R.id.tv_right).setOnClickListener(this);

        TextView tvLeft = (TextView) view.findViewById(R.id.tv_left);
        // An order_type of 1 labels the left button "consult again" and any other value "continue
        // consulting". The same test picks the tracking category when the right button is pressed.
        tvLeft.setText(order.getOrder_type() == 1 ? "再次接洽" : "继续接洽");
        tvLeft.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_right:
                AppConfig.trackEvent(order.getOrder_type() == 1 ? "StatInstantVoice" : "StatImageText","PressChatCompleteBtn","点击接洽完成按钮-确认完成弹窗");
                // 点击完成按钮
                InstantvoiceHelper.finishConsult(context,order);
                dismiss();

                break;
            case R.id.tv_left:
                InstantvoiceHelper.openConsult(context, order);
                dismiss();
                break;
        }
    }


    /**
     * Cancelling a Dialog also goes through dismiss, so subscribers receive a Message with what
     * 1026 on every close, whether or not a button was pressed.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        Message msg=new Message();
        msg.what= 1026;
        EventBus.getDefault().post(msg);
    }

}
