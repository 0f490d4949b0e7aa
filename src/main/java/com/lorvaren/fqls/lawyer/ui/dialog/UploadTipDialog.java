/*
 * Shows the upload tip layout in a dialog that neither back press nor outside taps dismiss.
 */
package com.lorvaren.fqls.lawyer.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;

import com.lorvaren.fqls.lawyer.R;

public class UploadTipDialog extends Dialog implements View.OnClickListener {

    private Context context;

    public UploadTipDialog(@NonNull Context context) {
        super(context);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_upload_tip, null);
        setContentView(contentView);
        // A dialog that is not cancelable also ignores outside taps, so this one call blocks both
        // ways of closing it.
        setCancelable(false);
    }

    @Override
    public void onClick(View v) {
        v.getId();
    }
}
