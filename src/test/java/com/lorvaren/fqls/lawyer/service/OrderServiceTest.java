/*
 * Robolectric tests of OrderService with a logged-in lawyer on MainActivity: orders on the stub
 * backend, whether polled or pushed, are offered in the main screen's grab dialog; taking or
 * refusing them updates the backend and the dialogs; an order already taken is followed until the
 * client cancels it. Each test places orders through Orders, opens the main screen, then runs the
 * OrderService the app itself asked for. The AppPrefs statics describing an underway order are
 * reset before each test, and the service is destroyed and pending requests settled after it.
 */
package com.lorvaren.fqls.lawyer.service;

import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.lorvaren.fqls.lawyer.AppHarness;
import com.lorvaren.fqls.lawyer.Orders;
import com.lorvaren.fqls.lawyer.R;
import com.lorvaren.fqls.lawyer.bean.vo.init.LawyerAppSetResult;
import com.lorvaren.fqls.lawyer.config.AppPrefs;
import com.lorvaren.fqls.lawyer.ui.activity.ClickPushActivity;
import com.lorvaren.fqls.lawyer.ui.activity.MainActivity;
import com.lorvaren.fqls.lawyer.ui.dialog.ConfirmDialog;
import com.lorvaren.fqls.lawyer.ui.dialog.GrabOrderDialog;
import com.lorvaren.fqls.lawyer.ui.dialog.GrabStatusDialog;
import com.lorvaren.fqls.lawyer.ui.fragment.HomeFragmentTest;
import com.lorvaren.fqls.lawyer.utils.AppConfig;
import com.lorvaren.fqls.lawyer.utils.SharedPrefs;
import com.netease.nim.uikit.business.session.activity.CancelTipDialog;
import com.umeng.message.PushAgent;
import com.umeng.message.entity.UMessage;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** New orders offered to the lawyer, and the order he took followed, while OrderService runs. */
@RunWith(RobolectricTestRunner.class)
public class OrderServiceTest {

    /**
     * Set by runService; stays null in a test that never runs the service, which tearDown allows
     * for.
     */
    private ServiceController<OrderService> service;

    @Before
    public void setUp() {
        // These statics survive from one test to the next, so each test starts with no underway
        // order.
        AppPrefs.hasUnderwayOrder = false;
        AppPrefs.underwayOrderId = 0;
    }

    @After
    public void tearDown() {
        if (service != null) {
            // The service is destroyed before settle, so settling does not run alongside a live
            // service.
            service.destroy();
        }
        AppHarness.settle();
    }

