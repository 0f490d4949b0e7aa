/*
 * Checks FaqActivity against StubBackend: the question list loads three items, and a tap on one
 * opens its page in BrowseActvity. The service-line dialog dials the number and the suggestion
 * entry opens SuggestActivity. The second test points the list's API address, kept in SharedPrefs
 * under AppPrefs.apiKey, at a port with nothing listening. It checks the retry banner and the
 * network toast, then restores the address and taps the banner to load again.
 */
package com.lorvaren.fqls.lawyer.ui.activity;

import android.app.Application;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.lorvaren.fqls.lawyer.AppHarness;
import com.lorvaren.fqls.lawyer.R;
import com.lorvaren.fqls.lawyer.config.AppPrefs;
import com.lorvaren.fqls.lawyer.ui.dialog.PhoneDialog;
import com.lorvaren.fqls.lawyer.utils.SharedPrefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.net.ServerSocket;
import java.util.Map;

import backend.StubBackend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class FaqActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void aQuestionOpensItsPageTheServiceLineDialsAndSuggestOpens() {
        // discover gives the backend without logging in, and its data holds the faq entries the
        // test compares against.
        StubBackend backend = AppHarness.discover();
        FaqActivity faq = Robolectric.buildActivity(FaqActivity.class).setup().get();
        RecyclerView list = faq.findViewById(R.id.recyclerview);
        // The list loads asynchronously; three is the count of faq entries the backend serves.
        AppHarness.waitUntil(() -> list.getAdapter().getItemCount() == 3);
        assertEquals(View.VISIBLE, faq.findViewById(R.id.ll_content).getVisibility());

        AppHarness.tap(list, 1, 0);
        // Reads the same entry the tap picked, to build the expected page URL.
        JsonObject question = backend.data().getAsJsonArray("faq").get(1).getAsJsonObject();
        Intent page = shadowOf(app).getNextStartedActivity();
        assertEquals(BrowseActvity.class.getName(), page.getComponent().getClassName());
        // Nobody is logged in, so the question URL gains an empty ucode.
        assertEquals(question.get("problemUrl").getAsString() + "?ucode=", page.getStringExtra("webview_new_url"));

        AppHarness.click(faq.findViewById(R.id.ll_call_service));
        PhoneDialog dialog = (PhoneDialog) ShadowDialog.getLatestDialog();
        assertEquals("客服热线:400-123-4567", ((TextView) dialog.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.tv_tip).getVisibility());
        dialog.findViewById(R.id.tv_open).performClick();
        Intent dial = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The dial intent carries the number without its dashes, and the click also closes the
        // dialog.
        assertEquals("tel:4001234567", dial.getDataString());
        assertFalse(dialog.isShowing());

        AppHarness.click(faq.findViewById(R.id.ll_to_suggest));
        assertEquals(SuggestActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    /** The list's address answers no connection (a closed port); a tap on the banner asks again. */
    @Test
    public void aFailedLoadShowsTheRetryBannerAndATapLoadsAgain() throws IOException {
        AppHarness.discover();
        // The map holds each API name's address; the original path is kept so it can be restored
        // for the retry.
        Map<String, Object> addresses = SharedPrefs.getMap(AppPrefs.apiKey);
        Object path = addresses.get("FQ_GET_USER_PROBLEM_LIST");
        int closed;
        // Binding port 0 gets a free port, and closing the socket leaves nothing listening there,
        // so the request fails to connect.
        try (ServerSocket socket = new ServerSocket(0)) {
            closed = socket.getLocalPort();
        }
        addresses.put("FQ_GET_USER_PROBLEM_LIST", "http://127.0.0.1:" + closed + "/api/FQ_GET_USER_PROBLEM_LIST");
        // Writes the map back, since the request reads its address from SharedPrefs.
        SharedPrefs.putMap(AppPrefs.apiKey, addresses);
        FaqActivity faq = Robolectric.buildActivity(FaqActivity.class).setup().get();
        View banner = faq.findViewById(R.id.rl_wifilost);
        AppHarness.waitUntil(() -> banner.getVisibility() == View.VISIBLE);
        assertEquals("网络异常，请检查网络！", ShadowToast.getTextOfLatestToast());
        // A failed load hides the content and shows only the banner.
        assertEquals(View.GONE, faq.findViewById(R.id.ll_content).getVisibility());

        addresses.put("FQ_GET_USER_PROBLEM_LIST", path);
        // Restores the real address before the retry, so the banner tap can succeed.
        SharedPrefs.putMap(AppPrefs.apiKey, addresses);
        AppHarness.click(banner);
        RecyclerView list = faq.findViewById(R.id.recyclerview);
        AppHarness.waitUntil(() -> list.getAdapter().getItemCount() == 3);
        assertEquals(View.GONE, banner.getVisibility());
        assertEquals(View.VISIBLE, faq.findViewById(R.id.ll_content).getVisibility());
    }
}
