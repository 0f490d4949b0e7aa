/*
 * Runs the app's four-tab main screen and the work done when it starts. initData builds a
 * ViewPager of home, message, discovery and personal fragments. It then sends several independent
 * signed requests (version, underway order, splash image, pop-up banner), asks for location
 * permission, registers an IM message observer and may start background services. Tab switches,
 * resume, incoming IM messages and some EventBus messages all lead to refreshLawyerInfo, which
 * re-posts the lawyer profile, fetches unread counts and pushes the results into the fragments.
 * Location fixes and splash downloads are written to SharedPrefs and read back by later requests,
 * and onDestroy undoes the location, observer and AppManager setup.
 */
package com.lorvaren.fqls.lawyer.ui.activity;

import android.Manifest;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.NotificationManagerCompat;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.lorvaren.fqls.lawyer.R;
import com.lorvaren.fqls.lawyer.adapter.FragmentAdapter;
import com.lorvaren.fqls.lawyer.api.ApiClient;
import com.lorvaren.fqls.lawyer.api.BaseCallback;
import com.lorvaren.fqls.lawyer.api.ImageDownloader;
import com.lorvaren.fqls.lawyer.api.ResultCallback;
import com.lorvaren.fqls.lawyer.api2.LawyerApiService;
import com.lorvaren.fqls.lawyer.base.BaseActivity;
import com.lorvaren.fqls.lawyer.bean.vo.banner.BannerVO;
import com.lorvaren.fqls.lawyer.bean.vo.base.BaseParam;
import com.lorvaren.fqls.lawyer.bean.vo.coupon.BouncedResult;
import com.lorvaren.fqls.lawyer.bean.vo.init.AppVersionVO;
import com.lorvaren.fqls.lawyer.bean.vo.init.SplashResult;
import com.lorvaren.fqls.lawyer.bean.vo.init.SplashVO;
import com.lorvaren.fqls.lawyer.bean.vo.init.VersionResult;
import com.lorvaren.fqls.lawyer.bean.vo.instantvoice.InstantvoiceVO;
import com.lorvaren.fqls.lawyer.bean.vo.lawyer.LawyerInfoParam;
import com.lorvaren.fqls.lawyer.bean.vo.lawyer.LawyerResult;
import com.lorvaren.fqls.lawyer.bean.vo.lawyer.LawyerUnderwayOrderResult;
import com.lorvaren.fqls.lawyer.bean.vo.lawyer.LawyerVO;
import com.lorvaren.fqls.lawyer.bean.vo.message.UnReadMessageResult;
import com.lorvaren.fqls.lawyer.config.AppPrefs;
import com.lorvaren.fqls.lawyer.im.ImConfig;
import com.lorvaren.fqls.lawyer.live.LiveService;
import com.lorvaren.fqls.lawyer.service.AnnouncementService;
import com.lorvaren.fqls.lawyer.service.OrderService;
import com.lorvaren.fqls.lawyer.ui.dialog.BannerDialog;
import com.lorvaren.fqls.lawyer.ui.dialog.LocationPermissionDialog;
import com.lorvaren.fqls.lawyer.ui.dialog.NotificationDialog;
import com.lorvaren.fqls.lawyer.ui.dialog.UpdateDialog;
import com.lorvaren.fqls.lawyer.ui.fragment.DiscoveryFragment;
import com.lorvaren.fqls.lawyer.ui.fragment.HomeFragment;
import com.lorvaren.fqls.lawyer.ui.fragment.MessageCenterFragment;
import com.lorvaren.fqls.lawyer.ui.fragment.PersonalFragment;
import com.lorvaren.fqls.lawyer.utils.AppConfig;
import com.lorvaren.fqls.lawyer.utils.AppManager;
import com.lorvaren.fqls.lawyer.utils.DoubleClickExit;
import com.lorvaren.fqls.lawyer.utils.InstantvoiceHelper;
import com.lorvaren.fqls.lawyer.utils.LocationManager;
import com.lorvaren.fqls.lawyer.utils.LogUtils;
import com.lorvaren.fqls.lawyer.utils.PermissionUtils;
import com.lorvaren.fqls.lawyer.utils.RequestHelper;
import com.lorvaren.fqls.lawyer.utils.ResourceUtils;
import com.lorvaren.fqls.lawyer.utils.SharedPrefs;
import com.lorvaren.fqls.lawyer.utils.ToastUtils;
import com.lorvaren.fqls.lawyer.utils.UserManager;
import com.lorvaren.fqls.lawyer.widget.MyViewPager;
import com.netease.nim.uikit.common.util.log.LogUtil;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.StatusBarNotificationConfig;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.UMShareAPI;

import java.io.File;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Response;

/**
 * lawyer, isLoggedIn, activity, instantVoiceDialog, showInstantVoice, handleInstantVoiceOrder and
 * requestCollaboration are not declared here, so they come from BaseActivity.
 */
public class MainActivity extends BaseActivity {

    /**
     * Page positions are fixed: 0 home, 1 message, 2 discovery, 3 personal; the switch methods and
     * the fragments list rely on this order.
     */
    @BindView(R.id.viewPager)
    MyViewPager mViewpager;


    @BindView(R.id.iv_home)
    ImageView ivHome;

    @BindView(R.id.iv_personal)
    ImageView ivPersonal;

    @BindView(R.id.tv_home)
    TextView tvHome;
    @BindView(R.id.tv_find)
    TextView tvFind;

