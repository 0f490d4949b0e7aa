package com.lorvaren.fqls.lawyer.ui.fragment;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;

import com.lorvaren.fqls.lawyer.AppHarness;
import com.lorvaren.fqls.lawyer.Orders;
import com.lorvaren.fqls.lawyer.R;
import com.lorvaren.fqls.lawyer.ui.activity.LoginActivity;
import com.lorvaren.fqls.lawyer.ui.activity.MainActivity;
import com.lorvaren.fqls.lawyer.ui.activity.lawyertools.CounselFeeActivity;
import com.lorvaren.fqls.lawyer.ui.activity.lawyertools.DateCalculateActivity;
import com.lorvaren.fqls.lawyer.ui.activity.lawyertools.InjuryFeeActivity;
import com.lorvaren.fqls.lawyer.ui.activity.lawyertools.LegalFareActivity;
import com.lorvaren.fqls.lawyer.ui.activity.lawyertools.LiquidatedDamagesActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DiscoveryFragmentTest {

    /** The main screen on its discovery tab (the first layout, which makes the tabs, before any answer). */
    static View discovery(Intent start) {
        MainActivity main;
        synchronized (AppHarness.backend()) {
            main = Robolectric.buildActivity(MainActivity.class, start).setup().get();
        }
        Orders.settle();
        main.findViewById(R.id.ll_find).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        while (shadowOf(main).getNextStartedActivity() != null) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof DiscoveryFragment) {
                return f.getView();
            }
        }
        throw new AssertionError("no discovery tab");
    }

    /** Taps the entry; returns the class of the screen it opened, or null. */
    static String open(View tab, int entry) {
        tab.findViewById(entry).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void calculatorsNeedALoginAndOpenTheirScreensTheTrafficOneIsNotOpenYet() {
        AppHarness.discover();
        assertEquals(LoginActivity.class.getName(), open(discovery(null), R.id.ll_legal_fee));

        View tab = discovery(shadowOf(AppHarness.login("13800000001")).getNextStartedActivity());
        int[] entries = {R.id.ll_legal_fee, R.id.ll_counsel_fee, R.id.ll_injury_fee, R.id.ll_liquidate_damages, R.id.ll_date_calculate};
        Class<?>[] screens = {LegalFareActivity.class, CounselFeeActivity.class, InjuryFeeActivity.class,
                LiquidatedDamagesActivity.class, DateCalculateActivity.class};
        for (int i = 0; i < entries.length; i++) {
            assertEquals(screens[i].getName(), open(tab, entries[i]));
        }
        assertTrue(ShadowLog.getLogsForTag("MobclickAgent").stream()
                .anyMatch(l -> l.msg.equals("StatLawyerUtils {PressUtilBtn=诉讼费计算器}")));
        assertNull(open(tab, R.id.ll_accident));
        assertEquals("抱歉，该计算器暂未开通", ShadowToast.getTextOfLatestToast());
    }
}
