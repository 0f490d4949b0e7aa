/*
 * Runs the launch screen. It asks for runtime permissions, then opens the guide screen on a first
 * launch or the main screen after a delay. When the splash switch is on, it fetches the current
 * promotional splash and caches it as JSON plus a downloaded image path. It shows that image if
 * the image is ready within two seconds of the first resume. Navigation, image display and the
 * skip countdown all pass through one Handler, so removing a pending MSG_GO_MAIN is how the image
 * lengthens the stay and the skip button shortens it. Tapping the image can open an invite or link
 * page instead.
 */
package com.lorvaren.fqls.lawyer;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorvaren.fqls.lawyer.api.ApiClient;
import com.lorvaren.fqls.lawyer.api.BaseCallback;
import com.lorvaren.fqls.lawyer.api.ImageDownloader;
import com.lorvaren.fqls.lawyer.api2.LawyerApiService;
import com.lorvaren.fqls.lawyer.base.BaseActivity;
import com.lorvaren.fqls.lawyer.bean.vo.base.BaseParam;
import com.lorvaren.fqls.lawyer.bean.vo.init.SplashResult;
import com.lorvaren.fqls.lawyer.bean.vo.init.SplashVO;
import com.lorvaren.fqls.lawyer.ui.activity.BrowseActvity;
import com.lorvaren.fqls.lawyer.ui.activity.IndexActivity;
import com.lorvaren.fqls.lawyer.ui.activity.InviteActivity;
import com.lorvaren.fqls.lawyer.ui.activity.MainActivity;
import com.lorvaren.fqls.lawyer.utils.AppConfig;
import com.lorvaren.fqls.lawyer.utils.AppManager;
import com.lorvaren.fqls.lawyer.utils.LogUtils;
import com.lorvaren.fqls.lawyer.utils.PermissionUtils;
import com.lorvaren.fqls.lawyer.utils.RequestHelper;
import com.lorvaren.fqls.lawyer.utils.ResourceUtils;
import com.lorvaren.fqls.lawyer.utils.SharedPrefs;
import com.lorvaren.fqls.lawyer.utils.UserManager;

import java.io.File;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Response;

public class SplashActivity extends BaseActivity implements PermissionUtils.PermissionCallback{

    @BindView(R.id.iv_activity)
    ImageView ivActivity;
    @BindView(R.id.tv_skip)
    TextView tvSkip;

    public static final String RECORD_AUDIO_PERMISSION = "android.permission.RECORD_AUDIO";
    public static final String CAMERA_PERMISSION = "android.permission.CAMERA";
    public static final String ACCESS_COARSE_LOCATION_PERMISSION = "android.permission.ACCESS_COARSE_LOCATION";
    public static final String READ_EXTERNAL_STORAGE_PERMISSION = "android.permission.READ_EXTERNAL_STORAGE";
    public static final String WRITE_EXTERNAL_STORAGE_PERMISSION = "android.permission.WRITE_EXTERNAL_STORAGE";
    public static final String READ_PHONE_STATE_PERMISSION = "android.permission.READ_PHONE_STATE";
    private static final int REQUEST_CODE_SETTINGS = 1;

    /**
     * The permissions requested at startup: coarse location, both storage permissions and phone
     * state.
     */
    private static final String[] PERMISSIONS = new String[] {
            ACCESS_COARSE_LOCATION_PERMISSION,WRITE_EXTERNAL_STORAGE_PERMISSION,
            READ_PHONE_STATE_PERMISSION,READ_EXTERNAL_STORAGE_PERMISSION
    } ;

    /**
     * Time of the first onResume in milliseconds; sendImageMessage measures elapsed time against
     * it, and the debug logs report timings from it.
     */
    private long startTime ;

    /**
     * Keeps startTime from being reset when the activity resumes again, for example after the user
     * returns from the app settings screen.
     */
    private boolean firstResume = true ;

    private final int MSG_GO_MAIN = 1 ;
    //引导页
    private final int MSG_GO_INDEX = 2 ;
    private final int MSG_LOAD_IMAGE = 3 ;
    private final int MSG_COUNTDOWN = 4;

    /**
     * Seconds left on the skip label. It sets the MSG_GO_MAIN delay when the image appears (3
     * gives 3000 ms), and the timer lowers it to 1.
     */
    private int countdown = 3 ;