    @BindView(R.id.iv_find)
    ImageView ivFind;
    @BindView(R.id.iv_message)
    ImageView ivMessage;
    @BindView(R.id.tv_myorder)
    TextView tvMyorder;
    @BindView(R.id.tv_personal)
    TextView tvPersonal;

    @BindView(R.id.tv_reddot)
    TextView tvReddot;


    @BindView(R.id.tv_new_msg)
    TextView tvNewMsg;


    /**
     * Backs the pager adapter, so the list order must match the page positions above.
     */
    private ArrayList<Fragment> fragments;

    private HomeFragment homeFragment;

    private MessageCenterFragment messageCenterFragment;

    private PersonalFragment personalFragment;

    private DiscoveryFragment discoveryFragment;

    /**
     * 版本更新对话框
     */
    private UpdateDialog versionDialog;

    private boolean isFirstStart = true;

    /**
     * Decides on the home tab whether a back press only warns or leaves to the launcher.
     */
    private DoubleClickExit exitHelper;

    /**
     * True when the activity is recreated with saved state; initFragments then reuses the
     * fragments already held by the fragment manager instead of adding new ones.
     */
    private boolean restored = false;

    /**
     * 通知权限提示对话框
     */
    private NotificationDialog notificationDialog;

    /**
     * IM receive observer registered in registerMessageObserver and unregistered in onDestroy.
     */
    private Observer<List<IMMessage>> messageReceiverObserver;


