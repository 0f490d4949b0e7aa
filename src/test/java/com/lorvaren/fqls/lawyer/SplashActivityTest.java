/*
 * Tests the splash screen's start paths: a first start with permissions granted, permissions
 * refused, and a later start with the splash image switched off or on. Each test builds a
 * SplashActivity, answers its permission request or grants the permissions in advance, runs the
 * main looper, and reads from the shadow which activity it started next. The image test also uses
 * the shared backend and changes its "splash" data. It restores that data in a finally block so
 * later tests in the same JVM see the original.
 */
package com.lorvaren.fqls.lawyer;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.lorvaren.fqls.lawyer.ui.activity.BrowseActvity;
import com.lorvaren.fqls.lawyer.ui.activity.IndexActivity;
import com.lorvaren.fqls.lawyer.ui.activity.InviteActivity;
import com.lorvaren.fqls.lawyer.ui.activity.MainActivity;
import com.lorvaren.fqls.lawyer.utils.SharedPrefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.time.Duration;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

import backend.StubBackend;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    /**
     * The order matters, because answer compares the request with this array using
     * assertArrayEquals.
     */
    private static final String[] PERMISSIONS = {SplashActivity.ACCESS_COARSE_LOCATION_PERMISSION,
            SplashActivity.WRITE_EXTERNAL_STORAGE_PERMISSION, SplashActivity.READ_PHONE_STATE_PERMISSION,
            SplashActivity.READ_EXTERNAL_STORAGE_PERMISSION};

    /** The user's answer to the splash's permission request. */
    private static void answer(SplashActivity splash, int result) {
        ShadowActivity.PermissionsRequest asked = shadowOf(splash).getLastRequestedPermission();
        // The splash must ask with request code 2, and the result goes back with the same code.
        assertEquals(2, asked.requestCode);
        assertArrayEquals(PERMISSIONS, asked.requestedPermissions);
        int[] results = new int[PERMISSIONS.length];
        Arrays.fill(results, result);
        if (result == PackageManager.PERMISSION_GRANTED) {
            // The permissions are also granted in the shadow application, so a later permission
            // check sees what the answer said.
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMISSIONS);
        }
        splash.onRequestPermissionsResult(2, PERMISSIONS, results);
        // Runs what the result posted, such as the next screen or the refusal dialog.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String next(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // Returns null when nothing was started. Reading consumes the intent, so a second call
        // sees only later starts.
        return intent == null ? null : intent.getComponent().getClassName();
    }

    /** Runs the main looper's clock in step with the real one (which the splash reads too). */
    private static void runUntil(BooleanSupplier condition) {
        AppHarness.waitUntil(() -> {
            // Each wait turn advances looper time by 10 ms against about 10 ms of real sleep,
            // keeping posted delays roughly in step with the real clock.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            return condition.getAsBoolean();
        });
    }

    @Test
    public void firstStartWithThePermissionsGrantedOpensTheGuidePages() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        answer(splash, PackageManager.PERMISSION_GRANTED);

        // The first-start pref is not set here, so granted permissions lead to the guide pages.
        assertEquals(IndexActivity.class.getName(), next(splash));
        assertTrue(splash.isFinishing());
    }

    @Test
    public void refusedPermissionsShowADialogWhoseButtonsOpenTheSettingsOrLeave() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Kept so the test can later check that a new request object appears after returning from
        // the settings.
        ShadowActivity.PermissionsRequest first = shadowOf(splash).getLastRequestedPermission();
        answer(splash, PackageManager.PERMISSION_DENIED);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(splash.getString(R.string.dialog_content_permission_fail), shadowOf(dialog).getMessage());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent settings = shadowOf(splash).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:" + splash.getPackageName(), settings.getDataString());

        // Back from the settings it asks again; refused again, "取消" leaves.
        shadowOf(splash).receiveResult(settings, Activity.RESULT_CANCELED, null);
        assertNotSame(first, shadowOf(splash).getLastRequestedPermission());
        answer(splash, PackageManager.PERMISSION_DENIED);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(splash.isFinishing());
    }

    @Test
    public void laterStartWithTheSplashSwitchOffOpensTheMainScreen() {
        // false marks the start as a later one. The key must match the app's key exactly.
        SharedPrefs.putPref("is_new_first_login2.7.6", false);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMISSIONS);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The permissions are already granted, so no request is made.
        assertNull(shadowOf(splash).getLastRequestedPermission());
        // 200 ms of looper time lets delays posted by the splash, up to that length, run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));

        assertEquals(MainActivity.class.getName(), next(splash));
    }

    /**
     * Splash switch on (the backend's settings): the image is fetched, downloaded, cached by its id
     * and shown with the countdown; "跳过" opens the main screen. The next start shows the cached
     * file, and a tap opens the link; a new splash id (an invite) is downloaded again, and a tap
     * opens the invite page for a logged-in lawyer.
     */
    @Test
    public void laterStartWithTheSplashSwitchOnShowsTheImage() {
        // discover must come first, because the app settings it saves are what turn the splash on.
        StubBackend backend = AppHarness.discover();
        SharedPrefs.putPref("is_new_first_login2.7.6", false);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMISSIONS);

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        TextView skip = splash.findViewById(R.id.tv_skip);
        runUntil(() -> skip.getVisibility() == View.VISIBLE);
        // Waiting next for "2 跳过" shows that the countdown ticks and that no screen opens before
        // the skip tap.
        assertEquals("3 跳过", skip.getText().toString());
        // The cached path is stored under "key_splash" plus the splash id: 1 here and 2 for the
        // invite below.
        String cached = (String) SharedPrefs.getPref("key_splash1", "");
        assertTrue(new File(cached).exists());
        assertEquals(View.VISIBLE, splash.findViewById(R.id.iv_activity).getVisibility());
        runUntil(() -> skip.getText().toString().equals("2 跳过"));
        assertNull(next(splash));
        skip.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(MainActivity.class.getName(), next(splash));

        SplashActivity again = Robolectric.buildActivity(SplashActivity.class).setup().get();
        runUntil(() -> again.findViewById(R.id.iv_activity).getVisibility() == View.VISIBLE);
        // The pref still holds the same path, so the cached file is used again.
        assertEquals(cached, SharedPrefs.getPref("key_splash1", ""));
        again.findViewById(R.id.iv_activity).performClick();
        Intent link = shadowOf(again).getNextStartedActivity();
        assertEquals(BrowseActvity.class.getName(), link.getComponent().getClassName());
        assertTrue(link.getStringExtra("webview_new_url").startsWith(backend.baseUrl() + "/page/activity?ucode="));
        assertTrue(again.isFinishing());

        // The original object is kept so it can be put back in the finally block.
        JsonObject splashData = backend.data().getAsJsonObject("splash");
        // The login happens before the swap, so its own requests see the original splash data.
        AppHarness.login("13800000001");
        synchronized (backend) {
            // A deep copy is changed, leaving splashData intact for the restore.
            backend.data().add("splash", splashData.deepCopy());
            backend.data().getAsJsonObject("splash").addProperty("id", 2);
            backend.data().getAsJsonObject("splash").addProperty("type", "activity_invite");
        }
        try {
            SplashActivity invite = Robolectric.buildActivity(SplashActivity.class).setup().get();
            runUntil(() -> invite.findViewById(R.id.iv_activity).getVisibility() == View.VISIBLE);
            assertTrue(new File((String) SharedPrefs.getPref("key_splash2", "")).exists());
            invite.findViewById(R.id.iv_activity).performClick();
            assertEquals(InviteActivity.class.getName(), next(invite));
        } finally {
            synchronized (backend) {
                // Puts back the original splash with id 1 for other tests in this JVM.
                backend.data().add("splash", splashData);
            }
        }
    }
}
