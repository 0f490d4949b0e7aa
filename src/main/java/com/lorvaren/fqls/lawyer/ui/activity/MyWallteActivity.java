/*
 * Shows the lawyer's wallet: the balance, whether withdrawing is allowed, and links to balance
 * details, withdrawal or pay password setup, and personal info. initData first paints from the
 * inherited lawyer field and then asks the server for fresh lawyer info. onResume repeats that
 * request each time the screen comes back to the front. A successful reply that carries a lawyer
 * replaces the field, saves it to shared preferences and repaints through refreshBalance, which is
 * the only place that sets the balance, the withdraw button state and the status row.
 */
package com.lorvaren.fqls.lawyer.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorvaren.fqls.lawyer.R;
import com.lorvaren.fqls.lawyer.api.ApiClient;
import com.lorvaren.fqls.lawyer.api.ResultCallback;
import com.lorvaren.fqls.lawyer.api2.LawyerApiService;
import com.lorvaren.fqls.lawyer.base.BaseActivity;
import com.lorvaren.fqls.lawyer.bean.vo.lawyer.LawyerInfoParam;
import com.lorvaren.fqls.lawyer.bean.vo.lawyer.LawyerResult;
import com.lorvaren.fqls.lawyer.bean.vo.lawyer.LawyerVO;
import com.lorvaren.fqls.lawyer.utils.AppConfig;
import com.lorvaren.fqls.lawyer.utils.RequestHelper;
import com.lorvaren.fqls.lawyer.utils.ResourceUtils;
import com.lorvaren.fqls.lawyer.utils.SharedPrefs;
import com.lorvaren.fqls.lawyer.utils.UserManager;

import java.math.BigDecimal;

import retrofit2.Response;

public class MyWallteActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_amount)
    TextView tvAmount;
    @BindView(R.id.tv_withdraw)
    TextView tvWithDraw;
    @BindView(R.id.tv_title_right)
    TextView tvRight;
    @BindView(R.id.tv_withdraw_amount)
    TextView tvWithDrawDes;
    @BindView(R.id.tv_to_identification)
    TextView tvToIden;
    @BindView(R.id.ll_status)
    LinearLayout llStatus;

    @Override
    public int getLayoutId() {
        return R.layout.activity_mywallte;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        AppConfig.trackEvent("StatPageView", "StatPageView", "进入我的钱包");
        tvTitle.setText("我的钱包");
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setText("余额明细");
        tvRight.setTextColor(ResourceUtils.getColor(R.color.text_black));
        refreshBalance(lawyer);
        loadLawyerInfo();
    }

    /**
     * Opens the wallet screen with no extras; the screen takes what it shows from the inherited
     * lawyer field and from the server.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, MyWallteActivity.class);
        context.startActivity(starter);
    }

    /**
     * One handler serves all four clickable views and splits the work by view id.
     */
    @OnClick({R.id.iv_back, R.id.tv_title_right, R.id.tv_withdraw,R.id.ll_status})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_title_right:
                startActivity(new Intent(activity,MyBalacneDetailActivity.class));
                break;
            case R.id.tv_withdraw:
                // An empty pay password sends the user to set one first; withdrawing is reachable
                // only once it exists.
                if(lawyer.getPay_password().isEmpty()){
                    PasswordActivity.start(activity,"",PasswordActivity.TYPE_SET);
                }else {
                    startActivity(new Intent(activity, WithdrawActivity.class));
                }
                break;
            case R.id.ll_status:
                PersonalInfoActivity.start(activity);
                break;
        }
    }

    /**
     * Reloading on every resume means changes made on other screens show up when the user returns
     * here.
     */
    @Override
    protected void onResume() {
        super.onResume();
        loadLawyerInfo();
    }

    /**
     * Repaints from info, but the authentication status is read from UserManager's lawyer, not
     * from info.
     */
    private void refreshBalance(LawyerVO info) {
        // setFlags replaces the paint's whole flag set with the underline flag alone.
        tvToIden.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        tvAmount.setText("￥"+info.getBalance());
        // Any nonzero auth status shows the status row, and clicking that row opens personal info.
        if (UserManager.getLawyer().getAuthstatus()!=0){
            llStatus.setVisibility(View.VISIBLE);
        }else {
            llStatus.setVisibility(View.GONE);
        }
        // Withdrawal needs the minimum balance and a passed authentication
        if (info.getBalance().compareTo(new BigDecimal(AppConfig.getAppSet().getLawyer_withdraw_min_amount()))==-1||UserManager.getLawyer().getAuthstatus()!=0){
            tvWithDraw.setEnabled(false);
            tvWithDraw.setBackground(ResourceUtils.getDrawable(R.drawable.unable));
            tvWithDraw.setTextColor(ResourceUtils.getColor(R.color.white));
        }else {
            tvWithDraw.setEnabled(true);
            tvWithDraw.setTextColor(ResourceUtils.getColor(R.color.golden_btn));
            tvWithDraw.setBackground(ResourceUtils.getDrawable(R.drawable.btn_normal_new));
        }
        // The hint shows the same minimum that the button check uses, together with the expected
        // arrival time.
        tvWithDrawDes.setText("余额≥" + AppConfig.getAppSet().getLawyer_withdraw_min_amount() + "元才可以提现\n（到账时间：1~5个工作日）");
    }

    /**
     * Builds a signed lawyer-info request and updates the screen only when a successful reply
     * arrives.
     */
    private void loadLawyerInfo() {
        LawyerInfoParam param = new LawyerInfoParam();
        param.setBaseInfo(RequestHelper.getBaseInfo());
        // The stored device push token goes with every request and is empty when none has been
        // saved.
        param.setPush_token((String) SharedPrefs.getPref("key_new_device_token", ""));
        // Location is only sent once an address has been stored
        if(!SharedPrefs.getPref("key_new_address", "").equals("")){
            param.setAddress((String) SharedPrefs.getPref("key_new_address", ""));
            param.setCity((String) SharedPrefs.getPref("key_new_city", ""));
            param.setProvince((String) SharedPrefs.getPref("key_new_province", ""));
            // Assumes latitude and longitude were saved together with the address as numeric
            // strings; Double.parseDouble throws on an empty or non-numeric value.
            param.setLatitude(BigDecimal.valueOf(Double.parseDouble((String) SharedPrefs.getPref("key_new_latitude", ""))));
            param.setLongitude(BigDecimal.valueOf(Double.parseDouble((String) SharedPrefs.getPref("key_new_longitude", ""))));
        }
        // The call is queued, so this method returns at once and the callback updates the views
        // later.
        ApiClient.getInstance()
                .createService(LawyerApiService.class)
                .postLawyerInfo(RequestHelper.buildSignedParams(param),AppConfig.getApiPath("FQ_GET_LAWYER_INFO"))
                .enqueue(new ResultCallback<LawyerResult>() {
                    @Override
                    public void onSuccess(Response<LawyerResult> response) {
                        // The field is overwritten only when the reply carries a lawyer, so a
                        // reply without one keeps the last known lawyer.
                        LawyerVO result = response.body().getLawyer();
                        if (result != null) {
                            lawyer = result;
                            SharedPrefs.saveLawyer(activity, lawyer);
                            refreshBalance(lawyer);
                        }
                    }

                    // Errors are ignored, so the screen keeps whatever refreshBalance last
                    // painted.
                    @Override
                    public void onError(String message) {

                    }
                });
    }
}
