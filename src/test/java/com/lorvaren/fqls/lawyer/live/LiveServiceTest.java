/*
 * Tests when the main screen starts LiveService and what LiveService does once running: it starts
 * its GrayInnerService, which stops itself, while LiveService keeps its foreground notification.
 */
package com.lorvaren.fqls.lawyer.live;

import android.content.Intent;

import com.lorvaren.fqls.lawyer.Orders;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LiveServiceTest {

    /** The main screen starts it for an audited lawyer, not for one under audit; the inner service ends itself. */
    @Test
    public void anAuditedLawyerIsKeptListeningInTheForeground() {
        Orders.main("13800000002", null);
        assertFalse(Orders.startedServices().contains(LiveService.class.getName()));
        // Orders.main runs for two lawyers in turn; only after the second may LiveService appear
        // among the started services.
        Orders.main("13900000808", null);
        assertTrue(Orders.startedServices().contains(LiveService.class.getName()));
        LiveService live = Robolectric.buildService(LiveService.class).create().startCommand(0, 1).get();
        // The inner service's intent is read back from the application and used to build that
        // service.
        Intent inner = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(LiveService.GrayInnerService.class.getName(), inner.getComponent().getClassName());
        LiveService.GrayInnerService gray = Robolectric.buildService(LiveService.GrayInnerService.class, inner).create().startCommand(0, 1).get();

        assertTrue(shadowOf(gray).isStoppedBySelf());
        // The inner service stopping itself must not take LiveService out of the foreground.
        assertFalse(shadowOf(live).isForegroundStopped());
        // 1001 is the id LiveService passes when it goes into the foreground.
        assertEquals(1001, shadowOf(live).getLastForegroundNotificationId());
    }
}
