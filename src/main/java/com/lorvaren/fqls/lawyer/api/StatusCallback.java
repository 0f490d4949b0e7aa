/*
 * A Retrofit callback base for BaseBean bodies. On HTTP 200, a status of 0 records the server time
 * and the local clock offset in AppPrefs before calling onSuccess, while any other status passes
 * the body's msg to onError. Non-200 responses and transport errors go through onFailure, which
 * logs them and forwards the throwable's message to onError.
 */
package com.lorvaren.fqls.lawyer.api;

import com.lorvaren.fqls.lawyer.base.BaseBean;
import com.lorvaren.fqls.lawyer.config.AppPrefs;
import com.lorvaren.fqls.lawyer.utils.LogUtils;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 描述:不需要操作返回结果，直接对外接口
 */
public abstract class StatusCallback<T extends BaseBean> implements Callback<T> {
    private static final String TAG = "NoToastCallback";

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        LogUtils.d(TAG, "request success:  " + response.raw().toString());
        if (response.raw().code() == 200) {
            if (response.body().status == 0) {
                // 保存服务器时间，以及本地时间与服务器时间的差值（秒）
                AppPrefs.serverTime = response.body().time;
                // The offset is local seconds minus server seconds. A local clock of 1000100 and a
                // time of "1000000" give 100, meaning the device runs 100 s ahead. The time must
                // parse as a long, or parseLong throws NumberFormatException before onSuccess
                // runs.
                AppPrefs.serverTimeOffset = System.currentTimeMillis()/1000 - Long.parseLong(AppPrefs.serverTime);
                onSuccess(response);
            } else {
                onError(response.body().msg);
            }
        } else {
            // The raw response text becomes the exception message, so onError ends up with that
            // text.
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
            // Null is mapped to "" only for the contains checks; onError below still receives the
            // original, possibly null, message.
            final String message = t.getMessage() == null ? "" : t.getMessage();
            LogUtils.d("test","message: " +message);
            if (message.contains("404")) {
                // request not found
            } else if (message.contains("505")) {

            } else {

            }
        } else {

        }
        onError(t.getMessage());
    }


    public abstract void onSuccess(Response<T> response);

    public abstract void onError(String msg);
}
