/*
 * Confirmation screen shown after a collaboration is published. start passes the collaboration id
 * as the "id" extra, initData reads it back, and the detail button opens that collaboration's
 * detail screen.
 */
package com.lorvaren.fqls.lawyer.ui.activity.cooperation;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorvaren.fqls.lawyer.R;
import com.lorvaren.fqls.lawyer.base.BaseActivity;

/**
 * 发布协作成功
 */
public class PublishCooperationSuccessActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    private int cooperationId;

    @Override
    public int getLayoutId() {

        return R.layout.activity_publish_cooperation_success;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

        tvTitle.setText("发布结果");

        // Falls back to -1 when the "id" extra is missing, and that value is passed unchanged to
        // the detail screen.
        cooperationId = getIntent().getIntExtra("id",-1);

    }

    public static void start(Context context,int id) {
        Intent intent = new Intent(context, PublishCooperationSuccessActivity.class);
        intent.putExtra("id",id);
        context.startActivity(intent);
    }
    @OnClick(R.id.btn_detail)
    void click() {
        LawyerCooperationDetailActivity.start(activity, cooperationId);
        // Finishing after launching the detail screen means pressing back there skips this result
        // screen.
        finish();
    }

    @OnClick(R.id.iv_back)
    void back() {
        finish();
    }


}
