/*
 * Lets the signed-in lawyer withdraw part or all of their balance. It shows the phone and balance
 * taken from UserManager, keeps the amount field to two decimal places, and flags amounts above
 * the balance as the user types. Submitting checks the name, the overLimit flag, the amount format
 * and the configured minimum, then opens a PayPasswordPopWindow whose password goes to
 * submitWithdraw. That request sends the value held in the amount field. On success it saves the
 * returned lawyer and opens WithdrawSuccessActivity; password error or lock codes open a
 * ConfirmDialog2 that offers a retry or a password reset.
 */
package com.lorvaren.fqls.lawyer.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorvaren.fqls.lawyer.R;
import com.lorvaren.fqls.lawyer.api.ApiClient;
import com.lorvaren.fqls.lawyer.api.BaseCallback;
import com.lorvaren.fqls.lawyer.api2.LawyerApiService;
import com.lorvaren.fqls.lawyer.base.BaseActivity;
import com.lorvaren.fqls.lawyer.bean.vo.lawyer.LawyerResult;
import com.lorvaren.fqls.lawyer.bean.vo.lawyer.LawyerVO;
import com.lorvaren.fqls.lawyer.bean.vo.user.AddUserWithdrawParam;
import com.lorvaren.fqls.lawyer.ui.dialog.ConfirmDialog2;
import com.lorvaren.fqls.lawyer.ui.popwindow.PayPasswordPopWindow;
import com.lorvaren.fqls.lawyer.utils.AppConfig;
import com.lorvaren.fqls.lawyer.utils.LoadingManager;
import com.lorvaren.fqls.lawyer.utils.LogUtils;
import com.lorvaren.fqls.lawyer.utils.RequestHelper;
import com.lorvaren.fqls.lawyer.utils.ResourceUtils;
import com.lorvaren.fqls.lawyer.utils.SharedPrefs;
import com.lorvaren.fqls.lawyer.utils.StringUtils;
import com.lorvaren.fqls.lawyer.utils.ToastUtils;
import com.lorvaren.fqls.lawyer.utils.UserManager;

import java.math.BigDecimal;

import retrofit2.Response;

