/*
 * Handles a tapped push notification. onMessage pulls a custom payload out of the nested JSON in
 * the intent's body extra, and handlePushData turns it into a PushDataBean and starts the screen
 * that matches its type. onResume closes this activity once the user comes back to it. While it
 * routes, the activity shows only its own layout.
 */
package com.lorvaren.fqls.lawyer.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.util.Log;

import com.lorvaren.fqls.lawyer.R;
import com.lorvaren.fqls.lawyer.SplashActivity;
import com.lorvaren.fqls.lawyer.bean.PushDataBean;
import com.lorvaren.fqls.lawyer.config.AppPrefs;
import com.lorvaren.fqls.lawyer.utils.AppManager;
import com.lorvaren.fqls.lawyer.utils.GsonUtils;
import com.lorvaren.fqls.lawyer.utils.LogUtils;
import com.umeng.message.UmengNotifyClickActivity;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class MipushActivity extends UmengNotifyClickActivity {

    private static String TAG = MipushActivity.class.getName();
    /**
     * Tells the resume that follows onCreate apart from later ones. Only a later resume, such as
     * returning from a screen this activity started, closes it.
     */
    private boolean isFirstResume = true;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_push);

    }

    @Override
    public void onMessage(Intent intent) {
        super.onMessage(intent);
        // The extra is JSON holding an object named body, whose custom value is itself a JSON
        // string that handlePushData parses a second time.
        String body = intent.getStringExtra("body");
        Log.i(TAG, body);
        Log.e("TEST", "mipush--body：" + body);

        // Stays empty when the JSON is malformed or lacks body or custom. The exception is only
        // printed, and handlePushData still runs with the empty string.
        String custom = "";
        try {
            JSONObject outerBody = new JSONObject(body);
            JSONObject innerBody = outerBody.getJSONObject("body");
            Log.e("TEST", "mipush--uMessage.jsonObject2" + innerBody.toString());
            custom = innerBody.getString("custom");
            Log.e("TEST", "mipush--custom" + custom);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        handlePushData(custom);
    }

    private void handlePushData(String custom){
        LogUtils.d("mipush", "点击小米华为渠道的通知");
        // Second parse, now into PushDataBean. A null bean or missing custom content goes to the
        // else branch, which opens MainActivity just as goMainPage does.
        PushDataBean bean = GsonUtils.getGson().fromJson(custom, PushDataBean.class);
        if (bean != null && bean.getCustom_content() != null) {
            // Unrecognised types fall to default and open the main page, so an unknown push still
            // leads into the app.
            switch (bean.getCustom_content().getType()) {
                case "message":
                    goMainPage();
                    break;
                case "instantvoice": // 推送新咨询
                    LogUtils.d("点击消息类型-新案源");
                    Intent intent = new Intent(MipushActivity.this, MainActivity.class);
                    // The oid string is parsed to an int twice. One copy is the orderid extra for
                    // MainActivity, and the other is the obj of an EventBus message with what
                    // 1009, posted after the start is requested.
                    intent.putExtra("orderid",Integer.parseInt(bean.getCustom_content().getOid()));
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                    Message message=new Message();
                    message.obj=Integer.parseInt(bean.getCustom_content().getOid());
                    message.what=1009;
                    EventBus.getDefault().post(message);
                    break;
                case "evaluate": { // 跳转到评价我页面
                    Intent evaluateIntent = new Intent(MipushActivity.this, MyEvaluationActivity.class);
                    evaluateIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(evaluateIntent);
                    break;
                }
                case "link":
                    BrowseActvity.start(this, bean.getCustom_content().getSource(), "");
                    break;
                case "audit_success":
                    // The static flag is set before MainActivity is started, so it is already true
                    // when that screen starts.
                    AppPrefs.showPersonalTab = true;
                    goMainPage();
                    break;
                case "audit_fail": { // 审核失败 跳转到律师身份认证页
                    Intent auditIntent = new Intent(MipushActivity.this, PersonalInfoActivity.class);
                    auditIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(auditIntent);
                    break;
                }
                // account and reward share one branch, which opens the wallet screen.
                case "account": // 账户信息
                case "reward": { // 奖励信息
                    Intent walletIntent = new Intent(MipushActivity.this, MyWallteActivity.class);
                    walletIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(walletIntent);
                    break;
                }
                default:
                    goMainPage();
                    break;
            }
        }else{
            LogUtils.d("mipush","bean为null，打开mainactivity");
            Intent intent = new Intent(this, MainActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }
    }

    /**
     * Used for message, audit_success and unknown types. It starts MainActivity in a new task with
     * no extras.
     */
    private void goMainPage() {
        Intent intent = new Intent(this, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The first resume comes right after onCreate while routing runs. On any later resume, if
        // AppManager counts no activities, the splash screen is started so the user is not left
        // without a screen; then this activity finishes either way.
        if (isFirstResume) {
            isFirstResume = false;
        } else {
            if (AppManager.getInstance().getActivityCount() == 0) {
                startActivity(new Intent(MipushActivity.this, SplashActivity.class));
            }
            finish();
        }
    }
}
