/*
 * Drives the lawyer's side of a consultation order through the server: opening it, confirming
 * completion, refusing it and fetching a virtual call number. Each network action builds a param
 * object with the shared base info from RequestHelper, signs it with buildSignedParams, and posts
 * it asynchronously to a path looked up in AppConfig. Successful complete and call responses post
 * an EventBus Message with what 1026 so subscribers reload the message list. A completion without
 * a cancel reason also posts what 1027 with the new confirm status. showConfirmDialog sends the
 * user's choice either back into the IM chat or into finishConsult, which completes the order with
 * an empty reason.
 */
package com.lorvaren.fqls.lawyer.utils;

import android.content.Context;
import android.content.Intent;
import android.os.Message;
import android.text.TextUtils;

import com.lorvaren.fqls.lawyer.api.ApiClient;
import com.lorvaren.fqls.lawyer.api.BaseCallback;
import com.lorvaren.fqls.lawyer.api2.LawyerApiService;
import com.lorvaren.fqls.lawyer.bean.vo.instantvoice.CallInstantvoiceParam;
import com.lorvaren.fqls.lawyer.bean.vo.instantvoice.CancelInstantvoiceParam;
import com.lorvaren.fqls.lawyer.bean.vo.instantvoice.CompletedInstantvoiceParam;
import com.lorvaren.fqls.lawyer.bean.vo.instantvoice.InstantvoiceResult;
import com.lorvaren.fqls.lawyer.bean.vo.instantvoice.InstantvoiceVO;
import com.lorvaren.fqls.lawyer.config.AppPrefs;
import com.lorvaren.fqls.lawyer.im.ImSessionLauncher;
import com.lorvaren.fqls.lawyer.ui.activity.ShareActivity;
import com.lorvaren.fqls.lawyer.ui.dialog.ConfirmDialog;
import com.lorvaren.fqls.lawyer.ui.dialog.PhoneDialog;
import com.netease.nim.uikit.business.session.activity.CommonDialog;
import com.netease.nim.uikit.business.session.activity.P2PMessageActivity;
import com.netease.nim.uikit.business.session.activity.extravo.OrderInfo;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Response;

/**
 * 订单操作相关类
 */

public class InstantvoiceHelper {

    /**
     * Order type 1 goes through requestCall to fetch a virtual number. Any other type opens the
     * instant-voice IM session for the order id.
     */
    public static void openConsult(Context context, InstantvoiceVO vo) {
        if (vo.getOrder_type() == 1) {
            requestCall(context, vo);
        } else {
            ImSessionLauncher.startInstantVoiceChat(context, vo.getOid());
        }
    }

