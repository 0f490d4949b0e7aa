/*
 * Confirmation screen shown after a purchase. start passes the new remaining case count, and
 * loadData shows it and hides the count row when it is 0. Both the back arrow and the confirm
 * button open PriorityOrderOpenedActivity and close this screen.
 */
package com.lorvaren.fqls.lawyer.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorvaren.fqls.lawyer.R;
import com.lorvaren.fqls.lawyer.base.BaseActivity;

public class PriorityOrderBuySucActivity extends BaseActivity {


    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.ll_case_count)
    LinearLayout llCaseCount;

    @Override
    public int getLayoutId() {
        return R.layout.activity_prioritay_buy_suc;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        tvTitle.setText("优享案源");
        loadData();
    }

    private void loadData() {
        // A launch without the extra also reads 0; tvCount is still set, to "0个", even though the
        // row is hidden.
        int count = getIntent().getIntExtra("count", 0);
        if (count == 0) {
            llCaseCount.setVisibility(View.GONE);
        }
        tvCount.setText(count + "个");
    }

    public static void start(Context context, int count) {
        Intent intent = new Intent(context, PriorityOrderBuySucActivity.class);
        intent.putExtra("count", count);
        context.startActivity(intent);
    }

    @OnClick(R.id.iv_back)
    void onback() {
        // Back opens PriorityOrderOpenedActivity rather than returning to the purchase screen,
        // which finishes itself in onPaySuccess.
        PriorityOrderOpenedActivity.start(activity);
        finish();
    }

    @OnClick(R.id.tv_know)
    void buy() {
        PriorityOrderOpenedActivity.start(activity);
        finish();
    }

}
