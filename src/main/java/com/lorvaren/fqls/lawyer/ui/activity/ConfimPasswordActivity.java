/*
 * Collects a six-digit payment password from an on-screen digit keyboard and submits it once it
 * equals the password passed in by the caller. The type extra picks the request: TYPE_CONFIRM also
 * carries a verification code and calls the find endpoint, and any other type calls the update
 * endpoint. inputPassword is the shared state: the key listener edits it, and refreshPasswordView
 * mirrors its length in six dot views and in whether confirm is enabled. A successful reply that
 * contains lawyer data is saved to preferences and closes the screen. Both back paths reopen
 * PasswordActivity with the same code and type.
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
import com.lorvaren.fqls.lawyer.api.ApiClient;
import com.lorvaren.fqls.lawyer.api.BaseCallback;
import com.lorvaren.fqls.lawyer.api2.LawyerApiService;
import com.lorvaren.fqls.lawyer.base.BaseActivity;
import com.lorvaren.fqls.lawyer.bean.vo.lawyer.LawyerResult;
import com.lorvaren.fqls.lawyer.bean.vo.lawyer.LawyerVO;
import com.lorvaren.fqls.lawyer.bean.vo.user.FindPayPasswordParam;
import com.lorvaren.fqls.lawyer.bean.vo.user.UpdatePayPasswordParam;
import com.lorvaren.fqls.lawyer.utils.AppConfig;
import com.lorvaren.fqls.lawyer.utils.LoadingManager;
import com.lorvaren.fqls.lawyer.utils.LogUtils;
import com.lorvaren.fqls.lawyer.utils.RequestHelper;
import com.lorvaren.fqls.lawyer.utils.ResourceUtils;
import com.lorvaren.fqls.lawyer.utils.SharedPrefs;
import com.lorvaren.fqls.lawyer.utils.ToastUtils;
import com.lorvaren.fqls.lawyer.utils.UserManager;
import com.umeng.analytics.MobclickAgent;

import retrofit2.Response;

/**
 * 确认密码
 */
public class ConfimPasswordActivity extends BaseActivity {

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
    @BindView(R.id.keyboard_view) KeyboardView keyboardView;
    @BindView(R.id.tv_confim)
    TextView tvConfim;

    /**
     * Holds the digits typed so far, from 0 to 6 characters. It starts empty so the first refresh
     * hides every dot and disables confirm.
     */
    private String inputPassword = "";
    private Keyboard keyboard;
    /**
     * The expected value from the intent; confirm proceeds only when inputPassword equals it
     * exactly.
     */
    private String password;
    /**
     * Read from the intent only in TYPE_CONFIRM mode. Otherwise it stays null and is passed back
     * as null when returning to PasswordActivity.
     */
    private String code;
    private int type;
    @Override
    public int getLayoutId() {
        return R.layout.activity_confim_password;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

        tvTitle.setText("设置支付密码");

        password = getIntent().getStringExtra("password");
        // If the extra is missing, the type falls back to TYPE_SET, which leads to the update
        // request on confirm.
        type = getIntent().getIntExtra("type", PasswordActivity.TYPE_SET);
        // The code is only needed for the find request, which is only used in confirm mode.
        if (type == PasswordActivity.TYPE_CONFIRM) {
            code = getIntent().getStringExtra("code");
        }
        initKeyboard();
    }

