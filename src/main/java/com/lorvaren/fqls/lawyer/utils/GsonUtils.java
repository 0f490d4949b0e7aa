/*
 * Holds one Gson instance shared by every caller; Gson is safe to share across threads.
 */
package com.lorvaren.fqls.lawyer.utils;

import com.google.gson.Gson;

/**
 * The one Gson used for local JSON (saved lawyer, settings, splash, push payloads).
 */
public class GsonUtils {

    private static final Gson gson = new Gson();

    private GsonUtils() {
    }

    public static Gson getGson() {
        return gson;
    }
}
