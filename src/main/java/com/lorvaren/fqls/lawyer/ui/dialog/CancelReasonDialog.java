/*
 * Asks the user to pick one of three fixed cancellation reasons and hands the chosen text to a
 * listener. Each reason row acts like a radio button: tapping it checks its own box, clears the
 * other two and stores its text in reason. The commit button calls the listener and closes the
 * dialog only after a row has been chosen. Otherwise a toast asks for a choice and the dialog
 * stays open.
 */
package com.lorvaren.fqls.lawyer.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorvaren.fqls.lawyer.R;
import com.lorvaren.fqls.lawyer.utils.ToastUtils;

public class CancelReasonDialog extends Dialog implements View.OnClickListener {

    private Context context;
    private ReasonListener listener;

    private CheckBox reason1Box;
    private CheckBox reason2Box;
    private CheckBox reason3Box;

    private LinearLayout reason1Layout;
    private LinearLayout reason2Layout;
    private LinearLayout reason3Layout;

    private TextView commitView;
    /**
     * Stays empty until a row is tapped; checkReason reads the empty string as "nothing chosen".
     */
    private String reason="";

    public CancelReasonDialog(@NonNull Context context,ReasonListener listener) {
        super(context);
        this.context=context;
        this.listener=listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setBackgroundDrawable(new ColorDrawable());
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_cancel_reason, null);
        setContentView(view);
        reason1Box=(CheckBox)view.findViewById(R.id.cb_reason1);
        reason2Box=(CheckBox)view.findViewById(R.id.cb_reason2);
        reason3Box=(CheckBox)view.findViewById(R.id.cb_reason3);
        commitView=(TextView)view.findViewById(R.id.tv_commit);
        // The rows and the commit button are routed to onClick, which is where the check states
        // are set.
        commitView.setOnClickListener(this);
        reason1Layout=(LinearLayout)view.findViewById(R.id.ll_reason1);
        reason2Layout=(LinearLayout)view.findViewById(R.id.ll_reason2);
        reason3Layout=(LinearLayout)view.findViewById(R.id.ll_reason3);
        reason1Layout.setOnClickListener(this);
        reason2Layout.setOnClickListener(this);
        reason3Layout.setOnClickListener(this);
    }


    @Override
    public void onClick(View view){
        switch (view.getId()){
            case R.id.ll_reason1:// 联系不上客户
                reason1Box.setChecked(true);
                reason2Box.setChecked(false);
                reason3Box.setChecked(false);
                reason="联系不上客户";
                break;
            case R.id.ll_reason2:// 我不想接洽了
                reason1Box.setChecked(false);
                reason2Box.setChecked(true);
                reason3Box.setChecked(false);
                reason="我不想接洽了";
                break;
            case R.id.ll_reason3:// 其他
                reason1Box.setChecked(false);
                reason2Box.setChecked(false);
                reason3Box.setChecked(true);
                reason="其他";
                break;
            case R.id.tv_commit:// 提交
                // The listener gets the text of the row tapped most recently, before the dialog
                // closes.
                if(checkReason()){
                    listener.onReasonSelected(reason);
                    dismiss();
                }
                break;
        }
    }

    /**
     * Called with one of the three fixed reason strings set in onClick.
     */
    public interface ReasonListener{
        public void onReasonSelected(String reason);
    }

    /**
     * Returns false and shows a toast when no row has been tapped yet.
     */
    private boolean checkReason() {
        boolean validate=true;
        if(reason.equals("")){
            ToastUtils.showShort("请选择取消原因");
            validate=false;
        }
        return validate;
    }


}
