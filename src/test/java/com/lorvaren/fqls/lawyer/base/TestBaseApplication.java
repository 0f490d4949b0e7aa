/*
 * Test application Robolectric instantiates in place of the real one: onCreate runs the normal
 * start-up and then rebinds SharedPrefs to this instance, and onTerminate tears down state that
 * would otherwise carry over into the next test before calling the parent.
 */
package com.lorvaren.fqls.lawyer.base;

import com.lorvaren.fqls.lawyer.AppHarness;
import com.lorvaren.fqls.lawyer.utils.SharedPrefs;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.util.ReflectionHelpers;

import java.lang.reflect.Field;

/**
 * The app under Robolectric (robolectric.properties). SharedPrefs captures the application context
 * once per process, while Robolectric makes a new application for every test in the same class
 * loader: the captured one is pointed at this test's. At a test's end the app's requests still in
 * flight are let finish, so that their answers don't reach the next test; as a new process would,
 * the next test gets an EventBus of its own, so this test's screens no longer hear its events, and
 * the app's timers stop (AnnouncementService never cancels its own, and each test starts one).
 */
public class TestBaseApplication extends BaseApplication {

    @Override
    public void onCreate() {
        super.onCreate();
        try {
            // The field is static, hence set(null, ...); if the field cannot be found or set, the
            // IllegalStateException stops the application from being created.
            Field context = SharedPrefs.class.getDeclaredField("appContext");
            context.setAccessible(true);
            context.set(null, this);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public void onTerminate() {
        // settle runs before the bus is dropped, so answers that land during it still reach this
        // test's subscribers.
        AppHarness.settle();
        ReflectionHelpers.setStaticField(EventBus.class, "defaultInstance", null);
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            // Matching both the class and the default Timer- name limits this to threads of
            // java.util.Timer objects created without a name.
            if (thread.getClass().getName().equals("java.util.TimerThread") && thread.getName().startsWith("Timer-")) {
                cancel(thread);
            }
        }
        super.onTerminate();
    }

    /** What Timer.cancel() does, for a timer thread whose Timer the app keeps nowhere. */
    private static void cancel(Thread timerThread) {
        Object queue = ReflectionHelpers.getField(timerThread, "queue");
        // Holding the queue's monitor as Timer.cancel does means the waiting timer thread sees the
        // cleared flag and the empty queue together; notify wakes it so it leaves its loop.
        synchronized (queue) {
            ReflectionHelpers.setField(timerThread, "newTasksMayBeScheduled", false);
            ReflectionHelpers.callInstanceMethod(queue, "clear");
            queue.notify();
        }
    }
}
