/*
 * Tests the message center for the lawyer logged in as 13800000001. It checks the system and
 * reward summaries and the conversation rows, found by consult id. Tapping a row opens
 * P2PMessageActivity with order or cooperation info; a message sent there appears in the row after
 * the center resumes. In a cooperation chat, choosing the lawyer changes the backend's
 * collaboration, or is refused when the collaboration has status 2. The helpers text, row, tap and
 * find are public static because other test classes reuse them.
 */
package com.lorvaren.fqls.lawyer.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.lorvaren.fqls.lawyer.AppHarness;
import com.lorvaren.fqls.lawyer.R;
import com.lorvaren.fqls.lawyer.adapter.MessageCenterAdapter;
import com.lorvaren.fqls.lawyer.base.BaseApplicationTest;
import com.lorvaren.fqls.lawyer.bean.vo.im.IMMessageVO;
import com.lorvaren.fqls.lawyer.config.AppPrefs;
import com.netease.nim.uikit.business.session.activity.P2PMessageActivity;
import com.netease.nim.uikit.business.session.activity.extravo.CooperationInfo;
import com.netease.nim.uikit.business.session.activity.extravo.OrderInfo;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MessageCenterActivityTest {

    /** Lawyer 1001's message center, once its conversations are there. */
    private static ActivityController<MessageCenterActivity> center() {
        AppHarness.login("13800000001");
        // Granting AppPrefs.permissions first keeps permission prompts out of the way. The wait
        // covers both conversations, 8001 and 5004, because rows arrive asynchronously.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(AppPrefs.permissions);
        ActivityController<MessageCenterActivity> controller = Robolectric.buildActivity(MessageCenterActivity.class).setup();
        AppHarness.waitUntil(() -> position(controller.get(), 8001) >= 0 && position(controller.get(), 5004) >= 0);
        return controller;
    }

    /** The row of the conversation about this order or collaboration, or -1. */
    private static int position(MessageCenterActivity activity, int consultId) {
        // Scans the adapter's data in order and returns the first row whose consult_id matches.
        // The -1 result lets center() keep waiting until a row is present.
        List<IMMessageVO> rows = ((MessageCenterAdapter) ((RecyclerView) activity.findViewById(R.id.recyclerview)).getAdapter()).getData();
        for (int i = 0; i < rows.size(); i++) {
            if (rows.get(i).getConsult_id() == consultId) {
                return i;
            }
        }
        return -1;
    }

    /** Taps the conversation and opens the chat screen the app starts for it. */
    private static P2PMessageActivity chat(MessageCenterActivity activity, int consultId) {
        tap(activity.findViewById(R.id.recyclerview), position(activity, consultId));
        ShadowActivity shadow = shadowOf(activity);
        // peekNextStartedActivity does not consume the intent, so getNextStartedActivity still
        // returns it. The chat is then built from that exact intent with the extras the app set.
        AppHarness.waitUntil(() -> shadow.peekNextStartedActivity() != null);
        return Robolectric.buildActivity(P2PMessageActivity.class, shadow.getNextStartedActivity()).setup().get();
    }

    private static JsonObject collaboration(int id) {
        // Returns the element held in the backend's "collaborations" array, not a copy, so edits
        // through it change what the backend serves. Returns null when the id is absent.
        for (JsonElement c : AppHarness.backend().data().getAsJsonArray("collaborations")) {
            if (c.getAsJsonObject().get("collaboration_id").getAsInt() == id) {
                return c.getAsJsonObject();
            }
        }
        return null;
    }

    @Test
    public void summariesAndConversationsOpenTheOrderChatWhoseSentMessageReachesTheList() {
        ActivityController<MessageCenterActivity> controller = center();
        MessageCenterActivity activity = controller.get();
        RecyclerView list = activity.findViewById(R.id.recyclerview);
        View system = activity.findViewById(R.id.ll_system_msg);
        assertEquals("您的订单已完成，用户给出了五星好评", text(system, R.id.tv_content));
        // Two system messages are unread.
        assertEquals("2", text(system, R.id.tv_unread_msg));
        assertEquals("孙女士送您一个红包", text(activity.findViewById(R.id.ll_reward_msg), R.id.tv_reward_content));
        assertEquals("谢谢张律师的耐心解答", text(row(list, position(activity, 5004)), R.id.tv_content));

        P2PMessageActivity chat = chat(activity, 5004);
        assertEquals("user2004", chat.getIntent().getStringExtra(P2PMessageActivity.EXTRA_ACCOUNT));
        assertEquals(5004, ((OrderInfo) chat.getIntent().getSerializableExtra(P2PMessageActivity.EXTRA_INFO)).getConsult_id());
        EditText input = find(chat.getWindow().getDecorView(), EditText.class, null);
        input.setText("您好，还有其他问题吗");
        find(chat.getWindow().getDecorView(), Button.class, "发送").performClick();
        // The input clearing to empty is taken as the sign that sending has finished.
        AppHarness.waitUntil(() -> input.getText().length() == 0);
        chat.finish();
        // Pausing and resuming the center reloads its conversations, so row 5004's latest text
        // becomes the sent message.
        controller.pause().resume();
        AppHarness.waitUntil(() -> "您好，还有其他问题吗".equals(text(row(list, position(activity, 5004)), R.id.tv_content)));
    }

    @Test
    public void inTheCooperationChatChoosingTheLawyerIsAnswered() {
        P2PMessageActivity chat = chat(center().get(), 8001);
        CooperationInfo info = (CooperationInfo) chat.getIntent().getSerializableExtra(P2PMessageActivity.EXTRA_INFO);
        assertEquals("lawyer1003", chat.getIntent().getStringExtra(P2PMessageActivity.EXTRA_ACCOUNT));
        assertEquals(8001, info.getConsult_id());
        JsonObject coll = collaboration(8001);
        try {
            find(chat.getWindow().getDecorView(), Button.class, "选择合作").performClick();
            // After the choice, the backend collaboration 8001 has status 1 and its first rel has
            // rel_status 1. The finally block resets both to 0 under the backend's lock so other
            // tests see the seed values.
            AppHarness.waitUntil(() -> "已选择该律师合作".equals(ShadowToast.getTextOfLatestToast()));
            assertEquals(1, coll.get("status").getAsInt());
            assertEquals(1, coll.getAsJsonArray("rels").get(0).getAsJsonObject().get("rel_status").getAsInt());
        } finally {
            synchronized (AppHarness.backend()) {
                coll.addProperty("status", 0);
                coll.getAsJsonArray("rels").get(0).getAsJsonObject().addProperty("rel_status", 0);
            }
        }
    }

    @Test
    public void choosingInACooperationEndedMeanwhileIsRefused() {
        P2PMessageActivity chat = chat(center().get(), 8001);
        JsonObject coll = collaboration(8001);
        BaseApplicationTest.Events events = new BaseApplicationTest.Events();
        EventBus.getDefault().register(events);
        try {
            // Setting status 2 before the click makes the collaboration look already decided. The
            // test waits until the recorded events include the entry "1028:null", then checks the
            // refusal toast.
            synchronized (AppHarness.backend()) {
                coll.addProperty("status", 2);
            }
            find(chat.getWindow().getDecorView(), Button.class, "选择合作").performClick();
            AppHarness.waitUntil(() -> events.got.contains("1028:null"));
            assertEquals("该合作已选定律师", ShadowToast.getTextOfLatestToast());
        } finally {
            // The subscriber is unregistered even on failure, so it records nothing from later
            // tests.
            EventBus.getDefault().unregister(events);
            synchronized (AppHarness.backend()) {
                coll.addProperty("status", 0);
            }
        }
    }

    public static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    public static View row(RecyclerView list, int position) {
        // Scrolling first matters because findViewHolderForAdapterPosition returns null for
        // positions that are not laid out. The wait lasts until the holder exists.
        list.scrollToPosition(position);
        AppHarness.waitUntil(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** A finger tap on the row, as the screens' item touch listeners see it. */
    public static void tap(RecyclerView list, int position) {
        // row() scrolls the item in and binds it before AppHarness.tap acts on that position.
        row(list, position);
        AppHarness.tap(list, position, 0);
    }

    /** The first view of the type (with the text, when given) under root, depth first. */
    public static <T extends View> T find(View root, Class<T> type, String text) {
        // Walks the tree depth first, checking a node before its children, and returns null when
        // nothing matches. When text is given, the cast to TextView assumes the requested type is
        // a TextView, as with Button and the "发送" label.
        if (type.isInstance(root) && (text == null || text.equals(((TextView) root).getText().toString()))) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type, text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
