/*
 * Asks whether to call a phone number and opens the system dialer with that number if the user
 * confirms. onCreate sets the title and the tip line. One fixed hotline number gets a hotline
 * title and a working-hours tip, which are always shown. Any other number gets a "call this
 * number?" title, with the tip shown only when showTip was passed as true.
 */
package com.lorvaren.fqls.lawyer.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.lorvaren.fqls.lawyer.R;

public class PhoneDialog extends Dialog implements View.OnClickListener {

    private Context context;
    private String phone;
    /**
     * False by default, so with the two-argument constructor the tip appears only for the hotline
     * number.
     */
    private boolean showTip=false;

    public PhoneDialog(@NonNull Context context,String phone) {
        super(context);
        this.context=context;
        this.phone=phone;
    }

    public PhoneDialog(@NonNull Context context,String phone,boolean showTip) {
        super(context);
        this.context=context;
        this.phone=phone;
        this.showTip=showTip;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getWindow().setBackgroundDrawable(new ColorDrawable());

        View view = LayoutInflater.from(context).inflate(R.layout.layout_dialog, null);
        setContentView(view);

        TextView titleView=(TextView)view.findViewById(R.id.tv_title);
        TextView navView=(TextView)view.findViewById(R.id.tv_nav);
        TextView openView=(TextView)view.findViewById(R.id.tv_open);
        TextView tipView=( TextView)view.findViewById(R.id.tv_tip);
        // For the hotline number, both of these lines are overridden in the branch below; for
        // other numbers, the text stays as the reminder to use the registered phone.
        tipView.setVisibility(showTip?View.VISIBLE:View.GONE);
        tipView.setText("(请使用注册案源汇手机号联系客户)");

        navView.setOnClickListener(this);
        openView.setOnClickListener(this);
        // Calls equals on phone, so phone must not be null.
        if(phone.equals("4001234567")){
            titleView.setText("客服热线:400-123-4567");
            tipView.setText("【工作时间：9:00-18:00（工作日）】");
            tipView.setVisibility(View.VISIBLE);

        }else {
            tipView.setVisibility(showTip?View.VISIBLE:View.GONE);
            titleView.setText("是否拨打:"+phone);
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_nav:
                dismiss();
                break;
            case R.id.tv_open:
                dial(phone);
                dismiss();
                break;
        }
    }

    /**
     * ACTION_DIAL only fills in the number in the dialer; the user still has to place the call.
     */
    private void dial(String phone) {
        //打开拨号界面
        Intent i=new Intent(Intent.ACTION_DIAL);
        i.setData(Uri.parse("tel:"+phone));
        context.startActivity(i);
    }
}
