package com.lorvaren.fqls.lawyer;

import android.os.Looper;
import android.widget.EditText;

import com.lorvaren.fqls.lawyer.config.AppPrefs;
import com.lorvaren.fqls.lawyer.service.AnnouncementService;
import com.lorvaren.fqls.lawyer.ui.activity.LoginActivity;
import com.lorvaren.fqls.lawyer.utils.UserManager;

import org.robolectric.Robolectric;

import java.util.function.BooleanSupplier;

import backend.StubBackend;

import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app against the stub backend: one backend per test JVM, the app's own address discovery
 * pointed at it, and the app's own login.
 */
public final class AppHarness {

    private static StubBackend backend;

    private AppHarness() {
    }

    public static synchronized StubBackend backend() {
        if (backend == null) {
            backend = StubBackend.start(0);
            System.setProperty("lawyer.api.address.url", backend.discoveryUrl());
        }
        return backend;
    }

    /**
     * Starts AnnouncementService as MainActivity does, until the operation addresses are saved,
     * then once more for the app settings (its first tick asks for them before the addresses).
     */
    public static StubBackend discover() {
        StubBackend stub = backend();
        AppPrefs.isNetworkReady = false;
        AppPrefs.isPermissionGranted = false;
        Robolectric.buildService(AnnouncementService.class).create();
        waitUntil(() -> AppPrefs.isNetworkReady);
        Robolectric.buildService(AnnouncementService.class).create();
        waitUntil(() -> AppPrefs.isPermissionGranted);
        return stub;
    }

    /** Logs in through LoginActivity with the SMS code the backend issued, after discovery. */
    public static LoginActivity login(String phone) {
        StubBackend stub = discover();
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.et_phonenum)).setText(phone);
        activity.findViewById(R.id.tv_sendcode).performClick();
        waitUntil(() -> stub.smsCode(phone) != null);
        ((EditText) activity.findViewById(R.id.et_code)).setText(stub.smsCode(phone));
        activity.findViewById(R.id.btn_login).performClick();
        waitUntil(UserManager::isLoggedIn);
        return activity;
    }

    /** Runs the main looper (where Retrofit delivers answers) until the condition holds. */
    public static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
