// Stand-in for the request-signing library com.sign.core: the global app key used by SignUtils.
package com.sign.core;

public class SignConfig {

    private static volatile String appKey;

    public static void setAppKey(String key) {
        appKey = key;
    }

    public static String getAppKey() {
        return appKey;
    }
}
