// Stand-in for Umeng push's Xiaomi vendor channel: no vendor push service here, so a no-op.
package org.android.agoo.xiaomi;

import android.content.Context;

public class MiPushRegistar {

    public static void register(Context context, String appId, String appKey) {
    }
}
