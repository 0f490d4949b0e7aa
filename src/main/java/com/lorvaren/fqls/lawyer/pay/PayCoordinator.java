/*
 * Runs the purchase of a batch of cases at a unit price, original unit price and case count fixed
 * at construction. A payment-method popup anchored at the bottom of a view sends method "3" to a
 * balance payment that needs a pay password, and sends every other method to a server order that
 * is then handed to the Alipay SDK or to WxPayHelper. Both paths fill a ThirdPayParam from the
 * stored pricing fields plus the caller's total, sign it with RequestHelper and post it through
 * LawyerApiService. Outcomes leave the class as EventBus Message posts, not callbacks. The popups
 * and the password dialog are kept in fields so retries can replace them and dismissDialogs can
 * close them.
 */
package com.lorvaren.fqls.lawyer.pay;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Message;
import android.view.Gravity;
import android.view.View;

import com.alipay.sdk.app.PayTask;
import com.lorvaren.fqls.lawyer.api.BaseCallback;
import com.lorvaren.fqls.lawyer.api.ApiClient;
import com.lorvaren.fqls.lawyer.api2.LawyerApiService;
import com.lorvaren.fqls.lawyer.bean.vo.pay.ThirdPayParam;
import com.lorvaren.fqls.lawyer.bean.vo.pay.ThirdPayResult;
import com.lorvaren.fqls.lawyer.wxpay.WxPayHelper;
import com.lorvaren.fqls.lawyer.ui.dialog.ConfirmDialog2;
import com.lorvaren.fqls.lawyer.ui.dialog.PayProgressDialog;
import com.lorvaren.fqls.lawyer.ui.activity.CheckPhoneActivity;
import com.lorvaren.fqls.lawyer.ui.activity.PasswordActivity;
import com.lorvaren.fqls.lawyer.ui.popwindow.PayPasswordPopWindow;
import com.lorvaren.fqls.lawyer.ui.popwindow.PayMethodPopup;
import com.lorvaren.fqls.lawyer.utils.UserManager;
import com.lorvaren.fqls.lawyer.utils.AppConfig;
import com.lorvaren.fqls.lawyer.utils.LogUtils;
import com.lorvaren.fqls.lawyer.utils.RequestHelper;
import com.lorvaren.fqls.lawyer.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;

import java.math.BigDecimal;
import java.util.Map;

import retrofit2.Response;

/**
 * The three pricing values are copied into every request this instance sends, so one instance
 * serves one purchase configuration; totalPrice comes from each call and is not checked against
 * unitPrice and caseNum here.
 */
public class PayCoordinator {

    private final BigDecimal unitPrice;
    private final BigDecimal unitOriginalPrice;
    private final int caseNum;

    /**
     * Holds the password popup currently in use; each new password prompt dismisses and replaces
     * it, so at most one is tracked at a time.
     */
    private PayPasswordPopWindow passwordPopup;
    private PayMethodPopup payMethodPopup;

    /**
     * Kept as a field because its own click listeners call dismiss on it, which needs the
     * reference to exist before show is called.
     */
    private ConfirmDialog2 passwordDialog;

    public PayCoordinator(BigDecimal unitPrice, BigDecimal unitOriginalPrice, int caseNum) {
        this.unitPrice = unitPrice;
        this.unitOriginalPrice = unitOriginalPrice;
        this.caseNum = caseNum;
    }