    /**
     * Static, so it is shared by every instance. Values run 1 to 4, pager position plus one; the
     * switch methods set it and onKeyDown reads it.
     */
    public static int currentTab = 1;

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    /**
     * Order matters: restored must be set before initFragments, and initFragments assigns
     * homeFragment, which the location callback and later refreshes dereference.
     */
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The light status bar flag needs API 23, so older devices keep the default status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().setStatusBarColor(ResourceUtils.getColor(R.color.white));
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        // Paired with AppManager release in onDestroy.
        AppManager.getInstance().init();
        if (savedInstanceState != null) {
            restored = true;
        }
        MobclickAgent.onEvent(activity, "StatPageView", AppConfig.buildEventMap("StatPageView", "进入首页"));
        initFragments();
        startService(new Intent(this, AnnouncementService.class));
        requestLocation();
        checkVersion();
        // getIntExtra returns 0 when the extra is absent, so 0 means no order was passed, and an
        // order id of 0 can never be shown this way.
        int orderid = getIntent().getIntExtra("orderid", 0);
        if (orderid != 0) {
            showInstantVoice(orderid, true);
        }
        checkUnderwayOrder();
        loadSplash();
        showNotificationDialogIfDisabled();
        registerMessageObserver();
        checkBouncedBanner();
        startLiveServiceIfNeeded();
    }

    private void startLiveServiceIfNeeded() {
        // The live service starts only for a logged-in lawyer whose authstatus is 0, and only on
        // this launch path.
        if (UserManager.isLoggedIn() && UserManager.getLawyer().getAuthstatus() == 0) {
            Intent intent = new Intent(activity, LiveService.class);
            activity.startService(intent);
        }
    }

    /**
     * 启动APP时，如果没有开启通知权限，则弹出提示
     */
    private void showNotificationDialogIfDisabled() {
        // The dialog is always created, so the field is non-null after initData, but it is shown
        // only when notifications are off.
        boolean enabled = NotificationManagerCompat.from(this).areNotificationsEnabled();
        notificationDialog = new NotificationDialog(activity);
        if (!enabled) {
            notificationDialog.show();
        }
    }

    /**
     * 检查是否有正在接单中的律师订单
     */
    private void checkUnderwayOrder() {
        BaseParam baseParam = new BaseParam();
        baseParam.setBaseInfo(RequestHelper.getBaseInfo());
        // Every request here uses the same pattern: base info set on a param object, then signed
        // into a map before posting to the path that AppConfig resolves.
        Map signedParams = RequestHelper.buildSignedParams(baseParam);
        ApiClient.getInstance().createService(LawyerApiService.class)
                .postLawyerUnderwayOrder(signedParams, AppConfig.getApiPath("FQ_GET_LAWYER_UNDERWAY_ORDER")).enqueue(new ResultCallback<LawyerUnderwayOrderResult>() {
            @Override
            public void onSuccess(Response<LawyerUnderwayOrderResult> response) {
                InstantvoiceVO instantvoiceVO = response.body().getInstantvoice();
                if (instantvoiceVO != null) {
                    int status = instantvoiceVO.getStatus();
                    // Only statuses 1 and 2 count as underway; the order id is stored in AppPrefs
                    // and OrderService is started, and any other status changes nothing.
                    if (status > 0 && status < 3) {
                        AppPrefs.hasUnderwayOrder = true;
                        AppPrefs.underwayOrderId = instantvoiceVO.getOid();
                        Intent intent = new Intent(activity, OrderService.class);
                        activity.startService(intent);
                    }
                }
            }

            @Override
            public void onError(String message) {

            }
        });
    }

    /**
     * 检查APP弹框
     */
    private void checkBouncedBanner() {
        BaseParam baseParam = new BaseParam();
        baseParam.setBaseInfo(RequestHelper.getBaseInfo());
        Map signedParams = RequestHelper.buildSignedParams(baseParam);
        ApiClient.getInstance().createService(LawyerApiService.class).postBounced(signedParams, AppConfig.getApiPath("FQ_USER_CHECK_BOUNCED")).enqueue(new ResultCallback<BouncedResult>() {
            @Override
            public void onSuccess(Response<BouncedResult> response) {
                // Only priority 2 leads to a dialog; every other priority returns without showing
                // anything.
                int priority = response.body().getPriority();
                switch (priority) {
                    case 2:
                        // An empty or missing list ends the check; otherwise only the first banner
                        // is used.
                        if (response.body().getBannerVOList() == null || response.body().getBannerVOList().isEmpty()) {
                            break;
                        }
                        BannerVO bannerVO = response.body().getBannerVOList().get(0);
                        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy年MM月dd日");
                        Date date = new Date(System.currentTimeMillis());
                        // The formatted day becomes part of the per-day counter key below, so that
                        // counter starts fresh on each new calendar day.
                        String day = simpleDateFormat.format(date);
                        LogUtil.e("day", day);
                        // Type 1 limits shows per day, type 2 limits shows for the banner's
                        // lifetime on this device, and type 3 shows it every time this check runs.
                        switch (bannerVO.getBounced_type()) {
                            case 1:
                                String dailyKey = "key_bounce_count" + bannerVO.getBanner_id() + day;

                                int count = (int) SharedPrefs.getPref(dailyKey, 0);

                                // With bounced_count 2 the first two checks on a day show the
                                // dialog and store 1 then 2; the third finds 2, which is not below
                                // 2, and skips.
                                if (count < bannerVO.getBounced_count()) {
                                    BannerDialog bannerDialog = new BannerDialog(activity, response.body().getBannerVOList().get(0));
                                    bannerDialog.show();
                                    SharedPrefs.putPref(dailyKey, count + 1);
                                }
                                break;
                            case 2:
                                // The key has no date part, so this count keeps growing across
                                // days until it reaches bounced_count.
                                String lifetimeKey = "key_bounce_count" + bannerVO.getBanner_id();
                                int lifetimeCount = (int) SharedPrefs.getPref(lifetimeKey, 0);
                                if (lifetimeCount < bannerVO.getBounced_count()) {
                                    BannerDialog bannerDialog = new BannerDialog(activity, response.body().getBannerVOList().get(0));
                                    bannerDialog.show();
                                    SharedPrefs.putPref(lifetimeKey, lifetimeCount + 1);
                                }

                                break;
                            // No counter is read or written, so the banner appears on every launch
                            // that reaches here.
                            case 3:
                                BannerDialog bannerDialog = new BannerDialog(activity, response.body().getBannerVOList().get(0));
                                bannerDialog.show();
                                break;
                            default:
                                break;
                        }

                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onError(String message) {

            }
        });
    }

    /**
     * 获取定位权限，并且开启定位
     */
    private void requestLocation() {
        // Request code 1 identifies this permission request; results arrive through the callback.
        PermissionUtils.requestPermissions(activity, 1, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION}, new PermissionUtils.PermissionCallback() {
            @Override
            public void onGranted() {
                // Resetting first drops any previous instance and listener before a new listener
                // is set.
                LocationManager.reset();
                LocationManager.getInstance().setListener(new LocationManager.LocationListener() {
                    @Override
                    public void onLocationChanged(AMapLocation aMapLocation) {
                        LogUtils.d("MainActivity", "latitude=======" + aMapLocation.getLatitude());
                        LogUtils.d("MainActivity", "longitude=======" + aMapLocation.getLongitude());
                        // These prefs are read back by refreshLawyerInfo, which sends the location
                        // fields only once key_new_address is non-empty.
                        SharedPrefs.putPref("key_new_latitude", aMapLocation.getLatitude());
                        SharedPrefs.putPref("key_new_longitude", aMapLocation.getLongitude());
                        SharedPrefs.putPref("key_new_province", aMapLocation.getProvince());
                        // Derived from the area code, which needs at least four characters: for an
                        // adCode of 123456 the province code is 120000 and the city code is
                        // 123400.
                        SharedPrefs.putPref("key_new_province_code", aMapLocation.getAdCode().substring(0, 2) + "0000");
                        SharedPrefs.putPref("key_new_city_code", aMapLocation.getAdCode().substring(0, 4) + "00");
                        SharedPrefs.putPref("key_new_city", aMapLocation.getCity());
                        SharedPrefs.putPref("key_new_address", aMapLocation.getAddress());
                        // The home header shows the province, not the city, despite the method
                        // name.
                        homeFragment.showCity(aMapLocation.getProvince());
                    }

                    @Override
                    public void onLocationFailed() {
                        homeFragment.showCity("定位失败");
                    }
                });


            }

            @Override
            public void onDenied() {
                // Denial only shows an explanation dialog; location is not requested again here.
                new LocationPermissionDialog(activity).show();
            }
        });
    }


    /**
     * Every incoming IM message triggers a full lawyer-info and unread-count refresh. Observer
     * registered with true and unregistered in onDestroy.
     */
    private void registerMessageObserver() {
        // 配置通知栏点击后需要打开的Activity
        StatusBarNotificationConfig config = ImConfig.statusBarConfig();
        // Set before the observer is registered, so notifications for incoming messages use this
        // screen and the app logo.
        config.notificationEntrance = MainActivity.class;
        config.notificationSmallIconId = R.mipmap.ic_logo;
        NIMClient.updateStatusBarNotificationConfig(config);
        // Kept in a field because the same instance must be passed to unregister it in onDestroy.
        messageReceiverObserver = new Observer<List<IMMessage>>() {
            @Override
            public void onEvent(List<IMMessage> imMessages) {
                refreshLawyerInfo();

            }
        };
        NIMClient.getService(MsgServiceObserve.class)
                .observeReceiveMessage(messageReceiverObserver, true);
    }

    /**
     * 初始化
     */
    private void initFragments() {
        // Runs before the pager is set up, so on a restore the later switch calls overwrite these
        // icons.
        applyNewYearTheme();
        exitHelper = new DoubleClickExit(this);
        fragments = new ArrayList<>();
        if (restored) {
            // Assumes the fragment manager holds at least four fragments, indexed in the same
            // order as the pages; the casts throw if that order differs.
            fragments = (ArrayList<Fragment>) getSupportFragmentManager().getFragments();
            homeFragment = (HomeFragment) fragments.get(0);
            messageCenterFragment = (MessageCenterFragment) fragments.get(1);
            discoveryFragment = (DiscoveryFragment) fragments.get(2);
            personalFragment = (PersonalFragment) fragments.get(3);
            // The list is rebuilt in page order so the adapter gets exactly the four pages.
            fragments.clear();
            fragments.add(homeFragment);
            fragments.add(messageCenterFragment);
            fragments.add(discoveryFragment);
            fragments.add(personalFragment);
        } else {
            homeFragment = HomeFragment.newInstance();
            messageCenterFragment = MessageCenterFragment.newInstance();
            personalFragment = PersonalFragment.newInstance();
            discoveryFragment = DiscoveryFragment.newInstance();
            fragments.clear();
            fragments.add(homeFragment);
            fragments.add(messageCenterFragment);
            fragments.add(discoveryFragment);
            fragments.add(personalFragment);
        }

        FragmentAdapter adapter = new FragmentAdapter(getSupportFragmentManager(), fragments);
        mViewpager.setAdapter(adapter);

        mViewpager.setCurrentItem(0);
        // A limit of 3 keeps all four pages alive whichever page is current, so fragment views
        // survive tab switches.
        mViewpager.setOffscreenPageLimit(3);
        if (restored) {
            // After a restore, both switch paths are run shortly after layout: personal loads its
            // lawyer info, then home is selected, leaving the home tab highlighted and currentTab
            // at 1.
            mViewpager.postDelayed(new Runnable() {
                @Override
                public void run() {
                    switchToPersonal();
                    switchToHome();
                }
            }, 50);
        }
    }

    @OnClick({R.id.ll_home, R.id.ll_personal,R.id.ll_find, R.id.ll_message})
    public void onClick(View view) {
        // Each tab switches the page and then records a page-view event with its own label.
        switch (view.getId()) {
            case R.id.ll_home:
                switchToHome();
                AppConfig.trackEvent("StatPageView", "StatPageView", "进入首页");
                break;
            case R.id.ll_message:
                switchToMessage();
                AppConfig.trackEvent("StatPageView", "StatPageView", "进入消息");
                break;
            case R.id.ll_find:
                switchToFind();
                AppConfig.trackEvent("StatPageView", "StatPageView", "进入发现");
                break;
            case R.id.ll_personal:
                switchToPersonal();
                AppConfig.trackEvent("StatPageView", "StatPageView", "进入个人中心");
                break;
            default:
                break;
        }
    }


    /**
     * 切换到首页
     */
    private void switchToHome() {
        // Each switch method runs the same steps: refresh server data, sync OrderService with
        // authstatus, jump to the page without animation, set currentTab, then recolor the tab bar
        // for the active skin.
        refreshLawyerInfo();
        startOrderServiceIfNeeded();
        mViewpager.setCurrentItem(0, false);
        currentTab = 1;
        // skinSwitch 1 selects the new-year icon set, where the active label is red; otherwise the
        // default icons with a black active label are used.
        if (AppPrefs.skinSwitch == 1) {
            ivHome.setImageResource(R.mipmap.index_home_new_year_icon_highlight);
            tvHome.setTextColor(getApplicationContext().getResources().getColor(R.color.newyear_red));
            ivPersonal.setImageResource(R.mipmap.index_mine_new_year_icon_normal);
            tvPersonal.setTextColor(getApplicationContext().getResources().getColor(R.color.home_gray));
            ivFind.setImageResource(R.mipmap.index_find_new_year_icon_normal);
            tvFind.setTextColor(getApplicationContext().getResources().getColor(R.color.home_gray));
        } else {
            ivHome.setImageResource(R.mipmap.index_home_icon_highlight);
            tvHome.setTextColor(getApplicationContext().getResources().getColor(R.color.text_black));
            ivPersonal.setImageResource(R.mipmap.index_mine_icon_normal);
            tvPersonal.setTextColor(getApplicationContext().getResources().getColor(R.color.home_gray));
            ivFind.setImageResource(R.mipmap.index_find_icon_normal);
            tvFind.setTextColor(getApplicationContext().getResources().getColor(R.color.home_gray));
            ivMessage.setImageResource(R.mipmap.index_message_icon_normal);
            tvMyorder.setTextColor(getApplicationContext().getResources().getColor(R.color.home_gray));
        }
        // Loaded on every switch to home, so the page refreshes even when it is already showing.
        homeFragment.loadLawyerIndex();

    }

    /**
     * 切换到消息
     */
    private void switchToMessage() {
        refreshLawyerInfo();
        startOrderServiceIfNeeded();
        // Page 1 holds MessageCenterFragment, so its messages are reloaded after the jump.
        mViewpager.setCurrentItem(1, false);
        currentTab = 2;
        if (AppPrefs.skinSwitch == 1) {
            ivHome.setImageResource(R.mipmap.index_home_new_year_icon_normal);
            tvHome.setTextColor(getApplicationContext().getResources().getColor(R.color.home_gray));
            ivPersonal.setImageResource(R.mipmap.index_mine_new_year_icon_normal);
            tvPersonal.setTextColor(getApplicationContext().getResources().getColor(R.color.home_gray));
            ivFind.setImageResource(R.mipmap.index_find_new_year_icon_normal);
            tvFind.setTextColor(getApplicationContext().getResources().getColor(R.color.home_gray));
        } else {
            ivHome.setImageResource(R.mipmap.index_home_icon_normal);
            tvHome.setTextColor(getApplicationContext().getResources().getColor(R.color.home_gray));
            ivPersonal.setImageResource(R.mipmap.index_mine_icon_normal);
            tvPersonal.setTextColor(getApplicationContext().getResources().getColor(R.color.home_gray));
            ivFind.setImageResource(R.mipmap.index_find_icon_normal);
            tvFind.setTextColor(getApplicationContext().getResources().getColor(R.color.home_gray));
            ivMessage.setImageResource(R.mipmap.index_message_icon_highlight);
            tvMyorder.setTextColor(getApplicationContext().getResources().getColor(R.color.black));
        }
        messageCenterFragment.loadMessages();
    }



    /**
     * 切换到发现
     */
    private void switchToFind() {
        refreshLawyerInfo();
        startOrderServiceIfNeeded();
        // The discovery page gets no reload call here; only the icons and currentTab change.
        mViewpager.setCurrentItem(2, false);
        currentTab = 3;
        if (AppPrefs.skinSwitch == 1) {
            ivHome.setImageResource(R.mipmap.index_home_new_year_icon_normal);
            tvHome.setTextColor(getApplicationContext().getResources().getColor(R.color.home_gray));
            ivPersonal.setImageResource(R.mipmap.index_mine_new_year_icon_normal);
            tvPersonal.setTextColor(getApplicationContext().getResources().getColor(R.color.home_gray));
            ivFind.setImageResource(R.mipmap.index_find_new_year_icon_highlight);
            tvFind.setTextColor(getApplicationContext().getResources().getColor(R.color.newyear_red));
        } else {
            ivHome.setImageResource(R.mipmap.index_home_icon_normal);
            tvHome.setTextColor(getApplicationContext().getResources().getColor(R.color.home_gray));
            ivPersonal.setImageResource(R.mipmap.index_mine_icon_normal);
            tvPersonal.setTextColor(getApplicationContext().getResources().getColor(R.color.home_gray));
            ivFind.setImageResource(R.mipmap.index_find_icon_highlight);
            tvFind.setTextColor(getApplicationContext().getResources().getColor(R.color.text_black));
            ivMessage.setImageResource(R.mipmap.index_message_icon_normal);
            tvMyorder.setTextColor(getApplicationContext().getResources().getColor(R.color.home_gray));
        }
    }




    /**
     * 切换到个人中心
     */
    private void switchToPersonal() {
        refreshLawyerInfo();
        startOrderServiceIfNeeded();
        // Called before the page jump, so loading starts while the previous page is still visible.
        personalFragment.loadLawyerInfo();
        mViewpager.setCurrentItem(3, false);
        currentTab = 4;
        if (AppPrefs.skinSwitch == 1) {
            ivHome.setImageResource(R.mipmap.index_home_new_year_icon_normal);
            tvHome.setTextColor(getApplicationContext().getResources().getColor(R.color.home_gray));
            ivPersonal.setImageResource(R.mipmap.index_mine_new_year_icon_highlight);
            tvPersonal.setTextColor(getApplicationContext().getResources().getColor(R.color.newyear_red));
            ivFind.setImageResource(R.mipmap.index_find_new_year_icon_normal);
            tvFind.setTextColor(getApplicationContext().getResources().getColor(R.color.home_gray));
        } else {
            ivHome.setImageResource(R.mipmap.index_home_icon_normal);
            tvHome.setTextColor(getApplicationContext().getResources().getColor(R.color.home_gray));
            ivPersonal.setImageResource(R.mipmap.index_mine_icon_highlight);
            tvPersonal.setTextColor(getApplicationContext().getResources().getColor(R.color.text_black));
            ivFind.setImageResource(R.mipmap.index_find_icon_normal);
            tvFind.setTextColor(getApplicationContext().getResources().getColor(R.color.home_gray));
            ivMessage.setImageResource(R.mipmap.index_message_icon_normal);
            tvMyorder.setTextColor(getApplicationContext().getResources().getColor(R.color.home_gray));
        }
        // Home is reloaded even though the personal page is the one shown.
        homeFragment.loadLawyerIndex();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The dot is hidden first and shown again below only for a logged-in lawyer.
        tvReddot.setVisibility(View.GONE);
        // On the first resume the home page has no views yet: its own initData loads the list.
        if (homeFragment.getView() != null) {
            // Checked because the first onResume can run before HomeFragment has created its view.
            homeFragment.loadNearbyOrders();
        }
        refreshLawyerInfo();

        boolean isLogin = UserManager.isLoggedIn();
        LogUtils.d("flag==" + isLogin);
        if (isLogin) {
            // The dot shows when authstatus is 3 and the pref allows it; the pref defaults to
            // true, so an unset pref shows it.
            boolean isShowDot = (boolean) SharedPrefs.getPref("key_new_isshowdot", true);
            tvReddot.setVisibility(lawyer.getAuthstatus() == 3 && isShowDot ? View.VISIBLE : View.GONE);
            startOrderServiceIfNeeded();

        } else {
            tvNewMsg.setVisibility(View.GONE);
        }
        if (AppPrefs.showPersonalTab) {
            // A one-shot request: the flag is cleared before switching, so the next resume stays
            // on the current tab.
            AppPrefs.showPersonalTab = false;
            switchToPersonal();

        }
    }

    /**
     * AppPrefs.orderServiceStarted says whether OrderService runs. Start when authstatus is 0, stop
     * otherwise. The flag keeps repeated calls from starting or stopping the service
     * twice.
     */
    private void startOrderServiceIfNeeded() {
        if (isLoggedIn) {
            if (!AppPrefs.orderServiceStarted && lawyer.getAuthstatus() == 0) {
                AppPrefs.orderServiceStarted = true;
                Intent intent = new Intent(this, OrderService.class);
                startService(intent);
            }
            // The two checks cannot both fire in one call, because the first sets the flag only
            // when authstatus is 0 and the second needs a nonzero authstatus.
            if (AppPrefs.orderServiceStarted && lawyer.getAuthstatus() != 0) {
                AppPrefs.orderServiceStarted = false;
                Intent intent = new Intent(this, OrderService.class);
                stopService(intent);
            }
        }
    }


    /**
     * 获取律师信息
     */
    private void refreshLawyerInfo() {
        // Does nothing when logged out; otherwise it sends two independent requests, and the order
        // of their replies is not fixed.
        if (UserManager.isLoggedIn()) {
            LogUtils.d("Mainactivity---" + ",lawyerInfo");
            LawyerInfoParam lawyerInfoParam = new LawyerInfoParam();
            lawyerInfoParam.setBaseInfo(RequestHelper.getBaseInfo());
            lawyerInfoParam.setPush_token((String) SharedPrefs.getPref("key_new_device_token", ""));
            // The location fields are sent only after a location fix has stored an address, so a
            // lawyer who never granted location is posted without coordinates.
            if (!((String) SharedPrefs.getPref("key_new_address", "")).equals("")) {
                lawyerInfoParam.setAddress((String) SharedPrefs.getPref("key_new_address", ""));
                lawyerInfoParam.setCity((String) SharedPrefs.getPref("key_new_city", ""));
                lawyerInfoParam.setProvince((String) SharedPrefs.getPref("key_new_province", ""));

                lawyerInfoParam.setCity_code((String) SharedPrefs.getPref("key_new_city_code", ""));
                lawyerInfoParam.setProv_code((String) SharedPrefs.getPref("key_new_province_code", ""));
                lawyerInfoParam.setLatitude(BigDecimal.valueOf(Double.parseDouble((String) SharedPrefs.getPref("key_new_latitude", ""))));
                lawyerInfoParam.setLongitude(BigDecimal.valueOf(Double.parseDouble((String) SharedPrefs.getPref("key_new_longitude", ""))));
            }
            Map signedParams = RequestHelper.buildSignedParams(lawyerInfoParam);
            ApiClient.getInstance().createService(LawyerApiService.class).postLawyerInfo(signedParams, AppConfig.getApiPath("FQ_GET_LAWYER_INFO")).enqueue(new ResultCallback<LawyerResult>() {
                @Override
                public void onSuccess(Response<LawyerResult> response) {
                    LawyerVO lawyer = response.body().getLawyer();
                    if (lawyer != null) {
                        // Logged-in state is checked again because the user may have logged out
                        // before the reply arrived; the fragments are refreshed either way.
                        if (UserManager.isLoggedIn()) {
                            SharedPrefs.saveLawyer(activity, lawyer);
                        }

                        personalFragment.refreshAuthView();
                        homeFragment.refreshIfLoggedIn();
                    }
                }

                @Override
                public void onError(String message) {

                }
            });
            LogUtils.d("Mainactivity---" + ",unreadMessage");
            //获取未读消息数
            BaseParam param = new BaseParam();
            param.setBaseInfo(RequestHelper.getBaseInfo());
            ApiClient.getInstance().createService(LawyerApiService.class).postUnreadMessageCount(RequestHelper.buildSignedParams(param), AppConfig.getApiPath("FQ_GET_UNREAD_MESSAGE")).enqueue(new ResultCallback<UnReadMessageResult>() {
                @Override
                public void onSuccess(Response<UnReadMessageResult> response) {
                    int count = response.body().getUnread_message_count();
                    // Unread count is the server count plus the IM client's local unread total, so
                    // either source alone can light the new-message marker.
                    int yxCount = NIMClient.getService(MsgService.class).getTotalUnreadCount();
                    if (yxCount + count > 0) {
                        tvNewMsg.setVisibility(View.VISIBLE);
                        // The null check covers replies that arrive before the fragment exists;
                        // once set, messages reload on every positive count.
                        if (messageCenterFragment != null) {// 防止初始化未创建
                            messageCenterFragment.loadMessages();
                        }
                    } else {
                        tvNewMsg.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onError(String message) {

                }
            });
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void onMessageEvent(Message msg) {
        // Codes 1015, 1022 and 1021 are handled whatever activity is in front.
        if (msg.what == 1015) {
            switchToHome();
        }
        if (msg.what == 1022) {
            switchToFind();
        }
        if (msg.what == 1021) {
            homeFragment.loadNearbyOrders();
            messageCenterFragment.loadMessages();
        }
        // The remaining codes are handled only while AppManager reports this activity as the
        // current one, so events arriving while another screen is in front are dropped here.
        if (activity == AppManager.getInstance().getCurrentActivity()) {

            switch (msg.what) {
                case 1008:
                    LogUtils.d("main", "前台收到设置的新公告");
                    homeFragment.setBroadcastList(SharedPrefs.getNoticeList());
                    break;
                case 1007:
                    handleInstantVoiceOrder(msg);
                    break;
                case 1012:
                    LogUtils.d("来源=收到推送");
                    // For 1012, 1013, 1009 and 1020 msg.obj must be an Integer; the unboxing cast
                    // throws on anything else.
                    int oid = (int) msg.obj;
                    showInstantVoice(oid, false);
                    break;
                case 1013:
                    LogUtils.d("来源=主动请求");
                    int oidLawyer = (int) msg.obj;
                    showInstantVoice(oidLawyer, false);
                    break;
                case 1011:
                    refreshLawyerInfo();
                    break;
                case 1026:
                    homeFragment.loadNearbyOrders();
                    break;
                case 1009:
                    LogUtils.d("来源=点击通知");
                    int oid2 = (int) msg.obj;
                    // 1009 passes true, like the order id from the launch intent in initData,
                    // while 1012 and 1013 pass false.
                    showInstantVoice(oid2, true);
                    break;
                case 1020:
                    homeFragment.loadNearbyOrders();
                    int mOid = (int) msg.obj;
                    InstantvoiceHelper.completeConsultByOid(activity, mOid, 2);
                    break;
                case 1024:
                    requestCollaboration(msg);
                    break;

            }
        }


    }

    /**
     * 检查版本
     */
    private void checkVersion() {
        BaseParam baseParam = new BaseParam();
        baseParam.setBaseInfo(RequestHelper.getBaseInfo());
        Map signedParams = RequestHelper.buildSignedParams(baseParam);
        ApiClient.getInstance().createService(LawyerApiService.class).postVersionCheck(signedParams, AppConfig.getApiPath("FQ_CHECK_VERSION")).enqueue(new ResultCallback<VersionResult>() {
            @Override
            public void onSuccess(Response<VersionResult> response) {
                // A missing version object means no dialog at all.
                AppVersionVO appVersionVO = response.body().getVersionInfo();
                if (appVersionVO != null) {
                    // For example, with a stored version of 2.0, a reply of 2.0 with popup 1 and
                    // force 0 is skipped. A reply of 2.1 is shown and then stored, so it is
                    // skipped next launch. Popup 2 or force 1 shows on every launch, and popup 0
                    // or an empty filepath never shows.
                    String oldVersion = (String) SharedPrefs.getPref("key_target_version", "");
                    //当后台设置为强制弹框，则不判断版本号
                    if ((!appVersionVO.getVersion().equals(oldVersion)
                            || appVersionVO.getPopup() != 1 || appVersionVO.getForce() != 0)
                            && !appVersionVO.getFilepath().equals("") && appVersionVO.getPopup() != 0) {
                        // The version is stored before showing, so a non-forced dialog blocked by
                        // the instant-voice dialog still counts as seen.
                        SharedPrefs.putPref("key_target_version", appVersionVO.getVersion());
                        versionDialog = new UpdateDialog(activity, appVersionVO);
                        versionDialog.getWindow().setBackgroundDrawable(new ColorDrawable());
                        // A forced update always shows, sets AppPrefs.enabled to false and closes
                        // any open instant-voice dialog; an optional one yields to that dialog and
                        // is skipped.
                        if (appVersionVO.getForce() == 1) {
                            versionDialog.show();
                            AppPrefs.enabled = false;
                            if (instantVoiceDialog != null && instantVoiceDialog.isShowing()) {
                                instantVoiceDialog.dismiss();
                            }
                        } else {
                            if (instantVoiceDialog == null || !instantVoiceDialog.isShowing()) {
                                versionDialog.show();
                            }
                        }
                    }
                }
            }

            @Override
            public void onError(String message) {

            }
        });
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first event of a press is handled; held-key repeats fall through to super.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            if (currentTab != 1) {
                switchToHome();
                // Leaving another tab only returns to home and does not leave the app; super is
                // not called.
                return false;
            } else {
                // On the home tab the first press warns with a toast, and a press that exitHelper
                // accepts sends the user to the launcher.
                if (!exitHelper.shouldExit()) {
                    ToastUtils.showShort("再按一次退出程序");
                } else {
                    // Starting the home screen moves the app to the background without finishing
                    // this activity, so its services and observer keep running.
                    Intent intent = new Intent(Intent.ACTION_MAIN);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.addCategory(Intent.CATEGORY_HOME);
                    startActivity(intent);
                }
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    /**
     * 获取闪屏广告图片
     */
    private void loadSplash() {
        BaseParam baseParam = new BaseParam();
        baseParam.setBaseInfo(RequestHelper.getBaseInfo());
        Map signedParams = RequestHelper.buildSignedParams(baseParam);
        ApiClient.getInstance().createService(LawyerApiService.class).postSplash(signedParams, AppConfig.getApiPath("FQ_GET_SPLASH")).enqueue(new BaseCallback<SplashResult>() {
            @Override
            public void onSuccess(Response<SplashResult> response) {
                SplashVO splashVO = response.body().getSplash();
                SplashVO oldSplash = SharedPrefs.getSplash(activity);
                // Expiry is checked against the server's systemTime from the same reply, not the
                // device clock; expired or missing splashes leave the saved one untouched.
                if (splashVO != null && splashVO.getEnd_time() >= response.body().getSystemTime()) {
                    SharedPrefs.putObjectAsJson(activity, splashVO, "key_splash");
                    // oldSplash was read before the save above, so it still holds the previous
                    // splash. Same id with a new picture path drops the cached file path so the
                    // new picture is downloaded.
                    if (oldSplash != null && splashVO.getId() == oldSplash.getId() && !oldSplash.getPic_path().equals(splashVO.getPic_path())) {
                        //返回的id与之前保存的id相等，但是图片地址发生了变化，则取消判断是否下载过，重新下载
                        SharedPrefs.removePref("key_splash" + SharedPrefs.getSplash(activity).getId());
                    }
                    // The cache key is key_splash plus the splash id and holds a local file path;
                    // an empty path or a deleted file both lead to a new download.
                    String localFile = (String) SharedPrefs.getPref("key_splash" + SharedPrefs.getSplash(activity).getId(), "");
                    if (TextUtils.isEmpty(localFile)) {
                        downloadSplashPic(SharedPrefs.getSplash(activity));
                    } else {
                        File file = new File(localFile);
                        if (!file.exists()) {
                            downloadSplashPic(SharedPrefs.getSplash(activity));
                        }
                    }
                }
            }

            @Override
            public void onFail(String message) {

            }
        });
    }

    /**
     * 下载闪屏背景图片
     *
     * @param splash 启动页
     */
    private void downloadSplashPic(final SplashVO splash) {
        // Failures are ignored, so the next successful loadSplash tries the download again.
        new ImageDownloader().download(splash.getPic_path(), new ImageDownloader.DownloadListener() {
            @Override
            public void onSuccess(String path) {
                LogUtils.d("下载图片完成");
                // Stored under the id of the splash passed in, which matches the key loadSplash
                // checks.
                SharedPrefs.putPref("key_splash" + splash.getId(), path);
            }

            @Override
            public void onError() {

            }
        });
    }

    // 新春皮肤
    private void applyNewYearTheme() {
        // Only the new-year skin changes the initial icons; otherwise the layout's own icons stay
        // until the first tab switch.
        if (AppPrefs.skinSwitch == 1) {
            ivHome.setImageResource(R.mipmap.index_home_new_year_icon_highlight);
            tvHome.setTextColor(ResourceUtils.getColor(R.color.newyear_red));
            ivFind.setImageResource(R.mipmap.index_find_new_year_icon_normal);
            ivPersonal.setImageResource(R.mipmap.index_mine_new_year_icon_normal);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards every result to the share SDK so share or login flows started from this screen
        // receive their callbacks.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stopping and resetting the location manager undoes requestLocation, so a new
        // MainActivity starts with a fresh instance.
        if (LocationManager.getInstance() != null) {
            LocationManager.getInstance().stop();
            LocationManager.reset();
        }
        // Passing false unregisters the same observer instance that was registered with true.
        if (messageReceiverObserver != null) {
            NIMClient.getService(MsgServiceObserve.class)
                    .observeReceiveMessage(messageReceiverObserver, false);
            messageReceiverObserver = null;
        }
        // Paired with the AppManager init call in initData.
        AppManager.getInstance().release();
    }

    /**
     * Assigned only in switchLauncherIcon, so enableComponent and disableComponent need that
     * method to have run first.
     */
    PackageManager packageManager;

    // 切换图标
    private void switchLauncherIcon() {

        ComponentName comNameDefault = new ComponentName(getBaseContext(),
                "com.lorvaren.fqls.lawyer.SplashActivity");
        ComponentName comNameNewYear = new ComponentName(getBaseContext(),
                "com.lorvaren.fqls.lawyer.newyear");

        packageManager = getApplicationContext().getPackageManager();
        // Exactly one of the two launcher entries is left enabled, chosen by skinSwitch;
        // DONT_KILL_APP keeps the process running during the change.
        if (AppPrefs.skinSwitch == 1) {
            enableComponent(comNameNewYear);
            disableComponent(comNameDefault);
        } else {
            enableComponent(comNameDefault);
            disableComponent(comNameNewYear);
        }
    }

    /**
     * Uses the packageManager field, which stays null until switchLauncherIcon sets it.
     */
    private void enableComponent(ComponentName componentName) {
        packageManager.setComponentEnabledSetting(
                componentName,
                PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                PackageManager.DONT_KILL_APP);
    }

    private void disableComponent(ComponentName componentName) {
        packageManager.setComponentEnabledSetting(
                componentName,
                PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                PackageManager.DONT_KILL_APP);
    }


    /**
     * Stops both services that this screen may start, AnnouncementService and OrderService.
     */
    private void stopBackgroundServices() {
        stopService(new Intent(this, AnnouncementService.class));
        stopService(new Intent(this, OrderService.class));
    }
}
