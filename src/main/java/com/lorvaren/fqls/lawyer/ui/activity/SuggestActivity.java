/*
 * Feedback screen. initData sets the title, fills the contact field with the logged-in lawyer's
 * phone, and watches the feedback text length. On commit, onClick reads both fields into phone and
 * content and checks them in order. Only when every check passes does it call submitFeedback,
 * which posts a signed request and closes the screen on success.
 */
package com.lorvaren.fqls.lawyer.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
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
import com.lorvaren.fqls.lawyer.bean.vo.other.UserFeedParam;
import com.lorvaren.fqls.lawyer.utils.AppConfig;
import com.lorvaren.fqls.lawyer.utils.LoadingManager;
import com.lorvaren.fqls.lawyer.utils.LogUtils;
import com.lorvaren.fqls.lawyer.utils.PhoneUtils;
import com.lorvaren.fqls.lawyer.utils.RequestHelper;
import com.lorvaren.fqls.lawyer.utils.ToastUtils;

import retrofit2.Response;

public class SuggestActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_phonenum)
    EditText etPhoneNum;
    @BindView(R.id.et_suggest)
    EditText etSuggest;
    /**
     * phone and content are set from the inputs on each commit tap and read by submitFeedback, so
     * that method relies on onClick filling them first.
     */
    private String phone;
    private String content;


    @Override
    public int getLayoutId() {
        return R.layout.activity_suggest;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        tvTitle.setText("意见反馈");
        // A guest starts with an empty contact field and must type a number.
        if (isLoggedIn) {
            etPhoneNum.setText(lawyer.getPhone());
        }

        etSuggest.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                LogUtils.d(s.toString().length() + "");
                // The watcher only warns: each change that leaves 500 or more characters shows the
                // toast, for example typing the 500th character or pasting past it.
                if (s.toString().length() >= 500) {
                    ToastUtils.showShort("最多输入500个字");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                LogUtils.d(s.toString().length() + "");
            }
        });
    }

    @OnClick({R.id.iv_back, R.id.btn_commit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;

            case R.id.btn_commit:
                // Both values are taken as typed, so whitespace counts toward the length checks
                // below.
                content = etSuggest.getText().toString();
                phone = etPhoneNum.getText().toString();

                // The first check that fails shows its toast and breaks out without submitting.
                // For example, content "a" passes this check, fails length < 2, and the phone is
                // never checked.
                if (content.isEmpty()) {
                    ToastUtils.showShort("请输入您的意见");
                    break;
                }

                if (content.length() < 2) {
                    ToastUtils.showShort("请描述不少于2个字符的意见！");
                    break;
                }

                if (phone.isEmpty()) {
                    ToastUtils.showShort("请输入您的联系方式！");
                    break;
                }

                // The phone format is judged by PhoneUtils.isValidPhone; an empty phone never
                // reaches this call because of the check above.
                if (!PhoneUtils.isValidPhone(activity, phone)) {
                    ToastUtils.showShort("请输入正确的手机号！");
                    break;
                }

                submitFeedback();

                break;
        }
    }

    private void submitFeedback() {
        LoadingManager.getInstance().showLoading(activity);
        // The request carries the phone, the text and the shared base info, and buildSignedParams
        // signs it before it is sent.
        UserFeedParam param = new UserFeedParam();
        param.setPhone(phone);
        param.setTxt(content);
        param.setBaseInfo(RequestHelper.getBaseInfo());
        ApiClient.getInstance().createService(LawyerApiService.class)
                .postUserFeed(RequestHelper.buildSignedParams(param), AppConfig.getApiPath("FQ_ADD_USER_FEED"))
                .enqueue(new BaseCallback<BaseResult>() {
                    @Override
                    public void onSuccess(Response<BaseResult> response) {
                        ToastUtils.showShort("意见反馈成功");
                        finish();
                    }

                    @Override
                    public void onFail(String msg) {

                    }
                });
    }
}
