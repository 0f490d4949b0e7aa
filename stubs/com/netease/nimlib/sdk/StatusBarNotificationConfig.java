// Stand-in for the NetEase IM SDK's StatusBarNotificationConfig: the screen a message
// notification opens and its small icon.
package com.netease.nimlib.sdk;

import android.app.Activity;

public class StatusBarNotificationConfig {
    public Class<? extends Activity> notificationEntrance;
    public int notificationSmallIconId;
}
