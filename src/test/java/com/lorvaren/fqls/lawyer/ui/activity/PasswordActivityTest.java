/*
 * Tests setting a six-digit pay password. PasswordActivity takes digits from its on-screen
 * KeyboardView and, on the sixth, starts ConfimPasswordActivity and finishes itself. The confirm
 * screen enables its button only at six digits, refuses a mismatch and saves a match to the
 * lawyer. type drives the real KeyboardView with touches at each key's centre, so key lookup and
 * hit-testing run as they would on a device. Each screen is built from the intent the previous one
 * recorded, so the steps must run in this order.
 */
package com.lorvaren.fqls.lawyer.ui.activity;

import android.content.Intent;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.os.SystemClock;
import android.view.MotionEvent;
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

import static com.lorvaren.fqls.lawyer.AppHarness.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PasswordActivityTest {

    /** Taps keys of the R.xml.keyboard pad: digits, and '<' for delete. */
    static void type(KeyboardView view, String keys) {
        for (char c : keys.toCharArray()) {
            // '<' maps to 110, '0' to 100, and digits 1 to 9 to ten times their value; for
            // example, '7' gives 70.
            int code = c == '<' ? 110 : c == '0' ? 100 : (c - '0') * 10;
            for (Keyboard.Key key : view.getKeyboard().getKeys()) {
                if (key.codes[0] == code) {
                    // Touch coordinates are relative to the view, so the padding is added to the
                    // key's offset, and aiming at the centre avoids hitting a neighbouring key.
                    float x = view.getPaddingLeft() + key.x + key.width / 2f;
                    float y = view.getPaddingTop() + key.y + key.height / 2f;
                    long t = SystemClock.uptimeMillis();
                    view.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
                    // A DOWN and an UP at the same point 50 ms apart register as one tap.
                    view.onTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
                }
            }
        }
    }

    @After
    public void tearDown() {
        settle();
    }

    @Test
    public void setsSixDigitsConfirmedByASecondEntry() {
        LoginActivity login = AppHarness.login("13900000906");
        // Drops whatever the login started, so getNextStartedActivity below returns the password
        // screen.
        shadowOf(login).clearNextStartedActivities();
        PasswordActivity.start(login, "", PasswordActivity.TYPE_SET);
        PasswordActivity first = Robolectric.buildActivity(PasswordActivity.class, shadowOf(login).getNextStartedActivity()).setup().get();
        // The account line masks the phone number, keeping only its first three digits and its
        // last digit.
        assertEquals("请为账号139*******6", ((TextView) first.findViewById(R.id.tv_account)).getText().toString());
        type(first.findViewById(R.id.keyboard_view), "12345");
        // Five digits start nothing; the sixth starts the confirm screen and finishes this one.
        assertNull(shadowOf(first).getNextStartedActivity());
        type(first.findViewById(R.id.keyboard_view), "6");
        Intent next = shadowOf(first).getNextStartedActivity();
        assertTrue(first.isFinishing());

        ConfimPasswordActivity confirm = Robolectric.buildActivity(ConfimPasswordActivity.class, next).setup().get();
        KeyboardView keyboard = confirm.findViewById(R.id.keyboard_view);
        type(keyboard, "12345");
        assertFalse(confirm.findViewById(R.id.tv_confim).isEnabled());
        // 123457 differs from 123456, so confirming shows the mismatch toast and stays open.
        type(keyboard, "7");
        confirm.findViewById(R.id.tv_confim).performClick();
        assertEquals("两次密码不一致", ShadowToast.getTextOfLatestToast());
        settle(); // also lets ButterKnife's click debounce reset
        // Deletes the 7 and types 6, so the second entry becomes 123456.
        type(keyboard, "<6");
        confirm.findViewById(R.id.tv_confim).performClick();
        settle();
        assertEquals("密码设置成功", ShadowToast.getTextOfLatestToast());
        assertTrue(confirm.isFinishing());
        // A successful save leaves a non-empty pay password on the lawyer that UserManager holds.
        assertFalse(UserManager.getLawyer().getPay_password().isEmpty());
    }
}
