/*
 * Tests MipushActivity, which receives a push as a JSON string in its "body" extra, with the
 * payload from ClickPushActivityTest.push under body.custom. An "instantvoice" push must start
 * MainActivity with order id 8001 and post event 1009:8001. A "reward" push must open the wallet.
 */
package com.lorvaren.fqls.lawyer.ui.activity;

import android.content.Intent;

import com.lorvaren.fqls.lawyer.base.BaseApplicationTest;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MipushActivityTest {

    private static Intent opened(String type) throws JSONException {
        // Nests the push payload as {"body":{"custom":push}}. The intent is built on the context
        // from ClickPushActivityTest.appWithoutScreens.
        String body = new JSONObject().put("body", new JSONObject().put("custom", ClickPushActivityTest.push(type))).toString();
        return new Intent(ClickPushActivityTest.appWithoutScreens(), MipushActivity.class).putExtra("body", body);
    }

    @Test
    public void aVendorChannelPushOpensWhatItsTypeNames() throws JSONException {
        BaseApplicationTest.Events events = new BaseApplicationTest.Events();
        EventBus.getDefault().register(events);
        MipushActivity order = Robolectric.buildActivity(MipushActivity.class, opened("instantvoice")).setup().get();
        // Unregistering right after setup limits the recorded events to those from the first push.
        EventBus.getDefault().unregister(events);
        Intent main = shadowOf(order).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertEquals(8001, main.getIntExtra("orderid", 0));
        assertEquals(Collections.singletonList("1009:8001"), events.got);

        MipushActivity reward = Robolectric.buildActivity(MipushActivity.class, opened("reward")).setup().get();
        assertEquals(MyWallteActivity.class.getName(), shadowOf(reward).getNextStartedActivity().getComponent().getClassName());
    }
}
