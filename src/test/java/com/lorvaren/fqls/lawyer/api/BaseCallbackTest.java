/*
 * Checks how BaseCallback routes a Retrofit response by calling onResponse directly with built
 * responses rather than running the request. Each callback method records its call in the list.
 * One assertion at the end therefore shows both the order of the calls and which codes reached
 * neither method.
 */
package com.lorvaren.fqls.lawyer.api;

import com.google.gson.Gson;
import com.lorvaren.fqls.lawyer.api2.LawyerApiService;
import com.lorvaren.fqls.lawyer.bean.vo.init.LawyerAppSetResult;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Response;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
public class BaseCallbackTest {

    private final List<String> calls = new ArrayList<>();
    /**
     * The call only serves as the argument to onResponse. It is never executed in these tests.
     */
    private final Call<LawyerAppSetResult> call = ApiClient.getInstance().createService(LawyerApiService.class)
            .postLawyerAppSettings(new HashMap<>(), "http://127.0.0.1:9/FQ_GET_LAWYER_APPSET");
    private final BaseCallback<LawyerAppSetResult> callback = new BaseCallback<LawyerAppSetResult>() {
        @Override
        public void onSuccess(Response<LawyerAppSetResult> response) {
            calls.add("success");
        }

        @Override
        public void onFail(String msg) {
            calls.add("fail:" + msg);
        }
    };

    private void answer(String code) {
        // The body's msg is "m-" plus the code, so each toast and each fail message shows which
        // answer produced it.
        LawyerAppSetResult body = new Gson().fromJson("{\"code\":\"" + code + "\",\"msg\":\"m-" + code + "\"}", LawyerAppSetResult.class);
        // Response.success needs a raw OkHttp response, and the raw response needs a request, so a
        // 200 with a request is built.
        okhttp3.Response raw = new okhttp3.Response.Builder().code(200).message("OK").protocol(Protocol.HTTP_1_1)
                .request(new Request.Builder().url("http://127.0.0.1:9/").build()).build();
        callback.onResponse(call, Response.success(body, raw));
    }

    @Test
    public void dispatchesOnTheBodysCode() {
        answer("success");
        answer("pay_password_locked");
        answer("fail");
        assertEquals("m-fail", ShadowToast.getTextOfLatestToast());
        // Reset so that the null check below shows time_out made no toast of its own.
        ShadowToast.reset();
        answer("time_out");
        assertNull(ShadowToast.getTextOfLatestToast());
        answer("something_else");

        // pay_password_locked reaches onSuccess, time_out reaches onFail, and something_else
        // reaches neither method.
        assertEquals("[success, success, fail:m-fail, fail:m-time_out]", calls.toString());
    }

    @Test
    public void anHttpErrorGoesToOnFailWithTheServerLostToast() {
        // A 404 with an empty plain-text body.
        callback.onResponse(call, Response.<LawyerAppSetResult>error(404,
                ResponseBody.create(MediaType.parse("text/plain"), "")));

        assertEquals("服务器走丢了，稍后请重试！", ShadowToast.getTextOfLatestToast());
        // Exactly one callback call is recorded, so the error is reported once.
        assertEquals(1, calls.size());
    }
}
