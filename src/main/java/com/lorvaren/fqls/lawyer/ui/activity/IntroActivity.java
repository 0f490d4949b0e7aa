/*
 * Lets the lawyer edit a personal introduction and save it to the server. initData fills the box
 * from the current lawyer profile and attaches a length warning. A commit click checks the text
 * and calls updateIntro, which shows a loading dialog and posts a signed update request. When the
 * response carries a profile, updateIntro stores it locally and closes the screen. A back click
 * just closes the screen.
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
import com.lorvaren.fqls.lawyer.api.BaseCallback;
import com.lorvaren.fqls.lawyer.api.ApiClient;
import com.lorvaren.fqls.lawyer.api2.LawyerApiService;
import com.lorvaren.fqls.lawyer.base.BaseActivity;
import com.lorvaren.fqls.lawyer.bean.vo.lawyer.LawyerResult;
import com.lorvaren.fqls.lawyer.bean.vo.lawyer.LawyerVO;
import com.lorvaren.fqls.lawyer.bean.vo.lawyer.UpdateLawyerParam;
import com.lorvaren.fqls.lawyer.utils.AppConfig;
import com.lorvaren.fqls.lawyer.utils.LogUtils;
import com.lorvaren.fqls.lawyer.utils.RequestHelper;
import com.lorvaren.fqls.lawyer.utils.LoadingManager;
import com.lorvaren.fqls.lawyer.utils.SharedPrefs;
import com.lorvaren.fqls.lawyer.utils.StringUtils;
import com.lorvaren.fqls.lawyer.utils.ToastUtils;

import retrofit2.Response;

public class IntroActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_intro)
    EditText etIntro;

    @Override
    public int getLayoutId() {
        return R.layout.activity_intro;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        tvTitle.setText("个人简介");

        // Existing text is filled in only when it is non-empty, so a blank profile leaves the box
        // as laid out.
        if(StringUtils.isNotEmpty(lawyer.getIntro()))
            etIntro.setText(lawyer.getIntro());

        etIntro.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                LogUtils.d(s.toString().length()+"");
                // This only warns. A toast appears on every change while the text is 500
                // characters or longer, so typing a 501st character shows it again. Nothing here
                // trims or blocks input.
                if (s.toString().length()>= 500) {
                    ToastUtils.showShort("最多输入500个字");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                LogUtils.d(s.toString().length()+"");
            }
        });

    }

    @OnClick({R.id.btn_commit, R.id.iv_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_commit:
                // Only the exact empty string is rejected, so text made only of spaces passes and
                // is sent.
                if (etIntro.getText().toString().equals("")) {
                    ToastUtils.showShort("您还未输入个人简介！");
                    return;
                }
                updateIntro(etIntro.getText().toString());
                break;
        }
    }

    private void updateIntro(String intro){
        // The loading dialog opened here is dismissed in both callbacks, on success and on
        // failure.
        LoadingManager.getInstance().showLoading(activity);
        UpdateLawyerParam param = new UpdateLawyerParam();
        // Only base info and the intro are set. RequestHelper signs the parameters before they are
        // posted to the path that AppConfig looks up.
        param.setBaseInfo(RequestHelper.getBaseInfo());
        param.setIntro(intro);
        ApiClient.getInstance().createService(LawyerApiService.class)
                .postLawyerInfoUpdate(RequestHelper.buildSignedParams(param), AppConfig.getApiPath("FQ_UPDATE_LAWYER_INFO"))
                .enqueue(new BaseCallback<LawyerResult>() {
                    @Override
                    public void onSuccess(Response<LawyerResult> response) {
                        LoadingManager.dismissLoading();
                        LawyerVO lawyer = response.body().getLawyer();
                        // The local copy is replaced and the screen closes only when the response
                        // carries a lawyer. Otherwise the user stays here with the typed text.
                        if (lawyer != null) {
                            SharedPrefs.saveLawyer(activity, lawyer);
                            finish();
                        }
                    }

                    @Override
                    public void onFail(String error) {
                        LoadingManager.dismissLoading();
                    }
                });
    }
}
