/*
 * Builds consult orders in the backend's shared JSON data and drives a lawyer's screens in tests.
 * place, set and taken write straight into the backend's "orders" array while holding the backend
 * object's monitor, so the app sees each change on its next request. main chains AppHarness.login,
 * optional location prefs and start. The remaining helpers read started services, showing dialogs
 * and view trees.
 */
package com.lorvaren.fqls.lawyer;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lorvaren.fqls.lawyer.bean.vo.instantvoice.InstantvoiceVO;
import com.lorvaren.fqls.lawyer.ui.activity.LoginActivity;
import com.lorvaren.fqls.lawyer.ui.activity.MainActivity;
import com.lorvaren.fqls.lawyer.utils.SharedPrefs;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import backend.StubBackend;

import static org.robolectric.Shadows.shadowOf;

/**
 * Consult orders in tests: what a client (or the phone line, or another lawyer) does to an order
 * on the stub backend, a lawyer's main screen, and taps on list rows.
 */
public final class Orders {

    private Orders() {
    }

    /** A client's new open order (type 1 phone, 2 chat) in the province, as the backend keeps it. */
    public static JsonObject place(int type, String provCode, int intentionLawyer) {
        StubBackend b = AppHarness.backend();
        // Uses the same monitor that set and the tests hold when they touch the backend's data.
        synchronized (b) {
            JsonArray orders = b.data().getAsJsonArray("orders");
            // The new oid is one more than the highest existing one. With orders 3, 7 and 5 it is
            // 8; with no orders it is 1.
            int oid = 0;
            for (JsonElement o : orders) {
                oid = Math.max(oid, o.getAsJsonObject().get("oid").getAsInt());
            }
            // JsonParser reads this leniently, so unquoted keys and single quotes are accepted.
            // %1$d reuses the first argument, so order 8 gets the nickname 客户8 and the accid
            // user8. ctime is in seconds.
            JsonObject order = JsonParser.parseString(String.format("{oid:%d,order_type:%d,status:0,lawyer_id:0,"
                            + "intention_lawyer_id:%d,catid:1,cname:'婚姻家庭',ctime:%d,prov_code:'%s',address:'客户地址',"
                            + "distance_des:'1.5km',user:{nickname:'客户%1$d',avator:'',accid:'user%1$d'}}",
                    oid + 1, type, intentionLawyer, System.currentTimeMillis() / 1000, provCode)).getAsJsonObject();
            // The returned object is the same instance held in the array, so calling set on it
            // changes what the backend serves.
            orders.add(order);
            return order;
        }
    }

    /** Changes the order as the client, the phone line or another lawyer would: key, value, ... */
    public static JsonObject set(JsonObject order, Object... pairs) {
        synchronized (AppHarness.backend()) {
            for (int i = 0; i < pairs.length; i += 2) {
                // Keys sit at even positions and values at odd ones; an odd count fails on the
                // last key's missing value. Each value is turned into text and parsed as JSON, so
                // 1 becomes a number and true a boolean.
                order.add((String) pairs[i], JsonParser.parseString(String.valueOf(pairs[i + 1])));
            }
        }
        return order;
    }

    /** An order this lawyer took now (status 1, contact time running). */
    public static JsonObject taken(int type, int lawyer) {
        long now = System.currentTimeMillis() / 1000;
        // unbind_time is 1800 s, thirty minutes, after receive_time.
        return set(place(type, "310000", 0), "lawyer_id", lawyer, "status", 1, "receive_time", now, "unbind_time", now + 1800);
    }

    public static int oid(JsonObject order) {
        return order.get("oid").getAsInt();
    }

    public static List<Integer> oids(List<InstantvoiceVO> orders) {
        return orders.stream().map(InstantvoiceVO::getOid).collect(Collectors.toList());
    }

    /** Logs the lawyer in, with a located province when one is given, and opens the main screen. */
    public static MainActivity main(String phone, String provCode) {
        LoginActivity login = AppHarness.login(phone);
        // With a null province, no location prefs are written and the app keeps whatever location
        // it already had.
        if (provCode != null) {
            String[][] location = {{"key_new_address", "测试路1号"}, {"key_new_province", "新疆"}, {"key_new_city", "乌鲁木齐市"},
                    {"key_new_province_code", provCode}, {"key_new_city_code", provCode}, {"key_new_latitude", "43.8"}, {"key_new_longitude", "87.6"}};
            for (String[] pref : location) {
                SharedPrefs.putPref(pref[0], pref[1]);
            }
        }
        // The main screen starts from the intent that LoginActivity launched, so it carries any
        // extras the login put in.
        return start(shadowOf(login).getNextStartedActivity());
    }

    /** Starts the main screen and lets its first requests finish. */
    public static MainActivity start(Intent intent) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        AppHarness.settle();
        return main;
    }

    /** The class names of the services started since the last call. */
    public static List<String> startedServices() {
        List<String> names = new ArrayList<>();
        // Each getNextStartedService call consumes one intent, which is why a later call returns
        // only newer starts.
        for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null; ) {
            names.add(i.getComponent().getClassName());
        }
        return names;
    }

    /** The dialogs of this class now showing, latest last. */
    public static <T extends Dialog> List<T> showing(Class<T> type) {
        // Robolectric's list also holds dialogs that were dismissed; the isShowing filter drops
        // them.
        return ShadowDialog.getShownDialogs().stream().filter(d -> type.isInstance(d) && d.isShowing())
                .map(type::cast).collect(Collectors.toList());
    }

    /** Clicks the shown view under root whose text is this; fails when there is none. */
    public static void click(View root, String text) {
        View view = find(root, text);
        if (view == null) {
            throw new AssertionError("nothing shows " + text);
        }
        view.performClick();
        // Idling runs what the click posted before the caller checks the result.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Searches depth-first, parent before children. It returns the first shown TextView, buttons
     * included, whose whole text equals the given text, or null when none matches.
     */
    public static View find(View root, String text) {
        if (root instanceof TextView && root.isShown() && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = find(((ViewGroup) root).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

}
