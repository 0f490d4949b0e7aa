/*
 * Idles the main looper so a pending popup is shown, then returns the content view of the
 * application's latest popup window for the cooperation tests.
 */
package com.lorvaren.fqls.lawyer.ui.activity.cooperation;

import android.os.Looper;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import static org.robolectric.Shadows.shadowOf;

/** The popup window the app shows last. */
final class Taps {

    private Taps() {
    }

    /** The content of the popup window shown last. */
    static View popup() {
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }
}
