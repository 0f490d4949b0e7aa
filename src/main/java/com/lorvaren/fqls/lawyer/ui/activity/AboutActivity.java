/*
 * Shows the about screen with a fixed title, records a page-view event and shows the installed
 * package's version name with a "V" prefix. Back closes the screen. The privacy entry opens
 * BrowseActvity on the lawyer agreement URL taken from AppConfig's app settings.
 */
package com.lorvaren.fqls.lawyer.ui.activity;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorvaren.fqls.lawyer.R;
import com.lorvaren.fqls.lawyer.base.BaseActivity;
import com.lorvaren.fqls.lawyer.utils.AppConfig;

public class AboutActivity extends BaseActivity {

    /**
     * Assigned by AboutActivity$$ViewBinder and set back to null when that binding is unbound.
     */
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_version)
    TextView tvVersion;

    @Override
    public int getLayoutId() {
        return R.layout.activity_about;
    }

    @Override
    public void initData(@Nullable Bundle bundle) {
        tvTitle.setText("关于案源汇");
        AppConfig.trackEvent("StatPageView", "StatPageView", "进入关于案源汇");
        tvVersion.setText("V" + getVersionName());
    }

    /**
     * One handler serves both ids, and the switch picks the action by the clicked view's id.
     */
    @OnClick({R.id.tv_privacy, R.id.iv_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_privacy:
                String privacyAndPolicyUrl = AppConfig.getAppSet().getLawyer_agreement_url();
                BrowseActvity.start(activity, privacyAndPolicyUrl, "用户使用合作协议");
                break;
        }
    }

    /**
     * Reads the version of this app's own package, and flags 0 are enough for versionName. For
     * example, a version name of 2.3.1 makes initData show "V2.3.1".
     */
    private String getVersionName() {
        PackageManager packageManager = activity.getPackageManager();
        PackageInfo packageInfo = null;
        try {
            packageInfo = packageManager.getPackageInfo(activity
                    .getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return packageInfo.versionName;
    }
}
