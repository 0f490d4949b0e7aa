/*
 * Application class that sets up process-wide services at launch: patch fetching, a crash handler,
 * the image loader, Umeng analytics and push with Android 8 notification channels, social-share
 * keys, and the NIM instant-messaging SDK. It keeps a static instance and the application context,
 * set in onCreate, so getInstance and getContext return null before then. Incoming push
 * notifications are turned into EventBus Messages (1011, and 1012 with an order id) for the
 * activities to handle. A few static and instance helpers also report the process name for a pid
 * and whether a package's tasks are in front, behind or absent.
 */
package com.lorvaren.fqls.lawyer.base;

import android.app.ActivityManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.StrictMode;
import android.support.multidex.MultiDex;
import android.util.Log;

import com.lorvaren.fqls.lawyer.R;
import com.lorvaren.fqls.lawyer.bean.PushDataBean;
import com.lorvaren.fqls.lawyer.cockroach.Cockroach;
import com.lorvaren.fqls.lawyer.im.ImConfig;
import com.lorvaren.fqls.lawyer.im.ImInitManager;
import com.lorvaren.fqls.lawyer.im.ImLocationProvider;
import com.lorvaren.fqls.lawyer.im.ImPushContentProvider;
import com.lorvaren.fqls.lawyer.im.ImSdkConfig;
import com.lorvaren.fqls.lawyer.im.ImSessionState;
import com.lorvaren.fqls.lawyer.im.SessionHelper;
import com.lorvaren.fqls.lawyer.im.event.ImOnlineStateContentProvider;
import com.lorvaren.fqls.lawyer.ui.activity.ClickPushActivity;
import com.lorvaren.fqls.lawyer.utils.UserManager;
import com.lorvaren.fqls.lawyer.utils.GsonUtils;
import com.lorvaren.fqls.lawyer.utils.LogUtils;
import com.lorvaren.fqls.lawyer.utils.SharedPrefs;
import com.meituan.android.walle.WalleChannelReader;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.api.UIKitOptions;
import com.netease.nim.uikit.business.contact.core.query.PinYin;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.util.NIMUtil;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.utils.StorageUtils;
import com.tinkerpatch.sdk.TinkerPatch;
import com.tinkerpatch.sdk.loader.TinkerPatchApplicationLike;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.message.IUmengRegisterCallback;
import com.umeng.message.PushAgent;
import com.umeng.message.UmengMessageHandler;
import com.umeng.message.UmengNotificationClickHandler;
import com.umeng.message.entity.UMessage;
import com.umeng.socialize.PlatformConfig;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;

import org.android.agoo.huawei.HuaWeiRegister;
import org.android.agoo.xiaomi.MiPushRegistar;
import org.greenrobot.eventbus.EventBus;

public class BaseApplication extends Application {

    /**
     * Set in onCreate; getInstance logs a line and returns null if called before that.
     */
    private static BaseApplication instance;

    /**
     * Get the singleton instance
     */
    public static BaseApplication getInstance() {
        if (instance == null) {
            LogUtils.d("[ECApplication] instance is null.");
        }
        return instance;
    }

    private static Context mContext;

    @Override
    public void onCreate() {
        super.onCreate();


        LogUtils.d("test", "BaseApplication onCreate ");
        // From API 24, this replaces the VM policy with an empty builder's, which has no
        // detections or penalties.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
            StrictMode.setVmPolicy(builder.build());
        }
        // Patching and the crash handler are set up before the other SDKs, so failures in the
        // later init steps pass through the Cockroach handler.
        initTinkerPatch();
        installCockroach();

        // Must be assigned before initUmeng and the push callbacks, which use mContext.
        mContext = this.getApplicationContext();


