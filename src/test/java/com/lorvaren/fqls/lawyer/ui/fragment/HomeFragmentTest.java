/*
 * Checks the home tab's nearby order list against a stub backend: paging with the lawyer's own
 * order first, the network-error view and its retry, where each banner tap leads, and accepting or
 * refusing orders from a row. Orders are created or altered on the backend through Orders, and a
 * main screen is started for a given account. home finds the home fragment in that screen, and
 * rows exposes the list's adapter. breakNearbyList swaps the list's request address stored in
 * shared preferences, so a load can be made to fail and then succeed. tearDown settles pending
 * work so one test's requests do not carry into the next.
 */
package com.lorvaren.fqls.lawyer.ui.fragment;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lorvaren.fqls.lawyer.AppHarness;
import com.lorvaren.fqls.lawyer.Orders;
import com.lorvaren.fqls.lawyer.R;
import com.lorvaren.fqls.lawyer.adapter.MoreOrderAdapter;
import com.lorvaren.fqls.lawyer.config.AppPrefs;
import com.lorvaren.fqls.lawyer.service.OrderService;
import com.lorvaren.fqls.lawyer.ui.activity.BrowseActvity;
import com.lorvaren.fqls.lawyer.ui.activity.InviteActivity;
import com.lorvaren.fqls.lawyer.ui.activity.MainActivity;
import com.lorvaren.fqls.lawyer.ui.activity.OrderDetailActivity;
import com.lorvaren.fqls.lawyer.ui.activity.PersonalInfoActivity;
import com.lorvaren.fqls.lawyer.ui.activity.PriorityOrderUnOpenActivity;
import com.lorvaren.fqls.lawyer.ui.activity.RankingActivity;
import com.lorvaren.fqls.lawyer.utils.SharedPrefs;
import com.netease.nim.uikit.business.session.activity.CommonDialog;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import backend.StubBackend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {

    /**
     * Finds the home fragment among the main screen's fragments; fails the test when the tab is
     * not attached.
     */
    public static HomeFragment home(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof HomeFragment) {
                return (HomeFragment) f;
            }
        }
        throw new AssertionError("no home tab");
    }

    /**
     * The adapter's data is the list of orders as loaded, in display order.
     */
    public static MoreOrderAdapter rows(HomeFragment home) {
        return (MoreOrderAdapter) home.MoreOrderRecycleView.getAdapter();
    }

    /** Points the app's address of the nearby list at a closed port (true) or back at the backend. */
    static void breakNearbyList(boolean broken) {
        // Only the nearby list's entry in the stored address map is rewritten; other requests keep
        // their addresses.
        Map map = SharedPrefs.getMap(AppPrefs.apiKey);
        // Port 1 on the loopback address is expected to refuse the connection, so the load fails.
        map.put("FQ_NEARBY_CONSULT_LIST", (broken ? "http://127.0.0.1:1" : AppHarness.backend().baseUrl()) + "/api/FQ_NEARBY_CONSULT_LIST");
        SharedPrefs.putMap(AppPrefs.apiKey, map);
    }

    @After
    public void tearDown() {
        // Lets in-flight requests and their callbacks finish before the next test starts.
        AppHarness.settle();
    }

    @Test
    public void nearbyOrdersComeInPagesAfterTheOwnOrderAndAFailedLoadMoreKeepsItsPage() {
        // The lawyer's own taken order, given status 2 and the confirmation flag, in the same
        // province as the placed ones.
        JsonObject own = Orders.set(Orders.taken(2, 801), "prov_code", 650000, "status", 2, "status_confirm", 1);
        List<Integer> placed = new ArrayList<>();
        for (int i = 0; i < 13; i++) {
            // Inserting at index 0 keeps placed newest first, the order in which the list shows
            // them; the first argument alternates between 1 and 2.
            placed.add(0, Orders.oid(Orders.place(i % 2 + 1, "650000", 0)));
        }
        MainActivity main = Orders.main("13900000801", "650000");
        HomeFragment home = home(main);

        assertEquals("杭州市", home.tvCity.getText().toString());
        // The count shown is the total number of orders on the backend, not just those listed.
        assertEquals(String.valueOf(AppHarness.backend().data().getAsJsonArray("orders").size()), home.tvCountOrders.getText().toString());
        List<Integer> shown = Orders.oids(rows(home).getData());
        assertEquals(13, shown.size());
        assertEquals(Orders.oid(own), (int) shown.get(0));
        // The first page holds the own order and the 12 newest placed orders; the oldest is left
        // for the next page.
        assertEquals(placed.subList(0, 12), shown.subList(1, 13));
        View ownRow = home.MoreOrderRecycleView.getLayoutManager().findViewByPosition(0);
        // The own order's row shows the confirmation countdown.
        assertEquals(View.VISIBLE, ownRow.findViewById(R.id.tv_user_confim_countdown).getVisibility());
        AppHarness.tap(home.MoreOrderRecycleView, 0, 0);
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals(OrderDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(Orders.oid(own), detail.getIntExtra("oid", 0));

        breakNearbyList(true);
        home.refreshLayout.autoLoadMore();
        AppHarness.settle();
        // A failed load-more leaves the 13 loaded rows untouched, so the retry asks for the same
        // page again.
        assertEquals(13, rows(home).getData().size());
        breakNearbyList(false);
        home.refreshLayout.autoLoadMore();
        AppHarness.settle();
        // The retried page brings the oldest placed order in at index 13.
        assertEquals(placed.get(12), Orders.oids(rows(home).getData()).get(13));
        assertEquals(14, rows(home).getData().size());
        // With all 13 placed orders loaded, autoLoadMore returns false.
        assertFalse(home.refreshLayout.autoLoadMore());
    }

    @Test
    public void aFailedFirstPageShowsTheNetworkErrorViewAndItsRetryLoadsTheList() {
        AppHarness.discover();
        breakNearbyList(true);
        MainActivity main = Orders.start(null);
        HomeFragment home = home(main);
        // A failed first page shows the network-error view in place of the list.
        assertEquals(View.VISIBLE, home.llWifiLost.getVisibility());
        assertEquals(View.GONE, home.MoreOrderRecycleView.getVisibility());

        breakNearbyList(false);
        main.findViewById(R.id.tv_refresh).performClick();
        AppHarness.settle();
        assertEquals(View.GONE, home.llWifiLost.getVisibility());
        assertFalse(rows(home).getData().isEmpty());
        // No progress dialog is left open after the retry.
        assertTrue(Orders.showing(ProgressDialog.class).isEmpty());
    }

    @Test
    public void bannerTapsGoWhereTheirTypeSays() {
        StubBackend b = AppHarness.backend();
        JsonArray banners = b.data().getAsJsonArray("banners");
        // Two banners are appended under the backend's lock, one of type rank and one of type
        // casefee.
        List<JsonElement> added = Arrays.asList(JsonParser.parseString("{banner_id:91,type:'rank',title:'排行',link:'',pic_path:''}"),
                JsonParser.parseString("{banner_id:92,type:'casefee',title:'优先案源',link:'',pic_path:''}"));
        synchronized (b) {
            added.forEach(banners::add);
        }
        try {
            MainActivity main = Orders.main("13900000802", null);
            HomeFragment home = home(main);
            ViewPager pages = (ViewPager) home.banner.getChildAt(0);
            // The pager's count must reach the backend's banner count, the two added ones
            // included, before any page is tapped.
            AppHarness.waitUntil(() -> pages.getAdapter() != null && pages.getAdapter().getCount() == banners.size());
            // Screens started during loading are drained so each tap below is judged by its own
            // intent alone.
            while (shadowOf(main).getNextStartedActivity() != null) {
                shadowOf(Looper.getMainLooper()).idle();
            }
            // One expected screen per banner, in backend order; null means that tap starts no
            // screen.
            String[] expected = {BrowseActvity.class.getName(), InviteActivity.class.getName(), null,
                    RankingActivity.class.getName(), PriorityOrderUnOpenActivity.class.getName()};
            for (int i = 0; i < expected.length; i++) {
                pages.setCurrentItem(i, false);
                shadowOf(Looper.getMainLooper()).idle();
                for (int c = 0; c < pages.getChildCount(); c++) {
                    // The page on screen is the child whose left edge matches the current scroll
                    // offset, so only that child is clicked.
                    if (pages.getChildAt(c).getLeft() == pages.getScrollX()) {
                        pages.getChildAt(c).performClick();
                    }
                }
                shadowOf(Looper.getMainLooper()).idle();
                Intent next = shadowOf(main).getNextStartedActivity();
                assertEquals(expected[i], next == null ? null : next.getComponent().getClassName());
            }
            // After the taps, the main screen's current tab is 3.
            assertEquals(3, MainActivity.currentTab);
        } finally {
            synchronized (b) {
                // The added banners are removed in finally, so other tests see the original list.
                added.forEach(banners::remove);
            }
        }
    }

    /** Accepting from the list: lost to another lawyer, cancelled by the client, then taken. */
    @Test
    public void acceptingTellsWhetherTheOrderWasTakenTakenByAnotherOrCancelled() {
        // Three orders in one province, all placed before the list loads, so each one has a row.
        JsonObject free = Orders.place(1, "310000", 0), gone = Orders.place(1, "310000", 0), cancelled = Orders.place(2, "310000", 0);
        MainActivity main = Orders.main("13900000802", null);
        HomeFragment home = home(main);

        // Altering the backend after the list loaded leaves the row stale: the order now belongs
        // to lawyer 1001 with status 1.
        Orders.set(gone, "lawyer_id", 1001, "status", 1);
        assertEquals("来晚了~", accept(home, gone));
        Orders.set(cancelled, "status", -1);
        assertEquals("订单已取消", accept(home, cancelled));
        // Taking the free order records it as the order under way and starts OrderService.
        assertEquals("接单成功！", accept(home, free));
        assertEquals(Orders.oid(free), AppPrefs.underwayOrderId);
        assertTrue(Orders.startedServices().contains(OrderService.class.getName()));
        home.receiveDialog.findViewById(R.id.iv_grab_close).performClick();
        AppHarness.settle();
        // Closing the dialog reloads the list with the taken order first.
        assertEquals(Orders.oid(free), rows(home).getData().get(0).getOid());
    }

    /**
     * Taps the accept button on the order's row and returns the status text of the dialog that
     * follows. The order must be in the loaded list, since its row index comes from its oid.
     */
    public static String accept(HomeFragment home, JsonObject order) {
        AppHarness.tap(home.MoreOrderRecycleView, Orders.oids(rows(home).getData()).indexOf(Orders.oid(order)), R.id.iv_accept);
        AppHarness.settle();
        return ((TextView) home.receiveDialog.findViewById(R.id.tv_grab_status)).getText().toString();
    }

    @Test
    public void aLawyerNotYetAuditedIsToldSoAndSentToHisProfile() {
        JsonObject order = Orders.place(1, "310000", 0);
        // This account's authentication is still under review, so the accept is refused with a
        // toast.
        HomeFragment home = home(Orders.main("13800000002", null));
        AppHarness.tap(home.MoreOrderRecycleView, Orders.oids(rows(home).getData()).indexOf(Orders.oid(order)), R.id.iv_accept);
        assertEquals("认证审核中，请耐心等待哦", ShadowToast.getTextOfLatestToast());

        MainActivity main = Orders.main("13900000899", null);
        home = home(main);
        AppHarness.tap(home.MoreOrderRecycleView, Orders.oids(rows(home).getData()).indexOf(Orders.oid(order)), R.id.iv_accept);
        assertEquals("请先完成律师认证", ShadowToast.getTextOfLatestToast());
        // An account without authentication is sent to the profile screen.
        assertEquals(PersonalInfoActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        AppHarness.settle();
        // Neither refused tap changes the order on the backend: its status stays 0.
        assertEquals(0, AppHarness.backend().row("orders", "oid", Orders.oid(order)).get("status").getAsInt());
    }

    /** A client's order meant for this lawyer again can be refused; the list then shows it cancelled. */
    @Test
    public void refusingAnOrderMeantForTheLawyerCancelsIt() {
        JsonObject again = Orders.place(1, "310000", 802);
        HomeFragment home = home(Orders.main("13900000802", null));
        // The row's operate button, not its accept button, leads to the refusal dialog.
        AppHarness.tap(home.MoreOrderRecycleView, Orders.oids(rows(home).getData()).indexOf(Orders.oid(again)), R.id.tv_operate);
        // Choosing 不想接了 in the confirm dialog refuses the order.
        Orders.click(Orders.showing(CommonDialog.class).get(0).getWindow().getDecorView(), "不想接了");
        AppHarness.settle();
        assertEquals(-3, AppHarness.backend().row("orders", "oid", Orders.oid(again)).get("status").getAsInt());
        // Both the backend and the order's row in the loaded list now show status -3.
        assertEquals(-3, rows(home).getData().get(Orders.oids(rows(home).getData()).indexOf(Orders.oid(again))).getStatus());
    }
}
