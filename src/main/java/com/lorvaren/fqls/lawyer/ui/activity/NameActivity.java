/*
 * Lets the lawyer edit their real name. The input is prefilled from the inherited lawyer field.
 * Saving checks the length, closes the screen at once if the name is unchanged, and otherwise
 * posts an update behind a loading overlay. A reply that carries a lawyer replaces the field, is
 * saved to shared preferences and closes the screen, while a failure only removes the overlay so
 * the user can try again.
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

import retrofit2.Response;

public class NameActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.et_name)
    EditText etName;

    @Override
    public int getLayoutId() {
        return R.layout.activity_name;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        tvTitle.setText("姓名");
        tvTitleRight.setVisibility(View.VISIBLE);
        tvTitleRight.setText("保存");
        etName.setText(lawyer.getRname());
    }

    @OnClick({R.id.iv_back, R.id.tv_title_right})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_title_right:
                String name = etName.getText().toString();
                // Length counts UTF-16 units with no trimming, so a single character such as 张 is
                // rejected, while 张三 passes and so do two spaces.
                if (name.length() < 2) {
                    ToastUtils.showShort("请输入真实姓名");
                    return;
                }
                updateName(name);
                break;
        }
    }

    /**
     * Expects a name that has already passed the length check in onClick.
     */
    private void updateName(String name) {
        // Nothing to save when the name is unchanged
        if (name.equals(lawyer.getRname())) {
            finish();
        } else {
            LoadingManager.getInstance().showLoading(activity);
            UpdateLawyerParam param = new UpdateLawyerParam();
            param.setRname(name);
            param.setBaseInfo(RequestHelper.getBaseInfo());
            ApiClient.getInstance()
                    .createService(LawyerApiService.class)
                    .postLawyerInfoUpdate(RequestHelper.buildSignedParams(param), AppConfig.getApiPath("FQ_UPDATE_LAWYER_INFO"))
                    .enqueue(new BaseCallback<LawyerResult>() {
                        @Override
                        public void onSuccess(Response<LawyerResult> response) {
                            LoadingManager.dismissLoading();
                            // The audit flag is set on any successful reply, even one that carries
                            // no lawyer.
                            SharedPrefs.putPref("key_can_audit", true);
                            // When the reply has no lawyer, the screen stays open with the overlay
                            // gone.
                            if (response.body().getLawyer() != null) {
                                lawyer = response.body().getLawyer();
                                SharedPrefs.saveLawyer(activity, lawyer);
                                finish();
                            }
                        }

                        // Only the overlay is removed; the typed name stays in the field for
                        // another try.
                        @Override
                        public void onFail(String message) {
                            LoadingManager.dismissLoading();
                        }
                    });
        }
    }
}
