/*
 * Builds order data through Orders and opens MyOrderActivity from the personal tab of
 * MainActivity, then checks MyOrderFragment. The in-progress order should be at the top, and
 * history should arrive in pages of 12 and lead to OrderDetailActivity. A second test checks that
 * a logged-out user sees the login prompt and that tapping it starts LoginActivity. The static
 * helpers read the fragment and its history ids, and tearDown settles pending work between tests.
 */
package com.lorvaren.fqls.lawyer.ui.fragment;

import android.content.Intent;
import android.view.View;

import com.google.gson.JsonObject;
import com.lorvaren.fqls.lawyer.AppHarness;
import com.lorvaren.fqls.lawyer.Orders;
import com.lorvaren.fqls.lawyer.R;
import com.lorvaren.fqls.lawyer.adapter.OrderListAdapter;
import com.lorvaren.fqls.lawyer.ui.activity.LoginActivity;
import com.lorvaren.fqls.lawyer.ui.activity.MainActivity;
import com.lorvaren.fqls.lawyer.ui.activity.MyOrderActivity;
import com.lorvaren.fqls.lawyer.ui.activity.OrderDetailActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MyOrderFragmentTest {

    /**
     * Finds the fragment hosted in the R.id.order_main container of the activity.
     */
    static MyOrderFragment fragment(MyOrderActivity activity) {
        return (MyOrderFragment) activity.getSupportFragmentManager().findFragmentById(R.id.order_main);
    }

    /**
     * Returns the order ids of the history list in displayed order, read from its
     * OrderListAdapter.
     */
    static List<Integer> history(MyOrderFragment fragment) {
        return Orders.oids(((OrderListAdapter) fragment.recyclerView.getAdapter()).getData());
    }

    @After
    public void tearDown() {
        // Lets pending asynchronous work finish so that it cannot run into the next test.
        AppHarness.settle();
    }

    @Test
    public void theOrderInProgressComesFirstAndTheHistoryInPages() {
        JsonObject now = Orders.taken(1, 806);
        List<Integer> done = new ArrayList<>();
        // Places 13 finished orders for lawyer 806. The status is -1 when i is divisible by 3 (i =
        // 0, 3, 6, 9, 12) and 3 otherwise. Each id is inserted at index 0, so done ends up newest
        // first, which is the order the history list is expected to show.
        for (int i = 0; i < 13; i++) {
            done.add(0, Orders.oid(Orders.set(Orders.place(i % 2 + 1, "310000", 0), "lawyer_id", 806, "status", i % 3 == 0 ? -1 : 3)));
        }
        MainActivity main = Orders.main("13900000806", null);
        main.findViewById(R.id.ll_personal).performClick();
        // The personal tab renders asynchronously, so the test waits until ll_my_order exists
        // before clicking it.
        AppHarness.waitUntil(() -> main.findViewById(R.id.ll_my_order) != null);
        main.findViewById(R.id.ll_my_order).performClick();
        // Robolectric does not launch activities by itself, so MyOrderActivity is built from the
        // intent MainActivity just started.
        MyOrderActivity activity = Robolectric.buildActivity(MyOrderActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        AppHarness.settle();
        MyOrderFragment fragment = fragment(activity);

        assertEquals(Orders.oid(now), ((OrderListAdapter) fragment.rvNowOrder.getAdapter()).getData().get(0).getOid());
        // The first page holds 12 of the 13 finished orders.
        assertEquals(done.subList(0, 12), history(fragment));
        // Loading more brings in the thirteenth order, so after settling the history equals the
        // whole done list.
        fragment.refreshLayout.autoLoadMore();
        AppHarness.settle();
        assertEquals(done, history(fragment));
        // With all 13 orders shown, a further load-more is expected not to start.
        assertFalse(fragment.refreshLayout.autoLoadMore());
        // Taps row 12, the last and oldest order in the history list.
        AppHarness.tap(fragment.recyclerView, 12, 0);
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(OrderDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The detail intent carries that order's id as the "oid" extra; 0 is only the default used
        // when the extra is absent.
        assertEquals((int) done.get(12), detail.getIntExtra("oid", 0));
    }

    @Test
    public void loggedOutItAsksToLogIn() {
        AppHarness.discover();
        MyOrderActivity activity = Robolectric.buildActivity(MyOrderActivity.class).setup().get();
        MyOrderFragment fragment = fragment(activity);
        // Logged out, the fragment shows the rlUnLogin panel and hides the refresh layout with the
        // list.
        assertEquals(View.VISIBLE, fragment.rlUnLogin.getVisibility());
        assertEquals(View.GONE, fragment.refreshLayout.getVisibility());
        // The login button is found through the activity because the fragment's views are part of
        // its hierarchy.
        activity.findViewById(R.id.tv_login).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
