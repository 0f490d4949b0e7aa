/*
 * Shows the logged-in lawyer's phone number and sends an SMS code to it. Once the user enters a
 * code of at least six characters, it submits the phone and code to the pay-password recovery
 * endpoint, then opens PasswordActivity in confirm mode and closes. initData writes to tvTitle,
 * tvPhone and etCode, so it relies on the views being bound first. currentLawyer is read once in
 * initData and reused by both requests. A successful send starts a 60-second countdown that locks
 * the resend button, and onDestroy cancels it.
 */
package com.lorvaren.fqls.lawyer.ui.activity;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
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
import com.lorvaren.fqls.lawyer.bean.vo.base.BaseResult;
import com.lorvaren.fqls.lawyer.bean.vo.lawyer.LawyerResult;
import com.lorvaren.fqls.lawyer.bean.vo.lawyer.LawyerVO;
import com.lorvaren.fqls.lawyer.bean.vo.sms.SmsParam;
import com.lorvaren.fqls.lawyer.bean.vo.user.FindPayPasswordParam;
import com.lorvaren.fqls.lawyer.utils.AppConfig;
import com.lorvaren.fqls.lawyer.utils.LoadingManager;
import com.lorvaren.fqls.lawyer.utils.RequestHelper;
import com.lorvaren.fqls.lawyer.utils.ResourceUtils;
import com.lorvaren.fqls.lawyer.utils.ToastUtils;
import com.lorvaren.fqls.lawyer.utils.UserManager;

import java.util.Map;

import retrofit2.Response;

public class CheckPhoneActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.tv_get_code)
    TextView tvGetCode;
    @BindView(R.id.tv_next)
    TextView tvNext;

    /**
     * Set in initData from UserManager; both requests read its phone, so onClick depends on
     * initData having run.
     */
    private LawyerVO currentLawyer;
    /**
     * Stays null until the first successful SMS send, and each later send replaces it with a new
     * timer.
     */
    private CountDownTimer countDownTimer;

    @Override
    public int getLayoutId() {
        return R.layout.activity_check_phone;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        AppConfig.trackEvent("StatPayPassword","EnterPhoneVerification","进入身份验证页面");

        tvTitle.setText("手机验证");
        currentLawyer = UserManager.getLawyer();
        tvPhone.setText(currentLawyer.getPhone());
        // The next button shows a faded background while the code field is empty and the normal
        // one once it has any text. This is only visual: the length check that gates submission
        // happens in onClick.
        etCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(s.toString())) {
                    tvNext.setBackground(ResourceUtils.getDrawable(R.drawable.btn_normal_new_alpha));
                } else {
                    tvNext.setBackground(ResourceUtils.getDrawable(R.drawable.btn_normal_new));
                }
            }
        });
    }

    @OnClick({R.id.iv_back, R.id.tv_get_code, R.id.tv_next})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_get_code:
                sendSmsCode(currentLawyer.getPhone());
                break;
            case R.id.tv_next:
                // Input shorter than six characters, for example "1234", shows a toast and sends
                // nothing; six or more characters go to the server, which decides whether the code
                // is right.
                if (etCode.getText().toString().length() < 6) {
                    ToastUtils.showShort("请输入正确验证码");
                } else {
                    submitVerifyCode();
                }
                break;

        }
    }

    private void submitVerifyCode() {
        LoadingManager.getInstance().showLoading(activity);
        FindPayPasswordParam param = new FindPayPasswordParam();
        param.setCode(etCode.getText().toString());
        param.setPhone(currentLawyer.getPhone());
        param.setBaseInfo(RequestHelper.getBaseInfo());
        // RequestHelper turns the parameter object into a signed map, and the endpoint path is
        // looked up in AppConfig by key.
        Map query = RequestHelper.buildSignedParams(param);

        ApiClient.getInstance().createService(LawyerApiService.class).postPayPasswordFind(query, AppConfig.getApiPath("FQ_LAWYER_FIND_PAY_PASSWORD")).enqueue(new BaseCallback<LawyerResult>() {

            @Override
            public void onSuccess(Response<LawyerResult> response) {

                // The code just entered is passed to PasswordActivity together with TYPE_CONFIRM,
                // and this screen finishes, so going back from the next screen does not return
                // here.
                PasswordActivity.start(activity,etCode.getText().toString(),PasswordActivity.TYPE_CONFIRM);
                finish();
            }

            @Override
            public void onFail(String error) {
                // On failure the loading dialog is closed and the user stays on this screen and
                // can try again.
                LoadingManager.dismissLoading();

            }
        });
    }

    private void sendSmsCode(String phone) {
        LoadingManager.getInstance().showLoading(activity);

        SmsParam param = new SmsParam();
        param.setPhone(phone);
        param.setSort_type("AYH");
        param.setType(2);
        param.setBaseInfo(RequestHelper.getBaseInfo());
        Map query = RequestHelper.buildSignedParams(param);

        ApiClient.getInstance().createService(LawyerApiService.class).postSmsSend(query, AppConfig.getApiPath("FQ_SEND_SMS")).enqueue(new BaseCallback<BaseResult>() {
            @Override
            public void onSuccess(Response<BaseResult> response) {
                LoadingManager.dismissLoading();

                ToastUtils.showShort("验证码已发送");
                // The countdown starts only after the server accepts the send, so a failed request
                // leaves the button clickable.
                startCountDown(tvGetCode);
            }

            @Override
            public void onFail(String error) {
                LoadingManager.dismissLoading();
            }
        });
    }

    private void startCountDown(final TextView textView) {
        // Clicks stay disabled for the whole countdown so no new code can be requested until it
        // ends; onFinish turns them back on and restores the colour and label.
        textView.setClickable(false);
        textView.setTextColor(getApplicationContext().getResources().getColor(R.color.textnormal));

        // Ticks every 1000 ms over 60000 ms; integer division gives whole seconds, so a tick with
        // 45300 ms left shows "(45S)重发".
        countDownTimer = new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                textView.setText("(" + millisUntilFinished / 1000 + "S)重发");
            }

            @Override
            public void onFinish() {
                textView.setClickable(true);
                textView.setTextColor(getApplicationContext().getResources().getColor(R.color.golden_home));
                textView.setText("获取验证码");
            }
        };
        countDownTimer.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The timer exists only if a code was sent; cancelling it stops later ticks from updating
        // the label of a destroyed activity.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }
}
