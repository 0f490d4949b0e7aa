/*
 * Holds app-wide IM session state in static fields: the current account, the notification config,
 * the application context and an enabled flag. Callers read and write these fields through static
 * accessors; nothing here starts or checks a session.
 */
package com.lorvaren.fqls.lawyer.im;

import android.content.Context;

import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nimlib.sdk.StatusBarNotificationConfig;

public class ImSessionState
{
    /**
     * 应用当前用户的帐号
     */
    private static String account;

    /**
     * 通知栏显示配置
     */
    private static StatusBarNotificationConfig notificationConfig;

    /**
     * 缓存app全局 Context
     */
    private static Context appContext;

    private static boolean enabled;

    /**
     * Clears only the local field. NimUIKit keeps whatever account was last passed through
     * setAccount.
     */
    public static void clearAccount()
    {
        account = null;
    }

    public static String getAccount()
    {
        return account;
    }

    /**
     * Updates the local copy and NimUIKit together, so getAccount and NimUIKit agree after this
     * call.
     */
    public static void setAccount(String account)
    {
        ImSessionState.account = account;

        NimUIKit.setAccount(account);
    }

    public static void setNotificationConfig(
            StatusBarNotificationConfig notificationConfig)
    {
        ImSessionState.notificationConfig = notificationConfig;
    }

    public static StatusBarNotificationConfig getNotificationConfig()
    {

        return notificationConfig;
    }

    public static Context getAppContext()
    {
        return appContext;
    }

    /**
     * Stores the application context in place of the given one, so an Activity passed in is not
     * kept alive by this static field.
     */
    public static void setAppContext(Context context)
    {
        appContext = context.getApplicationContext();
    }

    public static void setEnabled(boolean enabled)
    {
        ImSessionState.enabled = enabled;
    }

    public static boolean isEnabled()
    {
        return enabled;
    }
}
