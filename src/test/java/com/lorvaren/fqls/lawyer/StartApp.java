/*
 * Walks the app from its launcher activity, one screen at a time. The outer loop builds each
 * activity from the intent the previous screen started. The inner loop runs up to 40 rounds, each
 * with 50 ms of real sleep and 100 ms of looper time, and in each round it answers new permission
 * requests, runs started services and checks for started activities. The first started intent that
 * names a component becomes the next screen; a screen that starts none within 40 rounds ends the
 * walk.
 */
package com.lorvaren.fqls.lawyer;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Arrays;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command (README "Start"): `mvn -B test -Dtest=StartApp`. Not named *Test, so the normal
 * test run skips it. Starts the stub backend, launches the manifest's MAIN/LAUNCHER activity and goes
 * on as the app goes: permissions asked are granted, started services run, the guide pages are
 * swiped to the end and left by their visible button. Prints each screen (class and visible texts)
 * and stops on the screen that opens no other (the main screen).
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        // The backend starts first, so its system properties are set before any app code reads
        // them.
        AppHarness.backend();
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        while (intent != null) {
            Activity screen = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
                    .asSubclass(Activity.class), intent).setup().get();
            intent = null;
            // Remembers the request already answered, so the same object is not answered again in
            // later rounds.
            Object answered = null;
            for (int i = 0; i < 40 && intent == null; i++) {
                ShadowActivity.PermissionsRequest asked = shadowOf(screen).getLastRequestedPermission();
                if (asked != null && asked != answered) {
                    answered = asked;
                    shadowOf(app).grantPermissions(asked.requestedPermissions);
                    int[] results = new int[asked.requestedPermissions.length];
                    Arrays.fill(results, PackageManager.PERMISSION_GRANTED);
                    // The screen's callback is called directly with every result granted, using
                    // the screen's own request code.
                    screen.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, results);
                }
                for (Intent service; (service = shadowOf(app).getNextStartedService()) != null; ) {
                    // Each service is created and given one start command, with flags 0 and start
                    // id 1.
                    Robolectric.buildService(Class.forName(service.getComponent().getClassName())
                            .asSubclass(android.app.Service.class), service).create().startCommand(0, 1);
                }
                // The real sleep lets network threads make progress, and idleFor moves the looper
                // clock forward.
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                View content = ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0);
                // The guide pager is handled only once, in round 20, and is left alone in the
                // other rounds.
                if (content instanceof ViewPager && i == 20) {
                    ViewPager pages = (ViewPager) content;
                    // Jumps to the last page without smooth scrolling, then idles so that page's
                    // views are shown before the search for its button.
                    pages.setCurrentItem(pages.getAdapter().getCount() - 1, false);
                    shadowOf(Looper.getMainLooper()).idle();
                    button(pages).performClick();
                }
                for (Intent next; intent == null && (next = shadowOf(app).getNextStartedActivity()) != null; ) {
                    // Intents without a component are skipped, so only explicit app screens are
                    // followed.
                    intent = next.getComponent() != null ? next : null;
                }
            }
            System.out.println("== " + screen.getClass().getName() + texts(screen.getWindow().getDecorView()));
            // Only the latest dialog is printed, and only if it is still showing.
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog != null && dialog.isShowing()) {
                System.out.println("   dialog " + dialog.getClass().getName() + texts(dialog.getWindow().getDecorView()));
            }
        }
    }

    private static String texts(View view) {
        // A hidden view adds nothing, and neither do its children.
        if (!view.isShown()) {
            return "";
        }
        String text = view instanceof TextView && ((TextView) view).getText().length() > 0
                ? " | " + ((TextView) view).getText().toString().replace('\n', ' ') : "";
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            text += texts(((ViewGroup) view).getChildAt(i));
        }
        return text;
    }

    /** The first shown clickable view under this one (the guide's button on its last page). */
    private static View button(View view) {
        // Searches depth-first, parent before children, and returns null if nothing is clickable.
        if (view.isShown() && view.isClickable()) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = button(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
