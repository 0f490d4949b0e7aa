/*
 * Builds the SDKOptions used at IM start-up, attaching the shared status-bar config, and derives
 * the IM cache path from the given context.
 */
package com.lorvaren.fqls.lawyer.im;

import android.content.Context;

import com.netease.nimlib.sdk.SDKOptions;

import java.io.File;

/**
 * Options for NIMClient.init and the IM storage root.
 */
public class ImSdkConfig
{
    public static SDKOptions getSdkOptions(Context context)
    {
        SDKOptions options = new SDKOptions();
        // This is the same instance that ImConfig keeps, so later edits made through
        // ImConfig.statusBarConfig() reach the options passed to the SDK.
        options.statusBarNotificationConfig = ImConfig.statusBarConfig();
        return options;
    }

    /**
     * "nim" under the external cache directory, or under the internal one when external storage
     * is unavailable.
     */
    public static String getAppCacheDir(Context context)
    {
        File dir = context.getExternalCacheDir();
        if (dir == null)
        {
            dir = context.getCacheDir();
        }
        return dir.getAbsolutePath() + File.separator + "nim";
    }
}
