/*
 * Tests ImSessionLauncher.startInstantVoiceChat against the stub backend behind AppHarness: for an
 * order the lawyer has taken it starts the P2P chat carrying that order, and for a cancelled order
 * it shows only a toast. Each test logs in its own lawyer and builds a MessageCenterActivity to
 * launch from. Results are awaited with waitUntil instead of being read right after the call.
 */
package com.lorvaren.fqls.lawyer.im;

import android.widget.Button;

import com.google.gson.JsonObject;
import com.lorvaren.fqls.lawyer.AppHarness;
import com.lorvaren.fqls.lawyer.Orders;
import com.lorvaren.fqls.lawyer.config.AppPrefs;
import com.lorvaren.fqls.lawyer.ui.activity.MessageCenterActivity;
import com.lorvaren.fqls.lawyer.utils.UserManager;
import com.netease.nim.uikit.business.session.activity.P2PMessageActivity;
import com.netease.nim.uikit.business.session.activity.extravo.OrderInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import static com.lorvaren.fqls.lawyer.ui.activity.MessageCenterActivityTest.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ImSessionLauncherTest {

    /** A new lawyer on a screen of the app, with the chat's permissions granted. */
    private static MessageCenterActivity screen(String phone) {
        AppHarness.login(phone);
        // The permissions are granted to the application before the screen is built, so the
        // screen's setup already sees them.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(AppPrefs.permissions);
        return Robolectric.buildActivity(MessageCenterActivity.class).setup().get();
    }

    @Test
    public void theOrderChatShowsTheOrderAndItsFinishButtonFinishesTheConsultation() {
        MessageCenterActivity screen = screen("13800000101");
        // Orders.set returns the object it changed, so order is the same backend row the later
        // wait reads.
        JsonObject order = Orders.set(Orders.taken(2, UserManager.getUid()), "function", "{voice_switch: 1}");
        ImSessionLauncher.startInstantVoiceChat(screen, Orders.oid(order));
        ShadowActivity shadow = shadowOf(screen);
        // peek leaves the intent queued, so getNextStartedActivity can still take it on the next
        // line.
        AppHarness.waitUntil(() -> shadow.peekNextStartedActivity() != null);
        P2PMessageActivity chat = Robolectric.buildActivity(P2PMessageActivity.class, shadow.getNextStartedActivity()).setup().get();
        OrderInfo info = (OrderInfo) chat.getIntent().getSerializableExtra(P2PMessageActivity.EXTRA_INFO);
        assertEquals(Orders.oid(order), info.getConsult_id());
        // The chat account is user followed by the order id, e.g. user5001 for order 5001.
        assertEquals("user" + Orders.oid(order), chat.getIntent().getStringExtra(P2PMessageActivity.EXTRA_ACCOUNT));

        find(chat.getWindow().getDecorView(), Button.class, "接洽完成").performClick();
        AppHarness.waitUntil(() -> {
            // The backend is read under its own lock, so both fields are seen from the same
            // update.
            synchronized (AppHarness.backend()) {
                // The wait ends once the backend holds the lawyer's confirmation and the chat's
                // static confimStatus equals the order's status_confirm.
                return order.has("law_confirm") && P2PMessageActivity.confimStatus == order.get("status_confirm").getAsInt();
            }
        });
    }

    @Test
    public void aCancelledOrderOnlyTellsSo() {
        MessageCenterActivity screen = screen("13800000102");
        // Status -1 is the value this test gives a cancelled order.
        JsonObject order = Orders.set(Orders.place(2, "310000", 0), "status", -1);
        ImSessionLauncher.startInstantVoiceChat(screen, Orders.oid(order));
        AppHarness.waitUntil(() -> "该订单已取消".equals(ShadowToast.getTextOfLatestToast()));
        // Checked after the toast has appeared, so the launcher has finished without starting any
        // screen.
        assertNull(shadowOf(screen).getNextStartedActivity());
    }
}
