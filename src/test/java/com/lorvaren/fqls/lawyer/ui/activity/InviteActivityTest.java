/*
 * Checks the invite screens against StubBackend. InviteActivity shows the reward rule, the totals,
 * the records and a share link carrying the lawyer's ucode. InviteDetailActivity pages its
 * records, and a reward record opens ReceiveRedPacketActivity. Opening a packet raises the wallet
 * balance, and the amount shows in the invite record after a resume. The next helper idles the
 * main looper before reading a start, because clicks post their work.
 */
package com.lorvaren.fqls.lawyer.ui.activity;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.lorvaren.fqls.lawyer.AppHarness;
import com.lorvaren.fqls.lawyer.R;
import com.lorvaren.fqls.lawyer.adapter.InviteAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class InviteActivityTest {

    @Test
    public void rewardRuleRecordsTotalsAndShareLink() {
        AppHarness.login("13800000003");
        InviteActivity activity = Robolectric.buildActivity(InviteActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.rv_invite_num);
        // Waits on the invite total, which arrives with the rest of the screen's data.
        AppHarness.waitUntil(() -> text(activity, R.id.tv_invite_num).equals("13"));

        assertEquals("每成功邀请一位律师完成认证，奖励20元", text(activity, R.id.tv_rule));
        assertEquals("200", text(activity, R.id.tv_invite_amount));
        assertEquals(3, ((InviteAdapter) list.getAdapter()).getData().size());
        // The first record opens the red-packet screen; the second opens nothing.
        AppHarness.tap(list, 0, 0);
        assertEquals(ReceiveRedPacketActivity.class.getName(), next(activity).getComponent().getClassName());
        AppHarness.tap(list, 1, 0);
        assertEquals(null, shadowOf(activity).getNextStartedActivity());

        activity.findViewById(R.id.tv_invite_record).performClick();
        assertEquals(InviteDetailActivity.class.getName(), next(activity).getComponent().getClassName());

        activity.findViewById(R.id.iv_to_invite).performClick();
        PopupWindow share = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        share.getContentView().findViewById(R.id.ll_link).performClick();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copied link ends with the logged-in lawyer's ucode, and choosing it closes the
        // popup.
        assertTrue(clipboard.getPrimaryClip().getItemAt(0).getText().toString().endsWith("&ucode=WQ1003"));
        assertFalse(share.isShowing());
    }

    @Test
    public void loggedOutShareGoesToLogin() {
        // Nobody is logged in, so sharing asks for login.
        AppHarness.discover();
        InviteActivity activity = Robolectric.buildActivity(InviteActivity.class).setup().get();

        activity.findViewById(R.id.iv_to_invite).performClick();
        assertEquals(LoginActivity.class.getName(), next(activity).getComponent().getClassName());
    }

    @Test
    public void recordsPagedAndRewardOpensRedPacket() {
        AppHarness.login("13800000003");
        InviteDetailActivity activity = Robolectric.buildActivity(InviteDetailActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.rv_invite_num);
        InviteAdapter adapter = (InviteAdapter) list.getAdapter();
        // The first page holds 12 records, and no footer shows yet.
        AppHarness.waitUntil(() -> adapter.getData().size() == 12);
        assertEquals(0, adapter.getFooterLayoutCount());

        SmartRefreshLayout refresh = activity.findViewById(R.id.refreshLayout);
        // Loading more brings the 13th record; the footer that then appears and autoLoadMore
        // returning false show that nothing is left to load.
        refresh.autoLoadMore();
        AppHarness.waitUntil(() -> adapter.getData().size() == 13);
        assertEquals(1, adapter.getFooterLayoutCount());
        assertFalse(refresh.autoLoadMore());

        AppHarness.tap(list, 0, 0);
        Intent intent = next(activity);
        assertEquals(ReceiveRedPacketActivity.class.getName(), intent.getComponent().getClassName());
        // The packet is opened from a record, not a message, and is marked by messageid -1.
        assertEquals(-1, intent.getIntExtra("messageid", 0));
    }

    @Test
    public void aTakenRewardRaisesTheBalanceAndShowsInTheRecord() {
        // This lawyer has a single invite record with a reward still unopened.
        AppHarness.login("13700001401");
        ActivityController<InviteActivity> invite = Robolectric.buildActivity(InviteActivity.class).setup();
        RecyclerView list = invite.get().findViewById(R.id.rv_invite_num);
        AppHarness.waitUntil(() -> ((InviteAdapter) list.getAdapter()).getData().size() == 1);
        AppHarness.tap(list, 0, 0);
        ReceiveRedPacketActivity packet = Robolectric.buildActivity(ReceiveRedPacketActivity.class, next(invite.get())).setup().get();
        // The packet screen shows its content only once its data has arrived.
        AppHarness.waitUntil(() -> packet.findViewById(R.id.scrollView).getVisibility() == View.VISIBLE);

        AppHarness.click(packet.findViewById(R.id.iv_open));
        // Opening the packet shows 20, and the wallet then reads ￥70.
        AppHarness.waitUntil(() -> "20".equals(((TextView) packet.findViewById(R.id.tv_amount)).getText().toString()));
        AppHarness.click(packet.findViewById(R.id.ll_mywallet));
        MyWallteActivity wallet = Robolectric.buildActivity(MyWallteActivity.class, next(packet)).setup().get();
        AppHarness.waitUntil(() -> "￥70".equals(((TextView) wallet.findViewById(R.id.tv_amount)).getText().toString()));

        // Pausing and resuming reloads the invite list, whose record now carries the reward price.
        invite.pause().resume();
        AppHarness.waitUntil(() -> ((InviteAdapter) list.getAdapter()).getData().get(0).getInvitationPrice() != null);
        assertEquals("20元", ((TextView) list.getLayoutManager().findViewByPosition(0).findViewById(R.id.tv_lawyer_price)).getText().toString());
    }

    private static String text(InviteActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static Intent next(android.app.Activity activity) {
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(activity).getNextStartedActivity();
    }
}