    /**
     * 本次确认完成并结束订单
     */
    public static void completeConsult(final Context context, final InstantvoiceVO vo,
                                       final String cancelReason) {
        // 先完成当前服务
        CompletedInstantvoiceParam completedInstantvoiceParam = new CompletedInstantvoiceParam();
        completedInstantvoiceParam.setOid(vo.getOid());
        // A null or empty reason is left out of the request. The same test decides below whether
        // the returned order is read at all.
        if (!TextUtils.isEmpty(cancelReason)) {
            completedInstantvoiceParam.setCancel_reason(cancelReason);
        }
        completedInstantvoiceParam.setOrder_type(vo.getOrder_type());
        completedInstantvoiceParam.setBaseInfo(RequestHelper.getBaseInfo());

        // The success callback always posts the refresh event first and only then looks at the
        // body.
        ApiClient.getInstance().createService(LawyerApiService.class)
                .postInstantvoiceComplete(RequestHelper.buildSignedParams(completedInstantvoiceParam),
                        AppConfig.getApiPath("FQ_COMPLETED_CONSULT"))
                .enqueue(new BaseCallback<InstantvoiceResult>() {
                    @Override
                    public void onSuccess(Response<InstantvoiceResult> response) {
                        // 刷新消息列表
                        postRefreshMessage();
                        // Only a completion without a reason reads the returned order; a
                        // completion with a reason stops after the refresh. completeConsultByOid
                        // and finishConsult both pass an empty reason, so they always take this
                        // branch.
                        if (TextUtils.isEmpty(cancelReason)) {
                            InstantvoiceVO instantvoiceVO = response.body().getInstantvoiceVO();
                            if (instantvoiceVO != null) {
                                // Opening ShareActivity and clearing the app-wide underway-order
                                // flag happen only for status above 2. The confirm-status event
                                // below is posted for every status.
                                if(instantvoiceVO.getStatus() > 2){//说明改单已经完成
                                    Intent intent=new Intent(context, ShareActivity.class);
                                    context.startActivity(intent);
                                    AppPrefs.hasUnderwayOrder = false;

                                }
                                // Event 1027 carries an OrderInfo with the confirm status and the
                                // unbind time as end time. The same confirm status is first
                                // written to the static P2PMessageActivity.confimStatus field.
                                Message message = Message.obtain();
                                message.what = 1027;
                                P2PMessageActivity.confimStatus = instantvoiceVO.getStatus_confirm();
                                OrderInfo orderInfo = new OrderInfo();
                                orderInfo.setConfimStatus(instantvoiceVO.getStatus_confirm());
                                orderInfo.setEndTime(instantvoiceVO.getUnbind_time());
                                message.obj = orderInfo;
                                EventBus.getDefault().post(message);
                            }
                        }
                    }

                    @Override
                    public void onFail(String errorMsg) {
                    }
                });
    }

    /**
     * Builds a VO holding only oid and order type, the two fields completeConsult reads from its
     * argument before the response arrives.
     */
    public static void completeConsultByOid(final Context context, final int oid, final int order_type) {
        InstantvoiceVO vo = new InstantvoiceVO();
        vo.setOid(oid);
        vo.setOrder_type(order_type);
        completeConsult(context, vo, "");
    }

    /**
     * 显示确认对话框
     */
    public static void showConfirmDialog(final Context context, final InstantvoiceVO vo) {
        // Order type 2 chooses by confirm status: 2 shows only a toast, 0 shows the waiting dialog
        // with the auto-complete hint, and any other value shows the plain confirm dialog. Every
        // other order type uses ConfirmDialog instead.
        if (vo.getOrder_type() == 2) {
            // 判断确认来确认对话框显示
            if (vo.getStatus_confirm() == 2) {
                ToastUtils.showShort("客户仍需咨询，快去接洽吧！");
            } else if (vo.getStatus_confirm() == 0) {
                // 显示未确认对话框
                CommonDialog.getIns(context).setContent( "请等待客户确认，若客户仍需咨询，请继续接洽客户")
                        .setContentTip("（10分钟内未确认，订单将自动完成）")
                        .setLeftBtnStr("继续接洽").setRightBtnStr("接洽完成")
                        .setOnClickListener(new CommonDialog.OnConfimListener() {
                            // In both order-type-2 dialogs the left button reopens the chat, and
                            // the right button completes the order through finishConsult.
                            @Override
                            public void leftClick() {
                                // 进入im聊天模式
                                ImSessionLauncher.startInstantVoiceChat(context, vo.getOid());
                            }

                            @Override
                            public void rightClick() {
                                // 结束咨询
                                finishConsult(context, vo);
                            }
                        }).show();
            } else {
                // 显示确认完成对话框
                CommonDialog.getIns(context).setContent( "本次确认完成后将结束订单哦")
                        .setLeftBtnStr("继续接洽").setRightBtnStr("接洽完成")
                        .setOnClickListener(new CommonDialog.OnConfimListener() {
                            @Override
                            public void leftClick() {
                                // 进入im聊天模式
                                ImSessionLauncher.startInstantVoiceChat(context, vo.getOid());
                            }

                            @Override
                            public void rightClick() {
                                // 结束咨询
                                finishConsult(context, vo);
                            }
                        }).show();
            }
            // Returning here keeps order type 2 from also opening ConfirmDialog below.
            return;
        }
        ConfirmDialog dialog = new ConfirmDialog(context, vo);
        dialog.show();
    }

