/*
 * Base screen for the app's activities. It fixes the window to portrait with no title and a lit
 * screen, inflates the subclass layout, binds views and then calls initData. Every live instance
 * subscribes to EventBus from onStart until onDestroy, but only the activity that AppManager
 * reports as current reacts to a Message, so each event is handled once. Those messages open or
 * refresh instant-voice order dialogs, or send a collaboration request whose result is posted back
 * as a new Message. The four dialog fields are shared by these handlers, and dismissDialogs closes
 * and clears all of them.
 */
package com.lorvaren.fqls.lawyer.base;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import butterknife.ButterKnife;

import com.lorvaren.fqls.lawyer.R;
import com.lorvaren.fqls.lawyer.api.ApiClient;
import com.lorvaren.fqls.lawyer.api.BaseCallback;
import com.lorvaren.fqls.lawyer.api.ResultCallback;
import com.lorvaren.fqls.lawyer.api2.LawyerApiService;
import com.lorvaren.fqls.lawyer.bean.vo.collaboration.CollaborationParam;
import com.lorvaren.fqls.lawyer.bean.vo.collaboration.CollaborationResult;
import com.lorvaren.fqls.lawyer.bean.vo.instantvoice.InstantvoiceInfoParam;
import com.lorvaren.fqls.lawyer.bean.vo.instantvoice.InstantvoiceResult;
import com.lorvaren.fqls.lawyer.bean.vo.instantvoice.InstantvoiceVO;
import com.lorvaren.fqls.lawyer.bean.vo.lawyer.LawyerVO;
import com.lorvaren.fqls.lawyer.ui.dialog.ConfirmDialog;
import com.lorvaren.fqls.lawyer.ui.dialog.GrabOrderDialog;
import com.lorvaren.fqls.lawyer.ui.dialog.GrabStatusDialog;
import com.lorvaren.fqls.lawyer.ui.activity.MainActivity;
import com.lorvaren.fqls.lawyer.utils.AppConfig;
import com.lorvaren.fqls.lawyer.utils.AppManager;
import com.lorvaren.fqls.lawyer.utils.InstantvoiceHelper;
import com.lorvaren.fqls.lawyer.utils.LoadingManager;
import com.lorvaren.fqls.lawyer.utils.PermissionUtils;
import com.lorvaren.fqls.lawyer.utils.RequestHelper;
import com.lorvaren.fqls.lawyer.utils.ResourceUtils;
import com.lorvaren.fqls.lawyer.utils.SharedPrefs;
import com.lorvaren.fqls.lawyer.utils.UserManager;
import com.lorvaren.fqls.lawyer.widget.slideback.SlideBackActivity;
import com.netease.nim.uikit.business.session.activity.CancelTipDialog;
import com.netease.nim.uikit.business.session.activity.P2PMessageActivity;
import com.netease.nim.uikit.business.session.activity.extravo.CooperationInfo;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Response;

/**
 * The isLoggedIn and lawyer fields are snapshots from UserManager, read in onCreate and read again
 * in every onResume.
 */
public abstract class BaseActivity extends SlideBackActivity {
    protected Activity activity;
    public boolean isLoggedIn;
    public LawyerVO lawyer;
    public boolean loadedOnce = false;
    public GrabOrderDialog instantVoiceDialog;
    public ConfirmDialog orderDialog;
    public GrabStatusDialog instantVoiceInfoDialog;
    public CancelTipDialog cancelTipDialog;
    /**
     * Recomputed on each showInstantVoice call from the current state of instantVoiceDialog.
     */
    public boolean isInstantVoiceShowing = false;
    /**
     * Static, so it holds the simple class name of the most recently created activity of any
     * subclass.
     */
    protected static String activityName;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Orientation and the no-title feature are requested before super.onCreate and
        // setContentView, because window features must be set before any content is added.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        activityName = this.getClass().getSimpleName();
        super.onCreate(savedInstanceState);

        //保持常亮
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        activity = this;

        // Registering here lets onMessageEvent compare this activity with AppManager's current
        // activity; onDestroy removes it again.
        AppManager.getInstance().addActivity(this);
        PushAgent.getInstance(activity).onAppStart();
        isLoggedIn = UserManager.isLoggedIn();
        lawyer = UserManager.getLawyer();
        // The layout must be inflated before ButterKnife.bind, or the bound views would not yet
        // exist.
        setContentView(getLayoutId());

