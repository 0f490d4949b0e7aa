/*
 * Tests buying priority case quota. openBuy reaches PriorityOrderBuyActivity through the helpers
 * of PriorityOrderUnOpenActivityTest, and pay drives the pay-method popup. Each payment is then
 * followed to the backend's lawyer balance, its case-distribution rows and its caseOrders rows.
 * Balance payment goes on to PayPasswordPopWindow, whose keyboard listener typePassword calls
 * directly, and errors surface as a ConfirmDialog2 that payDialog waits for. Third-party pay apps
 * are faked by installing package entries in the shadow package manager, and the WeChat reply is
 * sent through the SDK's message channel so WXPayEntryActivity receives it. The Alipay and WeChat
 * tests share one account, so they compare order counts taken before and after rather than
 * absolute numbers.
 */
package com.lorvaren.fqls.lawyer.ui.activity;

import android.app.Activity;
import android.content.ContextWrapper;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.inputmethodservice.KeyboardView;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.lorvaren.fqls.lawyer.AppHarness;
import com.lorvaren.fqls.lawyer.R;
import com.lorvaren.fqls.lawyer.ui.dialog.ConfirmDialog2;
import com.lorvaren.fqls.lawyer.ui.dialog.PayProgressDialog;
import com.lorvaren.fqls.lawyer.ui.popwindow.PayMethodPopup;
import com.lorvaren.fqls.lawyer.ui.popwindow.PayPasswordPopWindow;
import com.lorvaren.fqls.lawyer.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import backend.StubBackend;

