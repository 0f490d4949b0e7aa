/*
 * Opens the message tab of MainActivity as a logged-in lawyer and checks that
 * MessageCenterFragment lists two conversations with the new-message badge hidden. It then checks
 * that an incoming IM message shows the badge and an unread count on the first row. Unread counts
 * are cleared through MsgService before the activity is built, so the badge starts hidden; the row
 * and text helpers come from MessageCenterActivityTest.
 */
package com.lorvaren.fqls.lawyer.ui.fragment;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.lorvaren.fqls.lawyer.AppHarness;
import com.lorvaren.fqls.lawyer.R;
import com.lorvaren.fqls.lawyer.ui.activity.MainActivity;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static com.lorvaren.fqls.lawyer.ui.activity.MessageCenterActivityTest.row;
import static com.lorvaren.fqls.lawyer.ui.activity.MessageCenterActivityTest.text;
import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class MessageCenterFragmentTest {

    @Test
    public void theTabShowsTheConversationsAndAnArrivingMessageLightsTheBadges() {
        AppHarness.login("13800000003");
        MsgService im = NIMClient.getService(MsgService.class); // no unread IM messages left by other tests
        // Clears the unread count of every recent contact before MainActivity is set up, because
        // any leftover count would make the GONE check on the badge fail.
        im.queryRecentContacts().setCallback(new RequestCallbackWrapper<List<RecentContact>>() {
            @Override
            public void onResult(int code, List<RecentContact> recents, Throwable exception) {
                recents.forEach(r -> im.clearUnreadCount(r.getContactId()));
            }
        });
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Clicking ll_message switches MainActivity to the message tab, which adds
        // MessageCenterFragment to the fragment manager.
        main.findViewById(R.id.ll_message).performClick();
        View tab = null;
        // Scans every attached fragment instead of looking one up by id, and keeps the view of the
        // last MessageCenterFragment found; if none is attached, tab stays null and the next line
        // throws.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            tab = f instanceof MessageCenterFragment ? f.getView() : tab;
        }
        RecyclerView list = tab.findViewById(R.id.recyclerview);
        View badge = main.findViewById(R.id.tv_new_msg);
        // The conversation list fills asynchronously, so the test waits until the adapter holds
        // exactly the two conversations this account is expected to have.
        AppHarness.waitUntil(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("赵先生", text(row(list, 0), R.id.tv_msg_name));
        assertEquals("张明律师", text(row(list, 1), R.id.tv_msg_name));
        assertEquals(View.GONE, badge.getVisibility());

        im.receiveMessage(new IMMessage("user2003", "律师在吗", false));
        // The badge and the row's unread marker are updated asynchronously, so the test waits for
        // both before reading the count; the conversation of the incoming message is expected at
        // row 0.
        AppHarness.waitUntil(() -> badge.getVisibility() == View.VISIBLE && row(list, 0).findViewById(R.id.tv_unread_msg).isShown());
        // One received message gives an unread count of "1".
        assertEquals("1", text(row(list, 0), R.id.tv_unread_msg));
    }
}
