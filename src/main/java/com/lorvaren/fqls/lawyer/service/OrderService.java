/*
 * Polls two order endpoints on Timers scheduled in onCreate and reports results as
 * android.os.Message objects on the default EventBus. A message with what 1013 carries the id of
 * an order waiting to be received, and one with what 1007 carries an InstantvoiceVO whenever the
 * order detail differs from the previous poll. The static AppPrefs fields coordinate the two
 * polls: enabled gates the order poll, hasUnderwayOrder with underwayOrderId gates the detail
 * poll, and the detail callback resets all three when the tracked order ends. lastInstantvoice
 * holds the previous detail so each response can be compared with it.
 */
package com.lorvaren.fqls.lawyer.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.os.Message;
import android.support.annotation.Nullable;

import com.lorvaren.fqls.lawyer.api.ApiClient;
import com.lorvaren.fqls.lawyer.api.ResultCallback;
import com.lorvaren.fqls.lawyer.api2.LawyerApiService;
import com.lorvaren.fqls.lawyer.bean.vo.base.BaseParam;
import com.lorvaren.fqls.lawyer.bean.vo.instantvoice.InstantvoiceInfoParam;
import com.lorvaren.fqls.lawyer.bean.vo.instantvoice.InstantvoiceResult;
import com.lorvaren.fqls.lawyer.bean.vo.instantvoice.InstantvoiceVO;
import com.lorvaren.fqls.lawyer.bean.vo.instantvoice.WaitReceiveInstantvoiceResult;
import com.lorvaren.fqls.lawyer.config.AppPrefs;
import com.lorvaren.fqls.lawyer.utils.AppConfig;
import com.lorvaren.fqls.lawyer.utils.LogUtils;
import com.lorvaren.fqls.lawyer.utils.RequestHelper;
import com.lorvaren.fqls.lawyer.utils.UserManager;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

import retrofit2.Response;

/**
 * Runs two timers: one asks for a new order waiting to be received, and one polls the detail of
 * the order held in AppPrefs.underwayOrderId.
 */