public class WithdrawActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.tv_balance)
    TextView tvBalance;
    @BindView(R.id.et_withdraw)
    EditText etWithDraw;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    /**
     * Loaded once in initData. The balance shown, the over-limit check, the withdraw-all value and
     * the account sent to the server all come from it.
     */
    private LawyerVO lawyerVO;
    /**
     * At most one popup is kept: both places that open a new one first dismiss the one still
     * showing.
     */
    private PayPasswordPopWindow payPopup;
    private ConfirmDialog2 dialog;
    /**
     * Set to the edit start in onTextChanged and used to place the cursor after a rejected edit is
     * undone.
     */
    private int cursorPosition = 0;
    /**
     * Text from before each edit, restored when that edit leaves more than two decimals.
     */
    private String previousText;
    /**
     * Set on submit and read later by submitWithdraw and the success screen, so a retry after a
     * wrong password resends the same amount.
     */
    private BigDecimal amount;
    /**
     * Kept in step with the amount field by afterTextChanged and checked before the password popup
     * opens.
     */
    private boolean overLimit = false;

    @Override
    public int getLayoutId() {
        return R.layout.activity_withdraw;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        tvTitle.setText("提现");
        // Read with no null check, so UserManager must already hold a lawyer when this screen
        // opens.
        lawyerVO = UserManager.getLawyer();
        tvPhone.setText(lawyerVO.getPhone());
        tvBalance.setText("可提现余额 ¥" + lawyerVO.getBalance());

        etWithDraw.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Captured before every change so onTextChanged can roll the edit back.
                previousText = s.toString();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                LogUtils.d("start=" + start + "--before==" + before + "--count==" + count);
                String text = s.toString();
                cursorPosition = start;
                if (text.contains(".")) {
                    //包含.
                    String decimalPart = text.substring(text.indexOf("."));
                    // decimalPart keeps the dot, so a length above 3 means more than two digits
                    // after it. Typing 5 into "12.34" gives ".345", which has length 4, so the
                    // field goes back to "12.34".
                    if (decimalPart.length() > 3) {
                        // The listener is removed around setText so the restore does not re-enter
                        // this watcher.
                        etWithDraw.removeTextChangedListener(this);
                        etWithDraw.setText(previousText);
                        // start is where the rejected characters went in, which lies within the
                        // restored text, so the cursor returns to the edit point.
                        etWithDraw.setSelection(cursorPosition);
                        etWithDraw.addTextChangedListener(this);
                    }

                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                String text = s.toString();
                // An empty field or a lone "." counts as zero so parsing does not throw and the
                // balance hint returns to normal.
                if (text.equals("") || text.equals(".")) {
                    text = "0";
                }
                double balance = lawyerVO.getBalance().doubleValue();
                // ROUND_DOWN truncates, so 12.349 compares as 12.34.
                double enteredAmount = new BigDecimal(text).setScale(2, BigDecimal.ROUND_DOWN).doubleValue();
                LogUtils.d("all=" + balance + "---now=" + enteredAmount);
                // With a balance of 100.00, an entry of 100.01 gives a negative difference, which
                // sets overLimit and turns the hint red. An entry of exactly 100.00 is allowed.
                if ((balance - enteredAmount) < 0) {
                    overLimit = true;
                    tvBalance.setText("金额已超过提现金额");
                    tvBalance.setTextColor(ResourceUtils.getColor(R.color.msg_red));
                } else {
                    overLimit = false;
                    tvBalance.setText("可提现余额 ¥" + lawyerVO.getBalance());
                    tvBalance.setTextColor(ResourceUtils.getColor(R.color.text_black_999));
                }

                // Once the text holds a dot, the key listener no longer accepts '.', so a second
                // dot cannot be typed. Deleting the dot allows one again.
                final String keyStr = s.toString().contains(".") ?
                        "1234567890" : "1234567890.";
                final DigitsKeyListener keyListener = DigitsKeyListener.getInstance(keyStr);
                etWithDraw.setKeyListener(keyListener);

                updateSubmitButton();
            }
        });

        etName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                updateSubmitButton();
            }
        });
    }

    /**
     * Checks only that both fields are non-empty; the name length, amount format and limits are
     * enforced later in onClick. Both text watchers call it, so the style follows either field.
     */
    private void updateSubmitButton() {
        // 切换提交按钮背景：姓名和金额都有输入时用正常样式，否则用半透明样式
        String name = etName.getText().toString();
        String amountText = etWithDraw.getText().toString();
        if (TextUtils.isEmpty(name) || TextUtils.isEmpty(amountText)) {
            tvSubmit.setBackground(ResourceUtils.getDrawable(R.drawable.btn_normal_new_alpha));
        } else {
            tvSubmit.setBackground(ResourceUtils.getDrawable(R.drawable.btn_normal_new));
        }
    }

    /**
     * Back, submit and withdraw-all all reach this method through the binder's debounced
     * listeners.
     */
    @OnClick({R.id.iv_back, R.id.tv_submit, R.id.tv_withdraw_all})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                //返回
                finish();
                break;
            case R.id.tv_submit:
                //提交
                if (etName.getText().toString().length() < 2) {
                    ToastUtils.showShort("请输入正确姓名");
                    return;
                }
                // overLimit comes from the last afterTextChanged, so the balance is not compared
                // again here.
                if (overLimit) {
                    ToastUtils.showShort("超出可提现金额");
                    return;
                }
                boolean validAmount = StringUtils.isValidAmount(etWithDraw.getText().toString());
                if (!validAmount) {
                    ToastUtils.showShort("请输入正确提现金额");
                } else {
                    amount = new BigDecimal(etWithDraw.getText().toString());
                    // compareTo returns -1 when amount is below the configured minimum. With a
                    // minimum of 10, an entry of 9.99 shows the toast, while 10 goes on to the
                    // password step.
                    if (amount.compareTo(new BigDecimal(AppConfig.getAppSet().getLawyer_withdraw_min_amount())) == -1) {
                        ToastUtils.showShort("至少提现" + AppConfig.getAppSet().getLawyer_withdraw_min_amount() + "元");
                    } else {
                        // Any popup still showing is dismissed first so only one password popup is
                        // open at a time.
                        if (payPopup != null && payPopup.isShowing()) {
                            payPopup.dismiss();
                            payPopup = null;
                        }
                        // The completed password goes straight to submitWithdraw, which reads the
                        // amount just stored.
                        payPopup = new PayPasswordPopWindow(activity, "提现金额", amount,
                                new PayPasswordPopWindow.OnPasswordCompleteListener() {
                                    @Override
                                    public void onPasswordComplete(String password) {
                                        submitWithdraw(password);
                                    }
                                });
                        payPopup.showAtLocation(tvTitle, Gravity.BOTTOM, 0, 0);
                    }

                }
                break;
            case R.id.tv_withdraw_all:
                //全部提现
                etWithDraw.setText("" + lawyerVO.getBalance());
        }
    }

    /**
     * Builds the withdraw request from the stored amount, the lawyer's phone as the account, the
     * typed name and the password. It posts the request after signing it through RequestHelper,
     * showing the loading indicator before the call. The response code chooses what happens next.
     */
    private void submitWithdraw(String password) {
        LoadingManager.getInstance().showLoading(activity);
        AddUserWithdrawParam withdrawParam = new AddUserWithdrawParam();
        withdrawParam.setWithdraw_type(1);
        withdrawParam.setAmount(amount);
        withdrawParam.setAccount(lawyerVO.getPhone());
        withdrawParam.setAccount_name(etName.getText().toString());
        withdrawParam.setPay_password(password);
        withdrawParam.setBaseInfo(RequestHelper.getBaseInfo());

        ApiClient.getInstance()
                .createService(LawyerApiService.class)
                .postWithdrawAdd(RequestHelper.buildSignedParams(withdrawParam),
                        AppConfig.getApiPath("FQ_ADD_LAWYER_WITHDRAW"))
                .enqueue(new BaseCallback<LawyerResult>() {
                    @Override
                    public void onSuccess(Response<LawyerResult> response) {
                        LawyerResult result = response.body();
                        if (result.getCode().equals("success")) {
                            //提现成功
                            LawyerVO lawyer = result.getLawyer();
                            // The lawyer returned by the server is saved before this screen
                            // closes, so later screens read that record.
                            SharedPrefs.saveLawyer(activity, lawyer);
                            // setScale(2) pads the amount to two places, so 50 is shown as 50.00
                            // on the success screen.
                            WithdrawSuccessActivity.start(activity, lawyer.getPhone(), amount.setScale(2) + "");
                            WithdrawActivity.this.finish();
                        } else if (result.getCode().equals("pay_password_error")) {
                            //支付密码错误
                            dialog = new ConfirmDialog2(activity, result.getMsg(), "重新输入", "忘记密码", new ConfirmDialog2.Listener() {
                                @Override
                                public void onLeftClick() {
                                    //重新输入
                                    dialog.dismiss();
                                    if (payPopup != null && payPopup.isShowing()) {
                                        payPopup.dismiss();
                                        payPopup = null;
                                    }
                                    payPopup = new PayPasswordPopWindow(activity, "提现金额", amount,
                                            new PayPasswordPopWindow.OnPasswordCompleteListener() {
                                                @Override
                                                public void onPasswordComplete(String password) {
                                                    submitWithdraw(password);
                                                }
                                            });
                                    payPopup.showAtLocation(tvTitle, Gravity.BOTTOM, 0, 0);

                                }

                                @Override
                                public void onRightClick() {
                                    //忘记密码
                                    dialog.dismiss();
                                    // Forgot password opens CheckPhoneActivity while this screen
                                    // stays open.
                                    Intent intent = new Intent(activity, CheckPhoneActivity.class);
                                    startActivity(intent);
                                }
                            });
                            dialog.show();
                        } else if (result.getCode().equals("pay_password_locked")) {
                            //支付密码已锁定
                            dialog = new ConfirmDialog2(activity, result.getMsg(), "忘记密码", "稍后再试", new ConfirmDialog2.Listener() {
                                @Override
                                public void onLeftClick() {
                                    //忘记密码
                                    dialog.dismiss();
                                    Intent intent = new Intent(activity, CheckPhoneActivity.class);
                                    startActivity(intent);
                                }

                                @Override
                                public void onRightClick() {
                                    dialog.dismiss();
                                }
                            });
                            dialog.show();
                        }


                    }

                    @Override
                    public void onFail(String msg) {

                    }
                });


    }
}
