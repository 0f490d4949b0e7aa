/*
 * Lets the user type a six-digit payment password on an on-screen number keyboard, then hands it
 * to ConfimPasswordActivity and closes. initData reads the type extra from the Intent that start
 * builds, and also the code extra when the type is TYPE_CONFIRM. It then sets up the keyboard and
 * shows the lawyer's phone in masked form. Each key release edits inputPassword.
 * updatePasswordDots then shows one dot per typed digit, and at length six it starts the next
 * screen.
 */
package com.lorvaren.fqls.lawyer.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorvaren.fqls.lawyer.R;
import com.lorvaren.fqls.lawyer.base.BaseActivity;
import com.lorvaren.fqls.lawyer.bean.vo.lawyer.LawyerVO;
import com.lorvaren.fqls.lawyer.utils.AppConfig;
import com.lorvaren.fqls.lawyer.utils.LogUtils;
import com.lorvaren.fqls.lawyer.utils.UserManager;
import com.umeng.analytics.MobclickAgent;

/**
 * 设置支付密码：输入六位数字后进入确认页面
 */
public class PasswordActivity extends BaseActivity {
    /**
     * These are the values of the type extra; initData falls back to TYPE_SET when the extra is
     * absent.
     */
    public static int TYPE_SET = 1;
    public static int TYPE_CONFIRM = 2;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_pass1)
    TextView tvPass1;
    @BindView(R.id.tv_pass2)
    TextView tvPass2;
    @BindView(R.id.tv_pass3)
    TextView tvPass3;
    @BindView(R.id.tv_pass4)
    TextView tvPass4;
    @BindView(R.id.tv_pass5)
    TextView tvPass5;
    @BindView(R.id.tv_pass6)
    TextView tvPass6;
    @BindView(R.id.keyboard_view)
    KeyboardView keyboardView;
    @BindView(R.id.tv_account)
    TextView tvAccount;
    /**
     * Holds the key layout loaded from R.xml.keyboard, which keyboardView displays.
     */
    private Keyboard numberKeyboard;
    //验证码
    private String code;
    //密码
    private String inputPassword = "";
    //密码设置类型
    private int passwordType;

    @Override
    public int getLayoutId() {
        return R.layout.activity_password;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        tvTitle.setText("设置支付密码");
        AppConfig.trackEvent("StatPayPassword","EnterSetPayPassword","进入设置支付密码页面");
        // Any value other than TYPE_CONFIRM, including a missing extra, leaves code null, and that
        // null is what gets passed on to ConfimPasswordActivity.
        passwordType = getIntent().getIntExtra("type", TYPE_SET);
        if (passwordType == TYPE_CONFIRM) {
            code = getIntent().getStringExtra("code");
        }
        initKeyboard();
        //隐藏账号中间显示，显示成：手机号前三个号码*******后一个号机号(取前三位，最后一位)
        LawyerVO vo = UserManager.getLawyer();
        // The mask keeps the first three characters and the last one; for example 12345678901
        // becomes 123*******1.
        String maskedPhone = vo.getPhone();
        maskedPhone = maskedPhone.substring(0, 3) + "*******" + maskedPhone.substring(maskedPhone.length() - 1);
        tvAccount.setText("请为账号" + maskedPhone);
        // Records the page visit as an analytics event, alongside the trackEvent call at the start
        // of initData.
        MobclickAgent.onEvent(activity,"StatPayPassword",AppConfig.buildEventMap("EnterView","进入设置支付密码页面"));
    }

    /**
     * Puts both the code and type extras that initData reads back; the code extra is put even when
     * the type is TYPE_SET.
     */
    public static void start(Context context, String code, int passwordType) {
        Intent intent = new Intent(context, PasswordActivity.class);
        intent.putExtra("code", code);
        intent.putExtra("type", passwordType);
        context.startActivity(intent);
    }

    private void initKeyboard() {
        // Runs before any key is pressed, so all six dots start hidden for the empty password.
        updatePasswordDots();
        numberKeyboard = new Keyboard(activity, R.xml.keyboard);
        // Turns off the popup preview that would appear above a pressed key.
        keyboardView.setPreviewEnabled(false);
        keyboardView.setKeyboard(numberKeyboard);
        keyboardView.setOnKeyboardActionListener(new KeyboardView.OnKeyboardActionListener() {
            @Override
            public void onPress(int i) {
                LogUtils.d("onPress");
            }

            @Override
            public void onRelease(int i) {
                LogUtils.d("onRelease");
                //按键码：10~90 为数字1~9，100 为数字0，110 为删除
                if (i == 10) {
                    if (inputPassword.length() > 5) return;
                    inputPassword = inputPassword + "1";
                } else if (i == 20) {
                    if (inputPassword.length() > 5) return;
                    inputPassword = inputPassword + "2";
                } else if (i == 30) {
                    if (inputPassword.length() > 5) return;
                    inputPassword = inputPassword + "3";
                } else if (i == 40) {
                    if (inputPassword.length() > 5) return;
                    inputPassword = inputPassword + "4";
                } else if (i == 50) {
                    if (inputPassword.length() > 5) return;
                    inputPassword = inputPassword + "5";
                } else if (i == 60) {
                    if (inputPassword.length() > 5) return;
                    inputPassword = inputPassword + "6";
                } else if (i == 70) {
                    if (inputPassword.length() > 5) return;
                    inputPassword = inputPassword + "7";
                } else if (i == 80) {
                    if (inputPassword.length() > 5) return;
                    inputPassword = inputPassword + "8";
                } else if (i == 90) {
                    if (inputPassword.length() > 5) return;
                    inputPassword = inputPassword + "9";
                } else if (i == 100) {
                    if (inputPassword.length() > 5) return;
                    inputPassword = inputPassword + "0";
                } else if (i == 110) {
                    if (inputPassword.length() > 0) {
                        inputPassword = inputPassword.substring(0, inputPassword.length() - 1);
                    }
                }
                // Runs after every key that does not return early, including codes outside the
                // handled set, which just redraw the current dots.
                updatePasswordDots();
            }

            @Override
            public void onKey(int i, int[] ints) {
                LogUtils.d("onKey");
            }

            @Override
            public void onText(CharSequence charSequence) {
                LogUtils.d("onText");
            }

            @Override
            public void swipeLeft() {
                LogUtils.d("swipeLeft");
            }

            @Override
            public void swipeRight() {
                LogUtils.d("swipeRight");
            }

            @Override
            public void swipeDown() {
                LogUtils.d("swipeDown");
            }

            @Override
            public void swipeUp() {
                LogUtils.d("swipeUp");
            }
        });
    }

    @OnClick(R.id.iv_back)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    //更新密码显示圆点个数
    private void updatePasswordDots() {
        // Lengths above six have no case, because onRelease never lets the password grow past six.
        switch (inputPassword.length()) {
            case 0:
                tvPass1.setVisibility(View.GONE);
                tvPass2.setVisibility(View.GONE);
                tvPass3.setVisibility(View.GONE);
                tvPass4.setVisibility(View.GONE);
                tvPass5.setVisibility(View.GONE);
                tvPass6.setVisibility(View.GONE);
                break;
            case 1:
                tvPass1.setVisibility(View.VISIBLE);
                tvPass2.setVisibility(View.GONE);
                tvPass3.setVisibility(View.GONE);
                tvPass4.setVisibility(View.GONE);
                tvPass5.setVisibility(View.GONE);
                tvPass6.setVisibility(View.GONE);
                break;
            case 2:
                tvPass1.setVisibility(View.VISIBLE);
                tvPass2.setVisibility(View.VISIBLE);
                tvPass3.setVisibility(View.GONE);
                tvPass4.setVisibility(View.GONE);
                tvPass5.setVisibility(View.GONE);
                tvPass6.setVisibility(View.GONE);
                break;
            case 3:
                tvPass1.setVisibility(View.VISIBLE);
                tvPass2.setVisibility(View.VISIBLE);
                tvPass3.setVisibility(View.VISIBLE);
                tvPass4.setVisibility(View.GONE);
                tvPass5.setVisibility(View.GONE);
                tvPass6.setVisibility(View.GONE);
                break;
            case 4:
                tvPass1.setVisibility(View.VISIBLE);
                tvPass2.setVisibility(View.VISIBLE);
                tvPass3.setVisibility(View.VISIBLE);
                tvPass4.setVisibility(View.VISIBLE);
                tvPass5.setVisibility(View.GONE);
                tvPass6.setVisibility(View.GONE);
                break;
            case 5:
                tvPass1.setVisibility(View.VISIBLE);
                tvPass2.setVisibility(View.VISIBLE);
                tvPass3.setVisibility(View.VISIBLE);
                tvPass4.setVisibility(View.VISIBLE);
                tvPass5.setVisibility(View.VISIBLE);
                tvPass6.setVisibility(View.GONE);
                break;
            case 6:
                tvPass1.setVisibility(View.VISIBLE);
                tvPass2.setVisibility(View.VISIBLE);
                tvPass3.setVisibility(View.VISIBLE);
                tvPass4.setVisibility(View.VISIBLE);
                tvPass5.setVisibility(View.VISIBLE);
                tvPass6.setVisibility(View.VISIBLE);
                break;
        }
        // For example, typing the sixth key after "12345" passes "123456", together with code and
        // passwordType, to the confirm screen and finishes this one.
        if (inputPassword.length() == 6) {
            ConfimPasswordActivity.start(activity, inputPassword,code, passwordType);
            finish();
        }
    }
}
