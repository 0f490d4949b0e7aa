/*
 * Holds the IM notification settings: a toggle that is always on and a status-bar config created
 * lazily and shared through ImSessionState.
 */
package com.lorvaren.fqls.lawyer.im;

import com.netease.nimlib.sdk.StatusBarNotificationConfig;

/**
 * IM notification settings.
 */
public class ImConfig
{
    /**
     * IM status-bar notifications are on; nothing in the app turns them off.
     */
    public static boolean getNotificationToggle()
    {
        return true;
    }

    /**
     * The one status-bar config of the process, created on first use and kept in ImSessionState,
     * so the SDK options at start and MainActivity's later update share it.
     */
    public static StatusBarNotificationConfig statusBarConfig()
    {
        StatusBarNotificationConfig config = ImSessionState.getNotificationConfig();
        // The config is null only on the first call. Every later call returns the stored instance,
        // so a change made through it by one caller is seen by all of them.
        if (config == null)
        {
            config = new StatusBarNotificationConfig();
            ImSessionState.setNotificationConfig(config);
        }
        return config;
    }
}
