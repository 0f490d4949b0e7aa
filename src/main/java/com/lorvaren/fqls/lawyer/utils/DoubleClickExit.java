/*
 * Decides whether a back press should leave the screen by timing it against the press before.
 */
package com.lorvaren.fqls.lawyer.utils;

import android.app.Activity;
import android.os.SystemClock;

/**
 * "Press back again to leave": shouldExit is true only for a press within two seconds of the
 * previous one.
 */
public class DoubleClickExit {

    private static final long INTERVAL_MS = 2000;

    private long lastPress = 0;

    public DoubleClickExit(Activity activity) {
    }

    public boolean shouldExit() {
        // elapsedRealtime does not move when the wall clock is changed.
        long now = SystemClock.elapsedRealtime();
        if (lastPress != 0 && now - lastPress <= INTERVAL_MS) {
            // Cleared after an exit, so a third press starts a new pair.
            lastPress = 0;
            return true;
        }
        // A first press, or one more than 2000 ms after the last, only arms the next press.
        lastPress = now;
        return false;
    }
}
