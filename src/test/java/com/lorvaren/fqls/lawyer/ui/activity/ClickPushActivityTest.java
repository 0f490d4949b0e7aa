/*
 * Checks that tapping a push notification routes by the push's type while none of the app's
 * screens is open. The push SDK's click handler starts ClickPushActivity, which starts the screen
 * for that type. When it resumes again it finishes and starts SplashActivity, because no screen of
 * the app is there to return to. appWithoutScreens fakes a running task and empties AppManager's
 * stack so that this branch is taken.
 */
package com.lorvaren.fqls.lawyer.ui.activity;

import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import com.lorvaren.fqls.lawyer.SplashActivity;
import com.lorvaren.fqls.lawyer.config.AppPrefs;
import com.lorvaren.fqls.lawyer.ui.activity.cooperation.LawyerCooperationActivity;
import com.lorvaren.fqls.lawyer.ui.activity.cooperation.LawyerCooperationDetailActivity;
import com.lorvaren.fqls.lawyer.utils.AppManager;
import com.umeng.message.PushAgent;
import com.umeng.message.entity.UMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ClickPushActivityTest {

    /** The app's task is up (as while any of its screens shows) but none of its screens is open. */
    static Application appWithoutScreens() {
        Application app = RuntimeEnvironment.getApplication();
        // The fake running task has ClickPushActivity on top, so the app counts as running.
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.topActivity = new ComponentName(app, ClickPushActivity.class);
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setTasks(Collections.singletonList(task));
        // Removes every activity AppManager tracks, so it reports no open screen.
        while (AppManager.getInstance().getCurrentActivity() != null) {
            AppManager.getInstance().removeActivity(AppManager.getInstance().getCurrentActivity());
        }
        return app;
    }

    static String push(String type) {
        // Only the type varies; the oid and the source page are the same for every route.
        return "{\"custom_content\": {\"type\": \"" + type + "\", \"oid\": \"8001\", \"source\": \"http://127.0.0.1/page/news\"}}";
    }

    @Test
    public void aTappedPushOpensWhatItsTypeNamesAndStartsTheAppWhenItIsNotRunning() {
        Application app = appWithoutScreens();
        // Pairs each push type with the screen it must open; casefee expects the login screen
        // because nobody is logged in here.
        String[][] routes = {{"message", MainActivity.class.getName()}, {"link", BrowseActvity.class.getName()},
                {"evaluate", MyEvaluationActivity.class.getName()}, {"audit_success", MainActivity.class.getName()},
                {"audit_fail", PersonalInfoActivity.class.getName()},
                {"account", MyWallteActivity.class.getName()}, {"reward", ReceiveRedPacketActivity.class.getName()},
                {"graphicConsult_tips", MessageCenterActivity.class.getName()},
                {"collaboration_list", LawyerCooperationActivity.class.getName()},
                {"collaboration_info", LawyerCooperationDetailActivity.class.getName()}, {"casefee", LoginActivity.class.getName()}};
        for (String[] route : routes) {
            UMessage tapped = new UMessage();
            tapped.custom = push(route[0]);
            // Drives the SDK's click handler as a tap would; the ClickPushActivity start it makes
            // is taken from the application queue on the next line.
            PushAgent.getInstance(app).getNotificationClickHandler().dealWithCustomAction(app, tapped);
            Intent open = shadowOf(app).getNextStartedActivity();
            ActivityController<ClickPushActivity> controller = Robolectric.buildActivity(ClickPushActivity.class, open).setup();
            // The push type is the assertion message, so a failure names the route.
            assertEquals(route[0], route[1], shadowOf(controller.get()).getNextStartedActivity().getComponent().getClassName());

            // Coming back from the opened screen, with no app screen open, finishes
            // ClickPushActivity and starts SplashActivity.
            controller.pause().resume();
            assertTrue(controller.get().isFinishing());
            assertEquals(SplashActivity.class.getName(), shadowOf(controller.get()).getNextStartedActivity().getComponent().getClassName());
        }
        assertTrue(AppPrefs.showPersonalTab); // audit passed: the main screen opens on the personal tab
        // The flag is static and outlives the test, so it is reset for the tests that follow.
        AppPrefs.showPersonalTab = false;
    }
}
