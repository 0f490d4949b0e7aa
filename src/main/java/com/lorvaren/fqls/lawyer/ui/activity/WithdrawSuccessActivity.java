/*
 * Shows the result of a finished withdrawal. initData fills the amount and account views from the
 * "amount" and "account" extras that start puts into the Intent, and the back and confirm views
 * both just close the screen.
 */
package com.lorvaren.fqls.lawyer.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorvaren.fqls.lawyer.R;
import com.lorvaren.fqls.lawyer.base.BaseActivity;

public class WithdrawSuccessActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_amount)
    TextView tvAmount;
    @BindView(R.id.tv_account)
    TextView tvAccount;

    @Override
    public int getLayoutId() {
        return R.layout.activity_withdraw_success;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        tvTitle.setText("结果详情");
        tvAccount.setText("支付宝(" + getIntent().getStringExtra("account") + ")");
        // The amount arrives already formatted by the caller, so it is shown as given after the
        // currency sign.
        tvAmount.setText("￥" + getIntent().getStringExtra("amount"));
    }

    @OnClick({R.id.iv_back, R.id.tv_confim})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_confim:
                finish();
                break;
        }
    }

    /**
     * Opening the screen through this method keeps the extra keys in step with the ones initData
     * reads.
     */
    public static void start(Context context, String account, String amount) {
        Intent intent = new Intent(context, WithdrawSuccessActivity.class);
        intent.putExtra("account", account);
        intent.putExtra("amount", amount);
        context.startActivity(intent);
    }
}
