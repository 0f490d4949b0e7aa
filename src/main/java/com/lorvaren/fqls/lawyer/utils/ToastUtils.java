/*
 * Shows short or long toasts through one shared Toast built from the application context.
 */
package com.lorvaren.fqls.lawyer.utils;

import android.widget.Toast;

import com.lorvaren.fqls.lawyer.base.BaseApplication;

public class ToastUtils {
    /**
     * Created on the first call and reused afterwards, so a new message replaces the text and
     * duration of the existing toast instead of queueing another.
     */
    public static Toast toast;


    public static void showShort(String msg) {
        if (toast == null) {
            toast = Toast.makeText(BaseApplication.getInstance().getApplicationContext(), msg, Toast.LENGTH_SHORT);
        } else {
            toast.setText(msg);
            toast.setDuration(Toast.LENGTH_SHORT);
        }

        toast.show();
    }

    public static void showLong(String msg) {
        if (toast == null) {
            toast = Toast.makeText(BaseApplication.getInstance().getApplicationContext(), msg, Toast.LENGTH_LONG);
        } else {
            toast.setText(msg);
            toast.setDuration(Toast.LENGTH_LONG);
        }

        toast.show();
    }
}