    /**
     * The anchor places this popup and any later password popup, and activity is passed to the
     * third-party SDKs. Each call builds a new PayMethodPopup and overwrites the field.
     */
    public void showPayOptions(final Context context, final BigDecimal totalPrice, final View anchor,
                               final Activity activity) {

        payMethodPopup = new PayMethodPopup(
                context,
                UserManager.getLawyer().getBalance(),
                totalPrice,
                new PayMethodPopup.OnPayMethodSelectedListener() {
                    @Override
                    public void onPayMethodSelected(String payMethod) {
                        // Only "3" takes the balance path; every other value, including the
                        // commented "1" and "2", goes to payWithThirdParty.
                        if (payMethod.equals("3")) {
                            // With no pay password set, the user is sent to the set-password
                            // screen and no payment is attempted.
                            if (UserManager.getLawyer().getPay_password().isEmpty()) {
                                PasswordActivity.start(context, "", PasswordActivity.TYPE_SET);
                                ToastUtils.showShort("请先设置支付密码");
                            } else {
                                // Closes a still-visible earlier password popup before building a
                                // new one, so popups don't stack on repeated selection.
                                if (passwordPopup != null && passwordPopup.isShowing()) {
                                    passwordPopup.dismiss();
                                    passwordPopup = null;
                                }
                                passwordPopup = new PayPasswordPopWindow(
                                        context,
                                        "优享案源",
                                        totalPrice,
                                        new PayPasswordPopWindow.OnPasswordCompleteListener() {
                                            @Override
                                            public void onPasswordComplete(String password) {
                                                // The progress dialog is shown before the request;
                                                // payWithBalance dismisses it on failure and on the
                                                // two password error codes, but not on success.
                                                PayProgressDialog.create(context).show();
                                                payWithBalance(password, context, totalPrice, anchor);
                                            }
                                        });
                                passwordPopup.showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
                            }
                        } else {
                            PayProgressDialog.create(context).show();
                            payWithThirdParty(payMethod, totalPrice, activity);
                        }
                    }
                }
        );
        payMethodPopup.showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Sends the balance payment with the entered password. On a wrong password the retry path
     * builds a new popup that calls this method again with the same context, total and anchor, so
     * each retry sends the same pricing with only the password changed.
     */
    private void payWithBalance(final String password, final Context context, final BigDecimal totalPrice,
                                final View anchor) {
        ThirdPayParam param = new ThirdPayParam();
        param.setPrice(totalPrice);
        param.setPay_password(password);
        param.setUnit_price(unitPrice);
        param.setUnit_original_price(unitOriginalPrice);
        param.setCase_num(caseNum);
        // The same order_info value is sent by both payment paths.
        param.setOrder_info(5);
        param.setBaseInfo(RequestHelper.getBaseInfo());

        ApiClient.getInstance()
                .createService(LawyerApiService.class)
                .postThirdPay(RequestHelper.buildSignedParams(param), AppConfig.getApiPath("FQ_BALANCE_PAY_CASE"))
                .enqueue(new BaseCallback<ThirdPayResult>() {
                    @Override
                    public void onSuccess(Response<ThirdPayResult> response) {
                        ThirdPayResult result = response.body();
                        // Only three codes are acted on; "success" just posts the success event,
                        // and the two password codes first dismiss the progress dialog and then
                        // ask the user what to do.
                        if (result.getCode().equals("success")) {
                            notifyPaySuccess();
                        } else if (result.getCode().equals("pay_password_error")) {
                            PayProgressDialog.dismissCurrent();
                            // For a wrong password, left retries entry and right goes to the
                            // forgotten-password flow.
                            passwordDialog = new ConfirmDialog2(
                                    context,
                                    result.getMsg(),
                                    "重新输入",
                                    "忘记密码",
                                    new ConfirmDialog2.Listener() {
                                        @Override
                                        public void onLeftClick() {
                                            passwordDialog.dismiss();
                                            if (passwordPopup != null && passwordPopup.isShowing()) {
                                                passwordPopup.dismiss();
                                                passwordPopup = null;
                                            }
                                            // Rebuilt with the same title and total as the first
                                            // prompt, so the retry looks and charges the same.
                                            passwordPopup = new PayPasswordPopWindow(
                                                    context,
                                                    "优享案源",
                                                    totalPrice,
                                                    new PayPasswordPopWindow.OnPasswordCompleteListener() {
                                                        @Override
                                                        public void onPasswordComplete(String password) {
                                                            PayProgressDialog.create(context).show();
                                                            payWithBalance(password, context, totalPrice, anchor);
                                                        }
                                                    });
                                            passwordPopup.showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
                                        }

                                        @Override
                                        public void onRightClick() {
                                            passwordDialog.dismiss();
                                            // Forgotten password is routed through
                                            // CheckPhoneActivity, started from the given context.
                                            Intent intent = new Intent(context, CheckPhoneActivity.class);
                                            context.startActivity(intent);
                                        }
                                    }
                            );
                            passwordDialog.show();
                        } else if (result.getCode().equals("pay_password_locked")) {
                            PayProgressDialog.dismissCurrent();
                            // For a locked password the buttons swap roles: left opens the
                            // forgotten-password flow and right only closes the dialog.
                            passwordDialog = new ConfirmDialog2(
                                    context,
                                    result.getMsg(),
                                    "忘记密码",
                                    "稍后再试",
                                    new ConfirmDialog2.Listener() {
                                        @Override
                                        public void onLeftClick() {
                                            passwordDialog.dismiss();
                                            Intent intent = new Intent(context, CheckPhoneActivity.class);
                                            context.startActivity(intent);
                                        }

                                        @Override
                                        public void onRightClick() {
                                            passwordDialog.dismiss();
                                        }
                                    }
                            );
                            passwordDialog.show();
                        }
                    }

                    @Override
                    public void onFail(String reason) {
                        PayProgressDialog.dismissCurrent();
                    }
                });
    }

    /**
     * The endpoint key is chosen by payMethod, and the request differs from the balance one only
     * by having no pay password. The server reply then carries the data the chosen SDK needs to
     * start payment.
     */
    private void payWithThirdParty(final String payMethod, BigDecimal totalPrice, final Activity activity) {
        String payCode = "";
        if (payMethod.equals("1")) { // 支付宝
            payCode = AppConfig.getApiPath("FQ_ALIPAY_CASE");
        } else if (payMethod.equals("2")) { // 微信
            payCode = AppConfig.getApiPath("FQ_WXPAY_CASE");
        }

        ThirdPayParam param = new ThirdPayParam();
        param.setPrice(totalPrice);
        param.setUnit_price(unitPrice);
        param.setUnit_original_price(unitOriginalPrice);
        param.setCase_num(caseNum);
        param.setOrder_info(5);
        param.setBaseInfo(RequestHelper.getBaseInfo());

        ApiClient.getInstance()
                .createService(LawyerApiService.class)
                .postThirdPay(RequestHelper.buildSignedParams(param), payCode)
                .enqueue(new BaseCallback<ThirdPayResult>() {
                    @Override
                    public void onSuccess(Response<ThirdPayResult> response) {
                        final ThirdPayResult result = response.body();
                        // Branches again on payMethod: "1" uses the Alipay PayTask, and any other
                        // value falls to WxPayHelper.
                        if (payMethod.equals("1")) {
                            // PayTask.payV2 blocks until the Alipay flow ends, so it runs on a new
                            // thread rather than in the network callback; the second argument asks
                            // the SDK to show its loading UI.
                            Runnable payRunnable = new Runnable() {

                                @Override
                                public void run() {
                                    PayTask alipay = new PayTask(activity);
                                    // 支付
                                    Map<String, String> resultMap = alipay.payV2(result.getOrderInfo(), true);
                                    LogUtils.d("msp", resultMap.toString());

                                    // The Message only carries the event: what identifies it and
                                    // obj holds the Alipay result map. It is posted on EventBus,
                                    // not sent to a Handler, so a subscriber must interpret it.
                                    Message msg = new Message();
                                    msg.what = 1031;
                                    msg.obj = resultMap;
                                    EventBus.getDefault().post(msg);
                                }
                            };
                            new Thread(payRunnable).start();
                        } else {
                            // The WeChat request is built from fields of the server reply; the
                            // timestamp is turned into a String by concatenation.
                            WxPayHelper wxPayHelper = new WxPayHelper(activity);
                            wxPayHelper.pay(
                                    result.getPrepay_id(),
                                    result.getPackage_value(),
                                    result.getNonce_str(),
                                    result.getTimestamp() + "",
                                    result.getSign()
                            );
                        }
                    }

                    @Override
                    public void onFail(String reason) {
                        PayProgressDialog.dismissCurrent();
                    }
                });
    }

    /**
     * Posts a Message with no payload for a completed balance payment, using a different what
     * value than the Alipay result so subscribers can tell them apart.
     */
    private void notifyPaySuccess() {
        Message msg = new Message();
        msg.what = 1032;
        EventBus.getDefault().post(msg);
    }

    /**
     * Closes whichever popups are showing and the current progress dialog. The null and isShowing
     * checks let it run whether or not each popup was ever created, and the fields keep their
     * references afterwards.
     */
    public void dismissDialogs() {
        if (passwordPopup != null && passwordPopup.isShowing()) {
            passwordPopup.dismiss();
        }
        if (payMethodPopup != null && payMethodPopup.isShowing()) {
            payMethodPopup.dismiss();
        }
        PayProgressDialog.dismissCurrent();
    }
}
