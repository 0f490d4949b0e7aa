/*
 * Tests MessageActivity, which lists notices or rewards chosen by its "type" extra and loads them
 * in pages through a SmartRefreshLayout. Tapping a row starts the screen that the message's type
 * names. The message-list request goes through a URL stored in the API map in SharedPrefs, which
 * the failure test redirects and then restores. Row taps use the tap helper of
 * MessageCenterActivityTest.
 */
package com.lorvaren.fqls.lawyer.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.lorvaren.fqls.lawyer.AppHarness;
import com.lorvaren.fqls.lawyer.R;
import com.lorvaren.fqls.lawyer.adapter.MessageAdapter;
import com.lorvaren.fqls.lawyer.config.AppPrefs;
import com.lorvaren.fqls.lawyer.ui.activity.cooperation.LawyerCooperationActivity;
import com.lorvaren.fqls.lawyer.utils.SharedPrefs;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.Map;

import static com.lorvaren.fqls.lawyer.ui.activity.MessageCenterActivityTest.tap;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MessageActivityTest {

    /**
     * Builds the activity from an intent carrying the "type" extra and runs it through setup(),
     * which covers create, start and resume.
     */
    private static MessageActivity open(int type) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MessageActivity.class).putExtra("type", type);
        return Robolectric.buildActivity(MessageActivity.class, intent).setup().get();
    }

    private static MessageAdapter adapter(Activity activity) {
        return (MessageAdapter) ((RecyclerView) activity.findViewById(R.id.recyclerview)).getAdapter();
    }

    @Test
    public void noticesArePagedAndOpenWhatTheirTypeSays() {
        AppHarness.login("13800000003");
        MessageActivity activity = open(MessageActivity.NOTICE_TYPE);
        // The first page brings 12 notices, and load-more adds one more, for 13 in all.
        AppHarness.waitUntil(() -> adapter(activity).getData().size() == 12);
        ((SmartRefreshLayout) activity.findViewById(R.id.refreshLayout)).autoLoadMore();
        AppHarness.waitUntil(() -> adapter(activity).getData().size() == 13);

        ShadowActivity shadow = shadowOf(activity);
        // Holds the expected target screen for each row index. Rows marked null are not tapped,
        // and each tap consumes exactly one started intent, so every assertion sees the intent
        // from its own tap.
        Class<?>[] expected = {null, PersonalInfoActivity.class, MyWallteActivity.class, LawyerCooperationActivity.class,
                null, PriorityOrderUnOpenActivity.class};
        for (int i = 0; i < expected.length; i++) {
            if (expected[i] != null) {
                tap((RecyclerView) activity.findViewById(R.id.recyclerview), i);
                assertEquals(expected[i].getName(), shadow.getNextStartedActivity().getComponent().getClassName());
            }
        }
    }

    @Test
    public void aRewardOpensTheRedPacket() {
        AppHarness.login("13800000001");
        MessageActivity activity = open(MessageActivity.GIFT_TYPE);
        AppHarness.waitUntil(() -> adapter(activity).getData().size() == 2);

        tap((RecyclerView) activity.findViewById(R.id.recyclerview), 1);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ReceiveRedPacketActivity.class.getName(), next.getComponent().getClassName());
        // The reward in row 1 passes its id 7101 as the "messageid" extra.
        assertEquals(7101, next.getIntExtra("messageid", -1));
    }

    @Test
    public void aFailedFirstPageShowsTheRetryView() {
        AppHarness.login("13800000003");
        // put() returns the current URL, which is kept in path for restoring later. The
        // replacement points at port 1 on loopback so the request fails. The map is written back
        // with putMap so lookups through SharedPrefs see the change.
        Map<String, String> api = SharedPrefs.getMap(AppPrefs.apiKey);
        String path = api.put("FQ_GET_MESSAGE_LIST", "http://127.0.0.1:1/api/FQ_GET_MESSAGE_LIST");
        SharedPrefs.putMap(AppPrefs.apiKey, api);
        MessageActivity activity = open(MessageActivity.NOTICE_TYPE);
        View retry = activity.findViewById(R.id.rl_wifilost);
        AppHarness.waitUntil(() -> retry.getVisibility() == View.VISIBLE);

        // Once the real URL is restored, tapping the retry view reloads page one (12 rows) and
        // hides the retry view again.
        api.put("FQ_GET_MESSAGE_LIST", path);
        SharedPrefs.putMap(AppPrefs.apiKey, api);
        retry.performClick();
        AppHarness.waitUntil(() -> adapter(activity).getData().size() == 12);
        assertEquals(View.GONE, retry.getVisibility());
    }
}
