/*
 * Drives the order-detail screen under Robolectric against the backend that AppHarness reaches.
 * Each test logs a lawyer in, picks or seeds an order, and opens its detail through
 * OrderDetailActivity.start. It then reads labels or taps the bottom buttons and their dialogs,
 * and checks both the screen and the backend order row. open turns the intent recorded on the
 * login activity into a set-up activity, so each open must follow a login on that same activity.
 * status reads the stored status from the backend rather than the screen, so it sees what the
 * action actually sent. tearDown settles again so one test's pending work cannot spill into the
 * next.
 */
package com.lorvaren.fqls.lawyer.ui.activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.lorvaren.fqls.lawyer.AppHarness;
import com.lorvaren.fqls.lawyer.Orders;
import com.lorvaren.fqls.lawyer.R;
import com.lorvaren.fqls.lawyer.config.AppPrefs;
import com.lorvaren.fqls.lawyer.ui.dialog.CancelReasonDialog;
import com.lorvaren.fqls.lawyer.ui.dialog.ConfirmDialog;
import com.lorvaren.fqls.lawyer.ui.dialog.PhoneDialog;
import com.netease.nim.uikit.business.session.activity.P2PMessageActivity;
import com.netease.nim.uikit.business.session.activity.extravo.OrderInfo;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class OrderDetailActivityTest {

    /** Opens the order's detail as the lists do (start), for the lawyer logged in with this screen. */
    static OrderDetailActivity open(LoginActivity from, int oid) {
        // start only records the intent on the shadow of from, and getNextStartedActivity pops it,
        // so each start feeds exactly one built activity.
        OrderDetailActivity.start(from, oid);
        OrderDetailActivity detail = Robolectric.buildActivity(OrderDetailActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();
        // Settling lets the detail request answer before any label is read; without it the views
        // would still hold their layout defaults.
        AppHarness.settle();
        return detail;
    }

    static String text(OrderDetailActivity detail, int id) {
        return ((TextView) detail.findViewById(id)).getText().toString();
    }

    static int status(JsonObject order) {
        // Looks up the order row by the order's oid in the backend "orders" table and reads its
        // stored status as an int.
        return AppHarness.backend().row("orders", "oid", Orders.oid(order)).get("status").getAsInt();
    }

    @After
    public void tearDown() {
        AppHarness.settle();
    }

    @Test
    public void eachStateShowsItsStatusButtonsAndCountdown() {
        // In seconds, the unit the order's time fields such as unbind_time and cancel_time are set
        // in below.
        long now = System.currentTimeMillis() / 1000;
        LoginActivity login = AppHarness.login("13900000804");
        // The first argument of Orders.taken picks the order kind; the contact test below uses 1
        // for a phone order and 2 for a chat order.
        OrderDetailActivity waiting = open(login, Orders.oid(Orders.taken(1, 804)));
        assertEquals("待接洽", text(waiting, R.id.tv_order_status));
        assertTrue(text(waiting, R.id.tv_time_countdown).endsWith("内可接洽"));
        assertEquals("取消订单|立即接洽", text(waiting, R.id.tv_left) + "|" + text(waiting, R.id.tv_right));

        // Status 2 with a period is the contacted state, where the left button finishes the
        // contact and the right one contacts again.
        OrderDetailActivity contacted = open(login, Orders.oid(Orders.set(Orders.taken(1, 804), "status", 2, "period", 180)));
        assertEquals("已接洽", text(contacted, R.id.tv_order_status));
        assertTrue(text(contacted, R.id.tv_time_countdown).endsWith("内可再次接洽"));
        assertEquals("接洽完成|再次接洽", text(contacted, R.id.tv_left) + "|" + text(contacted, R.id.tv_right));

        // With status_confirm set and unbind_time 600 seconds ahead, the order is mid-contact and
        // has no bottom buttons. The countdown shows about ten minutes left, so only the "09"
        // minutes part is checked, not an exact value that drifts by the second.
        OrderDetailActivity confirming = open(login, Orders.oid(Orders.set(Orders.taken(2, 804), "status", 2, "status_confirm", 1, "unbind_time", now + 600)));
        assertEquals("接洽中", text(confirming, R.id.tv_order_status));
        assertEquals(View.GONE, confirming.findViewById(R.id.ll_bottom_btn).getVisibility());
        assertTrue(text(confirming, R.id.tv_time_countdown).contains("09"));

        // Status -2 with a cancel time shows the timeout reason; the reason dialog in the last
        // test produces -3 instead.
        OrderDetailActivity cancelled = open(login, Orders.oid(Orders.set(Orders.taken(1, 804), "status", -2, "cancel_time", now)));
        assertEquals("已取消", text(cancelled, R.id.tv_order_status));
        assertEquals("超时取消", text(cancelled, R.id.tv_order_cancel_reason));
        assertEquals(View.GONE, cancelled.findViewById(R.id.ll_bottom_btn).getVisibility());

        // 8041 is an existing finished order rather than one created here, with an evaluation, two
        // business rows and one reward row.
        OrderDetailActivity finished = open(login, 8041);
        assertEquals("已完成", text(finished, R.id.tv_order_status));
        assertEquals("15分钟", text(finished, R.id.tv_order_peroid));
        assertEquals("讲解清楚", text(finished, R.id.tv_my_evaluation));
        assertEquals(2, ((RecyclerView) finished.findViewById(R.id.business_recyclerview)).getAdapter().getItemCount());
        assertEquals(1, ((RecyclerView) finished.findViewById(R.id.rv_reward)).getAdapter().getItemCount());
        // The app's permission list is granted before the chat-record tap, so the tap can go on to
        // start the chat screen.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(AppPrefs.permissions);
        finished.findViewById(R.id.ll_chat_record).performClick();
        AppHarness.settle();
        Intent chat = shadowOf(finished).getNextStartedActivity();
        assertEquals(P2PMessageActivity.class.getName(), chat.getComponent().getClassName());
        // The consult id carried in the OrderInfo extra must be the order's own id.
        assertEquals(8041, ((OrderInfo) chat.getSerializableExtra(P2PMessageActivity.EXTRA_INFO)).getConsult_id());
    }

    /** A phone order gets its virtual number to dial; a chat order opens the chat with the client. */
    @Test
    public void contactingGivesAPhoneOrderItsNumberAndAChatOrderItsChat() {
        LoginActivity login = AppHarness.login("13900000805");
        JsonObject phone = Orders.taken(1, 805);
        OrderDetailActivity detail = open(login, Orders.oid(phone));
        // For a phone order, the right button shows PhoneDialog once the backend has answered,
        // which is why settle follows.
        detail.findViewById(R.id.tv_right).performClick();
        AppHarness.settle();
        PhoneDialog dialog = Orders.showing(PhoneDialog.class).get(0);
        // The virtual number is read from the backend row so the dialog title and the dial intent
        // can both be compared with it.
        String number = AppHarness.backend().row("orders", "oid", Orders.oid(phone)).get("virtual_mobile").getAsString();
        assertEquals("是否拨打:" + number, ((TextView) dialog.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.tv_tip).getVisibility());
        // Confirming starts ACTION_DIAL, which opens the dialer without placing the call, and the
        // order's stored status becomes 2.
        dialog.findViewById(R.id.tv_open).performClick();
        Intent dial = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:" + number, dial.getDataString());
        assertEquals(2, status(phone));

        // Granted before the chat order's contact tap, which opens the chat session.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(AppPrefs.permissions);
        JsonObject chat = Orders.taken(2, 805);
        detail = open(login, Orders.oid(chat));
        detail.findViewById(R.id.tv_right).performClick();
        AppHarness.settle();
        Intent session = shadowOf(detail).getNextStartedActivity();
        assertEquals(P2PMessageActivity.class.getName(), session.getComponent().getClassName());
        // The chat account is "user" followed by the order's id; for example, order 57 gives
        // "user57".
        assertEquals("user" + Orders.oid(chat), session.getStringExtra(P2PMessageActivity.EXTRA_ACCOUNT));
    }

    @Test
    public void finishingAfterTheConfirmDialogOpensTheShareScreen() {
        LoginActivity login = AppHarness.login("13900000805");
        // A contacted order (status 2), so the left button is the finish-contact action rather
        // than cancel.
        JsonObject order = Orders.set(Orders.taken(1, 805), "status", 2, "period", 240);
        OrderDetailActivity detail = open(login, Orders.oid(order));
        detail.findViewById(R.id.tv_left).performClick();
        // The dialog button is found by its label inside the dialog window's decor view.
        Orders.click(Orders.showing(ConfirmDialog.class).get(0).getWindow().getDecorView(), "确认完成");
        AppHarness.settle();
        // Finishing opens ShareActivity, and both the backend (status 3) and the status label show
        // the order as completed.
        assertEquals(ShareActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
        assertEquals(3, status(order));
        assertEquals("已完成", text(detail, R.id.tv_order_status));
    }

    @Test
    public void cancellingAsksForAReasonAndSendsIt() {
        LoginActivity login = AppHarness.login("13900000805");
        JsonObject order = Orders.taken(1, 805);
        OrderDetailActivity detail = open(login, Orders.oid(order));
        detail.findViewById(R.id.tv_left).performClick();
        CancelReasonDialog dialog = Orders.showing(CancelReasonDialog.class).get(0);
        // Committing with no reason chosen only shows a toast; nothing is sent.
        dialog.findViewById(R.id.tv_commit).performClick();
        assertEquals("请选择取消原因", ShadowToast.getTextOfLatestToast());
        // Choosing the first reason and committing cancels the order with status -3, and that
        // reason's text shows on the detail.
        dialog.findViewById(R.id.ll_reason1).performClick();
        dialog.findViewById(R.id.tv_commit).performClick();
        AppHarness.settle();
        assertEquals(-3, status(order));
        assertEquals("已取消", text(detail, R.id.tv_order_status));
        assertEquals("联系不上客户", text(detail, R.id.tv_order_cancel_reason));
    }
}
