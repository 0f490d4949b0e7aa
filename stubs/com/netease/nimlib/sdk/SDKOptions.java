// Stand-in for the NetEase IM SDK's SDKOptions: only the status-bar notification config is used.
package com.netease.nimlib.sdk;

public class SDKOptions {
    public StatusBarNotificationConfig statusBarNotificationConfig;
}
