/*
 * Lets the user log in with a phone number and an SMS code. Text watchers enable the send-code
 * button once the phone field has exactly 11 characters, and enable the login button when the code
 * field is also non-empty. onClick reads both fields and then dispatches by view id. Sending a
 * code posts a signed request and, on success, starts a 60-second countdown on the button. Logging
 * in posts the phone, the code, the push token and any saved location. On success it saves the
 * lawyer, resets session state, checks for an order in progress, may start LiveService, and closes
 * the screen.
 */
package com.lorvaren.fqls.lawyer.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorvaren.fqls.lawyer.R;
import com.lorvaren.fqls.lawyer.api.ApiClient;
import com.lorvaren.fqls.lawyer.api.BaseCallback;
import com.lorvaren.fqls.lawyer.api.ResultCallback;
import com.lorvaren.fqls.lawyer.api2.LawyerApiService;
import com.lorvaren.fqls.lawyer.base.BaseActivity;
import com.lorvaren.fqls.lawyer.bean.vo.base.BaseParam;
import com.lorvaren.fqls.lawyer.bean.vo.base.BaseResult;
import com.lorvaren.fqls.lawyer.bean.vo.instantvoice.InstantvoiceVO;
import com.lorvaren.fqls.lawyer.bean.vo.lawyer.LawyerLoginParam;
import com.lorvaren.fqls.lawyer.bean.vo.lawyer.LawyerResult;
import com.lorvaren.fqls.lawyer.bean.vo.lawyer.LawyerUnderwayOrderResult;
import com.lorvaren.fqls.lawyer.bean.vo.lawyer.LawyerVO;
import com.lorvaren.fqls.lawyer.bean.vo.sms.SmsParam;
import com.lorvaren.fqls.lawyer.config.AppPrefs;
import com.lorvaren.fqls.lawyer.live.LiveService;
import com.lorvaren.fqls.lawyer.service.OrderService;
import com.lorvaren.fqls.lawyer.utils.AppConfig;
import com.lorvaren.fqls.lawyer.utils.AppManager;
import com.lorvaren.fqls.lawyer.utils.LoadingManager;
import com.lorvaren.fqls.lawyer.utils.PhoneUtils;
import com.lorvaren.fqls.lawyer.utils.RequestHelper;
import com.lorvaren.fqls.lawyer.utils.ResourceUtils;
import com.lorvaren.fqls.lawyer.utils.SharedPrefs;
import com.lorvaren.fqls.lawyer.utils.StringUtils;
import com.lorvaren.fqls.lawyer.utils.ToastUtils;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;

import java.math.BigDecimal;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Response;

/**
 * 登录界面
 */

public class LoginActivity extends BaseActivity {


