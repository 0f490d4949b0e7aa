// Stand-in for the NetEase IM UI kit's UIKitOptions: where the kit may keep its files.
package com.netease.nim.uikit.api;

public class UIKitOptions {
    public String appCacheDir;
}
