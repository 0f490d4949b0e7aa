package com.lorvaren.fqls.lawyer.live;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;

import com.lorvaren.fqls.lawyer.Orders;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowService;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = LiveServiceTest.SharedForegroundId.class)
public class LiveServiceTest {

    /**
     * Android 7.1 on: a service leaving the foreground does not remove the notification that another
     * of the app's foreground services (LiveService here) shows under the same id.
     */
    @Implements(Service.class)
    public static class SharedForegroundId extends ShadowService {
        @Implementation
        @Override
        protected void stopForeground(boolean removeNotification) {
            super.stopForeground(false);
        }
    }

    /** The main screen starts it for an audited lawyer; the inner service leaves its text in LiveService's notification. */
    @Test
    public void anAuditedLawyerIsKeptListeningInTheForeground() {
        Orders.main("13900000808", null);
        assertTrue(Orders.startedServices().contains(LiveService.class.getName()));
        LiveService live = Robolectric.buildService(LiveService.class).create().startCommand(0, 1).get();
        Intent inner = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(LiveService.GrayInnerService.class.getName(), inner.getComponent().getClassName());
        ShadowService innerShadow = shadowOf(Robolectric.buildService(LiveService.GrayInnerService.class, inner).create().startCommand(0, 1).get());

        assertTrue(innerShadow.isStoppedBySelf());
        assertFalse(shadowOf(live).isForegroundStopped());
        int id = shadowOf(live).getLastForegroundNotificationId();
        Notification shown = shadowOf((NotificationManager) live.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(id);
        assertEquals("持续为您听单中", shown.extras.getString(Notification.EXTRA_TEXT));
    }
}
