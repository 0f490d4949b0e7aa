/*
 * A dialog that reuses the location-permission layout, puts its own title and text in place, and
 * offers two ways out. The open button dismisses the dialog and goes to system settings; the close
 * icon only dismisses it. Touching outside does not close it. It keeps the Activity so it can read
 * the package name and start the settings screen.
 */
package com.lorvaren.fqls.lawyer.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import com.lorvaren.fqls.lawyer.R;

/**
 * 通知权限提示：通知被关闭时提醒律师开启，"去开启"打开本应用的通知设置页。
 * Shares the layout of LocationPermissionDialog, with the texts set here.
 */
public class NotificationDialog extends Dialog {

    private Activity activity;

    public NotificationDialog(Activity activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A ColorDrawable made with no color is transparent, so only the layout's own background
        // shows.
        getWindow().setBackgroundDrawable(new ColorDrawable());
        setContentView(R.layout.dialog_location);
        setCanceledOnTouchOutside(false);
        ((TextView) findViewById(R.id.tv_location_title)).setText("开启通知权限");
        ((TextView) findViewById(R.id.tv_location_des)).setText("开启通知后，新的案源和消息才能及时提醒您");
        findViewById(R.id.tv_open).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed before settings open, so it is already gone when the
                // user comes back.
                dismiss();
                Intent intent;
                // Android 8.0 (API 26) and later open this app's notification settings page
                // directly. Older versions get the general details page for this package.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                            .putExtra(Settings.EXTRA_APP_PACKAGE, activity.getPackageName());
                } else {
                    intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                            Uri.parse("package:" + activity.getPackageName()));
                }
                activity.startActivity(intent);
            }
        });
        findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
