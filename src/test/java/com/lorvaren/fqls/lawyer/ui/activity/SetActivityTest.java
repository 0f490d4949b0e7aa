/*
 * Robolectric tests of the settings screen. Its entries each start their own screen, and the
 * log-out button is hidden when nobody is logged in. Logging out clears the app session, the NIM
 * account and the order flags, and stops the order and live services. Started and stopped intents
 * are read from Robolectric's shadow queues, and each read consumes one intent.
 */
package com.lorvaren.fqls.lawyer.ui.activity;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import com.lorvaren.fqls.lawyer.AppHarness;
import com.lorvaren.fqls.lawyer.R;
import com.lorvaren.fqls.lawyer.config.AppPrefs;
import com.lorvaren.fqls.lawyer.live.LiveService;
import com.lorvaren.fqls.lawyer.service.OrderService;
import com.lorvaren.fqls.lawyer.utils.UserManager;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.auth.AuthService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.HashSet;
import java.util.Set;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SetActivityTest {

    @Test
    public void entriesOpenSuggestAboutAndQuestionsAndLoggedOutThereIsNoLogOut() {
        // No login happens before the screen is built, which is why the exit button is expected to
        // be hidden.
        AppHarness.discover();
        SetActivity settings = Robolectric.buildActivity(SetActivity.class).setup().get();
        assertEquals(View.GONE, settings.findViewById(R.id.btn_exit).getVisibility());
        int[] entries = {R.id.ll_suggest, R.id.ll_about, R.id.ll_question};
        Class<?>[] screens = {SuggestActivity.class, AboutActivity.class, FaqActivity.class};
        // The entries and screens arrays are parallel: each click must start the screen at the
        // same index, and reading it consumes that intent before the next click.
        for (int i = 0; i < entries.length; i++) {
            AppHarness.click(settings.findViewById(entries[i]));
            assertEquals(screens[i].getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void logOutEndsTheSessionAndStopsTheServices() {
        AppHarness.login("13900000711");
        // Confirms that login also signed in to the NIM SDK, so the null check after log-out shows
        // the sign-out really happened.
        assertTrue(NIMClient.getService(AuthService.class).getAccount() != null);
        SetActivity settings = Robolectric.buildActivity(SetActivity.class).setup().get();
        AppHarness.click(settings.findViewById(R.id.btn_exit));
        // Log-out completes asynchronously, and the screen finishing marks that it is done.
        AppHarness.waitUntil(settings::isFinishing);

        assertEquals("退出成功", ShadowToast.getTextOfLatestToast());
        assertFalse(UserManager.isLoggedIn());
        assertNull(NIMClient.getService(AuthService.class).getAccount());
        // Passes only when both flags are false.
        assertFalse(AppPrefs.enabled || AppPrefs.hasUnderwayOrder);
        Application app = RuntimeEnvironment.getApplication();
        Set<String> stopped = new HashSet<>();
        // Drains every stopped-service intent into a set, so the check does not depend on the
        // order in which the services were stopped.
        for (Intent i; (i = shadowOf(app).getNextStoppedService()) != null; ) {
            stopped.add(i.getComponent().getClassName());
        }
        assertTrue(stopped.contains(OrderService.class.getName()) && stopped.contains(LiveService.class.getName()));
    }
}
