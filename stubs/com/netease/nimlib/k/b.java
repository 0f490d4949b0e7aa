// Stand-in for the NetEase IM SDK's internal logger (called by the SDK copies in
// com.netease.nimlib.b): writes to logcat.
package com.netease.nimlib.k;

import android.util.Log;

public class b {
    public static void A(String msg) {
        Log.i("NIM", msg);
    }
}
