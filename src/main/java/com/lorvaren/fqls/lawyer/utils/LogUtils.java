/*
 * Thin wrapper over Log.d that adds a default tag and skips logging when the build flag is off.
 */
package com.lorvaren.fqls.lawyer.utils;

import android.util.Log;

import com.lorvaren.fqls.lawyer.BuildConfig;

/**
 * Debug logging, written only when BuildConfig.LOG_ENABLED is on.
 */
public class LogUtils {

    private static final String TAG = "fqls";

    private LogUtils() {
    }

    public static void d(String msg) {
        d(TAG, msg);
    }

    public static void d(String tag, String msg) {
        if (BuildConfig.LOG_ENABLED) {
            // String.valueOf turns a null message into the text "null" before it reaches Log.d.
            Log.d(tag, String.valueOf(msg));
        }
    }
}
