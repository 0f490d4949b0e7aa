/*
 * Opens the collaboration detail screen by id and checks its single action button. The button's
 * label and action depend on how the viewer relates to the collaboration: an outsider bids, the
 * publisher cancels, and a joined bidder chats. open builds the activity from an intent that
 * carries only the id. Each test first waits for the expected button text, because it only appears
 * once the details have loaded.
 */
package com.lorvaren.fqls.lawyer.ui.activity.cooperation;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.lorvaren.fqls.lawyer.AppHarness;
import com.lorvaren.fqls.lawyer.R;
import com.lorvaren.fqls.lawyer.config.AppPrefs;
import com.netease.nim.uikit.business.session.activity.P2PMessageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static com.lorvaren.fqls.lawyer.AppHarness.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LawyerCooperationDetailActivityTest {

    private static LawyerCooperationDetailActivity open(int id) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LawyerCooperationDetailActivity.class).putExtra("id", id);
        return Robolectric.buildActivity(LawyerCooperationDetailActivity.class, intent).setup().get();
    }

    private static String text(LawyerCooperationDetailActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheCollaborationAndJoinsIt() {
        AppHarness.login("13800000001");
        LawyerCooperationDetailActivity activity = open(8002);
        // The label differs until loading ends, so waiting for the bid label also waits for the
        // load.
        waitUntil(() -> text(activity, R.id.btn_operate).equals("参与竞标"));
        assertTrue(text(activity, R.id.tv_info).startsWith("发布律师：王强律师\n意向金额：5000元"));
        // The bidder count in the section title reads zero before joining and one after.
        assertEquals("竞标律师（0）", text(activity, R.id.tv_lawyers_title));

        AppHarness.click(activity.findViewById(R.id.btn_operate));
        // After a successful bid the same button switches to contacting the publisher.
        waitUntil(() -> text(activity, R.id.btn_operate).equals("联系发布人"));
        assertEquals("竞标成功", ShadowToast.getTextOfLatestToast());
        assertEquals("竞标律师（1）", text(activity, R.id.tv_lawyers_title));
    }

    @Test
    public void publisherCancelsWithAReason() {
        AppHarness.login("13800000001");
        LawyerCooperationDetailActivity activity = open(8013);
        waitUntil(() -> text(activity, R.id.btn_operate).equals("取消协作"));
        AppHarness.click(activity.findViewById(R.id.btn_operate));
        // The reason dialog is the latest one shown. A reason is picked before submitting.
        Dialog reasons = ShadowDialog.getLatestDialog();
        AppHarness.click(reasons.findViewById(R.id.ll_reason1));
        AppHarness.click(reasons.findViewById(R.id.tv_submit));
        waitUntil(() -> "协作已取消".equals(ShadowToast.getTextOfLatestToast()));
        // isShown is false once the button or any ancestor is hidden, so this covers the whole
        // action area going away.
        waitUntil(() -> !activity.findViewById(R.id.btn_operate).isShown());
        JsonObject cancelled = AppHarness.backend().row("collaborations", "collaboration_id", 8013);
        // Status and reason are joined into one string, so a single assertion reports both stored
        // values.
        assertEquals("-1 信息有误，重新发布", cancelled.get("status").getAsInt() + " " + cancelled.get("cancel_reason").getAsString());
    }

    @Test
    public void bidderChatsWithThePublisher() {
        AppHarness.login("13800000003");
        // The app's permission list is granted before opening, so starting the chat does not stop
        // at a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(AppPrefs.permissions);
        LawyerCooperationDetailActivity activity = open(8001);
        waitUntil(() -> text(activity, R.id.btn_operate).equals("联系发布人"));
        AppHarness.click(activity.findViewById(R.id.btn_operate));
        Intent chat = shadowOf(activity).getNextStartedActivity();
        assertEquals(P2PMessageActivity.class.getName(), chat.getComponent().getClassName());
        // The chat intent carries the publisher's account and a chat-type extra that marks it as a
        // collaboration chat.
        assertEquals("lawyer1001", chat.getStringExtra(P2PMessageActivity.EXTRA_ACCOUNT));
        assertEquals("coo_chat", chat.getStringExtra(P2PMessageActivity.EXTRA_CHAT_TYPE));
    }
}