    /**
     * All three extras are always written. In modes other than TYPE_CONFIRM, initData ignores
     * code.
     */
    public static void start(Context context, String password, String code, int type) {
        Intent starter = new Intent(context, ConfimPasswordActivity.class);
        starter.putExtra("password", password);
        starter.putExtra("code", code);
        starter.putExtra("type", type);
        context.startActivity(starter);
    }
    private void initKeyboard() {
        // Called before the keyboard is attached so the dots start hidden and confirm starts
        // disabled.
        refreshPasswordView();
        keyboard = new Keyboard(activity, R.xml.keyboard);
        keyboardView.setPreviewEnabled(false);//关闭按键点击时的放大预览
        keyboardView.setKeyboard(keyboard);//绑定要显示的键盘
        keyboardView.setOnKeyboardActionListener(new KeyboardView.OnKeyboardActionListener() {
            @Override
            public void onPress(int i) {
                LogUtils.d("onPress");
            }

            @Override
            public void onRelease(int i) {
                LogUtils.d("onRelease");
                // Digits are applied on release, not in onKey. Codes 10 through 90 append digits 1
                // through 9, 100 appends 0 and 110 deletes the last digit. For example, with five
                // digits held, code 30 makes six, and a further digit press returns early without
                // redrawing.
                if (i == 10) {
                    // A length above 5 means six digits are already held, so the extra digit is
                    // ignored and the redraw below is skipped.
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
                    // Delete on an empty entry does nothing, which avoids substring(0, -1).
                    if (inputPassword.length() > 0) {
                        inputPassword = inputPassword.substring(0, inputPassword.length() - 1);
                    }
                }
                // Also reached for any unlisted key code, which only redraws with the entry
                // unchanged.
                refreshPasswordView();
            }

            // This and the callbacks below only log; all entry handling lives in onRelease.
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
    @OnClick({R.id.tv_confim, R.id.iv_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_confim:
                // This compares two full entries, because confirm is only enabled at six digits.
                // On a mismatch the typed entry is kept and only a toast is shown.
                if (!password.equals(inputPassword)) {
                    ToastUtils.showShort("两次密码不一致");
                } else {
                    // The mode chooses the endpoint. The find request also sends the verification
                    // code and the current lawyer's phone.
                    if (type == PasswordActivity.TYPE_CONFIRM) {
                        findPayPassword(inputPassword, code);
                    } else {
                        updatePayPassword(inputPassword);
                    }

                }

                break;
            case R.id.iv_back:
                // Restarts PasswordActivity with the same code and type before closing, so the
                // earlier step resumes in the same mode.
                PasswordActivity.start(activity, code, type);
                finish();
                break;

        }
    }

    /**
     * Shows a loading indicator, then sends the new payment password with action 1 and the base
     * request info to the update endpoint.
     */
    private void updatePayPassword(String newPassword) {
        LoadingManager.getInstance().showLoading(activity);

        UpdatePayPasswordParam param = new UpdatePayPasswordParam();
        param.setNewPayPassword(newPassword);
        param.setBaseInfo(RequestHelper.getBaseInfo());
        param.setAction(1);

        // The endpoint path is looked up by key in AppConfig and sent with the signed parameters;
        // enqueue runs the call asynchronously and reports through the callback.
        ApiClient.getInstance().createService(LawyerApiService.class)
                .postPayPasswordUpdate(RequestHelper.buildSignedParams(param),
                        AppConfig.getApiPath("FQ_LAWYER_UPDATE_PAY_PASSWORD"))
                .enqueue(new BaseCallback<LawyerResult>() {

                    @Override
                    public void onSuccess(Response<LawyerResult> response) {
                        LawyerVO lawyer = response.body().getLawyer();
                        // The reply only counts as success when it carries a lawyer record;
                        // without one the screen stays open.
                        if (lawyer != null) {
                            MobclickAgent.onEvent(activity, "StatPayPassword",
                                    AppConfig.buildEventMap("SetPasswordSuccess","设置支付密码成功"));

                            // Replaces the locally saved lawyer record with the one returned by
                            // the server.
                            SharedPrefs.saveLawyer(activity, lawyer);

                            ToastUtils.showShort("密码设置成功");

                            finish();
                        }
                    }

                    @Override
                    public void onFail(String msg) {}
                });
    }

    /**
     * Shows a loading indicator, then sends the new password with the verification code and the
     * phone of the lawyer held by UserManager. On failure the indicator is dismissed.
     */
    private void findPayPassword(String newPassword, String code) {
        LoadingManager.getInstance().showLoading(activity);

        FindPayPasswordParam param = new FindPayPasswordParam();
        param.setCode(code);
        param.setPhone(UserManager.getLawyer().getPhone());
        param.setPay_password(newPassword);
        param.setBaseInfo(RequestHelper.getBaseInfo());
        ApiClient.getInstance().createService(LawyerApiService.class)
                .postPayPasswordFind(RequestHelper.buildSignedParams(param),
                        AppConfig.getApiPath("FQ_LAWYER_FIND_PAY_PASSWORD"))
                .enqueue(new BaseCallback<LawyerResult>() {

                    @Override
                    public void onSuccess(Response<LawyerResult> response) {
                        LawyerVO lawyer = response.body().getLawyer();
                        // As in the update flow, only a reply with a lawyer record saves it, shows
                        // the toast and closes the screen.
                        if (lawyer != null) {
                            AppConfig.trackEvent("StatPayPassword","SetPasswordSuccess","设置支付密码成功");
                            SharedPrefs.saveLawyer(activity, lawyer);

                            ToastUtils.showShort("密码设置成功");

                            finish();
                        }
                    }

                    @Override
                    public void onFail(String msg) {
                        LoadingManager.dismissLoading();
                    }
                });
    }

    /**
     * Shows the first N dot views for N typed digits and hides the rest. For example, three digits
     * leave tvPass1 to tvPass3 visible and tvPass4 to tvPass6 gone. No other length reaches this
     * method, because onRelease caps the entry at six.
     */
    private void refreshPasswordView() {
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
        // Confirm is enabled with the solid background only at exactly six digits. Any shorter
        // entry gets the translucent background and ignores clicks.
        if (inputPassword.length() == 6) {
            tvConfim.setEnabled(true);
            tvConfim.setBackground(ResourceUtils.getDrawable(R.drawable.btn_normal_new));
        } else {
            tvConfim.setEnabled(false);
            tvConfim.setBackground(ResourceUtils.getDrawable(R.drawable.btn_normal_new_alpha));
        }
    }

    /**
     * The hardware back key does the same as the on-screen back view: it reopens PasswordActivity
     * with the same code and type, then closes this screen.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        PasswordActivity.start(activity, code, type);
        finish();
    }
}
