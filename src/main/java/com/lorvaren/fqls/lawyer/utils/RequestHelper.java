/*
 * Builds the base info and signed request maps that InstantvoiceHelper sends with its API calls.
 * getBaseInfo fills a cached device description once (product code, model, IMEI when
 * READ_PHONE_STATE is granted, install channel, app version, OS version, brand) and refreshes only
 * the uid on every call. buildSignedParams and buildSignedForm both serialize the param object to
 * JSON with Gson and encode it. They then add appid, a 32-character nonce and a millisecond
 * timestamp, and sign those four fields. They differ only in returning plain values or multipart
 * request bodies.
 */
package com.lorvaren.fqls.lawyer.utils;

import android.Manifest;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.telephony.TelephonyManager;

import com.lorvaren.fqls.lawyer.api.FormDataBuilder;
import com.lorvaren.fqls.lawyer.base.BaseApplication;
import com.lorvaren.fqls.lawyer.bean.vo.base.BaseInfo;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.meituan.android.walle.WalleChannelReader;
import com.sign.core.NonceUtils;
import com.sign.core.ParamEncoder;
import com.sign.core.SignConfig;
import com.sign.core.SignUtils;

import java.util.HashMap;
import java.util.Map;

import okhttp3.RequestBody;

/**
 * 请求工具类（生成 baseInfo 和 signature）
 */

public class RequestHelper {

    /**
     * Created on the first getBaseInfo call and then shared, so every caller receives the same
     * mutable object.
     */
    private static BaseInfo baseInfo;

    public static BaseInfo getBaseInfo() {
        if (null == baseInfo) {
            baseInfo = new BaseInfo();
            baseInfo.setProduct("AYH-A-PH");
            baseInfo.setModel(Build.MODEL);
            baseInfo.setImei(getImei());
            baseInfo.setChannel(getChannel());
            baseInfo.setDevice("android");
            baseInfo.setVersion(getAppVersion());
            baseInfo.setOs_version(Build.VERSION.RELEASE);
            baseInfo.setVendor(Build.BRAND);
        }
        // The uid is set outside the null check, so a login or logout after the first call shows
        // up in later requests.
        baseInfo.setUid(UserManager.getUid());
        return baseInfo;
    }

    private static String getImei() {
        TelephonyManager telephonyManager = (TelephonyManager) BaseApplication.getContext().getSystemService(BaseApplication.getContext().TELEPHONY_SERVICE);

        // The placeholder text stays when the permission is not granted, so that path never calls
        // the telephony service.
        String imei = "no permission get IMEI";
        if (ActivityCompat.checkSelfPermission(BaseApplication.getContext(), Manifest.permission
                .READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
        } else {
            imei = telephonyManager.getDeviceId();
        }


        return imei;
    }

    /**
     * 获取手机的渠道信息
     *
     * @return 渠道名称
     */
    private static String getChannel() {
        String channel = WalleChannelReader.getChannel(BaseApplication.getContext());
        // An APK with no channel written into it reports the fixed name ceshi.
        return null == channel ? "ceshi" : channel;
    }

    public static String getAppVersion() {
        PackageManager pm = BaseApplication.getContext().getPackageManager();
        PackageInfo pi = null;
        try {
            pi = pm.getPackageInfo(BaseApplication.getContext().getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return pi.versionName;
    }

    /**
     * 把一个对象转换成 application/x-www-form-urlencoded 格式 Map 对象
     * 1、把这个对象转换成json字符串
     * 2、把这个json字符串encode一下
     * 3、以param为key的key-value形式放Map里
     */
    public static Map buildSignedParams(Object object) {
        Gson gson = new GsonBuilder().create();
        String param = ParamEncoder.encode(gson.toJson(object));
        // Nonce and timestamp are created once and reused in both maps, so the values sent match
        // the values that were signed.
        String nonceStr = NonceUtils.randomString(32);
        String timestamp = Long.toString(System.currentTimeMillis());

        // Only these four entries are signed. The signature then goes into a second map, so it is
        // never part of its own input.
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("param", param);
        paramsMap.put("appid", "YOUR_APP_ID");
        paramsMap.put("nonce_str", nonceStr);
        paramsMap.put("timestamp", timestamp);

        // The app key is set on the shared SignConfig right before each sign call.
        SignConfig.setAppKey("YOUR_APP_KEY");
        String signature = SignUtils.sign(paramsMap);

        Map<String, Object> appParams = new HashMap<>();
        appParams.put("param", param);
        appParams.put("appid", "YOUR_APP_ID");
        appParams.put("nonce_str", nonceStr);
        appParams.put("timestamp", timestamp);
        appParams.put("signature", signature);

        return appParams;
    }

    /**
     * Signs the same way as buildSignedParams. The FormDataBuilder writes every field as a
     * multipart part into the returned map.
     */
    public static Map buildSignedForm(Object object) {
        Gson gson = new GsonBuilder().create();
        String param = ParamEncoder.encode(gson.toJson(object));
        String nonceStr = NonceUtils.randomString(32);
        String timestamp = Long.toString(System.currentTimeMillis());

        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("param", param);
        paramsMap.put("appid", "YOUR_APP_ID");
        paramsMap.put("nonce_str", nonceStr);
        paramsMap.put("timestamp", timestamp);

        SignConfig.setAppKey("YOUR_APP_KEY");
        String signature = SignUtils.sign(paramsMap);

        // The fields match buildSignedParams, and the signature is still computed from the
        // four-field map above. The order of the addFormField calls does not matter, because the
        // results land in a HashMap.
        Map<String, RequestBody> appParams = new HashMap<>();
        FormDataBuilder fdb = new FormDataBuilder(appParams);
        fdb.addFormField("param", param);
        fdb.addFormField("signature", signature);
        fdb.addFormField("appid", "YOUR_APP_ID");
        fdb.addFormField("nonce_str", nonceStr);
        fdb.addFormField("timestamp", timestamp);

        return appParams;
    }
}
