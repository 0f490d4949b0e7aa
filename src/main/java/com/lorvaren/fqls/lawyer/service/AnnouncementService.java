/*
 * Polls the server from a Timer started in onCreate. On each tick it fetches the newest notices
 * while a user is logged in, and retries loading the app settings and the API path map until the
 * AppPrefs flags show they succeeded. Every request carries RequestHelper.getBaseInfo, is signed
 * by buildSignedParams and runs asynchronously through enqueue. Success callbacks write results to
 * SharedPrefs and set the flags, while failures are dropped and left to the next tick. New notices
 * are announced by posting a Message with what 1008 on the default EventBus.
 */
package com.lorvaren.fqls.lawyer.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.os.Message;
import android.support.annotation.Nullable;

import com.lorvaren.fqls.lawyer.api.ApiClient;
import com.lorvaren.fqls.lawyer.api.BaseCallback;
import com.lorvaren.fqls.lawyer.api.ResultCallback;
import com.lorvaren.fqls.lawyer.api2.LawyerApiService;
import com.lorvaren.fqls.lawyer.base.BaseApplication;
import com.lorvaren.fqls.lawyer.bean.vo.base.BasePageParam;
import com.lorvaren.fqls.lawyer.bean.vo.base.BaseParam;
import com.lorvaren.fqls.lawyer.bean.vo.init.ApiAddressResult;
import com.lorvaren.fqls.lawyer.bean.vo.init.ApiAddressVO;
import com.lorvaren.fqls.lawyer.bean.vo.init.LawyerAppSetResult;
import com.lorvaren.fqls.lawyer.bean.vo.notice.NoticeListResult;
import com.lorvaren.fqls.lawyer.bean.vo.notice.NoticeVO;
import com.lorvaren.fqls.lawyer.config.AppPrefs;
import com.lorvaren.fqls.lawyer.utils.AppConfig;
import com.lorvaren.fqls.lawyer.utils.GsonUtils;
import com.lorvaren.fqls.lawyer.utils.LogUtils;
import com.lorvaren.fqls.lawyer.utils.RequestHelper;
import com.lorvaren.fqls.lawyer.utils.SharedPrefs;
import com.lorvaren.fqls.lawyer.utils.UserManager;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import retrofit2.Response;

public class AnnouncementService extends Service {
    private String TAG = "AnnouncementService";
    /**
     * Created in onCreate and cancelled in onDestroy. Its single background thread runs the poll,
     * and each load call only enqueues a request and returns, so a slow server does not hold up
     * the next tick.
     */
    private Timer announcementTimer;