import static com.lorvaren.fqls.lawyer.AppHarness.click;
import static com.lorvaren.fqls.lawyer.ui.activity.PriorityOrderUnOpenActivityTest.isStarted;
import static com.lorvaren.fqls.lawyer.ui.activity.PriorityOrderUnOpenActivityTest.next;
import static com.lorvaren.fqls.lawyer.ui.activity.PriorityOrderUnOpenActivityTest.openPriority;
import static com.lorvaren.fqls.lawyer.AppHarness.settle;
import static com.lorvaren.fqls.lawyer.ui.activity.PriorityOrderUnOpenActivityTest.started;
import static com.lorvaren.fqls.lawyer.ui.activity.PriorityOrderUnOpenActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PriorityOrderBuyActivityTest {

    /** The buy screen, reached from the priority screen the personal tab opens. */
    static PriorityOrderBuyActivity openBuy(String phone) {
        // openPriority returns either the opened or the unopened priority screen, and each has its
        // own buy button.
        Activity priority = openPriority(phone);
        if (priority instanceof PriorityOrderOpenedActivity) {
            // The opened screen loads its case count asynchronously, so the buy link is tapped
            // only after a non-zero count shows.
            AppHarness.waitUntil(() -> !text(priority, R.id.tv_my_case).equals("0"));
            priority.findViewById(R.id.tv_to_buy).performClick();
        } else {
            priority.findViewById(R.id.tv_buy).performClick();
        }
        return next(priority, PriorityOrderBuyActivity.class);
    }

    static PopupWindow popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** Taps buy, picks the pay method row (0 keeps the preselected one) and taps pay. */
    static void pay(PriorityOrderBuyActivity buy, int methodRow) {
        click(buy.findViewById(R.id.tv_buy));
        PopupWindow methods = popup();
        assertTrue(methods instanceof PayMethodPopup);
        // Row 0 is not a view id, so passing it keeps the pay method already selected.
        if (methodRow != 0) {
            methods.getContentView().findViewById(methodRow).performClick();
        }
        methods.getContentView().findViewById(R.id.tv_topay).performClick();
    }

    /** Types six digits on the password popup's keyboard (key codes 10..90 are 1..9, 100 is 0). */
    static void typePassword(String digits) throws Exception {
        PopupWindow window = popup();
        assertTrue(window instanceof PayPasswordPopWindow);
        KeyboardView keyboard = window.getContentView().findViewById(R.id.keyboard_view);
        // getOnKeyboardActionListener is protected in KeyboardView, so it is fetched by reflection
        // and made accessible.
        Method listener = KeyboardView.class.getDeclaredMethod("getOnKeyboardActionListener");
        listener.setAccessible(true);
        // Calls onRelease with each digit's key code, bypassing touch; for example, '4' gives 40
        // and '0' gives 100.
        for (char c : digits.toCharArray()) {
            ((KeyboardView.OnKeyboardActionListener) listener.invoke(keyboard)).onRelease(c == '0' ? 100 : (c - '0') * 10);
        }
    }

    static ConfirmDialog2 payDialog() {
        // The dialog appears only after the backend answers, so the test waits for it to become
        // the latest dialog.
        AppHarness.waitUntil(() -> ShadowDialog.getLatestDialog() instanceof ConfirmDialog2);
        return (ConfirmDialog2) ShadowDialog.getLatestDialog();
    }

    /** An app of this package name, signed by someone (not its maker). */
    static void install(String packageName) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        // The signature is arbitrary bytes; the package only has to be present with some
        // signature.
        info.signatures = new Signature[]{new Signature("0a0b0c")};
        // Makes the package visible to installed-app checks made through the package manager.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }

    /** The backend's unpaid orders of this lawyer (the last one of a type is checked). */
    static List<JsonObject> orders(StubBackend backend, int uid, String payType) {
        // Collects deep copies under the stub's lock, so later changes to the stub leave the
        // returned list alone.
        List<JsonObject> list = new ArrayList<>();
        synchronized (backend) {
            for (JsonElement o : backend.data().getAsJsonArray("caseOrders")) {
                // Filters on uid and pay_type only, in the stub's order, so an order added during
                // a test sits at the index equal to the count taken before.
                if (o.getAsJsonObject().get("uid").getAsInt() == uid && o.getAsJsonObject().get("pay_type").getAsString().equals(payType)) {
                    list.add(o.getAsJsonObject().deepCopy());
                }
            }
        }
        return list;
    }

    @Test
    public void quantityByMinusPlusOrTypingWithZeroRefused() {
        PriorityOrderBuyActivity buy = openBuy("13700001301");
        EditText number = buy.findViewById(R.id.et_number);

        // The unit price is 30, shown against an original price of 50.
        assertEquals("30", text(buy, R.id.tv_price));
        assertEquals("(原价50元/个)", text(buy, R.id.tv_origin_price));
        // Minus at 1 leaves the quantity at 1.
        click(buy.findViewById(R.id.rl_minus));
        assertEquals("1", number.getText().toString());
        click(buy.findViewById(R.id.rl_plus));
        click(buy.findViewById(R.id.rl_plus));
        assertEquals("3", number.getText().toString());
        // An empty quantity is refused before any popup shows.
        number.setText("");
        click(buy.findViewById(R.id.tv_buy));
        assertEquals("至少购买一个", ShadowToast.getTextOfLatestToast());
        assertNull(popup());
        number.setText("4");
        click(buy.findViewById(R.id.tv_buy));
        // 4 × 30 = 120 appears in the pay button's label.
        assertEquals("立即支付120元", ((TextView) popup().getContentView().findViewById(R.id.tv_topay)).getText().toString());
    }

    @Test
    public void balancePaymentAddsTheCasesAndShowsTheNewCount() throws Exception {
        StubBackend backend = AppHarness.backend();
        PriorityOrderBuyActivity buy = openBuy("13700001306");
        assertEquals("剩余个人优享案源：2个", text(buy, R.id.tv_number));

        // Plus raises the quantity from 1 to 2, so 2 remaining plus 2 bought gives the 4 on the
        // success screen.
        click(buy.findViewById(R.id.rl_plus));
        pay(buy, 0);
        typePassword("123456");
        AppHarness.waitUntil(() -> isStarted(buy, PriorityOrderBuySucActivity.class));
        PriorityOrderBuySucActivity suc = next(buy, PriorityOrderBuySucActivity.class);
        assertEquals("4个", text(suc, R.id.tv_count));
        assertTrue(buy.isFinishing());
        // Two cases at 30 each take 60 from the balance, leaving 140.
        assertEquals(140, backend.row("lawyers", "uid", 1306).get("balance").getAsInt());
        // The distribution row's surplus count becomes 4.
        assertEquals(4, backend.row("caseDistributions", "dis_id", 1307).get("case_surplus_num").getAsInt());
        suc.findViewById(R.id.tv_know).performClick();
        // The success screen's button leads on to the opened priority screen.
        next(suc, PriorityOrderOpenedActivity.class);
    }

    @Test
    public void balancePaymentWithoutPayPasswordAsksToSetOne() {
        PriorityOrderBuyActivity buy = openBuy("13700001307");

        pay(buy, 0);
        // A lawyer without a pay password is sent to PasswordActivity in set mode instead of the
        // password popup.
        assertEquals("请先设置支付密码", ShadowToast.getTextOfLatestToast());
        assertEquals(PasswordActivity.TYPE_SET, started(buy, PasswordActivity.class).getIntExtra("type", -1));
    }

    @Test
    public void wrongPayPasswordOffersRetryOrForgotPassword() throws Exception {
        PriorityOrderBuyActivity buy = openBuy("13700001308");

        pay(buy, 0);
        PopupWindow first = popup();
        typePassword("111111");
        ConfirmDialog2 dialog = payDialog();
        assertEquals("支付密码错误，还可以输入4次", ((TextView) dialog.findViewById(R.id.tv_content)).getText().toString());
        // A wrong password shows no pay progress dialog.
        assertNull(PayProgressDialog.instance);
        dialog.findViewById(R.id.tv_left).performClick();
        // The left button retries with a new password popup, not the first one.
        assertNotSame(first, popup());
        assertTrue(popup().isShowing());
        typePassword("222222");
        // Waits for the second error dialog to replace the first.
        AppHarness.waitUntil(() -> ShadowDialog.getLatestDialog() != dialog);
        // Its right button opens CheckPhoneActivity, and the balance stays at 100 because nothing
        // was paid.
        payDialog().findViewById(R.id.tv_right).performClick();
        started(buy, CheckPhoneActivity.class);
        assertEquals(100, AppHarness.backend().row("lawyers", "uid", 1308).get("balance").getAsInt());
    }

    @Test
    public void lockedPayPasswordSaysSo() throws Exception {
        PriorityOrderBuyActivity buy = openBuy("13700001309");

        pay(buy, 0);
        typePassword("123456");
        ConfirmDialog2 dialog = payDialog();
        // For a locked password, the content mentions locking and the left button goes straight to
        // the phone check.
        assertTrue(((TextView) dialog.findViewById(R.id.tv_content)).getText().toString().contains("锁定"));
        assertNull(PayProgressDialog.instance);
        dialog.findViewById(R.id.tv_left).performClick();
        started(buy, CheckPhoneActivity.class);
    }

    @Test
    public void alipayOrderUnpaidRunsTheFailurePath() {
        StubBackend backend = AppHarness.backend();
        // With no result status set, the Alipay call ends unpaid, which is the failure path this
        // test follows.
        PayTask.setResultStatusForTest(null);
        // Installed before the screen opens, so the Alipay method can proceed.
        install("com.eg.android.AlipayGphone");
        PriorityOrderBuyActivity buy = openBuy("13700001310");

        int before = orders(backend, 1310, "alipay").size();
        pay(buy, R.id.ll_alipay);
        assertTrue(PayProgressDialog.instance.isShowing());
        // Waits until the progress dialog's instance is gone, which marks the end of the failure
        // path.
        AppHarness.waitUntil(() -> PayProgressDialog.instance == null);
        List<JsonObject> orders = orders(backend, 1310, "alipay");
        assertEquals(before + 1, orders.size());
        // The new order is at the index equal to the earlier count, priced 30 with status 0, and
        // no distribution exists for the lawyer.
        assertEquals(30, orders.get(before).get("price").getAsInt());
        assertEquals(0, orders.get(before).get("status").getAsInt());
        assertFalse(buy.isFinishing() || isStarted(buy, PriorityOrderBuySucActivity.class));
        assertNull(backend.row("caseDistributions", "lawyer_id", 1310));
    }

    @Test
    public void wechatPayHandsThePrepayDataToTheSdkAndNothingIsPaid() {
        StubBackend backend = AppHarness.backend();
        PriorityOrderBuyActivity buy = openBuy("13700001310");

        int before = orders(backend, 1310, "wxpay").size();
        pay(buy, R.id.ll_wechat);
        // Without the WeChat package, only a toast shows and no order is created.
        assertEquals("抱歉，您尚未安装微信", ShadowToast.getTextOfLatestToast());
        settle();
        assertEquals(before, orders(backend, 1310, "wxpay").size());
        install("com.tencent.mm");
        // After installing, pay is tapped again on the method popup that is still showing.
        popup().getContentView().findViewById(R.id.tv_topay).performClick();
        AppHarness.waitUntil(() -> orders(backend, 1310, "wxpay").size() == before + 1);
        settle();
        // The new order carries a prepay_id for the SDK, but nothing completes, so no distribution
        // exists.
        assertTrue(orders(backend, 1310, "wxpay").get(before).has("prepay_id"));
        assertFalse(buy.isFinishing() || isStarted(buy, PriorityOrderBuySucActivity.class));
        assertNull(backend.row("caseDistributions", "lawyer_id", 1310));
    }

    @Test
    public void wechatCancelledResultReachesTheBuyScreenAndNothingIsPaid() {
        StubBackend backend = AppHarness.backend();
        // Installed before the screen opens, so the first pay goes straight to WeChat.
        install("com.tencent.mm");
        PriorityOrderBuyActivity buy = openBuy("13700001310");
        int before = orders(backend, 1310, "wxpay").size();
        pay(buy, R.id.ll_wechat);
        AppHarness.waitUntil(() -> orders(backend, 1310, "wxpay").size() == before + 1);
        settle();
        // The progress dialog stays up while waiting for the WeChat reply.
        assertTrue(PayProgressDialog.instance.isShowing());

        // WeChat answers through the SDK's own channel: a PayResp bundle, its token and checksum.
        PayResp resp = new PayResp();
        // ERR_USER_CANCEL is the SDK's code for a payment the user cancelled.
        resp.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
        MMessageActV2.Args args = new MMessageActV2.Args();
        // Addressed to this app's WXPayEntryActivity, where the SDK delivers pay replies.
        args.targetPkgName = buy.getPackageName();
        args.targetClassName = WXPayEntryActivity.class.getName();
        args.bundle = new Bundle();
        resp.toBundle(args.bundle);
        args.bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        // Sent from a context that reports the WeChat package name, so the reply appears to come
        // from WeChat.
        assertTrue(MMessageActV2.send(new ContextWrapper(buy.getApplication()) {
            @Override
            public String getPackageName() {
                return "com.tencent.mm";
            }
        }, args));
        // WXPayEntryActivity handles the reply and finishes, and the progress dialog closes. The
        // buy screen stays open, the balance stays 0 and no distribution is made.
        assertTrue(next(buy, WXPayEntryActivity.class).isFinishing());
        assertNull(PayProgressDialog.instance);
        assertFalse(buy.isFinishing() || isStarted(buy, PriorityOrderBuySucActivity.class));
        assertEquals(0, backend.row("lawyers", "uid", 1310).get("balance").getAsInt());
        assertNull(backend.row("caseDistributions", "lawyer_id", 1310));
    }
}
