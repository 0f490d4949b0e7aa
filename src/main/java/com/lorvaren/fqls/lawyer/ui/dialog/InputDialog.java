/*
 * Text input dialog that back press cannot close and that reports to Callback2. Cancel calls
 * onCancel and then closes. Confirm checks a minimum length and passes the text on without closing
 * the dialog.
 */
package com.lorvaren.fqls.lawyer.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import com.lorvaren.fqls.lawyer.R;
import com.lorvaren.fqls.lawyer.utils.ToastUtils;

public class InputDialog extends Dialog {

    private Context context;
    private InputDialog.Callback2 callback;
    public InputDialog(@NonNull Context context,InputDialog.Callback2 callback) {
        super(context);
        this.context = context;
        this.callback = callback;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setBackgroundDrawable(new ColorDrawable());
        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_input, null);
        setContentView(contentView);
        setCancelable(false);
        initViews(contentView);
    }

    /**
     * editText is final so the anonymous click listeners can read it.
     */
    void initViews(View contentView) {
        final EditText editText = contentView.findViewById(R.id.et_input);
        contentView.findViewById(R.id.tv_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // onCancel runs before dismiss, so the dialog is still showing while the callback
                // runs.
                callback.onCancel();
                dismiss();
            }
        });


        contentView.findViewById(R.id.tv_right).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Length counts chars, spaces included. With four characters the toast appears and
                // nothing is called; with five or more, onConfirm gets the text.
                if(editText.getText().toString().length()<5){
                    ToastUtils.showShort("请输入不少于5个字的优势");
                }else{
                    callback.onConfirm(editText.getText().toString());
                }

            }
        });

    }


    /**
     * onConfirm is only ever passed text of at least five chars.
     */
    public interface Callback2 {
        void onCancel();

        void onConfirm(String content);
    }
}
