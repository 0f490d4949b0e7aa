// Stand-in for Umeng share's PlatformConfig: sets the platform keys. The share stand-in talks to
// no platform, so the keys are not needed and not kept.
package com.umeng.socialize;

public class PlatformConfig {

    public static void setWeixin(String appId, String appSecret) {
    }

    public static void setQQZone(String appId, String appKey) {
    }

    public static void setSinaWeibo(String appKey, String appSecret, String redirectUrl) {
    }
}
