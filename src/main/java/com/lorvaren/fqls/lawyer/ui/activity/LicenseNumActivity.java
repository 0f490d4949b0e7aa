/*
 * Lets the signed-in lawyer edit the practising licence number and save it to the server. initData
 * fills the input from the inherited lawyer object. The save button rejects empty input and closes
 * without a request when the number is unchanged. Otherwise it posts an update, and a successful
 * reply replaces and persists the lawyer before the screen closes.
 */
package com.lorvaren.fqls.lawyer.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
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
import com.lorvaren.fqls.lawyer.bean.vo.lawyer.UpdateLawyerParam;
import com.lorvaren.fqls.lawyer.utils.AppConfig;
import com.lorvaren.fqls.lawyer.utils.LoadingManager;
import com.lorvaren.fqls.lawyer.utils.RequestHelper;
import com.lorvaren.fqls.lawyer.utils.SharedPrefs;
import com.lorvaren.fqls.lawyer.utils.ToastUtils;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 设置执业证号页面
 */

public class LicenseNumActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.et_licensenum)
    EditText etLicenseNum;

    @Override
    public int getLayoutId() {
        return R.layout.activity_licensenum;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        tvTitle.setText("执业证号");
        tvTitleRight.setVisibility(View.VISIBLE);
        tvTitleRight.setText("保存");
        // Prefills the input with the current value so that updateLicenseNum can detect an
        // unchanged save by equality.
        etLicenseNum.setText(lawyer.getLincenceno());
    }


    @OnClick({R.id.iv_back, R.id.tv_title_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_title_right:
                String licenseNum = etLicenseNum.getText().toString();
                // Only the empty string is rejected; input made only of spaces is not trimmed and
                // goes on to updateLicenseNum.
                if (licenseNum.isEmpty()) {
                    ToastUtils.showShort("请输入执业证号");
                    return;
                }
                updateLicenseNum(licenseNum);
                break;
        }
    }

    // 修改执业证号的接口
    private void updateLicenseNum(final String licenseNum) {
        // An exact match with the stored number closes the screen with no request and no loading
        // indicator.
        if (licenseNum.equals(lawyer.getLincenceno())) {
            finish();
        } else {
            LoadingManager.getInstance().showLoading(activity);

            UpdateLawyerParam params = new UpdateLawyerParam();
            // The request carries only the licence number and the base info.
            params.setLincenceno(licenseNum);
            params.setBaseInfo(RequestHelper.getBaseInfo());

            Call<LawyerResult> call = ApiClient.getInstance().createService(LawyerApiService.class).postLawyerInfoUpdate(RequestHelper.buildSignedParams(params), AppConfig.getApiPath("FQ_UPDATE_LAWYER_INFO"));
            call.enqueue(new BaseCallback<LawyerResult>() {

                @Override
                public void onSuccess(Response<LawyerResult> response) {
                    LoadingManager.dismissLoading();
                    // This flag is set on every successful reply, even one that contains no
                    // lawyer.
                    SharedPrefs.putPref("key_can_audit", true);
                    // Replaces the inherited lawyer with the server copy; when that copy is null
                    // the screen stays open, the current lawyer is kept and nothing is saved.
                    if (response.body().getLawyer() != null) {
                        lawyer = response.body().getLawyer();
                        SharedPrefs.saveLawyer(activity, lawyer);
                        finish();
                    }
                }

                @Override
                public void onFail(String message) {
                    // The screen stays open with the typed number still in place, so the save can
                    // be retried.
                    LoadingManager.dismissLoading();
                }
            });
        }
    }
}
