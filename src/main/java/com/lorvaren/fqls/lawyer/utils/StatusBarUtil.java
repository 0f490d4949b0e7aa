/*
 * Applies a white status bar with dark icons to one activity's window. with only captures the
 * activity; init does the work.
 */
package com.lorvaren.fqls.lawyer.utils;

import android.app.Activity;
import android.os.Build;
import android.view.View;

import com.lorvaren.fqls.lawyer.R;

/**
 * The app's status bar look for a screen: {@code StatusBarUtil.with(activity).init()} gives a
 * white bar with dark icons (API 23+, where dark icons exist).
 */
public class StatusBarUtil {

    private final Activity activity;

    private StatusBarUtil(Activity activity) {
        this.activity = activity;
    }

    public static StatusBarUtil with(Activity activity) {
        return new StatusBarUtil(activity);
    }

    public void init() {
        // Below API 23 nothing changes, since the light-status-bar flag exists only from M.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            activity.getWindow().setStatusBarColor(ResourceUtils.getColor(R.color.white));
            View decor = activity.getWindow().getDecorView();
            // The flag is ORed into the current visibility so system UI flags already set are
            // kept.
            decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }
}
