/*
 * Retrofit callback base that turns every HTTP outcome into a call to onSuccess or onFail,
 * dismissing the loading indicator first on both paths. A 200 response is sorted by the string
 * code in its BaseResult body. Any other status is routed into onFailure with a RuntimeException
 * that carries the raw response text. onFailure picks a toast from the exception type and message,
 * then passes the message on to onFail.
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
import com.lorvaren.fqls.lawyer.utils.LoadingManager;
import com.lorvaren.fqls.lawyer.utils.LogUtils;
import com.lorvaren.fqls.lawyer.utils.SharedPrefs;
import com.lorvaren.fqls.lawyer.utils.ToastUtils;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public abstract class BaseCallback<T> implements Callback<T> {
    private static final String LOG_TAG = "MyCallback";

    public abstract void onSuccess(Response<T> response);

    public abstract void onFail(String msg);

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        LoadingManager.dismissLoading();
        // The cast requires T to be BaseResult or a subclass of it; any other response type throws
        // ClassCastException here.
        BaseResult baseResponse = (BaseResult) response.body();
        LogUtils.d(LOG_TAG, "request success:  " + response.raw().toString());
        if (response.raw().code() == 200) {
            // A code not listed below calls neither onSuccess nor onFail, so the subclass hears
            // nothing for it.
            if (baseResponse.getCode().equals("success")) {
                onSuccess(response);
            } else if (baseResponse.getCode().equals("fail")) {
                onFail(baseResponse.getMsg());
                ToastUtils.showShort(baseResponse.getMsg());
            } else if (baseResponse.getCode().equals("sys_error")) {
                onFail(baseResponse.getMsg());
                ToastUtils.showShort(baseResponse.getMsg());
            } else if (baseResponse.getCode().equals("time_out")) {
                // time_out reports failure without a toast, unlike fail and sys_error.
                onFail(baseResponse.getMsg());
            } else if (baseResponse.getCode().equals("pay_password_error") || baseResponse.getCode().equals("pay_password_locked")) {
                // Payment-password codes go to onSuccess, so a subclass must read the body's code
                // itself to tell them apart from a real success.
                onSuccess(response);
            }else if (baseResponse.getCode().equals("userInvalid")){
                //用户身份失效
                AppPrefs.enabled = false;
                AppPrefs.hasUnderwayOrder = false;
                ToastUtils.showShort("登录已失效，请重新登录");
                SharedPrefs.removePref("key_new_user2.7.5");
                AppManager.getInstance().finishActivity(MainActivity.class);
                Intent serviceIntent = new Intent(BaseApplication.getContext(), OrderService.class);
                BaseApplication.getContext().stopService(serviceIntent);
                Intent i = new Intent(BaseApplication.getContext(), LoginActivity.class);
                // NEW_TASK is needed because the activity is started from the application context
                // rather than from an Activity.
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                BaseApplication.getContext().startActivity(i);
                onFail(baseResponse.getMsg());
            }
        } else {
            // The message embeds the raw response text, which includes the status code; onFailure
            // searches it for 404 or 505.
            onFailure(call, new RuntimeException("response error, detail=" + response.raw().toString()));
        }
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        LoadingManager.dismissLoading();
        LogUtils.d(LOG_TAG, "request failure:  " + call.request().toString());
        LogUtils.d(LOG_TAG, "request failure:  " + t.getMessage() + " ==== " + t.toString());
        if (t instanceof SocketTimeoutException) {
            ToastUtils.showShort("网络异常，请检查网络！");
        } else if (t instanceof ConnectException) {
            ToastUtils.showShort("网络异常，请检查网络！");
        } else if (t instanceof UnknownHostException) {
            ToastUtils.showShort("网络异常，请检查网络！");
        } else if (t instanceof IllegalStateException) {
            ToastUtils.showShort("网络异常，请检查网络！");
        } else if (t instanceof RuntimeException) {
            String message = t.getMessage();
            LogUtils.d("test", "message: " + message);
            if (message != null && (message.contains("404") || message.contains("505"))) {
                ToastUtils.showShort("服务器走丢了，稍后请重试！");
            } else {
                ToastUtils.showShort("网络异常，请检查网络！");
            }
        }
        // t.getMessage() may be null, and it is passed to onFail as is.
        onFail(t.getMessage());
    }
}
