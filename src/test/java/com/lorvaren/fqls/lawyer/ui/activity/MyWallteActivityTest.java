/*
 * Tests the wallet's balance display and withdraw button. Each account is first given a cached
 * balance of 0, so the amount shown proves the wallet refreshed it. A balance of exactly 100
 * enables withdraw, which asks for a pay password to be set first; 99.5 keeps it disabled. An
 * account awaiting audit keeps withdraw disabled even at 500, and its status row opens the
 * personal info screen.
 */
package com.lorvaren.fqls.lawyer.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.lorvaren.fqls.lawyer.AppHarness;
import com.lorvaren.fqls.lawyer.R;
import com.lorvaren.fqls.lawyer.bean.vo.lawyer.LawyerVO;
import com.lorvaren.fqls.lawyer.utils.SharedPrefs;
import com.lorvaren.fqls.lawyer.utils.UserManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.math.BigDecimal;


import static com.lorvaren.fqls.lawyer.AppHarness.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MyWallteActivityTest {

    /** Logs in with a stale cached balance of 0, which the wallet's own refresh must replace. */
    private static LoginActivity loginWithStaleBalance(String phone) {
        // Saving a lawyer with balance ZERO means any other amount shown must come from the
        // wallet's own request. Clearing the started activities makes the next intent read by
        // wallet() the wallet's.
        LoginActivity login = AppHarness.login(phone);
        LawyerVO stale = UserManager.getLawyer();
        stale.setBalance(BigDecimal.ZERO);
        SharedPrefs.saveLawyer(login, stale);
        shadowOf(login).clearNextStartedActivities();
        return login;
    }

    private static MyWallteActivity wallet(Activity starter) {
        // Checks that the started intent targets the wallet before building the activity from it,
        // then settles so the balance request completes.
        Intent intent = shadowOf(starter).getNextStartedActivity();
        assertEquals(MyWallteActivity.class.getName(), intent.getComponent().getClassName());
        MyWallteActivity wallet = Robolectric.buildActivity(MyWallteActivity.class, intent).setup().get();
        settle();
        return wallet;
    }

    /** The wallet as the personal tab's entry starts it (MyWallteActivity.start). */
    static MyWallteActivity openWallet(String phone) {
        LoginActivity login = loginWithStaleBalance(phone);
        MyWallteActivity.start(login);
        return wallet(login);
    }

    @After
    public void tearDown() {
        settle();
    }

    @Test
    public void balanceAtTheMinimumEnablesWithdrawWhichAsksForAPayPasswordFirst() {
        loginWithStaleBalance("13900000902");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.ll_personal).performClick();
        settle();
        main.findViewById(R.id.ll_wallet).performClick();
        MyWallteActivity wallet = wallet(main);

        // A balance of 100 enables withdraw and hides the status row. Withdrawing first starts
        // PasswordActivity with type TYPE_SET.
        assertEquals("￥100", ((TextView) wallet.findViewById(R.id.tv_amount)).getText().toString());
        assertEquals(View.GONE, wallet.findViewById(R.id.ll_status).getVisibility());
        assertTrue(wallet.findViewById(R.id.tv_withdraw).isEnabled());
        wallet.findViewById(R.id.tv_withdraw).performClick();
        Intent next = shadowOf(wallet).getNextStartedActivity();
        assertEquals(PasswordActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(PasswordActivity.TYPE_SET, next.getIntExtra("type", 0));
    }

    @Test
    public void withdrawStaysDisabledBelowTheMinimum() {
        MyWallteActivity wallet = openWallet("13900000901");

        // A balance of 99.5 keeps withdraw disabled.
        assertEquals("￥99.5", ((TextView) wallet.findViewById(R.id.tv_amount)).getText().toString());
        assertFalse(wallet.findViewById(R.id.tv_withdraw).isEnabled());
    }

    @Test
    public void withdrawStaysDisabledBeforeTheAuditWhichTheStatusRowOpens() {
        MyWallteActivity wallet = openWallet("13900000903");

        // Even 500 keeps withdraw disabled for this account. Tapping the status row starts
        // PersonalInfoActivity.
        assertEquals("￥500", ((TextView) wallet.findViewById(R.id.tv_amount)).getText().toString());
        assertFalse(wallet.findViewById(R.id.tv_withdraw).isEnabled());
        wallet.findViewById(R.id.ll_status).performClick();
        assertEquals(PersonalInfoActivity.class.getName(), shadowOf(wallet).getNextStartedActivity().getComponent().getClassName());
    }
}