    /**
     * These fields are filled by LoginActivity$$ViewBinder.bind and nulled by its unbinder, so
     * they are only valid between those two calls.
     */
    @BindView(R.id.tv_sendcode)
    TextView tvSendCode;
    @BindView(R.id.et_phonenum)
    EditText etPhoneNum;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.btn_login)
    TextView btnLogin;
    @BindView(R.id.iv_bottom)
    ImageView ivBottom;

    /**
     * The timer is kept so that onDestroy can cancel it, and it is replaced each time a code is
     * sent successfully.
     */
    private CountDownTimer countDownTimer;
    /**
     * phone and code are overwritten from the input fields at the start of every onClick.
     */
    private String phone;
    private String code;

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The watchers dereference the bound fields, so the views must be bound before this runs.
        addTextWatchers();
    }


    private void addTextWatchers() {
        etPhoneNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Login is enabled only when the phone has exactly 11 characters and the code is
                // non-empty; for example, 10 digits with a code keeps it disabled. The code
                // watcher repeats this check, so editing either field updates the button.
                if (s.length() == 11 && etCode.getText().length() > 0) {
                    btnLogin.setBackground(getApplicationContext().getResources().getDrawable(R.drawable.btn_normal_new));
                    btnLogin.setTextColor(ResourceUtils.getColor(R.color.golden_btn));
                    btnLogin.setEnabled(true);
                } else {
                    btnLogin.setTextColor(ResourceUtils.getColor(R.color.white));
                    btnLogin.setBackground(getApplicationContext().getResources().getDrawable(R.drawable.unable));
                    btnLogin.setEnabled(false);
                }

                // The send-code button depends only on the phone length and ignores the code
                // field.
                if (s.length() == 11) {
                    tvSendCode.setBackground(getApplicationContext().getResources().getDrawable(R.drawable.btn_normal_new_golden));
                    tvSendCode.setTextColor(getResources().getColor(R.color.golden_home));
                    tvSendCode.setEnabled(true);
                } else {
                    tvSendCode.setEnabled(false);
                    tvSendCode.setTextColor(getResources().getColor(R.color.text_black_999));
                    tvSendCode.setBackground(getApplicationContext().getResources().getDrawable(R.drawable.unable_vcode));

                }

            }
        });

        etCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // This mirrors the phone watcher's login rule from the code field's side, so both
                // fields must satisfy it no matter which one changed last.
                if (s.length() > 0 && etPhoneNum.getText().length() == 11) {
                    btnLogin.setBackground(getApplicationContext().getResources().getDrawable(R.drawable.btn_normal_new));
                    btnLogin.setTextColor(ResourceUtils.getColor(R.color.golden_btn));
                    btnLogin.setEnabled(true);
                } else {
                    btnLogin.setBackground(getApplicationContext().getResources().getDrawable(R.drawable.unable));
                    btnLogin.setTextColor(ResourceUtils.getColor(R.color.white));
                    btnLogin.setEnabled(false);
                }
            }
        });
    }

    @OnClick({R.id.tv_sendcode, R.id.tv_protocal, R.id.iv_close, R.id.btn_login})
    public void onClick(View view) {
        // The fields are read before the switch, so every branch sees the current text.
        phone = etPhoneNum.getText().toString();
        code = etCode.getText().toString();
        switch (view.getId()) {
            case R.id.iv_close:
                finish();
                break;
            case R.id.tv_sendcode:
                // A code is requested only when PhoneUtils.isValidPhone accepts the number.
                if (PhoneUtils.isValidPhone(activity, phone)) {
                    sendSmsCode(phone);
                }
                break;
            case R.id.tv_protocal:
                BrowseActvity.start(activity, AppConfig.getAppSet().getLawyer_agreement_url(),"用户使用合作协议");
                break;
            case R.id.btn_login:
                if (PhoneUtils.isValidPhone(activity, phone)) {
                    // A valid phone with an empty code shows a toast and returns without sending
                    // any request.
                    if (code.isEmpty()) {
                        ToastUtils.showShort("请输入验证码");
                        return;
                    }
                    login(phone, code);
                }

                break;
            default:
                break;
        }
    }


    private void sendSmsCode(String phone) {
        // The loading indicator shown here is dismissed in both the success and the failure
        // callbacks.
        LoadingManager.getInstance().showLoading(activity);
        SmsParam param = new SmsParam();
        param.setPhone(phone);
        param.setSort_type("AYH");
        param.setBaseInfo(RequestHelper.getBaseInfo());
        // Base info is set on param before signing, so it is part of what buildSignedParams
        // receives.
        Map params = RequestHelper.buildSignedParams(param);
        ApiClient.getInstance().createService(LawyerApiService.class)
                .postSmsSend(params, AppConfig.getApiPath("FQ_SEND_SMS"))
                .enqueue(new BaseCallback<BaseResult>() {
                    @Override
                    public void onSuccess(Response<BaseResult> response) {
                        LoadingManager.dismissLoading();
                        ToastUtils.showShort("验证码已发送");
                        // The countdown starts only after success, so a failed send leaves the
                        // button usable right away.
                        startCountDown(tvSendCode);
                    }

                    @Override
                    public void onFail(String message) {
                        LoadingManager.dismissLoading();
                    }
                });
    }

    private void startCountDown(final TextView sendCode) {
        // Making the button non-clickable blocks repeat sends until onFinish makes it clickable
        // again.
        sendCode.setClickable(false);
        sendCode.setTextColor(getApplicationContext().getResources().getColor(R.color.textnormal));
        // The timer runs for 60,000 ms with 1,000 ms ticks. The label shows whole seconds by
        // integer division; for example, 45,800 ms remaining displays "45s".
        countDownTimer = new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                sendCode.setText(millisUntilFinished / 1000 + "s");
            }

            @Override
            public void onFinish() {
                sendCode.setClickable(true);
                // This uses the field, which is the same view as sendCode when called from
                // sendSmsCode.
                tvSendCode.setTextColor(getResources().getColor(R.color.golden_home));
                sendCode.setText("获取验证码");
            }
        };
        countDownTimer.start();
    }


    /**
     * This is set from the login response and read only inside that success callback.
     */
    private LawyerVO loggedInLawyer;

    private void login(final String phone, final String code) {
        LoadingManager.getInstance().showLoadingWithMessage(activity, "正在登录...");
        LawyerLoginParam param = new LawyerLoginParam();
        // Location is sent only when a saved address exists. The latitude and longitude strings
        // are parsed to double and then wrapped as BigDecimal.
        if (!SharedPrefs.getPref("key_new_address", "").equals("")) {
            param.setAddress((String) SharedPrefs.getPref("key_new_address", ""));
            param.setCity((String) SharedPrefs.getPref("key_new_city", ""));
            param.setProvince((String) SharedPrefs.getPref("key_new_province", ""));
            param.setLatitude(BigDecimal.valueOf(Double.parseDouble((String) SharedPrefs.getPref("key_new_latitude", ""))));
            param.setLongitude(BigDecimal.valueOf(Double.parseDouble((String) SharedPrefs.getPref("key_new_longitude", ""))));
            param.setProv_code((String) SharedPrefs.getPref("key_new_province_code", ""));
            param.setCity_code((String) SharedPrefs.getPref("key_new_city_code", ""));
        }
        param.setCode(code);
        param.setPhone(phone);
        // The push token defaults to an empty string when none is saved.
        param.setPush_token((String) SharedPrefs.getPref("key_new_device_token", ""));
        param.setBaseInfo(RequestHelper.getBaseInfo());
        // Signing happens after every field is set, so the phone, code, token and location all go
        // into buildSignedParams.
        Map stringObjectMap = RequestHelper.buildSignedParams(param);
        ApiClient.getInstance().createService(LawyerApiService.class)
                .postLawyerFastLogin(stringObjectMap, AppConfig.getApiPath("FQ_LAWYER_FAST_LOGIN"))
                .enqueue(new BaseCallback<LawyerResult>() {
                    @Override
                    public void onSuccess(Response<LawyerResult> response) {
                        LoadingManager.dismissLoading();
                        loggedInLawyer = response.body().getLawyer();
                        // The NIM login is attempted only when both the accid and the token are
                        // non-empty, and its outcome does not change the rest of this callback.
                        if (loggedInLawyer != null
                                && StringUtils.isNotEmpty(loggedInLawyer.getAccid())
                                && StringUtils.isNotEmpty(loggedInLawyer.getToken())) {
                            // 云信登录结果不做处理
                            NIMClient.getService(AuthService.class).login(
                                    new LoginInfo(loggedInLawyer.getAccid(), loggedInLawyer.getToken()))
                                    .setCallback(new RequestCallback() {
                                        @Override
                                        public void onSuccess(Object o) {
                                        }

                                        @Override
                                        public void onFailed(int code) {
                                        }

                                        @Override
                                        public void onException(Throwable throwable) {
                                        }
                                    });
                        }
                        // A response with no lawyer dismisses the loading indicator but leaves the
                        // screen open and saves nothing.
                        if (loggedInLawyer != null) {
                            ToastUtils.showShort("登录成功");
                            SharedPrefs.saveLawyer(activity, loggedInLawyer);
                            // The previously saved uid must be read before the "key_new_uid2.7.5"
                            // write below overwrites it.
                            // When none is saved it defaults to 0.
                            int uid = (Integer) SharedPrefs.getPref("key_new_uid2.7.5", Integer.valueOf(0));
                            // Other activities are finished before the session flags are reset and
                            // this screen closes.
                            AppManager.getInstance().finishOtherActivities(activity);
                            AppPrefs.enabled = true;
                            AppPrefs.orderServiceStarted = false;
                            // A different uid clears the saved position. For example, a stored 12
                            // with a new 15 removes it, and the default 0 removes it for any
                            // nonzero uid. The same uid keeps it.
                            if (uid != loggedInLawyer.getUid()) {
                                SharedPrefs.removePref("key_new_position");
                            }
                            SharedPrefs.putPref("key_new_uid2.7.5", Integer.valueOf(loggedInLawyer.getUid()));
                            // This request runs asynchronously, so its callback may arrive after
                            // finish below has been called.
                            checkUnderwayOrder();
                            //启动更新 直播的状态的service
                            if (loggedInLawyer.getAuthstatus() == 0) {
                                Intent intent = new Intent(activity, LiveService.class);
                                activity.startService(intent);
                            }
                            finish();
                        }
                    }

                    @Override
                    public void onFail(String message) {
                        // On failure the loading indicator is dismissed and no other state changes
                        // here.
                        LoadingManager.dismissLoading();
                    }
                });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The timer is null when no code was ever sent successfully.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }

    }

    /**
     * This launches the login screen from any Context.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, LoginActivity.class);
        context.startActivity(intent);
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)

    public void onMessageEvent(Message event) {
        if (activity != AppManager.getInstance().getCurrentActivity()) {
        }

    }

    private void checkUnderwayOrder() {
        // 检查当前是否有正在进行的订单
        BaseParam param = new BaseParam();
        param.setBaseInfo(RequestHelper.getBaseInfo());
        // The signed map carries only the base info.
        Map map = RequestHelper.buildSignedParams(param);
        ApiClient.getInstance().createService(LawyerApiService.class)
                .postLawyerUnderwayOrder(map, AppConfig.getApiPath("FQ_GET_LAWYER_UNDERWAY_ORDER"))
                .enqueue(new ResultCallback<LawyerUnderwayOrderResult>() {
                    @Override
                    public void onSuccess(Response<LawyerUnderwayOrderResult> response) {
                        InstantvoiceVO data = response.body().getInstantvoice();
                        // Only a non-null instantvoice sets the in-progress flag and id and starts
                        // OrderService. A null one leaves hasUnderwayOrder and underwayOrderId
                        // unchanged.
                        if (data != null) {
                            AppPrefs.hasUnderwayOrder = true;
                            AppPrefs.underwayOrderId = data.getOid();
                            Intent intent = new Intent(activity, OrderService.class);
                            activity.startService(intent);
                        }
                    }

                    @Override
                    public void onError(String msg) {
                    }
                });

    }

}
