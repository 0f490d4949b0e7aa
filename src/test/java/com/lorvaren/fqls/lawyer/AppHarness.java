/*
 * Brings the app to a known state against one shared backend and drives the Robolectric main
 * looper. backend() starts the backend lazily and points the app's system properties at it.
 * discover() builds on backend() to fill AppPrefs, and login() builds on discover(). settle() and
 * waitUntil() pump the main looper until network work or a condition completes, while click() and
 * tap() feed input as a user would. All state here is static and lasts for the whole JVM, so each
 * helper resets the flags it later waits on.
 */
package com.lorvaren.fqls.lawyer;

import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import butterknife.internal.DebouncingOnClickListener;

import com.lorvaren.fqls.lawyer.api.ApiClient;
import com.lorvaren.fqls.lawyer.config.AppPrefs;
import com.lorvaren.fqls.lawyer.service.AnnouncementService;
import com.lorvaren.fqls.lawyer.ui.activity.LoginActivity;
import com.lorvaren.fqls.lawyer.utils.UserManager;

import org.robolectric.Robolectric;
import org.robolectric.util.ReflectionHelpers;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

import backend.StubBackend;

import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app against the stub backend: one backend per test JVM, the app's own address discovery
 * and the IM stand-in's message copies pointed at it, and the app's own login.
 */
public final class AppHarness {

    /**
     * Created on the first call and then shared by every test in the JVM.
     */
    private static StubBackend backend;

    private AppHarness() {
    }

    public static synchronized StubBackend backend() {
        if (backend == null) {
            backend = StubBackend.start(0);
        }
        // The properties are set on every call, not only when the backend is created, so each
        // caller finds the app pointed at this backend again.
        System.setProperty("lawyer.api.address.url", backend.discoveryUrl());
        System.setProperty("nim.copy.url", backend.baseUrl() + "/im/copy");
        return backend;
    }

    /**
     * Starts AnnouncementService as MainActivity does, until the operation addresses are saved,
     * then once more for the app settings (its first tick asks for them before the addresses).
     */
    public static StubBackend discover() {
        StubBackend stub = backend();
        // ButterKnife's click debounce is a static flag re-armed by a posted runnable; a test that
        // ends right after a click leaves it off for the next test in this JVM.
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
        // Both flags are cleared first. Otherwise the waits below would pass at once on values
        // left by an earlier test.
        AppPrefs.apiAddressesLoaded = false;
        AppPrefs.appSetLoaded = false;
        Robolectric.buildService(AnnouncementService.class).create();
        waitUntil(() -> AppPrefs.apiAddressesLoaded);
        // The second create waits until the addresses are saved, because creating it earlier would
        // only repeat the first pass.
        Robolectric.buildService(AnnouncementService.class).create();
        waitUntil(() -> AppPrefs.appSetLoaded);
        return stub;
    }

    /** Logs in through LoginActivity with the SMS code the backend issued, after discovery. */
    public static LoginActivity login(String phone) {
        StubBackend stub = discover();
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.et_phonenum)).setText(phone);
        View sendCode = activity.findViewById(R.id.tv_sendcode);
        sendCode.performClick();
        // The code is fetched only after this wait, because the backend issues it in answer to the
        // send request.
        waitUntil(() -> !sendCode.isClickable()); // the app's countdown: the code was sent
        ((EditText) activity.findViewById(R.id.et_code)).setText(stub.smsCode(phone));
        activity.findViewById(R.id.btn_login).performClick();
        // Matching the phone, and not only isLoggedIn, stops a session left from an earlier login
        // in this JVM from ending the wait early.
        waitUntil(() -> UserManager.isLoggedIn() && phone.equals(UserManager.getLawyer().getPhone()));
        // Lets the requests that the login started finish before the caller inspects the screen.
        settle();
        return activity;
    }

    /**
     * Runs the main looper until the app has no request in flight or queued and the answers (and
     * what they asked next) have run.
     */
    public static void settle() {
        try {
            // ApiClient's private field "retrofit" is read by reflection to reach the OkHttp
            // dispatcher behind the app's requests.
            Field field = ApiClient.class.getDeclaredField("retrofit");
            field.setAccessible(true);
            Dispatcher dispatcher = ((OkHttpClient) ((Retrofit) field.get(ApiClient.getInstance())).callFactory()).dispatcher();
            BooleanSupplier idle = () -> dispatcher.runningCallsCount() == 0 && dispatcher.queuedCallsCount() == 0;
            // waitUntil idles the looper once more after its condition holds, and an answer
            // handled there may queue a follow-up request. The loop therefore ends only when the
            // dispatcher is still idle after that final pass.
            do {
                waitUntil(idle);
            } while (!idle.getAsBoolean());
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** A tap as a person makes it: ButterKnife takes one tap per main-looper turn. */
    public static void click(View view) {
        // Idling before the click runs the posted runnable that re-enables ButterKnife's debounce
        // from an earlier click. Idling after it runs what this click posted.
        shadowOf(Looper.getMainLooper()).idle();
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the list row at the position: on its child view with this id, or near its left edge (id 0). */
    public static void tap(RecyclerView list, int position, int id) {
        shadowOf(Looper.getMainLooper()).idle();
        View row = list.getLayoutManager().findViewByPosition(position);
        View target = id == 0 ? row : row.findViewById(id);
        Rect r = new Rect();
        target.getDrawingRect(r);
        list.offsetDescendantRectToMyCoords(target, r);
        // Without an id, the tap lands 2 px inside the row's left edge. For example, a row rect
        // with left 0, top 120 and bottom 200 gives x 2 and y 160.
        float x = id == 0 ? r.left + 2 : r.centerX(), y = r.centerY();
        long t = SystemClock.uptimeMillis();
        // The tap is a down and an up at the same point, 50 ms apart. It reaches the row through
        // the list's own touch handling rather than through performClick.
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper (where Retrofit delivers answers) until the condition holds. */
    public static void waitUntil(BooleanSupplier condition) {
        // The timeout is ten seconds of wall time, not looper time, because answers come from real
        // OkHttp threads.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            // Each turn runs what the network threads posted, then sleeps briefly so those threads
            // can make progress.
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // One more idle after the condition holds runs whatever the last post queued.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
