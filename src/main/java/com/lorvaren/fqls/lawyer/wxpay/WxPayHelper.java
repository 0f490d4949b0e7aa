/*
 * Sends WeChat Pay requests through the WeChat open SDK. The constructor creates the IWXAPI and
 * registers WxPayConfig.APP_ID. pay then fills a reused PayReq with the configured app and
 * merchant IDs plus the prepay fields the caller passes in, sends it, and logs the result.
 */
package com.lorvaren.fqls.lawyer.wxpay;

import android.annotation.SuppressLint;
import android.app.Activity;

import com.lorvaren.fqls.lawyer.utils.LogUtils;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

@SuppressLint("DefaultLocale")
public class WxPayHelper
{

    private Activity activity;

    private IWXAPI api;

    private PayReq payReq;

    /**
     * 构造函数
     */
    public WxPayHelper(Activity activity)
    {
        this.activity = activity;

        // 通过WXAPIFactory工厂，获取IWXAPI的实例
        api = WXAPIFactory.createWXAPI(activity, null);
        payReq = new PayReq();

        // 将该app注册到微信
        api.registerApp(WxPayConfig.APP_ID);

    }

    /**
     * The same PayReq is reused on every call, and all its fields are overwritten each time. The
     * logged boolean is sendReq's return value, not the outcome of the payment.
     */
    public void pay(String prepayId, String packageValue, String nonceStr,
            String timeStamp, String sign)
    {
        payReq.appId = WxPayConfig.APP_ID;
        payReq.partnerId = WxPayConfig.PARTNER_ID;
        payReq.prepayId = prepayId;
        payReq.packageValue = packageValue;
        payReq.nonceStr = nonceStr;
        payReq.timeStamp = timeStamp;
        payReq.sign = sign;

        LogUtils.d("微信支付结果----" + api.sendReq(payReq));
    }

}