    @Override
    public void onCreate() {
        LogUtils.d(TAG, "onCreate");
        super.onCreate();
        announcementTimer = new Timer();  //构造一个定时器，用于获取公告或者滚动消息
        // Zero delay and a 20000 ms period: the first poll runs at once, then about every 20
        // seconds with fixed-delay timing.
        announcementTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                if (UserManager.isLoggedIn()) {
                    loadNotices();
                }
                // The flags are set only inside the success callbacks, so a request still in
                // flight 20 seconds later is sent a second time.
                if (!AppPrefs.appSetLoaded) {
                    loadAppSettings();
                }
                if (!AppPrefs.apiAddressesLoaded) {
                    loadApiAddresses();
                }

            }
        }, 0, 20000);
    }

    @Override
    public void onDestroy() {
        // Cancelling stops further ticks only; requests already enqueued are not cancelled and may
        // still run their callbacks.
        announcementTimer.cancel();
        super.onDestroy();
        LogUtils.d(TAG, "onDestroy");
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    private void loadNotices(){
        BasePageParam pageParam = new BasePageParam();
        // Asks for page 1 with five items per page.
        pageParam.setPage_size(5);
        pageParam.setPage(1);
        pageParam.setBaseInfo(RequestHelper.getBaseInfo());
        
        LawyerApiService api = ApiClient.getInstance().createService(LawyerApiService.class);
        api.postNoticeList(
                RequestHelper.buildSignedParams(pageParam), AppConfig.getApiPath("FQ_GET_NOTICE_LIST"))
                .enqueue(new ResultCallback<NoticeListResult>() {
                    @Override
                    public void onSuccess(Response<NoticeListResult> response) {
                        NoticeListResult result = response.body();
                        List<NoticeVO> listModel = result.getNoticeList();
                        ArrayList<String> list = new ArrayList<>();
                        // Only each notice's content string is kept, in the order the server
                        // returned them.
                        for (NoticeVO model : listModel) {
                            list.add(model.getContent());
                        }
                        SharedPrefs.saveNoticeList(list);
                        LogUtils.d("an", "把新的公告给前台");
                        // obj is left empty, so the 1008 message only signals a change; the notice
                        // texts travel through SharedPrefs.
                        Message msg = new Message();
                        msg.what = 1008;
                        EventBus.getDefault().post(msg);
                    }

                    // A failed request changes nothing; the notices are asked for again on the
                    // next tick.
                    @Override
                    public void onError(String error) {

                    }
                });
    }




    private void loadAppSettings() {
        BaseParam baseParam = new BaseParam();
        baseParam.setBaseInfo(RequestHelper.getBaseInfo());

        ApiClient.getInstance().createService(LawyerApiService.class)
                .postLawyerAppSettings(RequestHelper.buildSignedParams(baseParam), AppConfig.getApiPath("FQ_GET_LAWYER_APPSET"))
                .enqueue(new ResultCallback<LawyerAppSetResult>() {
                    @Override
                    public void onSuccess(Response<LawyerAppSetResult> response) {
                        // Once set, the timer task no longer calls loadAppSettings while the flag
                        // stays true.
                        AppPrefs.appSetLoaded = true;
                        LawyerAppSetResult result = response.body();
                        SharedPrefs.saveAppSetResult(BaseApplication.getContext(), result, "key_new_appset2.7.6");
                        LogUtils.d("appSet", "初始appSet成功");
                    }

                    // Failure leaves appSetLoaded false, so the next tick retries.
                    @Override
                    public void onError(String error) {}
                });
    }

    /**
     * This call uses the discovery URL (AppConfig.getApiAddressUrl) and not AppConfig.getApiPath,
     * because it is the call that
     * supplies the title-to-path map that the other requests look up.
     */
    private void loadApiAddresses() {

        BaseParam baseParam = new BaseParam();
        baseParam.setBaseInfo(RequestHelper.getBaseInfo());
        Map params = RequestHelper.buildSignedParams(baseParam);
        ApiClient.getInstance().createService(LawyerApiService.class)
                .postApiAddress( params, AppConfig.getApiAddressUrl())
                .enqueue(new BaseCallback<ApiAddressResult>() {
                    @Override
                    public void onSuccess(Response<ApiAddressResult> response) {
                        AppPrefs.apiAddressesLoaded = true;

                        Map<String, String> apiPaths = new HashMap<>();
                        ApiAddressResult body = response.body();
                        // content and apiContent only build log text shaped like Java constant
                        // declarations and apiMap.put lines; apiPaths is the only result that is
                        // saved.
                        StringBuilder content = new StringBuilder("\n");
                        StringBuilder apiContent = new StringBuilder("\n");
                        // For each entry, title maps to path. If a title is repeated, the later
                        // path overwrites the earlier one in apiPaths.
                        for (ApiAddressVO model : body.getApiAddressList()) {
                            content.append("public static final String ").append(model.getTitle()).append(" = \"").append(model.getTitle()).append("\";// ").append(model.getDescript())
                                    .append("--param==").append(model.getParam_class()
                            ).append("--result==").append(model.getResult_class()).append("\n");
                            apiContent.append(" apiMap.put(\"").append(model.getTitle()+"\",\""+model.getPath()).append("\");").append("\n");
                            // For entries (A, /x) and (B, /y), apiPaths becomes {A=/x, B=/y}.
                            apiPaths.put(model.getTitle(), model.getPath());
                        }
                        LogUtils.d(content.toString());
                        LogUtils.d(apiContent.toString());
                        // Persisted under key_api as the title-to-path map described above.
                        SharedPrefs.putMap("key_api", apiPaths);
                        GsonUtils.getGson().toJson(apiPaths);
                        LogUtils.d("api", "初始api成功");
                    }

                    @Override
                    public void onFail(String error) {

                    }
                });
    }



}
