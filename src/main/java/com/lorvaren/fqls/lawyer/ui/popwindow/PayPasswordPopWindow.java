/*
 * Shows a full-screen popup that asks for a six-digit balance-payment password on an in-window
 * KeyboardView, with a description line and the amount to pay. Each key release edits
 * inputPassword inside the keyboard listener, then updatePasswordDots shows one dot per entered
 * digit. When the sixth digit arrives, the string goes to OnPasswordCompleteListener and the
 * window dismisses itself. The close icon only dismisses; the forget-password text opens
 * CheckPhoneActivity and then dismisses, without calling the listener.
 */
package com.lorvaren.fqls.lawyer.ui.popwindow;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorvaren.fqls.lawyer.R;
import com.lorvaren.fqls.lawyer.base.DimmingPopupWindow;
import com.lorvaren.fqls.lawyer.ui.activity.CheckPhoneActivity;
import com.lorvaren.fqls.lawyer.utils.LogUtils;

import java.math.BigDecimal;

/**
 * 余额支付密码输入框
 */
public class PayPasswordPopWindow extends DimmingPopupWindow implements View.OnClickListener {

    /**
     * Kept for building the Keyboard and for starting CheckPhoneActivity from onClick.
     */
    private Context context;

    private ImageView closeView;
    private TextView describeView;
    private TextView payCountView;
    private TextView forgetPasswordView;

    /**
     * Dot n is visible only while at least n digits have been entered; all six are hidden for an
     * empty password.
     */
    private TextView passwordDot1;
    private TextView passwordDot2;
    private TextView passwordDot3;
    private TextView passwordDot4;
    private TextView passwordDot5;
    private TextView passwordDot6;
    private KeyboardView keyboardView;
    private Keyboard keyboard;
    private String describe;
    /**
     * Read only once, in initViews, to fill payCountView.
     */
    private BigDecimal amount;

    /**
     * Not null-checked, so a null listener throws when the sixth digit is entered.
     */
    private OnPasswordCompleteListener listener;
    /**
     * Holds 0 to 6 digit characters; only the keyboard's onRelease changes it.
     */
    private String inputPassword = "";

    /**
     * Precondition: amount must be non-null and have at most two decimal places, because
     * setScale(2) without a rounding mode throws ArithmeticException when digits would be dropped.
     */
    public PayPasswordPopWindow(Context context, String describe, BigDecimal amount, OnPasswordCompleteListener listener) {
        super(context);
        this.context = context;
        this.amount = amount;
        this.describe = describe;
        this.listener = listener;

        // setupWindow must run before initViews, because initViews ends with
        // updatePasswordDots, which may call dismiss().
        View menuView = LayoutInflater.from(context).inflate(R.layout.pop_balance_pay, null);
        setupWindow(menuView);
        initViews(menuView);
    }

    private void initViews(View menuView) {
        describeView = menuView.findViewById(R.id.tv_describe);
        describeView.setText(describe);
        closeView = menuView.findViewById(R.id.iv_close);
        closeView.setOnClickListener(this);
        passwordDot1 = menuView.findViewById(R.id.tv_pass1);
        passwordDot2 = menuView.findViewById(R.id.tv_pass2);
        passwordDot3 = menuView.findViewById(R.id.tv_pass3);
        passwordDot4 = menuView.findViewById(R.id.tv_pass4);
        passwordDot5 = menuView.findViewById(R.id.tv_pass5);
        passwordDot6 = menuView.findViewById(R.id.tv_pass6);

        forgetPasswordView = menuView.findViewById(R.id.tv_forget_password);
        forgetPasswordView.setOnClickListener(this);

        keyboardView = menuView.findViewById(R.id.keyboard_view);
        // The key codes compared in onRelease come from this keyboard layout resource.
        keyboard = new Keyboard(context, R.xml.keyboard);
        keyboardView.setKeyboard(keyboard);//设置键盘
        keyboardView.setPreviewEnabled(false);//设置禁止预览
        // All input is handled in onRelease; the other callbacks only log.
        keyboardView.setOnKeyboardActionListener(new KeyboardView.OnKeyboardActionListener() {
            @Override
            public void onPress(int i) {
                LogUtils.d( "onPress");
            }

            @Override
            public void onRelease(int i) {
                LogUtils.d( "onRelease");
                if (i == 10) {//按键码 10~100 依次对应数字 1~9、0，110 为删除
                    // Example: "12345" has length 5, passes the check, and becomes "123451", which
                    // triggers completion in updatePasswordDots.
                    if (inputPassword.length() > 5) return;
                    inputPassword += "1";
                } else if (i == 20) {
                    if (inputPassword.length() > 5) return;
                    inputPassword += "2";
                } else if (i == 30) {
                    if (inputPassword.length() > 5) return;
                    inputPassword += "3";
                } else if (i == 40) {
                    if (inputPassword.length() > 5) return;
                    inputPassword += "4";
                } else if (i == 50) {
                    if (inputPassword.length() > 5) return;
                    inputPassword += "5";
                } else if (i == 60) {
                    if (inputPassword.length() > 5) return;
                    inputPassword += "6";
                } else if (i == 70) {
                    if (inputPassword.length() > 5) return;
                    inputPassword += "7";
                } else if (i == 80) {
                    if (inputPassword.length() > 5) return;
                    inputPassword += "8";
                } else if (i == 90) {
                    if (inputPassword.length() > 5) return;
                    inputPassword += "9";
                } else if (i == 100) {
                    if (inputPassword.length() > 5) return;
                    inputPassword += "0";
                } else if (i == 110) {
                    // Deleting on an empty string does nothing, which keeps substring(0, -1) from
                    // throwing.
                    if (inputPassword.length() > 0)
                        inputPassword = inputPassword.substring(0, inputPassword.length() - 1);
                }
                // Runs after every accepted digit and after delete, so dots and completion track
                // each change.
                updatePasswordDots();
            }

            @Override
            public void onKey(int i, int[] ints) {
                LogUtils.d( "onKey");
            }

            @Override
            public void onText(CharSequence charSequence) {
                LogUtils.d( "onText");
            }

            @Override
            public void swipeLeft() {
                LogUtils.d( "swipeLeft");
            }

            @Override
            public void swipeRight() {
                LogUtils.d( "swipeRight");
            }

            @Override
            public void swipeDown() {
                LogUtils.d( "swipeDown");
            }

            @Override
            public void swipeUp() {
                LogUtils.d( "swipeUp");
            }
        });

        payCountView = menuView.findViewById(R.id.tv_paycount);
        // Example: an amount of 12.5 is shown as "¥12.50".
        payCountView.setText("¥" + amount.setScale(2));
        // With inputPassword still empty this hides all six dots.
        updatePasswordDots();
    }

