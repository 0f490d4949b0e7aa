/*
 * Exercises the withdraw flow that starts from the wallet. It covers the form's amount checks, the
 * pay-password popup typed through its keyboard view, and what follows a correct, a wrong or a
 * locked password. openWithdraw clicks through the wallet and builds the form from the intent the
 * wallet fired. submit fills and sends the form, and topWindow finds the popup as the last view
 * added to the window manager. settle runs between steps and in tearDown, so queued work from one
 * step or test has finished before the next one looks.
 */
package com.lorvaren.fqls.lawyer.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.lorvaren.fqls.lawyer.R;
import com.lorvaren.fqls.lawyer.utils.UserManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.math.BigDecimal;
import java.util.List;

import static com.lorvaren.fqls.lawyer.ui.activity.MyWallteActivityTest.openWallet;
import static com.lorvaren.fqls.lawyer.AppHarness.settle;
import static com.lorvaren.fqls.lawyer.ui.activity.PasswordActivityTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WithdrawActivityTest {

    /** Opens the withdraw form from the wallet of a lawyer with a pay password. */
    private static WithdrawActivity openWithdraw(String phone) {
        // The form is built from the wallet's own intent rather than a fresh one, so any extras
        // the wallet passes reach it as they do in the app.
        MyWallteActivity wallet = openWallet(phone);
        wallet.findViewById(R.id.tv_withdraw).performClick();
        Intent intent = shadowOf(wallet).getNextStartedActivity();
        // getNextStartedActivity pops the intent from the shadow's queue, so a later call on this
        // wallet only sees newer starts.
        assertEquals(WithdrawActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(WithdrawActivity.class, intent).setup().get();
    }

    private static void submit(WithdrawActivity activity, String name, String amount) {
        settle(); // lets ButterKnife's click debounce reset
        ((EditText) activity.findViewById(R.id.et_name)).setText(name);
        ((EditText) activity.findViewById(R.id.et_withdraw)).setText(amount);
        activity.findViewById(R.id.tv_submit).performClick();
        // The second settle lets the click's toast or popup appear before the caller inspects the
        // screen.
        settle();
    }

    /** The window added last to the activity's window manager: the pay password popup. */
    private static View topWindow(Activity activity) {
        // The shadow window manager lists views in the order they were added. The popup is added
        // after the activity's own window, so it is last.
        List<View> views = ((ShadowWindowManagerImpl) Shadow.extract(activity.getWindowManager())).getViews();
        return views.get(views.size() - 1);
    }

    /**
     * Reads a text view from the dialog shown most recently, which is the password result dialog
     * in these tests.
     */
    private static String dialogText(int id) {
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(id)).getText().toString();
    }

    @After
    public void tearDown() {
        settle();
    }

    @Test
    public void withdrawsWithThePayPasswordAndLowersTheLoggedBalance() {
        WithdrawActivity activity = openWithdraw("13900000904");
        // The balance is read first, so the check after withdrawing is relative to whatever the
        // fixture holds.
        BigDecimal before = UserManager.getLawyer().getBalance();
        submit(activity, "钱四", "120.5");
        type(topWindow(activity).findViewById(R.id.keyboard_view), "123456");
        settle();

        // compareTo ignores scale, while BigDecimal.equals does not. For example, 500.00 minus
        // 120.5 gives 379.50, and that must match a stored 379.5.
        assertEquals(before.subtract(new BigDecimal("120.5")).compareTo(UserManager.getLawyer().getBalance()), 0);
        WithdrawSuccessActivity success = Robolectric.buildActivity(WithdrawSuccessActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup().get();
        // The success screen pads to two decimals (120.50), while the balance log below shows the
        // amount as typed (120.5).
        assertEquals("￥120.50", ((TextView) success.findViewById(R.id.tv_amount)).getText().toString());
        assertEquals("支付宝(13900000904)", ((TextView) success.findViewById(R.id.tv_account)).getText().toString());
        assertTrue(activity.isFinishing());
        MyBalacneDetailActivity log = Robolectric.buildActivity(MyBalacneDetailActivity.class).setup().get();
        settle();
        // Child 0 is the top row, expected to be the withdrawal just made, still pending.
        View row = ((android.support.v7.widget.RecyclerView) log.findViewById(R.id.recyclerview)).getChildAt(0);
        assertEquals("-¥120.5", ((TextView) row.findViewById(R.id.tv_amount)).getText().toString());
        assertEquals("处理中", ((TextView) row.findViewById(R.id.tv_status)).getText().toString());
    }

    @Test
    public void refusesALoneDotAnAmountAboveTheBalanceAndBelowTheMinimum() {
        WithdrawActivity activity = openWithdraw("13900000904");
        TextView balance = activity.findViewById(R.id.tv_balance);
        // A lone dot is refused before any comparison with the balance.
        submit(activity, "钱四", ".");
        assertEquals("请输入正确提现金额", ShadowToast.getTextOfLatestToast());

        // One cent above the live balance, so the amount fails whatever the fixture balance is.
        // toPlainString keeps exponent notation out of the typed text.
        submit(activity, "钱四", UserManager.getLawyer().getBalance().add(new BigDecimal("0.01")).toPlainString());
        // Going over the balance also rewrites the balance label. The next in-range amount puts
        // the usual label back, as the startsWith check shows.
        assertEquals("金额已超过提现金额", balance.getText().toString());
        assertEquals("超出可提现金额", ShadowToast.getTextOfLatestToast());

        // 99.99 fits within the balance but falls below the 100 minimum, so the lower bound is
        // checked on its own.
        submit(activity, "钱四", "99.99");
        assertTrue(balance.getText().toString().startsWith("可提现余额"));
        assertEquals("至少提现100元", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aWrongPayPasswordCanBeTypedAgain() {
        WithdrawActivity activity = openWithdraw("13900000904");
        // 100 is the smallest accepted amount, so the password popup opens.
        submit(activity, "钱四", "100");
        View popup = topWindow(activity);
        type(popup.findViewById(R.id.keyboard_view), "654321");
        settle();

        assertTrue(dialogText(R.id.tv_content).startsWith("支付密码错误，还可以输入"));
        // tv_left on the error dialog retries. A new popup window must replace the old one, with
        // tv_pass1 hidden because no digit has been typed yet.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_left).performClick();
        settle();
        assertTrue(topWindow(activity) != popup);
        assertEquals(View.GONE, topWindow(activity).findViewById(R.id.tv_pass1).getVisibility());
    }

    @Test
    public void aLockedPayPasswordLeadsToFindingIt() {
        // A second fixture lawyer whose pay password is locked, so even the password accepted in
        // the first test leads to the locked dialog.
        WithdrawActivity activity = openWithdraw("13900000905");
        submit(activity, "钱五", "100");
        type(topWindow(activity).findViewById(R.id.keyboard_view), "123456");
        settle();

        assertTrue(dialogText(R.id.tv_content).contains("锁定"));
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_left).performClick();
        // Here tv_left leads to CheckPhoneActivity instead of a retry.
        assertEquals(CheckPhoneActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
