/*
 * Prompt that asks for coarse location. The open button first dismisses the prompt and then asks
 * PermissionUtils for the permission with request code 1. The close icon only dismisses. Outside
 * taps do not close the prompt, but back press still can, because only setCanceledOnTouchOutside
 * is set.
 */
package com.lorvaren.fqls.lawyer.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.lorvaren.fqls.lawyer.R;
import com.lorvaren.fqls.lawyer.utils.PermissionUtils;

public class LocationPermissionDialog extends Dialog {

    private Context context;
    public LocationPermissionDialog(@NonNull Context context) {
        super(context);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setBackgroundDrawable(new ColorDrawable());
        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_location, null);
        setContentView(contentView);
        setCanceledOnTouchOutside(false);
        TextView openText = contentView.findViewById(R.id.tv_open);
        openText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing first means the system permission request does not appear over this
                // prompt. The request uses the context stored at construction, not the dialog.
                LocationPermissionDialog.this.dismiss();
                PermissionUtils.requestPermissions(LocationPermissionDialog.this.context, 1,
                                    new String[]{"android.permission.ACCESS_COARSE_LOCATION"}, new PermissionUtils.PermissionCallback() {
                            @Override
                            public void onGranted() {

                            }

                            @Override
                            public void onDenied() {

                            }
                        });
            }
        });
        View closeImage = contentView.findViewById(R.id.iv_close);
        closeImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LocationPermissionDialog.this.dismiss();
            }
        });
    }
}
