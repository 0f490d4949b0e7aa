/*
 * Settings screen. initData sets the title and shows the exit button only to a logged-in user, and
 * a single onClick routes taps to the feedback, about and FAQ screens, to back, or to logout.
 * logout posts a signed logout request. Its success callback logs out of the NIM session, removes
 * two stored entries, resets the in-memory AppPrefs order state, stops the order and live
 * services, then closes the screen. initBitmapCache builds an LruCache of bitmaps bounded by size
 * in kilobytes.
 */
package com.lorvaren.fqls.lawyer.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.LruCache;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorvaren.fqls.lawyer.R;
import com.lorvaren.fqls.lawyer.api.ApiClient;
import com.lorvaren.fqls.lawyer.api.BaseCallback;
import com.lorvaren.fqls.lawyer.api2.LawyerApiService;
import com.lorvaren.fqls.lawyer.base.BaseActivity;
import com.lorvaren.fqls.lawyer.bean.vo.base.BaseParam;
import com.lorvaren.fqls.lawyer.bean.vo.base.BaseResult;
import com.lorvaren.fqls.lawyer.config.AppPrefs;
import com.lorvaren.fqls.lawyer.live.LiveService;
import com.lorvaren.fqls.lawyer.service.OrderService;
import com.lorvaren.fqls.lawyer.utils.AppConfig;
import com.lorvaren.fqls.lawyer.utils.LoadingManager;
import com.lorvaren.fqls.lawyer.utils.RequestHelper;
import com.lorvaren.fqls.lawyer.utils.SharedPrefs;
import com.lorvaren.fqls.lawyer.utils.ToastUtils;
import com.netease.nim.uikit.common.util.log.LogUtil;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.auth.AuthService;

import retrofit2.Response;

/**
 * getLayoutId and initData are hooks of BaseActivity, and isLoggedIn, activity and activityName
 * are members inherited from it.
 */
public class SetActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.btn_exit)
    Button btnExit;
    @BindView(R.id.tv_mark)
    TextView tvMark;
    /**
     * Bitmaps keyed by string; the field stays null until initBitmapCache runs.
     */
    private LruCache<String, Bitmap> bitmapCache;

    @Override
    public int getLayoutId() {
        return R.layout.activity_set;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        tvTitle.setText("系统设置");
        // The exit button is shown only to a logged-in user, so logout can only be reached while
        // a session exists.
        btnExit.setVisibility(isLoggedIn ? View.VISIBLE : View.GONE);
        tvMark.setVisibility(View.GONE);
    }

    @OnClick({
            R.id.ll_suggest,
            R.id.ll_about,
            R.id.iv_back, R.id.ll_question, R.id.btn_exit})
    public void onClick(View view) {
        // One Intent is built up front and given a target class only in the three navigation
        // branches; the logout and back branches leave it unused.
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.ll_suggest:
                intent.setClass(this, SuggestActivity.class);
                startActivity(intent);
                break;

            case R.id.ll_about:
                intent.setClass(this, AboutActivity.class);
                startActivity(intent);
                break;

            case R.id.ll_question:
                intent.setClass(activity, FaqActivity.class);
                startActivity(intent);
                break;

            case R.id.btn_exit:
                logout();
                break;

            case R.id.iv_back:
                finish();
                break;
        }

    }

    private void logout() {
        LoadingManager.getInstance().showLoadingWithMessage(activity, "正在退出..");
        // The body carries only the shared base info. buildSignedParams turns it into the signed
        // parameter form passed to postLawyerLogout, with the endpoint path looked up by key in
        // AppConfig.
        BaseParam param = new BaseParam();
        param.setBaseInfo(RequestHelper.getBaseInfo());
        ApiClient.getInstance().createService(LawyerApiService.class)
                .postLawyerLogout(RequestHelper.buildSignedParams(param), AppConfig.getApiPath("FQ_LAWYER_LOGIN_OUT"))
                .enqueue(new BaseCallback<BaseResult>() {
                    @Override
                    public void onSuccess(Response response) {
                        // 立即登出
                        NIMClient.getService(AuthService.class).logout();

                        // All local cleanup happens only in onSuccess, after the server has
                        // answered the logout.
                        ToastUtils.showShort("退出成功");
                        // Removes two stored preference entries by key.
                        SharedPrefs.removePref("key_new_user2.7.5");
                        SharedPrefs.removePref("key_new_isshowdot");

                        // These AppPrefs fields are static and outlive this screen, so they are
                        // reset here rather than left for the next session.
                        AppPrefs.enabled = false;
                        AppPrefs.hasUnderwayOrder = false;
                        AppPrefs.orderServiceStarted = false;
                        // Both services are stopped through the activity context; stopService does
                        // nothing for a service that is not running.
                        Intent serviceIntent = new Intent(activity, OrderService.class);
                        activity.stopService(serviceIntent);
                        Intent liveIntent = new Intent(activity, LiveService.class);
                        activity.stopService(liveIntent);
                        // Closes only this settings screen; other activities on the back stack are
                        // left as they are.
                        finish();
                    }

                    @Override
                    public void onFail(String msg) {

                    }
                });
    }

    private void initBitmapCache() {
        // maxMemory returns bytes, so dividing by 1024 gives kilobytes, the unit that sizeOf also
        // uses. For example, a 256 MB heap gives 262144.
        final int maxMemory = (int) (Runtime.getRuntime().maxMemory() / 1024);

        LogUtil.e(activityName, "maxMemory=" + maxMemory);

        // One eighth of the heap, so 262144 KB becomes a budget of 32768 KB.
        final int cacheSize = maxMemory / 8;

        bitmapCache = new LruCache<String, Bitmap>(cacheSize) {

            @Override
            protected int sizeOf(String key, Bitmap bitmap) {

                // LruCache evicts by the sum of sizeOf values, so each entry counts its bitmap's
                // size in KB rather than counting as one item. For example, a 1024x1024 ARGB_8888
                // bitmap (4194304 bytes) counts as 4096.
                return getBitmapSize(key, bitmap);
            }

            protected int getBitmapSize(String key, Bitmap bitmap) {
                return bitmap.getByteCount() / 1024;
            }
        };

    }
}
