package com.lorvaren.fqls.lawyer.base;

import com.lorvaren.fqls.lawyer.AppHarness;
import com.lorvaren.fqls.lawyer.utils.SharedPrefs;

import java.lang.reflect.Field;

/**
 * The app under Robolectric (robolectric.properties). SharedPrefs captures the application context
 * once per process, while Robolectric makes a new application for every test in the same class
 * loader: the captured one is pointed at this test's. At a test's end the app's requests still in
 * flight are let finish, so that their answers don't reach the next test.
 */
public class TestBaseApplication extends BaseApplication {

    @Override
    public void onCreate() {
        super.onCreate();
        try {
            Field context = SharedPrefs.class.getDeclaredField("appContext");
            context.setAccessible(true);
            context.set(null, this);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public void onTerminate() {
        AppHarness.settle();
        super.onTerminate();
    }
}