    /**
     * The handler is created while the activity is constructed, on the main thread, so every
     * message below is handled there and may touch views.
     */
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // finish takes the splash off the back stack, so pressing back on the main screen
                // does not return here.
                case MSG_GO_MAIN:
                    Intent intent = new Intent();
                    intent.setClass(activity, MainActivity.class);
                    startActivity(intent);
                    LogUtils.d("进入主页" + (System.currentTimeMillis() - startTime));
                    finish() ;
                    break;
                case MSG_GO_INDEX:
                    intent = new Intent();
                    intent.setClass(activity, IndexActivity.class) ;
                    startActivity(intent);
                    finish();
                    break;
                // Showing the image restarts the exit timer: main opens countdown seconds later
                // (3000 ms with the initial value), while the label counts down in step.
                case MSG_LOAD_IMAGE:
                    String path = (String) msg.obj ;
                    showImage(path);
                    LogUtils.d("加载图片" + (System.currentTimeMillis() - startTime));
                    handler.sendEmptyMessageDelayed(MSG_GO_MAIN , countdown * 1000) ;
                    startCountdown();
                    break;
                // msg.obj carries the boxed number of remaining seconds posted by startCountdown.
                case MSG_COUNTDOWN:
                    LogUtils.d("跳过 " + (int)msg.obj);
                    LogUtils.d("跳过" + (System.currentTimeMillis() - startTime));
                    tvSkip.setText((int)msg.obj + " 跳过");
                    break;
            }
        }
    };


    @Override
    public int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Everything else waits for the permission result, which arrives through onGranted or
        // onDenied.
        requestPermissions() ;
    }
    private void requestPermissions() {
        PermissionUtils.requestPermissions(SplashActivity.this ,
                2 ,
                PERMISSIONS , this);
    }

    @Override
    public void onGranted() {
        // The flag defaults to true, so a missing preference counts as a first launch and opens
        // the guide screen at once.
        boolean isFirstLogin = (boolean) SharedPrefs.getPref("is_new_first_login2.7.6" , true);
        if (isFirstLogin) {
            handler.sendEmptyMessage(MSG_GO_INDEX);
        } else {
            // With the splash switch at 1, main is scheduled at 2000 ms as a fallback, and a
            // splash image that arrives in time replaces that message through sendImageMessage.
            // Otherwise the app moves on after 200 ms.
            if (AppConfig.getAppSet().getLawyer_splash_switch() == 1) {
                handler.sendEmptyMessageDelayed(MSG_GO_MAIN , 2000) ;
                fetchSplash();
            } else {
                handler.sendEmptyMessageDelayed(MSG_GO_MAIN , 200) ;
            }
        }
    }

    @Override
    public void onDenied() {
        // The first listener finishes this activity; the second opens this app's system settings
        // page, and onActivityResult requests the permissions again when the user comes back.
        PermissionUtils.showPermissionDialog(SplashActivity.this,
                ResourceUtils.getString(R.string.dialog_content_permission_fail),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                }, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        intent.setData(Uri.parse("package:" + getPackageName()));
                        startActivityForResult(intent, REQUEST_CODE_SETTINGS);
                    }
                });
    }

    /**
     * Requests the current splash from the server with signed base parameters; the result decides
     * whether the cache is refreshed and which image is shown.
     */
    private void fetchSplash() {
        BaseParam param = new BaseParam();
        param.setBaseInfo(RequestHelper.getBaseInfo());
        ApiClient.getInstance().createService(LawyerApiService.class)
                .postSplash(RequestHelper.buildSignedParams(param), AppConfig.getApiPath("FQ_GET_SPLASH")).enqueue(new BaseCallback<SplashResult>() {
            @Override
            public void onSuccess(Response<SplashResult> response) {
                SplashVO splashVO = response.body().getSplash();
                // A missing splash, or one whose end time is before the server time, is ignored,
                // and the pending fallback navigation runs.
                if (splashVO == null || splashVO.getEnd_time() < response.body().getSystemTime() ) {
                    return;
                }
                SplashVO cachedSplash = SharedPrefs.getSplash(activity) ;
                // With no cache, the image of the fresh splash is downloaded directly and the
                // splash is stored for later launches.
                if (cachedSplash == null) {
                    downloadSplashImage(splashVO);
                    LogUtils.d("图片加载本地没有缓存，数据库中也没有，网络下载后加载");
                    SharedPrefs.putObjectAsJson(activity , splashVO , "key_splash") ;
                } else {
                    // A different id replaces the cached record before showCachedSplash reads it
                    // back, so the new splash is the one displayed; when no path is saved under
                    // the new id, its image is downloaded.
                    if (cachedSplash.getId() != splashVO.getId()) {
                        LogUtils.d("图片加载本地保存跟线上不一致 覆盖本地数据库");
                        SharedPrefs.putObjectAsJson(activity , splashVO , "key_splash") ;
                    }
                    showCachedSplash();
                }
            }

            @Override
            public void onFail(String message) {
                // After a network failure, the last cached splash is still shown if its time
                // window allows.
                showCachedSplash();
            }
        });
    }

    /**
     * Displays the cached splash when its time window covers now. It reuses the downloaded file
     * when its path is saved and the file still exists, and downloads the image otherwise.
     */
    private void showCachedSplash() {
        SplashVO splashVO = SharedPrefs.getSplash(activity);
        if (splashVO == null) {
            return;
        }
        // Start and end times are compared in seconds, hence the division by 1000; a splash with
        // both times set to 0 counts as always active.
        long now = System.currentTimeMillis() / 1000 ;
        if ((splashVO.getEnd_time() > now && splashVO.getStart_time() < now) || (splashVO.getEnd_time() == 0L && splashVO.getStart_time() == 0L)) {
            String path = (String) SharedPrefs.getPref("key_splash" + SharedPrefs.getSplash(activity).getId() , "");
            if (TextUtils.isEmpty(path)) {
                downloadSplashImage(SharedPrefs.getSplash(activity));
                LogUtils.d("图片加载数据库中没有缓存的图片地址，网络下载后加载");
            } else {
                File file = new File(path) ;
                if (file.exists()) {
                    sendImageMessage(path);
                    LogUtils.d("图片加载数据库中有数据，本地缓存地址也有图片，直接加载");
                } else {
                    LogUtils.d("图片加载数据库中有数据，本地缓存地址没有图片，网络下载后加载");
                    downloadSplashImage(SharedPrefs.getSplash(activity));
                }
            }
        }
    }

    /**
     * On success the file path is saved under key_splash plus the splash id, which is where
     * showCachedSplash looks it up. A failed download shows nothing, and the fallback navigation
     * proceeds.
     */
    private void downloadSplashImage(final SplashVO splashVO) {
        ImageDownloader downloader = new ImageDownloader() ;
        downloader.download(splashVO.getPic_path(), new ImageDownloader.DownloadListener() {
            @Override
            public void onSuccess(String path) {
                LogUtils.d("下载图片完成" + (System.currentTimeMillis() - startTime));
                // 保存数据库
                SharedPrefs.putPref("key_splash" + splashVO.getId(), path);
                sendImageMessage(path);
            }

            @Override
            public void onError() {

            }
        });
    }

    @OnClick(R.id.tv_skip)
    void skip() {
        // Removing the scheduled exit first keeps MainActivity from being started twice.
        handler.removeMessages(MSG_GO_MAIN) ;
        handler.sendEmptyMessage(MSG_GO_MAIN) ;
    }

    @OnClick(R.id.iv_activity)
    void jumpTo() {
        // Opens the target of the cached splash. The invite page needs a logged-in user; without
        // one the tap does nothing and the timer keeps running.
        SplashVO vo = SharedPrefs.getSplash(activity);
        switch (vo.getType()) {
            case "activity_invite":
                if (UserManager.isLoggedIn()) {
                    InviteActivity.launch(activity);
                    // Each branch cancels the pending exit so that MainActivity is not also
                    // launched after this activity hands off.
                    handler.removeMessages(MSG_GO_MAIN);
                    finish();
                }
                break;
            case "link":
                BrowseActvity.start(activity,vo.getLink(), "案源汇");
                handler.removeMessages(MSG_GO_MAIN);
                finish();
                break;
        }

    }

    /**
     * The image is shown only if it is ready within 2000 ms of startTime, and never before the
     * 1000 ms mark. Ready at 400 ms, it is delayed 600 ms; ready at 1500 ms, it is sent at once.
     * Later than 2000 ms nothing is sent, and the 2000 ms exit from onGranted proceeds.
     */
    private void sendImageMessage(String path) {
        long time = System.currentTimeMillis() - startTime ;
        if (time <= 2000) {
            if (time > 1000) {
                // Cancelling the 2000 ms fallback exit hands the exit over to MSG_LOAD_IMAGE,
                // which schedules its own.
                handler.removeMessages(MSG_GO_MAIN);
                Message msg = new Message() ;
                msg.what = MSG_LOAD_IMAGE ;
                msg.obj = path ;
                handler.sendMessage(msg);
            } else {
                handler.removeMessages(MSG_GO_MAIN);
                Message msg = new Message() ;
                msg.what = MSG_LOAD_IMAGE ;
                msg.obj = path ;
                handler.sendMessageDelayed(msg ,  1000 - time) ;
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (firstResume) {
            firstResume = false ;
            startTime = System.currentTimeMillis() ;
            LogUtils.d("打开splash页面" + System.currentTimeMillis());
        }
    }

    /**
     * Ticks every second, starting one second after the call. The value 3 becomes 2 and then 1,
     * each posted as MSG_COUNTDOWN, and the tick that finds 1 cancels the timer. The label thus
     * reads 3, 2, 1 in step with the 3000 ms exit.
     */
    private void startCountdown() {
        final Timer timer = new Timer() ;
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                if (countdown == 1) {
                    timer.cancel();
                } else {
                    countdown -- ;

                    Message msg = new Message();
                    msg.obj = countdown;
                    msg.what = MSG_COUNTDOWN;
                    handler.sendMessage(msg);
                }
            }
        } , 1000 , 1000);
    }

    /**
     * Centre-crops the decoded image to the aspect of the area above a 90 dp bottom strip, then
     * reveals the image and the skip label. A file that cannot be decoded returns without changing
     * the views.
     */
    private void showImage(String path) {
        Bitmap bitmap = BitmapFactory.decodeFile(path) ;
        if (bitmap == null) {
            return;
        }
        double width = bitmap.getWidth() ;
        double height = bitmap.getHeight() ;
        double screenWidth = getResources().getDisplayMetrics().widthPixels ;
        double screenHeight = getResources().getDisplayMetrics().heightPixels ;
        // targetAspect is the ratio of usable height to width: the screen minus a 90 dp bottom
        // area. e.g. 1080x1920 with 90 dp = 270 px gives 1650/1080 ≈ 1.53.
        double targetAspect = (((screenHeight - ResourceUtils.dp2px(90.0F)) * 1.0) / ( screenWidth * 1.0)) ;
        double imageAspect = height / ( width * 1.0) ;
        Bitmap croppedBitmap = null ;
        // The image is shorter than the target, so its width is trimmed evenly from both sides:
        // 1080x1080 against about 1.53 keeps 705 px, starting at x 187.
        if (targetAspect > imageAspect) {
            double cutWidth = width - (height / targetAspect) ;
            croppedBitmap = Bitmap.createBitmap(bitmap , (int) cutWidth / 2 , 0 , (int) (width - cutWidth) , (int) height) ;
        } else {
            // Otherwise the height is trimmed evenly at top and bottom: 1080x2400 against
            // 1650/1080 keeps 1650 px, starting at y 375.
            double cutHeight = height - (targetAspect * width) ;
            croppedBitmap = Bitmap.createBitmap(bitmap , 0 ,(int) (cutHeight / 2) , (int) width,  (int) (height - cutHeight)) ;
        }
        ivActivity.setVisibility(View.VISIBLE);
        tvSkip.setVisibility(View.VISIBLE);
        tvSkip.setText(countdown + " 跳过");
        ivActivity.setImageBitmap(croppedBitmap);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtils.d("test" , "onActivityResult");
        // Returning from the settings page asks for the permissions again, which leads back to
        // onGranted or onDenied.
        if (requestCode == REQUEST_CODE_SETTINGS) {
            requestPermissions();
        }
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Message message) {
        if (activity != AppManager.getInstance().getCurrentActivity()) {
            return;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The initial back press skips the superclass handling and reports the key as unhandled
        // here; repeat events still go to super.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) {
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        // Clears every pending navigation, image and countdown message so that none runs against
        // the destroyed activity.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