    private void updatePasswordDots() {
        // onRelease caps the length at six, so the default branch is not reached in practice and
        // leaves the dots as they are.
        switch (inputPassword.length()) {
            case 0:
                passwordDot1.setVisibility(View.GONE);
                passwordDot2.setVisibility(View.GONE);
                passwordDot3.setVisibility(View.GONE);
                passwordDot4.setVisibility(View.GONE);
                passwordDot5.setVisibility(View.GONE);
                passwordDot6.setVisibility(View.GONE);
                break;
            case 1:
                passwordDot1.setVisibility(View.VISIBLE);
                passwordDot2.setVisibility(View.GONE);
                passwordDot3.setVisibility(View.GONE);
                passwordDot4.setVisibility(View.GONE);
                passwordDot5.setVisibility(View.GONE);
                passwordDot6.setVisibility(View.GONE);
                break;
            case 2:
                passwordDot1.setVisibility(View.VISIBLE);
                passwordDot2.setVisibility(View.VISIBLE);
                passwordDot3.setVisibility(View.GONE);
                passwordDot4.setVisibility(View.GONE);
                passwordDot5.setVisibility(View.GONE);
                passwordDot6.setVisibility(View.GONE);
                break;
            case 3:
                passwordDot1.setVisibility(View.VISIBLE);
                passwordDot2.setVisibility(View.VISIBLE);
                passwordDot3.setVisibility(View.VISIBLE);
                passwordDot4.setVisibility(View.GONE);
                passwordDot5.setVisibility(View.GONE);
                passwordDot6.setVisibility(View.GONE);
                break;
            case 4:
                passwordDot1.setVisibility(View.VISIBLE);
                passwordDot2.setVisibility(View.VISIBLE);
                passwordDot3.setVisibility(View.VISIBLE);
                passwordDot4.setVisibility(View.VISIBLE);
                passwordDot5.setVisibility(View.GONE);
                passwordDot6.setVisibility(View.GONE);
                break;
            case 5:
                passwordDot1.setVisibility(View.VISIBLE);
                passwordDot2.setVisibility(View.VISIBLE);
                passwordDot3.setVisibility(View.VISIBLE);
                passwordDot4.setVisibility(View.VISIBLE);
                passwordDot5.setVisibility(View.VISIBLE);
                passwordDot6.setVisibility(View.GONE);
                break;
            case 6:
                passwordDot1.setVisibility(View.VISIBLE);
                passwordDot2.setVisibility(View.VISIBLE);
                passwordDot3.setVisibility(View.VISIBLE);
                passwordDot4.setVisibility(View.VISIBLE);
                passwordDot5.setVisibility(View.VISIBLE);
                passwordDot6.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }

        // The listener runs before dismiss, so it is called while the popup is still showing.
        if (inputPassword.length() == 6) {
            listener.onPasswordComplete(inputPassword);
            dismiss();
        }
    }

    //设置透明窗口
    private void setupWindow(View menuView) {
        this.setOutsideTouchable(true);
        this.setContentView(menuView);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // Focusable lets the popup take key events, such as the back key, while it is shown.
        this.setFocusable(true);
        this.setBackgroundDrawable(new ColorDrawable(0x66000000));
    }

    /**
     * Receives the entered password as a string of six digit characters.
     */
    public interface OnPasswordCompleteListener {
        void onPasswordComplete(String password);
    }

    @Override
    public void onClick(View v) {
        // Only iv_close and tv_forget_password are registered with this listener, so other ids
        // fall to default.
        switch (v.getId()) {
            case R.id.iv_close:
                dismiss();
                break;
            case R.id.tv_forget_password:
                // Starts the activity from the stored context, then closes the popup without
                // reporting a password.
                Intent intent = new Intent(context, CheckPhoneActivity.class);
                context.startActivity(intent);
                dismiss();
                break;
            default:
                break;
        }
    }
}
