/*
 * Tests the balance log, reached from the wallet's title-right button. Page one shows 12 entries.
 * Load-more adds 3, for 15, adds a footer and ends loading. Both pull-to-refresh and resuming
 * reload page one and drop the footer.
 */
package com.lorvaren.fqls.lawyer.ui.activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.lorvaren.fqls.lawyer.R;
import com.lorvaren.fqls.lawyer.adapter.AccountLogAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import static com.lorvaren.fqls.lawyer.ui.activity.MyWallteActivityTest.openWallet;
import static com.lorvaren.fqls.lawyer.AppHarness.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MyBalacneDetailActivityTest {

    @After
    public void tearDown() {
        // Settling after each test lets pending background work finish before the next test
        // starts.
        settle();
    }

    @Test
    public void pagesTheLogWithAFooterOnTheLastPageAndReloadsPageOneOnResume() {
        MyWallteActivity wallet = openWallet("13900000901");
        wallet.findViewById(R.id.tv_title_right).performClick();
        Intent intent = shadowOf(wallet).getNextStartedActivity();
        ActivityController<MyBalacneDetailActivity> controller = Robolectric.buildActivity(MyBalacneDetailActivity.class, intent).setup();
        MyBalacneDetailActivity activity = controller.get();
        settle();
        RecyclerView list = activity.findViewById(R.id.recyclerview);
        AccountLogAdapter adapter = (AccountLogAdapter) list.getAdapter();
        SmartRefreshLayout refresh = activity.findViewById(R.id.refreshLayout);
        assertEquals(12, adapter.getData().size());
        // The entry at position 2 is a withdrawal, shown as -¥100.0 with a success status.
        RecyclerView.ViewHolder withdrawal = list.findViewHolderForAdapterPosition(2);
        assertEquals("-¥100.0", ((TextView) withdrawal.itemView.findViewById(R.id.tv_amount)).getText().toString());
        assertEquals("提现成功", ((TextView) withdrawal.itemView.findViewById(R.id.tv_status)).getText().toString());

        // Refreshing keeps page one's 12 rows and shows no footer.
        refresh.autoRefresh();
        settle();
        assertEquals(12, adapter.getData().size());
        assertEquals(0, adapter.getFooterLayoutCount());

        refresh.autoLoadMore();
        settle();
        assertEquals(15, adapter.getData().size());
        assertEquals(1, adapter.getFooterLayoutCount());
        // autoLoadMore returns false once the last page is loaded.
        assertFalse(refresh.autoLoadMore());

        // A pause/resume cycle reloads page one, back to 12 rows, and removes the footer.
        controller.pause().resume();
        settle();
        assertEquals(12, adapter.getData().size());
        assertEquals(0, adapter.getFooterLayoutCount());
    }
}
