/*
 * Holds one app-wide ProgressDialog in a static field behind a lazily created singleton. Each show
 * call dismisses any dialog still showing and builds a new one for the given context. When no
 * message is passed it uses the load_msg string. The dialog cannot be cancelled by the user, so it
 * stays up until dismissLoading is called.
 */
package com.lorvaren.fqls.lawyer.utils;

import android.app.ProgressDialog;
import android.content.Context;

import com.lorvaren.fqls.lawyer.R;

/**
 * 基础业务：全局加载中在此设置
 */

public class LoadingManager {
    // 私有构造方法
    private LoadingManager() {

    }

    private static LoadingManager instance;

    public static LoadingManager getInstance() {
        if (instance == null) {
            instance = new LoadingManager();
        }
        return instance;
    }
    private static ProgressDialog progressDialog = null;

    public void showLoading(Context context) {
        showLoadingWithMessage(context, null);
    }

    public void showLoadingWithMessage(final Context context, final String msg) {

        if (progressDialog == null) {
            progressDialog = new ProgressDialog(context);
        }else{
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            progressDialog = null;
            progressDialog = new ProgressDialog(context);

        }
        progressDialog.setMessage(msg == null ? ResourceUtils.getString(R.string.load_msg) : msg);
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    public static void dismissLoading() {
        synchronized (LoadingManager.class) {
            // Does nothing when no dialog was ever created or it is already hidden. The reference
            // is kept, so the next show call takes the replace path.
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        }
    }

}