public class OrderService extends Service {
    private String TAG = "OrderService";
    /**
     * Both timers are created in onCreate even when the user is not logged in and nothing is
     * scheduled, so onDestroy can cancel them without a null check.
     */
    private Timer orderTimer,detailTimer;
    /**
     * Previous detail response, compared field by field in queryConsultInfo. It starts as a
     * placeholder with status 1 and is replaced after every response whose status is not negative.
     */
    private InstantvoiceVO lastInstantvoice;


    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return super.onStartCommand(intent, flags, startId);
    }


    @Override
    public void onCreate() {
        // Periods come from the app settings in seconds. A value of 0 or less falls back to 10,
        // and the schedule call multiplies by 1000, so 15 becomes 15000 ms.
        int refreshTime = AppConfig.getAppSet().getRefresh_order_time();
        if(refreshTime<=0){
            refreshTime = 10;
        }

        int refresh_order_detail_time = AppConfig.getAppSet().getRefresh_order_detail_time();
        if(refresh_order_detail_time<=0){
            refresh_order_detail_time = 10;
        }
        LogUtils.d(TAG, "onCreate");
        super.onCreate();
        orderTimer = new Timer();    //构造一个定时器，用于获取新订单
        TimerTask orderPollTask = new TimerTask() {
            @Override
            public void run() {
                // The detail callback sets enabled back to true when the tracked order ends; while
                // it is false, each tick only logs.
                if (AppPrefs.enabled) {
                    if (UserManager.isLoggedIn()) {
                        queryWaitReceiveOrder();
                    }
                }else{
                    LogUtils.d(TAG, "请求订单处于关闭状态");
                }
            }
        };
        // When UserManager.isLoggedIn() is false, neither timer is scheduled, and this is checked
        // only once, in onCreate.
        if(UserManager.isLoggedIn()) {
            orderTimer.schedule(orderPollTask, 0, refreshTime * 1000); // 延时0秒执行，每refreshTime秒发起一次请求
        }

        //构造一个定时器，用于查询电话轮询结果
        detailTimer = new Timer();
        TimerTask detailPollTask = new TimerTask() {
            @Override
            public void run() {
                // Detail polling runs only while AppPrefs.hasUnderwayOrder is true and
                // underwayOrderId holds a nonzero order id.
                if (AppPrefs.hasUnderwayOrder && AppPrefs.underwayOrderId != 0) {
                    if (UserManager.isLoggedIn()) {
                        // underwayOrderId is read at each tick, so a new id stored in AppPrefs is
                        // picked up by the next run without rescheduling.
                        queryConsultInfo(AppPrefs.underwayOrderId);
                    }
                } else {
                    LogUtils.d(TAG, "没有新的未完成订单");
                }
            }
        };
        if(UserManager.isLoggedIn()) {
            detailTimer.schedule(detailPollTask, 0, refresh_order_detail_time * 1000);
        }

        lastInstantvoice = new InstantvoiceVO();
        //先设置一个原始状态
        lastInstantvoice.setStatus(1);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LogUtils.d(TAG, "onDestroy");
        // Cancelling stops future ticks only; enqueued requests can still call back and update
        // lastInstantvoice and AppPrefs.
        orderTimer.cancel();
        detailTimer.cancel();
    }


    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }


    /**
     * A positive oid posts what 1013 with the id boxed as an Integer in obj, and zero or negative
     * posts nothing. There is no check against earlier ids, so the same order can be posted on
     * each tick.
     */
    private void queryWaitReceiveOrder(){
        LogUtils.d(TAG, "请求是否有新的订单");
        BaseParam baseParam = new BaseParam();
        baseParam.setBaseInfo(RequestHelper.getBaseInfo());
        LawyerApiService api = ApiClient.getInstance().createService(LawyerApiService.class);
        api.postWaitReceiveInstantvoice(RequestHelper.buildSignedParams(baseParam),
                AppConfig.getApiPath("FQ_GET_WAIT_RECEIVE_CONSULT"))
                .enqueue(new ResultCallback<WaitReceiveInstantvoiceResult>() {
                    @Override
                    public void onSuccess(Response<WaitReceiveInstantvoiceResult> response) {
                        WaitReceiveInstantvoiceResult result = response.body();
                        if (result.getOid() > 0) {
                            int oid = result.getOid();
                            Message msg = new Message();
                            msg.what = 1013;
                            msg.obj = oid;
                            EventBus.getDefault().post(msg);

                        }
                    }
                    @Override
                    public void onError(String error) {

                    }
                });
    }

    /**
     * Each condition below posts what 1007 with the new detail independently, so one response can
     * post several messages; a type-1 order whose period grew and whose status changed posts two.
     */
    private void queryConsultInfo(final int orderId ) {
        LogUtils.d(TAG, "请求网络查询是否有新的通话");
        InstantvoiceInfoParam infoParam = new InstantvoiceInfoParam();
        infoParam.setBaseInfo(RequestHelper.getBaseInfo());
        infoParam.setOid(orderId);

        LawyerApiService api = ApiClient.getInstance().createService(LawyerApiService.class);
        api.postInstantvoiceDetail(
                RequestHelper.buildSignedParams(infoParam), AppConfig.getApiPath("FQ_GET_CONSULT_INFO"))
                .enqueue(new ResultCallback<InstantvoiceResult>() {
                    @Override
                    public void onSuccess(Response<InstantvoiceResult> response) {

                        InstantvoiceVO instantvoiceVO = response.body().getInstantvoiceVO();
                        // A negative status ends tracking at once. The detail is posted, the order
                        // poll is re-enabled, the detail poll goes idle, and lastInstantvoice
                        // keeps the previous response.
                        if (instantvoiceVO.getStatus() < 0) {
                            Message msg = new Message();
                            msg.obj = instantvoiceVO;
                            msg.what = 1007;
                            EventBus.getDefault().post(msg);

                            AppPrefs.enabled = true;
                            AppPrefs.hasUnderwayOrder = false;
                            AppPrefs.underwayOrderId = 0;

                        } else {
                            // For type-1 orders the last period seen is saved with the order id as
                            // key. With 2 saved and 3 received, "3" is stored and the detail
                            // posted; a later 3 posts nothing.
                            if(instantvoiceVO.getOrder_type()==1) {
                                int savedPeriod = AppConfig.getSavedInt(instantvoiceVO.getOid() + "");
                                if( savedPeriod < instantvoiceVO.getPeriod()){
                                    AppConfig.saveString(instantvoiceVO.getOid() +"",instantvoiceVO.getPeriod()+"");
                                    LogUtils.d(TAG, "有新记录，弹出确定弹窗");
                                    Message msg = new Message();
                                    msg.obj = instantvoiceVO;
                                    msg.what = 1007;
                                    EventBus.getDefault().post(msg);
                                }


                                //只要新老状态不一样，就发送消息
                                if(lastInstantvoice.getStatus() != instantvoiceVO.getStatus()){
                                    Message msg = Message.obtain();
                                    msg.obj = instantvoiceVO;
                                    msg.what = 1007;
                                    EventBus.getDefault().post(msg);
                                }

                                // Status 3 or above ends tracking for a type-1 order; statuses 0
                                // to 2 keep the detail poll running.
                                if (instantvoiceVO.getStatus() < 0 || instantvoiceVO.getStatus()> 2) {
                                    AppPrefs.enabled = true;
                                    AppPrefs.hasUnderwayOrder = false;
                                    AppPrefs.underwayOrderId = 0;
                                }

                            }else{
                                // For other order types only a change into status 2, or into
                                // status 3 or above, posts. The else-if lets only one of them
                                // apply per response, and only the second ends tracking.
                                if(lastInstantvoice.getStatus()!= instantvoiceVO.getStatus()
                                        &&instantvoiceVO.getStatus()==2){
                                    Message msg = new Message();
                                    msg.obj = instantvoiceVO;
                                    msg.what = 1007;
                                    EventBus.getDefault().post(msg);
                                }else
                                if(lastInstantvoice.getStatus()!= instantvoiceVO.getStatus()
                                        &&instantvoiceVO.getStatus()>=3){
                                    Message msg = new Message();
                                    msg.obj = instantvoiceVO;
                                    msg.what = 1007;
                                    EventBus.getDefault().post(msg);
                                    AppPrefs.enabled = true;
                                    AppPrefs.hasUnderwayOrder = false;
                                    AppPrefs.underwayOrderId = 0;
                                }

                                //如果没发生变换，对聊天消息长度做一次判断
                                if(lastInstantvoice.getStatus() == instantvoiceVO.getStatus()
                                        && lastInstantvoice.getStatus() == 1) {
                                    //如果list是null就做一次数据初始化
                                    if(instantvoiceVO.getImMessageVOList() == null){
                                        instantvoiceVO.setImMessageVOList(new ArrayList<>());
                                    }
                                    if(lastInstantvoice.getImMessageVOList() == null){
                                        lastInstantvoice.setImMessageVOList(new ArrayList<>());
                                    }
                                    // Sizes are compared only when both statuses are 1. Starting
                                    // from the placeholder, whose null list was just replaced by
                                    // an empty one, a first response with 2 messages posts because
                                    // 2 differs from 0.
                                    if (instantvoiceVO.getImMessageVOList().size()
                                            != lastInstantvoice.getImMessageVOList().size()) {//只要消息总长度不相等就说明有新消息
                                        //在这里有新的消息就发送给前台
                                        Message msg = new Message();
                                        msg.obj = instantvoiceVO;
                                        msg.what = 1007;
                                        EventBus.getDefault().post(msg);
                                    }
                                }

                                // A change of status_confirm while at status 2 posts, for example
                                // 0 to 1. If the same poll also moved the status into 2, this
                                // posts a second message.
                                if(instantvoiceVO.getStatus() == 2
                                        && lastInstantvoice.getStatus_confirm() != instantvoiceVO.getStatus_confirm()){
                                    Message msg = new Message();
                                    msg.obj = instantvoiceVO;
                                    msg.what = 1007;
                                    EventBus.getDefault().post(msg);
                                }
                            }

                            // Stored after all comparisons so the next poll compares with this
                            // response, including one that has just ended tracking.
                            lastInstantvoice = instantvoiceVO;

                        }
                    }

                    // A failed request changes no state; the next tick asks about the same order
                    // again.
                    @Override
                    public void onError(String error) {
                    }
                });
    }



}
