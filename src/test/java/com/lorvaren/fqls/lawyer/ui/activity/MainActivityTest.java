/*
 * Robolectric tests of the main screen. The first test checks the bottom tabs: each tab drives the
 * ViewPager page and swaps the tab icons, the back key returns to the home tab, and two more
 * presses on home leave the app. The second test checks that a first start fills the nearby-order
 * list on its own. The last test traces the start-up sequence: the announcement service, the
 * location request, the version dialogs and the banner. That test shares the stub backend's JSON
 * data, the static AppPrefs.enabled flag and a preference counter with other tests, so it restores
 * the first two in a finally block.
 */
package com.lorvaren.fqls.lawyer.ui.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.lorvaren.fqls.lawyer.AppHarness;
import com.lorvaren.fqls.lawyer.R;
import com.lorvaren.fqls.lawyer.config.AppPrefs;
import com.lorvaren.fqls.lawyer.service.AnnouncementService;
import com.lorvaren.fqls.lawyer.ui.dialog.BannerDialog;
import com.lorvaren.fqls.lawyer.ui.dialog.LocationPermissionDialog;
import com.lorvaren.fqls.lawyer.ui.dialog.UpdateDialog;
import com.lorvaren.fqls.lawyer.utils.SharedPrefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.stream.Collectors;

