/*
 * Walks the pay-password reset: CheckPhoneActivity shows the logged-in phone and sends an SMS
 * code, whose value the test reads from StubBackend. A short code and a wrong code are rejected,
 * and the right one passes the code on to PasswordActivity and then to ConfimPasswordActivity.
 * Each screen is built from the intent the one before started. The stored pay password must change
 * at the end.
 */
package com.lorvaren.fqls.lawyer.ui.activity;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.lorvaren.fqls.lawyer.AppHarness;
import com.lorvaren.fqls.lawyer.R;
import com.lorvaren.fqls.lawyer.utils.UserManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import backend.StubBackend;

import static com.lorvaren.fqls.lawyer.AppHarness.settle;
import static com.lorvaren.fqls.lawyer.ui.activity.PasswordActivityTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CheckPhoneActivityTest {

    @After
    public void tearDown() {
        // Settles after each test, so queued work does not carry into the next one.
        settle();
    }

    /**
     * Settles before typing, so an earlier click's debounce does not swallow this one; it settles
     * again after the click so the toast or start is in place.
     */
    private static void next(CheckPhoneActivity activity, String code) {
        settle(); // lets ButterKnife's click debounce reset
        ((EditText) activity.findViewById(R.id.et_code)).setText(code);
        activity.findViewById(R.id.tv_next).performClick();
        settle();
    }

    @Test
    public void smsCodeCheckedThenANewPayPasswordIsSet() {
        StubBackend backend = AppHarness.backend();
        String phone = "13900000907";
        AppHarness.login(phone);
        String oldPassword = UserManager.getLawyer().getPay_password();
        CheckPhoneActivity activity = Robolectric.buildActivity(CheckPhoneActivity.class).setup().get();
        assertEquals(phone, ((TextView) activity.findViewById(R.id.tv_phone)).getText().toString());
        activity.findViewById(R.id.tv_get_code).performClick();
        settle();
        assertEquals("验证码已发送", ShadowToast.getTextOfLatestToast());
        String code = backend.smsCode(phone);

        // Dropping the first digit gives a code one character short, which fails the format check
        // before any request.
        next(activity, code.substring(1));
        assertEquals("请输入正确验证码", ShadowToast.getTextOfLatestToast());
        // Swaps only the first digit for 9, or for 0 when it already is 9. For example 123456
        // becomes 923456: a code of the right length that surely differs.
        next(activity, (code.charAt(0) == '9' ? "0" : "9") + code.substring(1));
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        // A rejected code must not open the password screen.
        assertNull(shadowOf(activity).getNextStartedActivity());

        next(activity, code);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // The checked code travels on to the password screen as the "code" extra.
        assertEquals(code, intent.getStringExtra("code"));
        PasswordActivity first = Robolectric.buildActivity(PasswordActivity.class, intent).setup().get();
        // The same six digits go on both keyboards, so the confirm step matches.
        type(first.findViewById(R.id.keyboard_view), "654321");
        ConfimPasswordActivity confirm = Robolectric.buildActivity(ConfimPasswordActivity.class,
                shadowOf(first).getNextStartedActivity()).setup().get();
        type(confirm.findViewById(R.id.keyboard_view), "654321");
        confirm.findViewById(R.id.tv_confim).performClick();
        settle();

        assertEquals("密码设置成功", ShadowToast.getTextOfLatestToast());
        assertTrue(confirm.isFinishing());
        assertNotEquals(oldPassword, UserManager.getLawyer().getPay_password());
    }
}
