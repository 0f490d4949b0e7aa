/*
 * Receives the payment result that the launching intent carries and turns it into one EventBus
 * Message, then closes. onCreate passes the intent to the SDK's handleIntent, which calls onReq or
 * onResp on this screen.
 */
package com.lorvaren.fqls.lawyer.wxapi;

import android.app.Activity;
import android.os.Bundle;
import android.os.Message;

import com.lorvaren.fqls.lawyer.wxpay.WxPayConfig;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

/**
 * WeChat hands the pay result to this screen. Message 1029 tells the buy screen the payment
 * succeeded, 1030 that it failed or was cancelled.
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, WxPayConfig.APP_ID);
        api.handleIntent(getIntent(), this);
    }

    /**
     * Requests are ignored; only responses produce a message.
     */
    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        Message msg = new Message();
        // Only errCode 0 counts as success. Any nonzero code maps to the failure message.
        msg.what = resp.errCode == 0 ? 1029 : 1030;
        EventBus.getDefault().post(msg);
        // The screen finishes right after posting, so it never stays on top once the result is
        // sent.
        finish();
    }
}