        //绑定ButterKnife
        ButterKnife.bind(this);
        //设置白色状态栏和深色字体
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().setStatusBarColor(ResourceUtils.getColor(R.color.white));
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);

        }
        // Runs last, so subclasses see bound views and the fresh lawyer and isLoggedIn values.
        initData(savedInstanceState);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        // The login state can change while the activity is paused; after a logout, any order
        // dialogs left open are closed.
        isLoggedIn = UserManager.isLoggedIn();
        lawyer = UserManager.getLawyer();
        if (!isLoggedIn) {
            dismissDialogs();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // While a view has focus, any touch that reaches the activity hides the keyboard and
        // returns whether it was hidden, instead of calling the default handler.
        if (getCurrentFocus() != null) {
            return ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE))
                    .hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        }
        return super.onTouchEvent(event);
    }

    public void hideSoftInput() {
        ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE))
                .hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // PermissionUtils sees the result before the default handling runs.
        PermissionUtils.onRequestPermissionsResult(requestCode, permissions, grantResults);
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    public abstract void initData(@Nullable Bundle savedInstanceState);

    public abstract int getLayoutId();

    /**
     * Delivered on the main thread, so dialogs can be built directly. Code 1009 shows order
     * details; 1012 and 1013 refresh them without forcing the dialog; 1020 completes a consult;
     * 1007 carries a full order; 1024 carries a collaboration request.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Message message) {
        //只在当前处于栈顶的Activity中处理事件
        if (activity == AppManager.getInstance().getCurrentActivity()) {
            switch (message.what) {
                case 1009:
                    showInstantVoice((Integer) message.obj, true);
                    break;
                case 1012:
                    showInstantVoice((Integer) message.obj, false);
                    break;
                case 1013:
                    showInstantVoice((Integer) message.obj, false);
                    break;
                case 1020:
                    InstantvoiceHelper.completeConsultByOid(activity, (Integer) message.obj, 2);
                    break;
                case 1007:
                    handleInstantVoiceOrder(message);
                    break;
                case 1024:
                    requestCollaboration(message);
                    break;
            }
        }
    }

    /**
     * The payload must be a CooperationInfo. Its consult id becomes the collaboration id and its
     * uid becomes the scaling lawyer; the request is signed. On success Message 1025 is posted, on
     * failure 1028.
     */
    public void requestCollaboration(final Message message) {
        final CooperationInfo data = (CooperationInfo) message.obj;
        LoadingManager.getInstance().showLoading(activity);
        CollaborationParam param = new CollaborationParam();
        param.setCollaboration_id(data.getConsult_id());
        param.setScaling_lawyer_id(data.getUid());
        param.setBaseInfo(RequestHelper.getBaseInfo());
        ApiClient.getInstance().createService(LawyerApiService.class).postCollaborationScaling(RequestHelper.buildSignedParams(param), AppConfig.getApiPath("FQ_SCALING_COLLABORATION")).enqueue(new BaseCallback<CollaborationResult>() {
            @Override
            public void onSuccess(Response<CollaborationResult> response) {
                Message message = new Message();
                message.what = 1025;
                EventBus.getDefault().post(message);
            }

            @Override
            public void onFail(String error) {
                Message message = Message.obtain();
                message.what = 1028;
                EventBus.getDefault().post(message);
            }
        });
    }

    /**
     * 处理立即咨询订单
     */
    public void handleInstantVoiceOrder(Message message) {
        // Message 1021 is posted before the order is inspected, so listeners refresh even when no
        // dialog follows.
        Message refreshMessage = new Message();
        refreshMessage.what = 1021;
        EventBus.getDefault().post(refreshMessage);
        //在处理订单之前关闭所有的对话框
        dismissDialogs();
        // message.obj must be an InstantvoiceVO.
        final InstantvoiceVO orderVO = (InstantvoiceVO) message.obj;
        if (orderVO.getOrder_type() == 2) {//如果是即质咨询
            P2PMessageActivity.setOrderStatus(orderVO.getStatus());
            P2PMessageActivity.confimStatus = orderVO.getStatus_confirm();
            int size = orderVO.getImMessageVOList().size();
            int chatStep = size == 0 ? 0 : size == 1 ? orderVO.getImMessageVOList().get(0).getSend_type() == 1 ? 2 : 1 : 0;
            P2PMessageActivity.chatStep = orderVO.getStatus() > 1 ? 3 : chatStep;
            // Confirm type: 0 when neither side has confirmed; 1 when the user confirmed, even if
            // the lawyer has too; 2 when only the lawyer confirmed. Any other combination leaves
            // the previous value.
            if (orderVO.getStatus() >= 3) {
                if (orderVO.getLaw_confirm() == 0 && orderVO.getUser_confirm() == 0) {
                    P2PMessageActivity.setConfimType(0);
                } else if (orderVO.getUser_confirm() == 1) {
                    P2PMessageActivity.setConfimType(1);
                } else if (orderVO.getLaw_confirm() == 1) {
                    P2PMessageActivity.setConfimType(2);
                }
            }
        }
        // For a status of -1, the cancel tip is shown unless the order is of type 2 and the chat
        // screen is already showing.
        if (orderVO.getStatus() == -1) {

            if (orderVO.getOrder_type() != 2 || !P2PMessageActivity.isShowing) {
                cancelTipDialog = new CancelTipDialog(activity, new CancelTipDialog.OnConfimListener() {
                    @Override
                    public void confim() {
                    }
                });
                cancelTipDialog.show();
            }

        } else if (orderVO.getOrder_type() == 1 && orderVO.getStatus() == 2 && orderVO.getPeriod() > 0) {
            // The confirm dialog appears only for a type-1 order with status 2 and a positive
            // period.
            orderDialog = new ConfirmDialog(activity, orderVO);
            orderDialog.show();
        }
    }


    /**
     * Nothing happens when logged out, or when isShow is false and the grab dialog is already
     * open. An oid equal to the stored "last_oid" is skipped without a request.
     */
    public void showInstantVoice(final int oid, boolean isShow) {
        if (UserManager.isLoggedIn()) {
            isInstantVoiceShowing = instantVoiceDialog != null && instantVoiceDialog.isShowing();
            if (isShow || !isInstantVoiceShowing) {
                // The pref's default is 0, so with nothing stored, any non-zero oid passes the
                // check.
                int lastOid = (int) SharedPrefs.getPref("last_oid", 0);
                if (lastOid != oid) {
                    InstantvoiceInfoParam param = new InstantvoiceInfoParam();
                    param.setOid(oid);
                    param.setBaseInfo(RequestHelper.getBaseInfo());
                    ApiClient.getInstance().createService(LawyerApiService.class).postInstantvoiceDetail(RequestHelper.buildSignedParams(param), AppConfig.getApiPath("FQ_GET_CONSULT_INFO")).enqueue(new ResultCallback<InstantvoiceResult>() {
                        @Override
                        public void onSuccess(Response<InstantvoiceResult> response) {
                            // The reply can arrive after the activity has started to close;
                            // returning here avoids showing a dialog on a window that is going
                            // away.
                            if (activity.isFinishing() || activity.isDestroyed()) {
                                return;
                            }
                            InstantvoiceVO data = response.body().getInstantvoiceVO();
                            if (data != null) {
                                // Older dialogs are closed before the new order is shown, whatever
                                // its status.
                                dismissDialogs();
                                if (data.getStatus() == 0) {
                                    dismissDialogs();
                                    // The status dialog is handed to the grab dialog without being
                                    // shown here.
                                    instantVoiceInfoDialog = new GrabStatusDialog(activity);
                                    // The third argument is false only when MainActivity is on top
                                    // with tab 1 selected; otherwise it is true.
                                    if (AppManager.getInstance().getCurrentActivity().getClass() == MainActivity.class && MainActivity.currentTab == 1) {
                                        instantVoiceDialog = new GrabOrderDialog(activity, data, false, instantVoiceInfoDialog);
                                    } else {
                                        instantVoiceDialog = new GrabOrderDialog(activity, data, true, instantVoiceInfoDialog);
                                    }
                                    instantVoiceDialog.show();
                                    return;
                                }
                                // For a non-zero status, the detail dialog is shown only when the
                                // caller asked for it; refresh calls end here without any UI.
                                if (isShow) {
                                    instantVoiceInfoDialog = new GrabStatusDialog(activity);
                                    instantVoiceInfoDialog.bindOrder(data);
                                    instantVoiceInfoDialog.show();
                                }
                            }
                        }

                        @Override
                        public void onError(String msg) {
                        }
                    });
                }
            }
        }
    }


    /**
     * 隐藏软键盘如果活跃状态
     */
    public void hideSoftInputIfActive() {
        // The decor view's token is used, so this works even when no view has focus.
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        if (imm.isActive()) {
            imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
        }
    }


    @Override
    public void onStart() {
        super.onStart();
        // onStart runs each time the activity becomes visible, and EventBus throws if a subscriber
        // registers twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The subscription is removed in onDestroy rather than onStop, so background activities
        // stay subscribed and rely on the current-activity check.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        AppManager.getInstance().removeActivity(this);
    }

    /**
     * 关闭所有的Dialog
     */
    public void dismissDialogs() {
        // Each dialog is dismissed only if it is showing, and its field is cleared either way, so
        // a second call does nothing.
        if (instantVoiceInfoDialog != null && instantVoiceInfoDialog.isShowing()) {
            instantVoiceInfoDialog.dismiss();
        }
        instantVoiceInfoDialog = null;
        if (orderDialog != null && orderDialog.isShowing()) {
            orderDialog.dismiss();
        }
        orderDialog = null;

        if (cancelTipDialog != null && cancelTipDialog.isShowing()) {
            cancelTipDialog.dismiss();
        }
        cancelTipDialog = null;

        if (instantVoiceDialog != null && instantVoiceDialog.isShowing()) {
            instantVoiceDialog.dismiss();
        }
        instantVoiceDialog = null;
    }
}