    /** Runs the OrderService the app started last. */
    private void runService() {
        Intent started = null;
        // The loop drains every started-service intent and keeps the last OrderService one,
        // skipping other services; if none was started, buildService gets a null intent.
        for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null; ) {
            started = OrderService.class.getName().equals(i.getComponent().getClassName()) ? i : started;
        }
        // startCommand(0, 1) passes no flags and start id 1.
        service = Robolectric.buildService(OrderService.class, started).create().startCommand(0, 1);
    }

    private static String grabName(MainActivity main) {
        return ((TextView) main.instantVoiceDialog.findViewById(R.id.tv_grab_name)).getText().toString();
    }

    private static String statusTitle(GrabStatusDialog dialog) {
        return ((TextView) dialog.findViewById(R.id.tv_grab_status)).getText().toString();
    }

    @Test
    public void aPolledOrderIsOfferedAndTakingItTellsTheResult() {
        JsonObject order = Orders.place(2, "310000", 803);
        MainActivity main = Orders.main("13900000803", null);
        runService();

        // The dialog comes from the service's poll, so the wait covers both its creation and its
        // showing.
        AppHarness.waitUntil(() -> main.instantVoiceDialog != null && main.instantVoiceDialog.isShowing());
        // The offer names the client as the fixed prefix plus the order id, and the same id is
        // stored as last_oid.
        assertEquals("客户" + Orders.oid(order), grabName(main));
        assertEquals(Orders.oid(order), SharedPrefs.getPref("last_oid", 0));
        // Tapping grab sends the take request; settle waits for its answer before the dialogs are
        // checked.
        main.instantVoiceDialog.findViewById(R.id.iv_tograb).performClick();
        AppHarness.settle();
        assertFalse(Orders.showing(GrabOrderDialog.class).contains(main.instantVoiceDialog));
        assertEquals("接单成功！", statusTitle(main.instantVoiceInfoDialog));
        assertEquals(803, AppHarness.backend().row("orders", "oid", Orders.oid(order)).get("lawyer_id").getAsInt());
    }

    @Test
    public void afterARefusedOfferTheNextOrderIsOffered() {
        Orders.place(2, "310000", 803);
        MainActivity main = Orders.main("13900000803", null);
        runService();

        AppHarness.waitUntil(() -> main.instantVoiceDialog != null && main.instantVoiceDialog.isShowing());
        // After the refusal the same dialog instance must show the next order placed.
        main.instantVoiceDialog.findViewById(R.id.tv_refuse).performClick();
        AppHarness.settle();
        assertTrue(Orders.showing(GrabOrderDialog.class).isEmpty());
        JsonObject next = Orders.place(2, "310000", 803);
        // The wait checks both showing and the name, so the dialog still naming the refused order
        // does not satisfy it.
        AppHarness.waitUntil(() -> main.instantVoiceDialog.isShowing() && grabName(main).equals("客户" + Orders.oid(next)));
    }

    /** A push offers an order once; a tapped push shows the order's state even when it is gone. */
    @Test
    public void pushesOfferOrdersOnceAndATappedOneShowsWhatBecameOfIt() {
        // gone is given lawyer_id 1001 and status 1 before any push, so a tap on its push is
        // expected to show the missed-order title checked at the end.
        JsonObject first = Orders.place(1, "310000", 803), gone = Orders.set(Orders.place(1, "310000", 0), "lawyer_id", 1001, "status", 1);
        MainActivity main = Orders.main("13900000803", null);
        Application app = RuntimeEnvironment.getApplication();

        push(app, first);
        // push settles before returning, so the dialog is already showing without a wait.
        assertEquals("客户" + Orders.oid(first), grabName(main));
        main.instantVoiceDialog.findViewById(R.id.iv_grab_close).performClick();
        // The same order pushed again after its dialog was closed must not open another one.
        push(app, first);
        assertTrue(Orders.showing(GrabOrderDialog.class).isEmpty());

        UMessage tapped = new UMessage();
        tapped.custom = "{\"custom_content\": {\"type\": \"instantvoice\", \"oid\": \"" + Orders.oid(gone) + "\"}}";
        // The faked task list puts MainActivity on top of the only running task before the tap is
        // handled.
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.topActivity = new ComponentName(app, MainActivity.class);
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setTasks(Collections.singletonList(task));
        PushAgent.getInstance(app).getNotificationClickHandler().dealWithCustomAction(app, tapped);
        // The intent the click handler started is built into ClickPushActivity so its setup runs;
        // settle then waits for what it requested.
        Robolectric.buildActivity(ClickPushActivity.class, shadowOf(app).getNextStartedActivity()).setup();
        AppHarness.settle();
        assertEquals("来晚了~", statusTitle(main.instantVoiceInfoDialog));
    }

    private static void push(Application app, JsonObject order) {
        UMessage push = new UMessage();
        // The custom payload carries only type and oid, like the push in BaseApplicationTest but
        // without son_type.
        push.custom = "{\"custom_content\": {\"type\": \"instantvoice\", \"oid\": \"" + Orders.oid(order) + "\"}}";
        PushAgent.getInstance(app).getMessageHandler().dealWithNotificationMessage(app, push);
        AppHarness.settle();
    }

    /**
     * After a grab the order is polled: the call the phone line records brings the confirm dialog,
     * the client's cancel the cancel tip, and polling stops. No new order is offered until then.
     */
    @Test
    public void aTakenOrderIsFollowedUntilTheClientCancelsIt() {
        JsonObject order = Orders.place(1, "310000", 0);
        MainActivity main = Orders.main("13900000807", null);
        LawyerAppSetResult appSet = AppConfig.getAppSet();
        // Both refresh times are set to 1 and saved before runService, so the service reads the
        // short intervals when it starts.
        appSet.setRefresh_order_detail_time(1);
        appSet.setRefresh_order_time(1);
        SharedPrefs.saveAppSetResult(main, appSet, AppPrefs.appSetKey);
        // Accepting through the home fragment records the order as underway, which the next
        // assertion checks.
        HomeFragmentTest.accept(HomeFragmentTest.home(main), order);
        assertEquals(Orders.oid(order), AppPrefs.underwayOrderId);
        // Offers are tracked through last_oid: while the taken order is followed it must not
        // become next's oid, and once the order is cancelled it must.
        JsonObject next = Orders.place(2, "310000", 807);
        runService();

        // The backend row is changed while the service runs; the service's next detail poll is
        // what picks it up.
        Orders.set(order, "status", 2, "period", 180);
        AppHarness.waitUntil(() -> !Orders.showing(ConfirmDialog.class).isEmpty());
        AppHarness.settle();
        // After settle the home list's first row shows the new status 2.
        assertEquals(2, HomeFragmentTest.rows(HomeFragmentTest.home(main)).getData().get(0).getStatus());
        assertNotEquals(Orders.oid(next), SharedPrefs.getPref("last_oid", 0));
        // Cancelling on the backend must bring the cancel tip, close the confirm dialog and clear
        // both underway fields.
        Orders.set(order, "status", -1);
        AppHarness.waitUntil(() -> !Orders.showing(CancelTipDialog.class).isEmpty());
        assertTrue(Orders.showing(ConfirmDialog.class).isEmpty());
        assertFalse(AppPrefs.hasUnderwayOrder);
        assertEquals(0, AppPrefs.underwayOrderId);
        AppHarness.waitUntil(() -> SharedPrefs.getPref("last_oid", 0).equals(Orders.oid(next)));
        // The offer of next is dismissed so no grab dialog is left showing when the test ends.
        Orders.showing(GrabOrderDialog.class).forEach(GrabOrderDialog::dismiss);
    }
}