    /**
     * 结束订单
     */
    public static void finishConsult(final Context context, final InstantvoiceVO vo) {
        completeConsult(context, vo, "");
    }

    /**
     * Event 1026 is posted with no payload. Subscribers only need the what code to know that the
     * message list should be reloaded.
     */
    private static void postRefreshMessage() {
        Message message = new Message();
        message.what = 1026;
        EventBus.getDefault().post(message);
    }

    public interface RefuseCallback {
        void onSuccess();

        void onFailure();
    }

    /**
     * The caller learns the result only through RefuseCallback. A returned status below 0 counts
     * as refused. Any other status, or a failed request, calls onFailure and shows the same
     * failure toast.
     */
    public static void refuseConsult(final InstantvoiceVO vo, final RefuseCallback callback) {
        CancelInstantvoiceParam cancelInstantvoiceParam = new CancelInstantvoiceParam();
        cancelInstantvoiceParam.setOid(vo.getOid());
        cancelInstantvoiceParam.setBaseInfo(RequestHelper.getBaseInfo());
        ApiClient.getInstance().createService(LawyerApiService.class)
                .postInstantvoiceRefuse(RequestHelper.buildSignedParams(cancelInstantvoiceParam),
                        AppConfig.getApiPath("FQ_REFUSE_CONSULT_AGAIN"))
                .enqueue(new BaseCallback<InstantvoiceResult>() {
                    @Override
                    public void onSuccess(Response<InstantvoiceResult> response) {
                        if (response.body().getInstantvoiceVO().getStatus() < 0) {
                            callback.onSuccess();
                        } else {
                            callback.onFailure();
                            ToastUtils.showShort("拒绝失败");
                        }
                    }

                    @Override
                    public void onFail(String errorMsg) {
                        callback.onFailure();
                        ToastUtils.showShort("拒绝失败");
                    }
                });
    }

    /**
     * 请求虚拟号码
     */
    public static void requestCall(final Context context, final InstantvoiceVO vo) {
        // LoadingManager dismisses any loading dialog already on screen and replaces it with this
        // one for the given context.
        LoadingManager.getInstance().showLoadingWithMessage(context, "正在获取中间号");
        CallInstantvoiceParam callInstantvoiceParam = new CallInstantvoiceParam();
        callInstantvoiceParam.setOid(vo.getOid());
        callInstantvoiceParam.setOrder_type(vo.getOrder_type());
        callInstantvoiceParam.setBaseInfo(RequestHelper.getBaseInfo());
        ApiClient.getInstance().createService(LawyerApiService.class)
                .postInstantvoiceCall(RequestHelper.buildSignedParams(callInstantvoiceParam),
                        AppConfig.getApiPath("FQ_CALL_INSTANTVOICE"))
                .enqueue(new BaseCallback<InstantvoiceResult>() {
                    @Override
                    public void onSuccess(Response<InstantvoiceResult> response) {
                        // 刷新消息列表
                        postRefreshMessage();

                        final InstantvoiceVO instantvoiceVO = response.body().getInstantvoiceVO();
                        // Status 1 or 2 shows the returned virtual number in PhoneDialog. Above 2,
                        // only a toast is shown. Zero or a negative status shows nothing beyond
                        // the refresh event posted above.
                        if (instantvoiceVO.getStatus() == 1 || instantvoiceVO.getStatus() == 2) {
                            new PhoneDialog(context, instantvoiceVO.getVirtual_mobile(), true).show();
                        } else if (instantvoiceVO.getStatus() > 2) {
                            ToastUtils.showShort("该案源已完成");
                        }
                    }

                    @Override
                    public void onFail(String errorMsg) {

                    }
                });
    }
}
