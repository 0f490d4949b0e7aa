// Stand-in for Walle's channel reader: the channel is written into a Walle-signed APK, and this
// build has none, so there is never a channel.
package com.meituan.android.walle;

import android.content.Context;

public final class WalleChannelReader {

    private WalleChannelReader() {
    }

    /** The APK's channel, or null when it carries none (always, here). */
    public static String getChannel(Context context) {
        // Always null here, unlike Walle, which reads a channel written into the APK.
        return null;
    }
}
