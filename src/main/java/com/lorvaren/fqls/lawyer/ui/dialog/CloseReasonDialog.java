/*
 * Collects a close reason, chosen from three fixed rows or typed as free text, and passes it to a
 * listener. haveLawyer picks the label of the second row, and that label becomes the reason when
 * the row is chosen. The rows form a single-choice group: each tap checks one box and clears the
 * other three, and only the fourth row shows the text input. Submit runs validate, which reads the
 * input when the fourth row is checked, then notifies the listener and closes the dialog. Cancel
 * only closes it.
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
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorvaren.fqls.lawyer.R;
import com.lorvaren.fqls.lawyer.utils.ToastUtils;

public class CloseReasonDialog extends Dialog implements View.OnClickListener {

    private Context context;
    private CloseReasonListener listener;

    private CheckBox reason1Box;
    private CheckBox reason2Box;
    private CheckBox reason3Box;
    private CheckBox reason4Box;

    private LinearLayout reason1Layout;
    private LinearLayout reason2Layout;
    private LinearLayout reason3Layout;
    private LinearLayout reason4Layout;

    private TextView submitView;
    private TextView cancelView;
    private TextView haveLawyerView;
    private String reason="";
    /**
     * Set once in the constructor and read in onCreate to choose the second row's label.
     */
    private boolean haveLawyer=false;
    private EditText reasonInput;

    public CloseReasonDialog(@NonNull Context context, boolean haveLawyer, CloseReasonListener listener) {
        super(context);
        this.context=context;
        this.listener=listener;
        this.haveLawyer=haveLawyer;
        // With setCancelable(false), the back key and outside taps do not close the dialog, so it
        // closes only through cancel or a valid submit.
        setCancelable(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setBackgroundDrawable(new ColorDrawable());
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_close_reason, null);
        setContentView(view);
        reason1Box=(CheckBox)view.findViewById(R.id.cb_reason1);
        reason2Box=(CheckBox)view.findViewById(R.id.cb_reason2);
        reason3Box=(CheckBox)view.findViewById(R.id.cb_reason3);
        reason4Box=(CheckBox)view.findViewById(R.id.cb_reason4);
        cancelView=(TextView)view.findViewById(R.id.tv_cancel);
        submitView=(TextView)view.findViewById(R.id.tv_submit);
        submitView.setOnClickListener(this);
        cancelView.setOnClickListener(this);
        reasonInput=(EditText)view.findViewById(R.id.et_reason);
        reason1Layout=(LinearLayout)view.findViewById(R.id.ll_reason1);
        reason2Layout=(LinearLayout)view.findViewById(R.id.ll_reason2);
        reason3Layout=(LinearLayout)view.findViewById(R.id.ll_reason3);
        reason4Layout=(LinearLayout)view.findViewById(R.id.ll_reason4);
        reason1Layout.setOnClickListener(this);
        reason2Layout.setOnClickListener(this);
        reason3Layout.setOnClickListener(this);
        reason4Layout.setOnClickListener(this);

        haveLawyerView=(TextView)view.findViewById(R.id.tv_is_have_lawyer);
        // True labels the row "no lawyer matching the intent"; false labels it "no lawyer
        // bidding".
        haveLawyerView.setText(haveLawyer?"没有符合意向的律师":"没有律师竞标");
    }


    @Override
    public void onClick(View view){
        switch (view.getId()){
            case R.id.ll_reason1:
                reasonInput.setVisibility(View.GONE);
                reason1Box.setChecked(true);
                reason2Box.setChecked(false);
                reason3Box.setChecked(false);
                reason4Box.setChecked(false);
                reason="信息有误，重新发布";
                break;
            case R.id.ll_reason2:
                reasonInput.setVisibility(View.GONE);
                reason1Box.setChecked(false);
                reason2Box.setChecked(true);
                reason3Box.setChecked(false);
                reason4Box.setChecked(false);
                // Reads the label back from the view, so the submitted text matches whichever
                // label haveLawyer chose.
                reason=haveLawyerView.getText().toString();
                break;
            case R.id.ll_reason3:
                reasonInput.setVisibility(View.GONE);
                reason1Box.setChecked(false);
                reason2Box.setChecked(false);
                reason3Box.setChecked(true);
                reason4Box.setChecked(false);
                reason="已找到合作律师";
                break;
            // Leaves reason untouched; the typed text is read only at submit time, in validate.
            case R.id.ll_reason4:
                reason1Box.setChecked(false);
                reason2Box.setChecked(false);
                reason3Box.setChecked(false);
                reason4Box.setChecked(true);
                // Choosing any other row hides the input again but keeps its text.
                reasonInput.setVisibility(View.VISIBLE);

                break;
            case R.id.tv_submit:
                if(validate()){
                    listener.onReasonSubmitted(reason);
                    dismiss();
                }
                break;
            case R.id.tv_cancel:
                dismiss();
                break;
        }
    }

    public interface CloseReasonListener{
        public void onReasonSubmitted(String reason);
    }


    /**
     * With the fourth box checked, the typed text replaces reason, and empty input fails with its
     * own toast. Otherwise reason must be non-empty, meaning some row was tapped. For example,
     * tapping row 1 and then row 4 with nothing typed fails on the input check, even though reason
     * still held row 1's text.
     */
    private boolean validate() {
        boolean validate = true;

        if(reason4Box.isChecked()){
           reason =reasonInput.getText().toString();
            if(reason.equals("")){
                validate = false;
                ToastUtils.showShort("请输入其他取消原因");
                return false;
            }
        }

        if (reason.equals("")) {
            validate = false;
            ToastUtils.showShort("请选择取消原因");
        }

        return validate;
    }

}
