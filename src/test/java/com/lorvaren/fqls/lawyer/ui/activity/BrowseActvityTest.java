/*
 * Checks BrowseActvity by opening it through BrowseActvity.start and then standing in for the web
 * engine through the WebView's shadow. The test pushes history entries, fires the page and title
 * callbacks, and calls the JavaScript bridge by hand. Then it checks the title bar, the share
 * popup, back navigation, the no-network retry view and the litigation-advance bridge calls. open
 * must run first: it sets the activity and web fields that every other helper reads.
 */
package com.lorvaren.fqls.lawyer.ui.activity;

import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.lorvaren.fqls.lawyer.AppHarness;
import com.lorvaren.fqls.lawyer.R;
import com.lorvaren.fqls.lawyer.utils.AppConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class BrowseActvityTest {

    /**
     * The Robolectric application; starts of activities are queued on its shadow, which open and
     * started read from.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Set by open and null until then; visit, page, back and title all dereference it.
     */
    private BrowseActvity activity;
    private WebView web;

    /** Opens the page as the app's screens do, with BrowseActvity.start. */
    private ShadowWebView open(String url) {
        // AboutActivity serves only as the context for start; the intent it starts is queued on
        // the application and taken from there on the next line.
        BrowseActvity.start(Robolectric.buildActivity(AboutActivity.class).setup().get(), url, "标题");
        // getNextStartedActivity removes the intent from the queue, so the screen is built with
        // exactly the extras start put on it.
        activity = Robolectric.buildActivity(BrowseActvity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        web = activity.findViewById(R.id.webview);
        return shadowOf(web);
    }

    /** What the web engine reports for a page the view goes to: history entry, start, title, finish. */
    private void visit(String url) {
        ShadowWebView engine = shadowOf(web);
        // The entry goes into history before the callbacks run, so the view's back list and
        // current URL already hold the page when the client code reacts to them.
        engine.pushEntryToHistory(url);
        engine.getWebViewClient().onPageStarted(web, url, null);
        engine.getWebChromeClient().onReceivedTitle(web, url);
        engine.getWebViewClient().onPageFinished(web, url);
    }

    private BrowseActvity.JsBridge page() {
        // The bridge is the object the activity registered under the name "call"; the cast fails
        // if something of another type sits there.
        return (BrowseActvity.JsBridge) shadowOf(web).getJavascriptInterface("call");
    }

    private void back() {
        // Only the key-down event is sent; idling the main looper lets any posted work finish
        // before the test checks the title or finishing state.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String title() {
        return ((TextView) activity.findViewById(R.id.tv_title)).getText().toString();
    }

    private Intent started() {
        Intent last = null;
        // Drains the queue and keeps the last intent, or returns null when nothing was started;
        // the drain also clears leftovers, so a later call sees only new starts.
        for (Intent i; (i = shadowOf(app).getNextStartedActivity()) != null; ) {
            last = i;
        }
        return last;
    }

    @Test
    public void loadsWithTheUcodeShowsTitlesSharesByThePagesMetaAndGoesBackThroughHistory() {
        AppHarness.login("13800000001");
        String first = AppHarness.backend().baseUrl() + "/page/first";
        String second = AppHarness.backend().baseUrl() + "/page/second";
        ShadowWebView engine = open(first);
        // With a lawyer logged in, the page URL gains a ucode query parameter, here ZM1001.
        assertEquals(first + "?ucode=ZM1001", engine.getLastLoadedUrl());

        visit(first);
        // An empty share title leaves the share icon hidden on the first page.
        page().getShareTitle("");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(first, title()); // Robolectric's history items carry the URL as their title
        assertEquals(View.GONE, activity.findViewById(R.id.iv_share).getVisibility());

        visit(second);
        // After a page finishes, the last load is a javascript: URL that reads the share meta
        // tags; the four bridge calls below play the page's reply.
        assertTrue(engine.getLastLoadedUrl().contains("meta[name=\"share-imgurl\"]"));
        page().getShareTitle("分享标题");
        page().getShareContent("分享内容");
        page().getShareUrl("http://127.0.0.1/s/1");
        // The image URL is empty but the title is set, and the share icon can still be clicked
        // below.
        page().getShareImgUrl("");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(second, title());
        AppHarness.click(activity.findViewById(R.id.iv_share));
        PopupWindow popup = shadowOf(app).getLatestPopupWindow();
        // The link item of the share popup copies the share URL to the clipboard.
        popup.getContentView().findViewById(R.id.ll_link).performClick();
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("http://127.0.0.1/s/1", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        // The first back steps to the first page in history; the second, with no history left,
        // finishes the activity.
        back();
        assertEquals(first, title());
        assertFalse(activity.isFinishing());
        back();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void withoutNetworkTheRetryViewShowsUntilTheNetworkIsBack() {
        // Nobody logs in here, so the page URL later carries an empty ucode.
        AppHarness.discover();
        ConnectivityManager manager = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network reads as offline, so the web view is hidden and the retry view
        // shown.
        shadowOf(manager).setActiveNetworkInfo(null);
        String url = AppConfig.getAppSet().getLawyer_agreement_url();
        ShadowWebView engine = open(url);
        View retry = activity.findViewById(R.id.ll_nonetwork);
        assertEquals(View.VISIBLE, retry.getVisibility());
        assertEquals(View.GONE, web.getVisibility());

        // A retry while still offline only shows the network toast and loads nothing.
        AppHarness.click(retry);
        assertEquals("网络异常，请检查网络！", ShadowToast.getTextOfLatestToast());
        assertEquals(null, engine.getLastLoadedUrl());

        shadowOf(manager).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        AppHarness.click(retry);
        assertEquals(url + "?ucode=", engine.getLastLoadedUrl());
        assertEquals(View.VISIBLE, web.getVisibility());
        assertEquals(View.GONE, retry.getVisibility());
    }

    @Test
    public void litigationAdvancesAskForLoginThenCertificationThenAnswerThePageOnItsHostOnly() {
        AppHarness.discover();
        String url = AppConfig.getAppSet().getLitigation_mat_endowment_url();
        ShadowWebView engine = open(url);
        // Logged out, an advance action opens the login screen.
        page().jsCallApp("clickInLitigationAdvances:apply");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(LoginActivity.class.getName(), started().getComponent().getClassName());

        AppHarness.login("13900001501"); // a new lawyer, not certified
        // Drains the starts the login left behind, so the next check sees only what the bridge
        // call starts.
        started();
        page().jsCallApp("clickInLitigationAdvances:mine");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("通过认证后即可申请垫资", ShadowToast.getTextOfLatestToast());
        assertEquals(PersonalInfoActivity.class.getName(), started().getComponent().getClassName());

        AppHarness.login("13800000001");
        page().jsCallApp("clickInLitigationAdvances:apply");
        shadowOf(Looper.getMainLooper()).idle();
        // A certified lawyer is answered with a javascript: call that carries the uid and the
        // ucode, here 1001 and ZM1001.
        assertEquals("javascript:appCallJs_apply('1001,ZM1001')", engine.getLastLoadedUrl());
        engine.pushEntryToHistory(url); // a javascript: load leaves the page where it is (the shadow moves getUrl)
        page().jsCallApp("clickInLitigationAdvances:mine");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("javascript:appCallJs_list('1001,ZM1001')", engine.getLastLoadedUrl());

        // Once the current page is on another host, the bridge loads nothing new and the last load
        // stays the earlier list call.
        engine.pushEntryToHistory("https://elsewhere.example/advances");
        page().jsCallApp("clickInLitigationAdvances:apply");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("javascript:appCallJs_list('1001,ZM1001')", engine.getLastLoadedUrl());
    }
}
