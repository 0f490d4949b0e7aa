/*
 * Robolectric tests of the application object the runner creates. The first checks that start-up
 * registered the instance as the app singleton, set up the image loader and the two notification
 * channels, and that an exception killing a worker thread is logged and reported without ending
 * the process. The second feeds a push message to the push agent's handler and checks both the
 * EventBus events it posts and the notification it shows. The Events subscriber is registered only
 * around that handler call, so it records only what is posted in that span.
 */
package com.lorvaren.fqls.lawyer.base;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Looper;
import android.os.Message;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.umeng.message.PushAgent;
import com.umeng.message.entity.UMessage;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class BaseApplicationTest {

    /**
     * ShadowCockroach leaves out Cockroach's main-looper loop (the test thread drives the main
     * looper); what it installs for every thread is checked here: a thread dying of an exception
     * reaches the app's handler, which logs and reports it on the main thread, and the app goes on.
     */
    @Test
    public void startInitialisesTheLibrariesAndCockroachCatchesUncaughtExceptions() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        assertSame(app, BaseApplication.getInstance());
        assertSame(app, BaseApplication.getContext());
        // isInited is true only if start-up configured the loader; nothing in this test does so
        // itself.
        assertTrue(ImageLoader.getInstance().isInited());
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // getNotificationChannel gives null for an unknown id, so a missing order channel fails
        // here with a NullPointerException and a missing order_nosound channel fails the
        // assertNotNull below.
        assertNotNull(notifications.getNotificationChannel("order").getSound());
        assertNotNull(notifications.getNotificationChannel("order_nosound"));

        Thread worker = new Thread(() -> {
            throw new IllegalStateException("boom");
        }, "worker");
        worker.start();
        // join returns once the worker has died, so its handler has already run; idle then runs
        // whatever that handler queued on the main looper before the logs are read.
        worker.join();
        shadowOf(Looper.getMainLooper()).idle();

        // get(0) throws if nothing was logged under the tag, so an exception that bypassed the
        // handler fails here rather than on the message check.
        ShadowLog.LogItem caught = ShadowLog.getLogsForTag("Cockroach").get(0);
        assertTrue(caught.msg, caught.msg.contains("worker") && caught.msg.contains("boom"));
        // Any entry under this tag passes, as long as it carries a throwable whose message is the
        // one thrown by the worker.
        assertTrue(ShadowLog.getLogsForTag("MobclickAgent").stream()
                .anyMatch(l -> l.throwable != null && "boom".equals(l.throwable.getMessage())));
    }

    /**
     * Records the events posted while registered, but 1008 (new notices): the AnnouncementService
     * that AppHarness starts posts it from its own timer whenever a lawyer is logged in.
     */
    public static class Events {
        public final List<String> got = new ArrayList<>();

        @Subscribe
        public void on(Message message) {
            if (message.what != 1008) {
                // Each entry is what:obj, so a message with no payload reads like 1011:null.
                got.add(message.what + ":" + message.obj);
            }
        }
    }

    @Test
    public void aReceivedPushPostsItsEventsAndIsNotifiedOnTheOrderChannel() {
        Context app = RuntimeEnvironment.getApplication();
        UMessage push = new UMessage();
        push.title = "新案源";
        push.sound = "order";
        push.custom = "{\"custom_content\": {\"type\": \"instantvoice\", \"oid\": \"5001\", \"son_type\": \"new_case\"}}";
        Events events = new Events();
        // Registration spans only the handler call; anything posted after unregister is not
        // recorded.
        EventBus.getDefault().register(events);
        PushAgent.getInstance(app).getMessageHandler().dealWithNotificationMessage(app, push);
        EventBus.getDefault().unregister(events);

        // List equality is element by element, so exactly these two events must arrive in this
        // order; the second carries the oid from the custom JSON.
        assertEquals(Arrays.asList("1011:null", "1012:5001"), events.got);
        // get(0) takes the first notification the shadow manager recorded; the test expects it on
        // the channel named by push.sound.
        Notification shown = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications().get(0);
        assertEquals("order", shown.getChannelId());
        assertEquals("新案源", shown.extras.getString(Notification.EXTRA_TITLE));
    }
}
