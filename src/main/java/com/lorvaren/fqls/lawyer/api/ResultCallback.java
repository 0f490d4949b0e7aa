/*
 * A Retrofit callback base that reads every response body as a BaseResult and turns it into
 * onSuccess or onError for subclasses. An HTTP 200 is dispatched on the body's string code.
 * "success" goes to onSuccess, and "fail", "sys_error" and "time_out" pass the server message to
 * onError. "userInvalid" first resets AppPrefs flags, stops OrderService and opens LoginActivity.
 * Any other HTTP status is routed through onFailure, which logs it and reports the throwable's
 * message to onError.
 */
package com.lorvaren.fqls.lawyer.api;

import android.content.Intent;

import com.lorvaren.fqls.lawyer.base.BaseApplication;
import com.lorvaren.fqls.lawyer.bean.vo.base.BaseResult;
import com.lorvaren.fqls.lawyer.config.AppPrefs;
import com.lorvaren.fqls.lawyer.service.OrderService;
import com.lorvaren.fqls.lawyer.ui.activity.LoginActivity;
import com.lorvaren.fqls.lawyer.ui.activity.MainActivity;
import com.lorvaren.fqls.lawyer.utils.AppManager;
import com.lorvaren.fqls.lawyer.utils.LogUtils;
import com.lorvaren.fqls.lawyer.utils.SharedPrefs;
import com.lorvaren.fqls.lawyer.utils.ToastUtils;
import com.lorvaren.fqls.lawyer.utils.UserManager;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 描述:需要对返回结果进行处理的接口
 */
public abstract class ResultCallback<T> implements Callback<T> {
    private static final String TAG = "MyCallback";

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        // The cast runs before the status check and assumes T is a BaseResult type. A body code
        // that matches none of the branches below calls neither onSuccess nor onError.
        BaseResult baseResult = (BaseResult) response.body();
        LogUtils.d(TAG, "request success:  " + response.raw().toString());
        if (response.raw().code() == 200) {
            if (baseResult.getCode().equals("success")){
                // 操作成功
                onSuccess(response);
            } else if (baseResult.getCode().equals("fail")){
                // 操作失败
                onError(baseResult.getMsg());
            } else if (baseResult.getCode().equals("sys_error")){
                // 服务器内部错误
                onError(baseResult.getMsg());
            } else if (baseResult.getCode().equals("time_out")){
                // 超时错误
                onError(baseResult.getMsg());
            }  else if (baseResult.getCode().equals("userInvalid")) {
                // 用户信息失效错误
                AppPrefs.enabled = false;
                // Reset order: the flags and the stored pref are cleared, then MainActivity is
                // finished and OrderService stopped, before LoginActivity is launched.
                AppPrefs.hasUnderwayOrder = false;
                SharedPrefs.removePref("key_new_user2.7.5");
                LogUtils.d("islogin"+UserManager.isLoggedIn());
                AppManager.getInstance().finishActivity(MainActivity.class);
                Intent stopIntent = new Intent(BaseApplication.getContext(), OrderService.class);
                BaseApplication.getContext().stopService(stopIntent);
                Intent i = new Intent(BaseApplication.getContext(), LoginActivity.class);
                // The start comes from the application context rather than an Activity, which
                // Android only allows with FLAG_ACTIVITY_NEW_TASK.
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                BaseApplication.getContext().startActivity(i);
                ToastUtils.showShort("登录已失效，请重新登录");
                // Here onError receives the code "userInvalid", not the server message.
                onError(baseResult.getCode());
            }
        } else {
            // The raw response text becomes the exception message, so onError ends up with that
            // text through onFailure.
            onFailure(call, new RuntimeException("response error, detail=" + response.raw().toString()));
        }
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        LogUtils.d(TAG, "request failure:  " + call.request().toString());
        LogUtils.d(TAG, "request failure:  " + t.getMessage() + " ==== " + t.toString());

        if (t instanceof SocketTimeoutException) {

        } else if (t instanceof ConnectException) {

        } else if (t instanceof UnknownHostException) {

        } else if (t instanceof IllegalStateException) {

        } else if (t instanceof RuntimeException) {
            final String message = t.getMessage();
            LogUtils.d("test","message: " +message);
            if (message != null && message.contains("404")) {
                // request not found
            } else if (message != null && message.contains("505")) {

            } else {

            }
        } else {

        }
        // Every throwable type reaches this call, so subclasses get onError for all transport
        // errors. The message passed on can be null when the throwable has none.
        onError(t.getMessage());
    }


    public abstract void onSuccess(Response<T> response);

    public abstract void onError(String msg);
}
