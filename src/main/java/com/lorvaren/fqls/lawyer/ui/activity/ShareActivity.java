/*
 * Screen for sharing a link. initData hides the title and shows a right-hand text action instead.
 * Tapping the share row builds a URL from the configured share URL, the app version and the user's
 * ucode, then opens a share popup at the bottom of the window. The right action and the back icon
 * close the screen. onActivityResult hands results to UMShareAPI, and onDestroy releases it.
 */
package com.lorvaren.fqls.lawyer.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorvaren.fqls.lawyer.R;
import com.lorvaren.fqls.lawyer.base.BaseActivity;
import com.lorvaren.fqls.lawyer.ui.popwindow.ShareNewPopWindow;
import com.lorvaren.fqls.lawyer.utils.AppConfig;
import com.lorvaren.fqls.lawyer.utils.AppManager;
import com.lorvaren.fqls.lawyer.utils.RequestHelper;
import com.lorvaren.fqls.lawyer.utils.UserManager;
import com.umeng.socialize.UMShareAPI;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ShareActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;

    /**
     * Rebuilt on every click, so it reflects the config and version current at that moment.
     */
    private String shareUrl = "";

    private ShareNewPopWindow shareWindow;

    @Override
    public int getLayoutId() {
        return R.layout.activity_share;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        tvTitle.setVisibility(View.GONE);
        tvTitleRight.setVisibility(View.VISIBLE);
        tvTitleRight.setText("完成");

    }

    @OnClick({R.id.ll_share, R.id.tv_title_right})
    public void onClick(View view) {
        // Every click first builds the URL without ucode, and the share branch then replaces it
        // with one that appends ucode. For example, a configured URL base?x=1 with version V and
        // ucode U becomes base?x=1&version=V&ucode=U.
        shareUrl = AppConfig.getAppSet().getLawyer_share_url() + "&version=" + RequestHelper.getAppVersion();
        switch (view.getId()) {
            case R.id.ll_share:
                // The ucode comes from the current user.
                shareUrl = AppConfig.getAppSet().getLawyer_share_url() + "&version="
                        + RequestHelper.getAppVersion() + "&ucode=" + UserManager.getUcode();
                // Each tap creates a new popup, and the field keeps only the latest one.
                shareWindow = new ShareNewPopWindow(activity, ShareNewPopWindow.Type.WHITE, shareUrl);
                // tvTitle is hidden but still attached, so it can supply the window for
                // showAtLocation. BOTTOM with zero offsets places the popup at the window's bottom
                // edge.
                shareWindow.showAtLocation(tvTitle, Gravity.BOTTOM, 0, 0);
                break;

            case R.id.tv_title_right:
                finish();
                break;
        }

    }

    /**
     * Launches this screen with no extras from any caller that has a context.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, ShareActivity.class);
        context.startActivity(starter);
    }

    @OnClick(R.id.iv_back)
    void back() {
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Hands each result to the Umeng share SDK after the base class has seen it.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the share SDK's resources held for this activity.
        UMShareAPI.get(this).release();
    }


    /**
     * Overrides the base event handler; EventBus delivers it on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void onMessageEvent(Message message) {
        if (activity != AppManager.getInstance().getCurrentActivity()) {

        }
    }
}
