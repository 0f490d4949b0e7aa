/*
 * Checks the discovery tab of the main screen: which calculator, ranking, cooperation, funding and
 * share entries it shows, and where each tap leads. The cases are a logged-out user, a logged-in
 * lawyer, and settings that switch entries off. discovery builds the main screen and returns the
 * tab's view after draining any screens started while loading. open then taps one entry and
 * reports the class of the next started screen, so each check sees only what its own tap started.
 * Analytics are checked through the log lines written under the MobclickAgent tag, and settings
 * changes go through the stub backend's data.
 */
package com.lorvaren.fqls.lawyer.ui.fragment;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.PopupWindow;

import com.google.gson.JsonObject;
import com.lorvaren.fqls.lawyer.AppHarness;
import com.lorvaren.fqls.lawyer.R;
import com.lorvaren.fqls.lawyer.ui.activity.LoginActivity;
import com.lorvaren.fqls.lawyer.ui.activity.MainActivity;
import com.lorvaren.fqls.lawyer.ui.activity.RankingActivity;
import com.lorvaren.fqls.lawyer.ui.activity.cooperation.LawyerCooperationActivity;
import com.lorvaren.fqls.lawyer.ui.activity.lawyertools.CounselFeeActivity;
import com.lorvaren.fqls.lawyer.ui.activity.lawyertools.DateCalculateActivity;
import com.lorvaren.fqls.lawyer.ui.activity.lawyertools.InjuryFeeActivity;
import com.lorvaren.fqls.lawyer.ui.activity.lawyertools.LegalFareActivity;
import com.lorvaren.fqls.lawyer.ui.activity.lawyertools.LiquidatedDamagesActivity;
import com.lorvaren.fqls.lawyer.utils.AppConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import backend.StubBackend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DiscoveryFragmentTest {

    /** The main screen on its discovery tab. */
    static View discovery(Intent start) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class, start).setup().get();
        AppHarness.settle();
        main.findViewById(R.id.ll_find).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Activities started while the screen loads are drained so that the next read belongs to
        // the tapped entry.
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
        // Null means the tap started nothing, as for an entry that only shows a toast or a popup.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void calculatorsNeedALoginAndOpenTheirScreensTheTrafficOneIsNotOpenYet() {
        AppHarness.discover();
        // Logged out, a calculator entry leads to the login screen instead of the calculator.
        assertEquals(LoginActivity.class.getName(), open(discovery(null), R.id.ll_legal_fee));

        View tab = discovery(shadowOf(AppHarness.login("13800000001")).getNextStartedActivity());
        // entries and screens are parallel arrays: the entry at each index must open the screen at
        // the same index.
        int[] entries = {R.id.ll_legal_fee, R.id.ll_counsel_fee, R.id.ll_injury_fee, R.id.ll_liquidate_damages, R.id.ll_date_calculate};
        Class<?>[] screens = {LegalFareActivity.class, CounselFeeActivity.class, InjuryFeeActivity.class,
                LiquidatedDamagesActivity.class, DateCalculateActivity.class};
        for (int i = 0; i < entries.length; i++) {
            assertEquals(screens[i].getName(), open(tab, entries[i]));
        }
        // Only the court-fee entry's analytics label is checked.
        assertTrue(ShadowLog.getLogsForTag("MobclickAgent").stream()
                .anyMatch(l -> l.msg.equals("StatLawyerUtils {PressUtilBtn=诉讼费计算器}")));
        // The ll_accident entry starts no screen and only shows a toast.
        assertNull(open(tab, R.id.ll_accident));
        assertEquals("抱歉，该计算器暂未开通", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void rankingCooperationFundingAndTheSharePopupForALawyer() {
        View tab = discovery(shadowOf(AppHarness.login("13800000001")).getNextStartedActivity());
        assertEquals(View.VISIBLE, tab.findViewById(R.id.ll_cooperation).getVisibility());
        assertEquals(View.VISIBLE, tab.findViewById(R.id.ll_lend).getVisibility());
        assertEquals(RankingActivity.class.getName(), open(tab, R.id.ll_ranking));
        assertEquals(LawyerCooperationActivity.class.getName(), open(tab, R.id.ll_cooperation));
        tab.findViewById(R.id.ll_lend).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent lend = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The expected address is the funding URL from the settings followed by the lawyer's id
        // and code, a source tag, and the code a second time.
        assertEquals(AppConfig.getAppSet().getLitigation_mat_endowment_url() + "&uid=1001&ucode=ZM1001&source=android&ucode=ZM1001",
                lend.getStringExtra("webview_new_url"));

        // The share entry opens a popup rather than a screen.
        assertNull(open(tab, R.id.iv_share));
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        popup.getContentView().findViewById(R.id.ll_link).performClick();
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        // Copying the link puts the settings' share URL, with a version and the lawyer's code
        // appended, on the clipboard.
        assertEquals(AppConfig.getAppSet().getLawyer_share_url() + "&version=2.7.6&ucode=ZM1001",
                clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertTrue(ShadowLog.getLogsForTag("MobclickAgent").stream()
                .anyMatch(l -> l.msg.equals("StatShare {ShareInviteLawyer=分享邀请律师-复制链接}")));
        // The ranking, cooperation and funding taps log no calculator analytics.
        assertTrue(ShadowLog.getLogsForTag("MobclickAgent").stream().noneMatch(l -> l.msg.contains("PressUtilBtn")));
    }

    /** The settings switch cooperation off and carry no funding URL: both entries are hidden. */
    @Test
    public void cooperationAndFundingFollowTheSettings() {
        StubBackend backend = AppHarness.backend();
        JsonObject appSet = backend.data().getAsJsonObject("appSet");
        // The backend's data is changed under its lock by swapping in an edited deep copy of
        // appSet, so the original object stays intact for the restore.
        synchronized (backend) {
            JsonObject off = appSet.deepCopy();
            off.addProperty("lawyer_collaboration_switch", 0);
            // With the cooperation switch at 0 and no funding URL, both entries are expected
            // hidden.
            off.remove("litigation_mat_endowment_url");
            backend.data().add("appSet", off);
        }
        try {
            AppHarness.discover();
            View tab = discovery(null);
            assertEquals(View.GONE, tab.findViewById(R.id.ll_cooperation).getVisibility());
            assertEquals(View.GONE, tab.findViewById(R.id.ll_lend).getVisibility());
        } finally {
            synchronized (backend) {
                backend.data().add("appSet", appSet);
            }
        }
    }
}
