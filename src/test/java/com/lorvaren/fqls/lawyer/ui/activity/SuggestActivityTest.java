/*
 * Drives the feedback form under Robolectric and checks what reaches the stub backend's "feeds"
 * list. One test submits as a logged-in lawyer and reads back the newest feed entry. The other
 * walks the validation toasts in order and confirms that the list never grows and the screen stays
 * open. Both tests read the backend through feeds, which copies the array while holding the
 * backend's lock.
 */
package com.lorvaren.fqls.lawyer.ui.activity;

import android.widget.EditText;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.lorvaren.fqls.lawyer.AppHarness;
import com.lorvaren.fqls.lawyer.R;
import com.lorvaren.fqls.lawyer.utils.UserManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import backend.StubBackend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

@RunWith(RobolectricTestRunner.class)
public class SuggestActivityTest {

    /**
     * The deep copy is taken inside the backend's monitor, so the assertions work on a snapshot
     * that later backend writes cannot change.
     */
    private static JsonArray feeds(StubBackend backend) {
        synchronized (backend) {
            return backend.data().getAsJsonArray("feeds").deepCopy();
        }
    }

    @Test
    public void aLawyersFeedbackGoesWithTheirPhoneThanksAndCloses() {
        AppHarness.login("13900001502");
        StubBackend backend = AppHarness.backend();
        SuggestActivity suggest = Robolectric.buildActivity(SuggestActivity.class).setup().get();
        // The phone field starts filled with the login number, so this submission never types a
        // phone.
        assertEquals("13900001502", ((EditText) suggest.findViewById(R.id.et_phonenum)).getText().toString());
        ((EditText) suggest.findViewById(R.id.et_suggest)).setText("希望增加夜间模式");
        AppHarness.click(suggest.findViewById(R.id.btn_commit));
        // Waiting for the activity to finish puts the toast and backend reads after the submission
        // has gone through.
        AppHarness.waitUntil(suggest::isFinishing);

        assertEquals("意见反馈成功", ShadowToast.getTextOfLatestToast());
        JsonArray feeds = feeds(backend);
        // The newest entry is the last element, so this reads the feed the click just added.
        JsonObject feed = feeds.get(feeds.size() - 1).getAsJsonObject();
        assertEquals(UserManager.getUid(), feed.get("uid").getAsInt());
        assertEquals("13900001502", feed.get("phone").getAsString());
        assertEquals("希望增加夜间模式", feed.get("txt").getAsString());
    }

    @Test
    public void theTextThenThePhoneAreCheckedAndNothingIsSentUntilBothPass() {
        StubBackend backend = AppHarness.discover();
        // The size is taken before any click, so the final count can show that no failed check
        // still sent a request.
        int before = feeds(backend).size();
        SuggestActivity suggest = Robolectric.buildActivity(SuggestActivity.class).setup().get();
        EditText text = suggest.findViewById(R.id.et_suggest);
        EditText phone = suggest.findViewById(R.id.et_phonenum);
        // Each row holds text, phone and the expected toast, in check order: empty text, one
        // character where two are needed, no phone, then a phone the form rejects.
        String[][] steps = {{"", "", "请输入您的意见"}, {"好", "", "请描述不少于2个字符的意见！"},
                {"好的", "", "请输入您的联系方式！"}, {"好的", "1290000", "请输入正确的手机号！"}};
        for (String[] step : steps) {
            text.setText(step[0]);
            phone.setText(step[1]);
            AppHarness.click(suggest.findViewById(R.id.btn_commit));
            assertEquals(step[2], ShadowToast.getTextOfLatestToast());
        }
        // Settling before the final count lets any request a click might have started land, so an
        // unchanged size means nothing was sent.
        AppHarness.settle();
        assertEquals(before, feeds(backend).size());
        assertFalse(suggest.isFinishing());
    }
}