        instance = this;
        initImageLoader();
        initUmeng();
        LogUtils.d("phoneModel" + Build.MODEL);
        LogUtils.d("phoneBRAND" + Build.BRAND);
        initIM();
        disableAPIDialog();
    }

    /**
     * 初始化Tinkerpatch热更新
     */
    private void initTinkerPatch() {
        // Patches are checked every 3 hours, and rollback or restart after a patch waits until the
        // screen is off.
        TinkerPatch.init(TinkerPatchApplicationLike.getTinkerPatchApplicationLike())
                .reflectPatchLibrary()
                .setPatchRollbackOnScreenOff(true)
                .setPatchRestartOnSrceenOff(true)
                .setFetchPatchIntervalByHours(3);
        TinkerPatch.with().fetchPatchUpdateAndPollWithInterval();


    }


    /**
     * 解决Android9.0后的Hidden API警告弹窗
     */
    private void disableAPIDialog() {
        // Does nothing below API 28.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) return;
        try {
            // Gets the current ActivityThread through its static accessor and sets its boolean
            // mHiddenApiWarningShown field to true; if any lookup fails, the exception is printed
            // and startup continues.
            Class clazz = Class.forName("android.app.ActivityThread");
            Method currentActivityThread = clazz.getDeclaredMethod("currentActivityThread");
            currentActivityThread.setAccessible(true);
            Object activityThread = currentActivityThread.invoke(null);
            Field mHiddenApiWarningShown = clazz.getDeclaredField("mHiddenApiWarningShown");
            mHiddenApiWarningShown.setAccessible(true);
            mHiddenApiWarningShown.setBoolean(activityThread, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 友盟推送
     */
    private void initUmeng() {
        UMConfigure.setLogEnabled(false);
        // The channel name is read from the APK by Walle and passed to Umeng.
        String channel = WalleChannelReader.getChannel(getApplicationContext());
        UMConfigure.init(mContext, "YOUR_UMENG_APP_KEY", channel, UMConfigure.DEVICE_TYPE_PHONE, "YOUR_UMENG_MESSAGE_SECRET");
        MobclickAgent.setScenarioType(mContext, MobclickAgent.EScenarioType.E_UM_NORMAL);

        LogUtils.d("channel", channel);
        final PushAgent pushAgent = PushAgent.getInstance(this);
        //设置小米合作通道
        MiPushRegistar.register(mContext, "YOUR_MIPUSH_APP_ID", "YOUR_MIPUSH_APP_KEY");
        //设置华为合作通道
        HuaWeiRegister.register(mContext);

        //注册推送服务，每次调用register都会回调该接口
        pushAgent.register(new IUmengRegisterCallback() {

            @Override
            public void onSuccess(String deviceToken) {
                //注册成功会返回device token
                LogUtils.d("tag", "device token" + deviceToken);
                // The token is stored under "key_new_device_token"; the callback fires on every
                // register call, so the stored value is overwritten each time.
                SharedPrefs.putPref("key_new_device_token", deviceToken);
            }

            @Override
            public void onFailure(String s, String s1) {

            }
        });
        // 通知栏点击事件处理
        pushAgent.setNotificationClickHandler(new UmengNotificationClickHandler() {
            @Override
            public void dealWithCustomAction(Context context, UMessage uMessage) {
                // The raw custom payload goes to ClickPushActivity; FLAG_ACTIVITY_NEW_TASK is
                // needed because the start uses the application context, not an activity.
                Intent intent = new Intent(mContext, ClickPushActivity.class);
                intent.putExtra("custom", uMessage.custom);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mContext.startActivity(intent);

                LogUtils.d("base", "点击了通知");
            }
        });
        //设置通知栏显示的通知数量
        pushAgent.setDisplayNotificationNumber(0);

        //兼容Android 8.0以上的通知栏

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Two high-importance channels share one display name: "order" plays the bundled
            // order_notify sound, while "order_nosound" has no sound set explicitly.
            NotificationChannel channelorder = new NotificationChannel("order", "新案源通知", NotificationManager.IMPORTANCE_HIGH);
            channelorder.setSound(Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.order_notify), Notification.AUDIO_ATTRIBUTES_DEFAULT);
            NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            manager.createNotificationChannel(channelorder);

            NotificationChannel channelordernosound = new NotificationChannel("order_nosound", "新案源通知", NotificationManager.IMPORTANCE_HIGH);
            manager.createNotificationChannel(channelordernosound);
        }
        //通知栏显示
        pushAgent.setMessageHandler(new UmengMessageHandler() {
            @Override
            public void dealWithNotificationMessage(Context context, UMessage uMessage) {
                super.dealWithNotificationMessage(context, uMessage);

                // Message 1011 is posted for every notification message. Message 1012 is posted as
                // well when the custom type is "instantvoice"; BaseActivity handles 1012 by
                // refreshing that order without forcing the dialog open.
                PushDataBean pushDataBean = GsonUtils.getGson().fromJson(uMessage.custom, PushDataBean.class);
                Message message = new Message();
                message.what = 1011;
                EventBus.getDefault().post(message);
                if (pushDataBean != null && pushDataBean.getCustom_content() != null && pushDataBean.getCustom_content().getType().equals("instantvoice")) {

                    //刷新即质咨询订单
                    Message instantVoiceMessage = new Message();
                    // The oid arrives as a string; Integer.parseInt throws NumberFormatException
                    // if it is not a plain integer.
                    instantVoiceMessage.obj = Integer.parseInt(pushDataBean.getCustom_content().getOid());
                    instantVoiceMessage.what = 1012;
                    EventBus.getDefault().post(instantVoiceMessage);
                }
            }

            @Override
            public Notification getNotification(Context context, UMessage msg) {
                // Only "new_case" payloads get a custom notification. From Android 8, a non-empty
                // msg.sound picks the "order" channel and anything else picks "order_nosound".
                // Other payloads use the default notification.
                PushDataBean pushDataBean = GsonUtils.getGson().fromJson(msg.custom, PushDataBean.class);
                //兼容Android 8.0以上的通知栏
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && pushDataBean != null && pushDataBean.getCustom_content() != null && pushDataBean.getCustom_content().getSon_type().equals("new_case")) {
                    Notification.Builder builder;
                    if (msg.sound != null && !msg.sound.isEmpty()) {
                        builder = new Notification.Builder(context, "order");
                    } else {
                        builder = new Notification.Builder(context, "order_nosound");
                    }
                    builder.setSmallIcon(R.mipmap.ic_logo);
                    builder.setContentTitle(msg.title);
                    builder.setContentText(msg.text);
                    return builder.build();
                } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O && pushDataBean != null && pushDataBean.getCustom_content() != null && pushDataBean.getCustom_content().getSon_type().equals("new_case")) {

                    Notification.Builder builder = new Notification.Builder(context);
                    // setSound with AudioAttributes exists only from API 21, so older devices get
                    // no custom sound.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && msg.sound != null && !msg.sound.isEmpty()) {
                        builder.setSound(Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.order_notify), Notification.AUDIO_ATTRIBUTES_DEFAULT);
                    }
                    builder.setSmallIcon(R.mipmap.ic_logo);
                    builder.setContentTitle(msg.title);
                    builder.setContentText(msg.text);
                    return builder.build();
                } else {
                    return super.getNotification(context, msg);
                }
            }
        });

        PlatformConfig.setWeixin("YOUR_WEIXIN_APP_ID", "YOUR_WEIXIN_APP_SECRET");
        PlatformConfig.setQQZone("YOUR_QQ_APP_ID", "YOUR_QQ_APP_KEY");
        PlatformConfig.setSinaWeibo("YOUR_WEIBO_APP_KEY", "YOUR_WEIBO_APP_SECRET", "http://sns.whalecloud.com");

    }

    private void installCockroach() {
        // The report is posted to the main looper, and any Throwable raised while logging or
        // reporting is swallowed, so the handler itself never throws.
        Cockroach.install(new Cockroach.ExceptionHandler() {
            @Override
            public void handleException(final Thread t, final Throwable e) {
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            Log.e("Cockroach", String.valueOf(t) + "\n" + e.toString());
                            e.printStackTrace();
                            MobclickAgent.reportError(mContext, e);
                        } catch (Throwable thr) {

                        }
                    }
                });
            }
        });
    }


    /**
     * Scans the running processes for a matching pid and returns null if the list is null or no
     * entry matches.
     */
    public String getProcessName(Context context, int pid) {
        ActivityManager am = ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE));
        List<ActivityManager.RunningAppProcessInfo> runningApps = am.getRunningAppProcesses();
        if (runningApps == null) {
            return null;
        }
        for (ActivityManager.RunningAppProcessInfo procInfo : runningApps) {
            if (procInfo.pid == pid) {
                return procInfo.processName;
            }
        }
        return null;
    }

    /**
     * 初始化图片下载引擎
     */
    private void initImageLoader() {
        //配置缓存路径
        StorageUtils.getOwnCacheDirectory(getApplicationContext(), "ECSDK_Demo/image");
        //创建ImageLoader配置
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(this)
                .threadPoolSize(1)
                .threadPriority(3)
                .memoryCache(new com.nostra13.universalimageloader.cache.memory.impl.WeakMemoryCache())
                .tasksProcessingOrder(QueueProcessingType.LIFO)
                .defaultDisplayImageOptions(DisplayImageOptions.createSimple())
                .build();
        // Uses a single loader thread, a weak-reference memory cache and LIFO order, so the most
        // recently requested images load first.
        ImageLoader.getInstance().init(config);
    }

    /**
     * 初始化IM SDK
     */
    private void initIM() {
        //SDK Context初始化
        ImSessionState.setAppContext(this);
        // SDK 初始化（启动后台服务，若已经存在用户登录信息， SDK 将完成自动登录）
        NIMClient.init(this, getLoginInfo(), ImSdkConfig.getSdkOptions(this));
        // 以下逻辑只在主进程初始化时执行
        if (NIMUtil.isMainProcess(this)) {
            //初始化汉子拼音库
            PinYin.init(this);
            PinYin.validate();
            // 初始化UIKit模块
            initUIKit();
            // Setup from PinYin to here runs only in the main process, while NIMClient.init above
            // runs in every process the app starts.
            NIMClient.toggleNotification(ImConfig.getNotificationToggle());

            ImInitManager.getInstance().init(true);
        }
    }

    /**
     * 如果已经存在用户登录信息，返回LoginInfo，否则返回null
     */
    private LoginInfo getLoginInfo() {
        // As a side effect, this sets the IM account in ImSessionState. It returns null when there
        // is no stored lawyer or accid, and then the SDK starts without auto-login.
        LoginInfo loginInfo = null;
        if (UserManager.getLawyer() != null && UserManager.getLawyer().getAccid() != null) {
            ImSessionState.setAccount(UserManager.getLawyer().getAccid());//赋值IM账号
            loginInfo = new LoginInfo(UserManager.getLawyer().getAccid(), UserManager.getLawyer().getToken());
        }

        return loginInfo;
    }

    /**
     * 初始化UIKit模块
     */
    private void initUIKit() {
        // UIKit must be initialised before its location, push-content and online-state providers
        // are set.
        NimUIKit.init(this, buildUIKitOptions());
        // 设置地理位置提供者。如果需要发送地理位置消息，该参数必须提供。如果不需要，可以忽略。
        NimUIKit.setLocationProvider(new ImLocationProvider());

        // 会话窗口的定制初始化。
        SessionHelper.init();

        NimUIKit.setCustomPushContentProvider(new ImPushContentProvider());

        NimUIKit.setOnlineStateContentProvider(new ImOnlineStateContentProvider());
    }


    /**
     * 配置 UIKit 的初始化参数
     */
    private UIKitOptions buildUIKitOptions() {
        // The cache root is ImSdkConfig's directory with "/app" appended.
        UIKitOptions options = new UIKitOptions();
        // 设置app图片/音频/日志等内容存储根目录
        options.appCacheDir = ImSdkConfig.getAppCacheDir(this) + "/app";
        return options;
    }


    /**
     * Returns null until onCreate has run.
     */
    public static Context getContext() {
        return mContext;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);

        // Installing MultiDex in attachBaseContext loads the secondary dex files before onCreate
        // runs any code that may live in them.
        MultiDex.install(this);
    }


    /**
     * Looks at up to 20 running tasks. It returns 1 when the first task's top activity belongs to
     * packageName, 2 when another listed task's top activity does, and 0 when none does. For
     * example, if the package is on top of the third task, the result is 2.
     */
    public static int getAppTaskState(Context context, String packageName) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> appList = activityManager.getRunningTasks(20);
        if (!(appList.get(0).topActivity.getPackageName().equals(packageName))) {
            for (ActivityManager.RunningTaskInfo running : appList) {
                if (running.topActivity.getPackageName().equals(packageName)) {
                    return 2;
                }
            }
            return 0;
        } else {
            return 1;
        }
    }

}
