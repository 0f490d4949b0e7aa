/*
 * Handles a tap on a push notification. onCreate parses the "custom" intent extra from JSON into a
 * PushDataBean, and handlePush switches on its custom_content type to open the matching screen.
 * For several types it first checks whether the app is running: if getAppTaskState returns 0 or
 * AppManager tracks no activities, it opens MainActivity, and otherwise it restarts the class of
 * the current activity. onResume does nothing on the first resume and finishes this activity on
 * any later one, starting SplashActivity first if no tracked activity remains.
 */
package com.lorvaren.fqls.lawyer.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;

import com.lorvaren.fqls.lawyer.R;
import com.lorvaren.fqls.lawyer.SplashActivity;
import com.lorvaren.fqls.lawyer.base.BaseApplication;
import com.lorvaren.fqls.lawyer.bean.PushDataBean;
import com.lorvaren.fqls.lawyer.config.AppPrefs;
import com.lorvaren.fqls.lawyer.im.ImSessionLauncher;
import com.lorvaren.fqls.lawyer.ui.activity.cooperation.LawyerCooperationActivity;
import com.lorvaren.fqls.lawyer.ui.activity.cooperation.LawyerCooperationDetailActivity;
import com.lorvaren.fqls.lawyer.utils.AppManager;
import com.lorvaren.fqls.lawyer.utils.GsonUtils;
import com.lorvaren.fqls.lawyer.utils.LogUtils;
import com.lorvaren.fqls.lawyer.utils.UserManager;
import com.umeng.message.UmengNotifyClickActivity;

import org.greenrobot.eventbus.EventBus;

public class ClickPushActivity extends UmengNotifyClickActivity {
    private static String TAG = ClickPushActivity.class.getName();
    /**
     * Holds this activity itself; handlePush builds and starts its intents from it.
     */
    private Context context;
    /**
     * Lets onResume tell the resume that follows onCreate apart from a later return to this
     * activity.
     */
    private boolean firstResume = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_push);
        Intent intent = getIntent();
        // The payload is a JSON string under "custom"; its custom_content carries the type used
        // for routing, plus source or oid for some types.
        String data = intent.getStringExtra("custom");
        PushDataBean pushDataBean = GsonUtils.getGson().fromJson(data, PushDataBean.class);

        context = ClickPushActivity.this;
        // context must be set before handlePush runs, because every launch there uses it.
        handlePush(pushDataBean);
    }

    private void handlePush(PushDataBean pushDataBean) {
        // Computed once for all cases, though only the message, instantvoice, graphicConsult and
        // default cases read it.
        int appAlive = BaseApplication.getAppTaskState(context, "com.lorvaren.fqls.lawyer");
        switch (pushDataBean.getCustom_content().getType()) {
            case "message":
                LogUtils.d("appAlive", "appAlive=" + appAlive);
                Intent intent;
                // If either test is true there is no live screen to go back to, so the app is
                // entered at MainActivity; otherwise the current activity's class is started again
                // to return the user to where they were.
                if (appAlive == 0 || AppManager.getInstance().getActivityCount() == 0) {
                    intent = new Intent(context, MainActivity.class);
                } else {
                    intent = new Intent(context, AppManager.getInstance().getCurrentActivity().getClass());
                }
                // FLAG_ACTIVITY_NEW_TASK is needed because the intent may start outside any
                // existing task of the app.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
                break;
            case "link":
                BrowseActvity.start(context, pushDataBean.getCustom_content().getSource(), "");
                break;
            case "instantvoice":
                if (appAlive == 0 || AppManager.getInstance().getActivityCount() == 0) {
                    intent = new Intent(context, MainActivity.class);
                    // Only the cold-start path carries the order id as an intent extra; oid is a
                    // string in the payload, and Integer.parseInt throws NumberFormatException if
                    // it is not a whole number.
                    intent.putExtra("orderid", Integer.parseInt(pushDataBean.getCustom_content().getOid()));
                } else {
                    intent = new Intent(context, AppManager.getInstance().getCurrentActivity().getClass());
                }
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);

                // The same order id is also posted on the default EventBus as a Message with what
                // set to 1009, for subscribers in the running app.
                Message msg = new Message();
                msg.obj = Integer.parseInt(pushDataBean.getCustom_content().getOid());
                msg.what = 1009;
                EventBus.getDefault().post(msg);
                break;
            case "evaluate":
                intent = new Intent(context, MyEvaluationActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);

                break;
            case "audit_success":
                // Sets the static AppPrefs.showPersonalTab flag before opening MainActivity.
                AppPrefs.showPersonalTab = true;
                intent = new Intent(context, MainActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
                break;
            case "audit_fail":
                intent = new Intent(context, PersonalInfoActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
                break;
            case "account":
                intent = new Intent(context, MyWallteActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
                break;
            case "reward":
                intent = new Intent(context, ReceiveRedPacketActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
                break;
            case "graphicConsult":
                if (appAlive == 0 || AppManager.getInstance().getActivityCount() == 0) {
                    intent = new Intent(context, MainActivity.class);
                } else {
                    intent = new Intent(context, AppManager.getInstance().getCurrentActivity().getClass());
                }
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
                break;
            case "graphicConsult_tips":
                // Unlike the other launches, this intent is started without
                // FLAG_ACTIVITY_NEW_TASK.
                intent = new Intent(context, MessageCenterActivity.class);
                context.startActivity(intent);
                break;
            case "collaboration_list":
                LawyerCooperationActivity.start(context);
                break;
            case "collaboration_info":
                // collaboration_info and collaboration_message both open the same detail screen
                // for the id parsed from oid.
                LawyerCooperationDetailActivity.start(context, Integer.parseInt(pushDataBean.getCustom_content().getOid()));
                break;
            case "collaboration_message":
                LawyerCooperationDetailActivity.start(context, Integer.parseInt(pushDataBean.getCustom_content().getOid()));
                break;
            case "graphicConsult_chat":
                ImSessionLauncher.startInstantVoiceChat(context, Integer.parseInt(pushDataBean.getCustom_content().getOid()));
                break;

            case "casefee":
                // Logged-out users go to login; logged-in users get one of two screens chosen by
                // vip_switch, where any non-zero value selects the opened screen.
                if (UserManager.isLoggedIn()) {
                    if (UserManager.getLawyer().getVip_switch() != 0) {
                        PriorityOrderOpenedActivity.start(context);
                    } else {
                        PriorityOrderUnOpenActivity.start(context);
                    }
                } else {
                    LoginActivity.start(context);
                }
                break;
            default:
                // Unknown types fall back to the same running-or-not choice used for message.
                if (appAlive == 0 || AppManager.getInstance().getActivityCount() == 0) {
                    intent = new Intent(context, MainActivity.class);
                } else {
                    intent = new Intent(context, AppManager.getInstance().getCurrentActivity().getClass());
                }
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (firstResume) {
            firstResume = false;
        } else {
            // On a later resume, reached when the user comes back here, this activity finishes. If
            // AppManager tracks no activity at that moment, SplashActivity is started first so the
            // app still has a screen to show.
            if (AppManager.getInstance().getActivityCount() == 0) {
                startActivity(new Intent(ClickPushActivity.this, SplashActivity.class));
            }
            finish();
        }
    }
}
