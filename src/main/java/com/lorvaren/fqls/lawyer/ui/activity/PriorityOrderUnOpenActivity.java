/*
 * Shows the 优享案源 page. initData fills the avatar and a name line from lawyer, then showCaseFee
 * reads the price, original price and rule text from the app settings' case fee. The buy button
 * opens PriorityOrderBuyActivity only when authstatus is 0; otherwise it shows a toast saying the
 * service opens after certification.
 */
package com.lorvaren.fqls.lawyer.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorvaren.fqls.lawyer.R;
import com.lorvaren.fqls.lawyer.base.BaseActivity;
import com.lorvaren.fqls.lawyer.utils.AppConfig;
import com.lorvaren.fqls.lawyer.utils.ImageLoader;
import com.lorvaren.fqls.lawyer.utils.StringUtils;
import com.lorvaren.fqls.lawyer.utils.ToastUtils;

public class PriorityOrderUnOpenActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.iv_avator)
    ImageView ivAvator;

    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_origin_price)
    TextView tvOriginPrice;

    @BindView(R.id.tv_price)
    TextView tvPrice;

    @BindView(R.id.tv_rule)
    TextView tvRule;
    private int originalPrice;
    private int price;

    @Override
    public int getLayoutId() {
        return R.layout.activity_priority;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

        tvTitle.setText("优享案源");

        ImageLoader.with(activity).load(lawyer.getAvator(), ivAvator);
        // A nonzero authstatus shows only the phone as stored, while 0 shows rname, 律师 and the
        // masked phone in parentheses.
        if (lawyer.getAuthstatus()!= 0){
            tvName.setText(""+ lawyer.getPhone());
        }else {
            tvName.setText(lawyer.getRname() + "律师(" + StringUtils.maskPhone(lawyer.getPhone()) + ")");
        }

        tvOriginPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        showCaseFee();
    }

    public static void start(Context context){
        context.startActivity(new Intent(context, PriorityOrderUnOpenActivity.class));
    }

    @OnClick(R.id.iv_back)
    void onback(){
        finish();
    }


    @OnClick(R.id.tv_buy)
    void buy(){
        if (lawyer.getAuthstatus() == 0) {
            PriorityOrderBuyActivity.start(activity,0,false);
        }else {
            ToastUtils.showShort("通过认证后即可开通优享案源");
        }
    }


    void showCaseFee(){
        // intValue drops any fraction, so a price of 29.9 is shown as 29.
        price=(AppConfig.getAppSet().getCaseFeeVO().getPrice()).intValue();
        originalPrice=(AppConfig.getAppSet().getCaseFeeVO().getOriginal_price()).intValue();

        tvOriginPrice.setText("原价"+originalPrice+"元/个");

        // Concatenating with an empty string matters here, because setText with a bare int would
        // look the number up as a string resource id.
        tvPrice.setText("" + price);
        tvRule.setText(AppConfig.getAppSet().getCaseFeeVO().getRule());

    }


}