import backend.StubBackend;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Returns the resource id that the ImageView's drawable was created from, read through
     * Robolectric's shadow. Assertions can then compare against mipmap ids, such as
     * R.mipmap.index_home_icon_highlight, instead of drawable objects.
     */
    private static int icon(MainActivity main, int id) {
        return shadowOf(((ImageView) main.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    /**
     * Only the ACTION_DOWN event is sent. Idling the main looper afterwards lets any posted work,
     * such as the page switch or the toast, finish before the caller asserts.
     */
    private static void back(MainActivity main) {
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Filters every dialog Robolectric has recorded as shown in this test, including ones already
     * dismissed, keeping showing order. Counts therefore add up across starts: after a second
     * start the list holds two UpdateDialogs.
     */
    private static <T extends Dialog> List<T> shown(Class<T> type) {
        return ShadowDialog.getShownDialogs().stream().filter(type::isInstance).map(type::cast).collect(Collectors.toList());
    }

    @Test
    public void tabsSwitchPagesAndIconsBackGoesHomeAndTwiceOnHomeLeaves() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(main).getNextStartedActivity(); // the location permission request
        ViewPager pager = main.findViewById(R.id.viewPager);
        // Each row holds the tab to click, the expected page index, the icon view and its
        // highlighted icon. The order ends on home, so the loop leaves page 0 selected and every
        // other icon back to normal, which the next assertion checks for the personal tab.
        int[][] tabs = {{R.id.ll_message, 1, R.id.iv_message, R.mipmap.index_message_icon_highlight},
                {R.id.ll_find, 2, R.id.iv_find, R.mipmap.index_find_icon_highlight},
                {R.id.ll_personal, 3, R.id.iv_personal, R.mipmap.index_mine_icon_highlight},
                {R.id.ll_home, 0, R.id.iv_home, R.mipmap.index_home_icon_highlight}};
        for (int[] tab : tabs) {
            AppHarness.click(main.findViewById(tab[0]));
            assertEquals(tab[1], pager.getCurrentItem());
            assertEquals(tab[3], icon(main, tab[2]));
        }
        assertEquals(R.mipmap.index_mine_icon_normal, icon(main, R.id.iv_personal));

        // Back pressed on a non-home tab selects page 0 and highlights home instead of leaving the
        // app.
        AppHarness.click(main.findViewById(R.id.ll_find));
        back(main);
        assertEquals(0, pager.getCurrentItem());
        assertEquals(R.mipmap.index_home_icon_highlight, icon(main, R.id.iv_home));
        assertEquals(R.mipmap.index_find_icon_normal, icon(main, R.id.iv_find));
        // The first back press on the home page shows the toast and starts nothing. The next press
        // starts the launcher intent with ACTION_MAIN and CATEGORY_HOME.
        back(main);
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(main).getNextStartedActivity());
        back(main);
        Intent home = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_MAIN, home.getAction());
        assertTrue(home.hasCategory(Intent.CATEGORY_HOME));
    }

    @Test
    public void aFirstStartShowsTheNearbyOrdersBeforeDiscoveryHasAnswered() {
        AppHarness.backend(); // no addresses saved: AnnouncementService isn't run here
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppHarness.settle();
        // More than one row arrives after settle, while the connection-lost view stays GONE.
        assertTrue(((RecyclerView) main.findViewById(R.id.moreorder_recyclerview)).getAdapter().getItemCount() > 1);
        assertEquals(View.GONE, main.findViewById(R.id.ll_wifi_lost).getVisibility());
    }

    /**
     * On start: AnnouncementService started, location asked (refused: its dialog), the version
     * check (a newer one: UpdateDialog with "稍后"; the next start, forced: without it, order
     * popups off) and the bounced banner by its counter (the seed's shows once per install).
     */
    @Test
    public void startChecksTheVersionShowsTheBannerStartsTheServiceAndAsksForLocation() {
        // The version object is swapped for a deep copy before its version field is raised, so the
        // finally block can put the untouched original back. Each edit holds the backend's
        // monitor.
        StubBackend backend = AppHarness.discover();
        AppPrefs.enabled = true; // as in a new process: another test class may have taken an order
        JsonObject version = backend.data().getAsJsonObject("version");
        synchronized (backend) {
            backend.data().add("version", version.deepCopy());
            backend.data().getAsJsonObject("version").addProperty("version", "2.7.7");
        }
        try {
            MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
            assertEquals(AnnouncementService.class.getName(), service.getComponent().getClassName());
            ShadowActivity.PermissionsRequest asked = shadowOf(main).getLastRequestedPermission();
            assertArrayEquals(new String[]{Manifest.permission.ACCESS_COARSE_LOCATION}, asked.requestedPermissions);
            // Answering the permission request with PERMISSION_DENIED must show exactly one
            // LocationPermissionDialog.
            main.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
            assertEquals(1, shown(LocationPermissionDialog.class).size());

            // The update and banner dialogs appear asynchronously, so the test waits until both
            // have been shown once.
            AppHarness.waitUntil(() -> shown(UpdateDialog.class).size() == 1 && shown(BannerDialog.class).size() == 1);
            UpdateDialog update = shown(UpdateDialog.class).get(0);
            assertEquals("v2.7.7", ((TextView) update.findViewById(R.id.tv_update_version)).getText().toString());
            // Tapping "later" dismisses the dialog and leaves AppPrefs.enabled true. By this point
            // the banner counter key_bounce_count9 has reached 1.
            update.findViewById(R.id.tv_update_later).performClick();
            assertFalse(update.isShowing());
            assertTrue(AppPrefs.enabled);
            assertEquals(1, SharedPrefs.getPref("key_bounce_count9", 0));

            synchronized (backend) {
                backend.data().getAsJsonObject("version").addProperty("force", 1);
            }
            // With force set to 1, a second start must show a second UpdateDialog; the wait is for
            // a count of 2 because shown() keeps the first. The extra 500 ms wait lets any delayed
            // dismissal run before the forced dialog is checked for still showing, its "later"
            // button GONE and AppPrefs.enabled false. The banner count staying at 1 shows the
            // banner was not shown again.
            Robolectric.buildActivity(MainActivity.class).setup();
            AppHarness.waitUntil(() -> shown(UpdateDialog.class).size() == 2);
            long until = System.currentTimeMillis() + 500;
            AppHarness.waitUntil(() -> System.currentTimeMillis() > until);
            UpdateDialog forced = shown(UpdateDialog.class).get(1);
            assertTrue(forced.isShowing());
            assertEquals(View.GONE, forced.findViewById(R.id.tv_update_later).getVisibility());
            assertFalse(AppPrefs.enabled);
            assertEquals(1, shown(BannerDialog.class).size());
        } finally {
            // Puts back the original version object and resets the static flag, because later
            // tests share both.
            synchronized (backend) {
                backend.data().add("version", version);
            }
            AppPrefs.enabled = true;
        }
    }
}
