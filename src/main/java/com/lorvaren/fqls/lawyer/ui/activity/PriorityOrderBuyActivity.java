/*
 * Screen for buying a number of priority case slots. The launching screen passes the remaining
 * count and the open state, unit and original prices come from AppConfig's case-fee settings, and
 * the user sets buyCount with the minus and plus buttons or by typing. buy multiplies count by
 * unit price and hands both prices and the count to a PayCoordinator, which shows the payment
 * choices. Payment outcomes arrive later as EventBus Message events, handled only while this
 * activity is current. On success it reloads the lawyer's info and opens
 * PriorityOrderBuySucActivity with the summed remaining counts.
 */
package com.lorvaren.fqls.lawyer.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorvaren.fqls.lawyer.R;
import com.lorvaren.fqls.lawyer.api.ApiClient;
import com.lorvaren.fqls.lawyer.api.ResultCallback;
import com.lorvaren.fqls.lawyer.api2.LawyerApiService;
import com.lorvaren.fqls.lawyer.base.BaseActivity;
import com.lorvaren.fqls.lawyer.bean.vo.casefee.CaseFeeInfoVO;
import com.lorvaren.fqls.lawyer.bean.vo.lawyer.LawyerInfoParam;
import com.lorvaren.fqls.lawyer.bean.vo.lawyer.LawyerResult;
import com.lorvaren.fqls.lawyer.pay.PayCoordinator;
import com.lorvaren.fqls.lawyer.pay.alipay.PayResult;
import com.lorvaren.fqls.lawyer.ui.dialog.PayProgressDialog;
import com.lorvaren.fqls.lawyer.utils.AppConfig;
import com.lorvaren.fqls.lawyer.utils.AppManager;
import com.lorvaren.fqls.lawyer.utils.ImageLoader;
import com.lorvaren.fqls.lawyer.utils.LoadingManager;
import com.lorvaren.fqls.lawyer.utils.LogUtils;
import com.lorvaren.fqls.lawyer.utils.RequestHelper;
import com.lorvaren.fqls.lawyer.utils.SharedPrefs;
import com.lorvaren.fqls.lawyer.utils.ToastUtils;

import java.math.BigDecimal;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Response;

public class PriorityOrderBuyActivity extends BaseActivity {


    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_avator)
    ImageView ivAvator;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_number)
    TextView tvNumber;
    @BindView(R.id.tv_origin_price)
    TextView tvOriginPrice;
    @BindView(R.id.et_number)
    EditText etNumber;
    @BindView(R.id.iv_minus)
    ImageView ivMinus;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    //剩余的个人优享案源数量
    private int remainingCount = 0;
    /**
     * Chooses whether refreshViews shows the remaining count or the not-opened text.
     */
    private boolean isOpened = false;

    /**
     * Starts at 1 and is changed by minus, plus and the text watcher; it becomes 0 when the field
     * is emptied, and buy rejects 0.
     */
    private int buyCount = 1;
    //单价
    private int price = 0;
    /**
     * Shown struck through next to the unit price, and passed to PayCoordinator together with it.
     */
    private int originalPrice = 0;
    /**
     * Created anew on each buy; onPaySuccess expects an earlier buy to have set it so it can close
     * its dialogs.
     */
    PayCoordinator payment;

    @Override
    public int getLayoutId() {
        return R.layout.activity_priority_buy;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        tvTitle.setText("优享案源");
        ImageLoader.with(activity).load(lawyer.getAvator(), ivAvator);
        tvName.setText(lawyer.getRname() + "律师(" + lawyer.getPhone() + ")");
        tvOriginPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        loadData();
    }

    private void loadData() {
        // intValue keeps only the whole part of a fractional configured price.
        price = AppConfig.getAppSet().getCaseFeeVO().getPrice().intValue();
        originalPrice = AppConfig.getAppSet().getCaseFeeVO().getOriginal_price().intValue();
        // These extras are written by start; without them they default to 0 and false.
        remainingCount = getIntent().getIntExtra("count", 0);
        isOpened = getIntent().getBooleanExtra("isopen", false);
        refreshViews();
    }

    private void refreshViews() {
        if (isOpened) {
            tvNumber.setText("剩余个人优享案源：" + remainingCount + "个");
        } else {
            tvNumber.setText("未开通");
        }
        tvPrice.setText("" + price);
        tvOriginPrice.setText("(原价" + originalPrice + "元/个)");
        // The initial text is set before the watcher is added, so this first value does not pass
        // through afterTextChanged.
        etNumber.setText(buyCount + "");
        etNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // An emptied field sets buyCount to 0, which buy then refuses with a toast; other
                // text is parsed, and parseInt throws on text that is not a whole number in int
                // range.
                if (s.toString().isEmpty()) {
                    buyCount = 0;
                } else {
                    buyCount = Integer.parseInt(s.toString());
                }
            }
        });
    }

    /**
     * The count and open state are stored under the keys count and isopen, which loadData reads
     * back.
     */
    public static void start(Context context, int count, boolean isOpen) {
        Intent intent = new Intent(context, PriorityOrderBuyActivity.class);
        intent.putExtra("count", count);
        intent.putExtra("isopen", isOpen);
        context.startActivity(intent);
    }

    @OnClick(R.id.iv_back)
    void onback() {
        finish();
    }

    @OnClick(R.id.rl_minus)
    void minus() {
        // Decrements and clamps at 1, for example 1 goes to 0 and is reset to 1; setText then
        // fires the watcher, which parses the same value back.
        buyCount = buyCount - 1;
        if (buyCount < 1) {
            buyCount = 1;
        }
        etNumber.setText(buyCount + "");
        // The minus icon takes its unclickable look exactly when the count is 1.
        ivMinus.setImageResource(buyCount == 1 ? R.mipmap.buy_priority_cases_reduce_icon_unclick : R.mipmap.buy_priority_cases_reduce_icon_normal);
    }

    @OnClick(R.id.rl_plus)
    void plus() {
        // There is no upper bound here; going from 1 to 2 switches the minus icon back to its
        // normal look.
        buyCount = buyCount + 1;
        etNumber.setText(buyCount + "");

        ivMinus.setImageResource(buyCount == 1 ? R.mipmap.buy_priority_cases_reduce_icon_unclick : R.mipmap.buy_priority_cases_reduce_icon_normal);
    }

    @OnClick(R.id.tv_buy)
    void buy() {
        hideSoftInputIfActive();
        if (buyCount == 0) {
            ToastUtils.showShort("至少购买一个");
        } else {
            // The total is the integer unit price times the count, for example 3 at 50 gives 150;
            // the unit price, original price and count also go to PayCoordinator separately.
            int total = buyCount * price;
            payment = new PayCoordinator(new BigDecimal(price), new BigDecimal(originalPrice), buyCount);
            payment.showPayOptions(activity, new BigDecimal(total), ivAvator, this);
        }
    }


    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(final Message msg) {
        //如果是当前界面
        if (activity == AppManager.getInstance().getCurrentActivity()) {
            // Codes 1029 and 1032 go straight to onPaySuccess. Code 1030 records a failure event
            // and then calls onPayFailure. Code 1031 carries a result map in msg.obj whose status
            // decides between the two. Any other code is ignored.
            switch (msg.what) {
                case 1029:
                    LogUtils.d("test", "支付页面收到支付成功消息==============");
                    onPaySuccess();
                    break;
                case 1030:
                    AppConfig.trackEvent("StatPayment", "PayFailure", "微信支付失败");
                    onPayFailure();
                    break;
                case 1031:
                    LogUtils.d("test", "支付宝支付结果==============");
                    // msg.obj is cast to a string map without a check; any other object type fails
                    // with ClassCastException here.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);

                    String resultInfo = payResult.getResultInfo();

                    String resultStatus = payResult.getResultStatus();
                    payResult.getMemo();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        onPaySuccess();
                    } else {
                        onPayFailure();
                        AppConfig.trackEvent("StatPayment", "PayFailure", "支付宝支付失败");
                    }
                    break;
                case 1032:
                    onPaySuccess();
                    break;
            }
        }
    }

    private void onPaySuccess() {
        // Closes the payment dialogs and shows loading while fresh lawyer info is requested;
        // finish runs right after the request is queued, without waiting for the reply.
        payment.dismissDialogs();
        LoadingManager.getInstance().showLoading(activity);
        LawyerInfoParam param = new LawyerInfoParam();
        param.setBaseInfo(RequestHelper.getBaseInfo());
        ApiClient.getInstance().createService(LawyerApiService.class).postLawyerInfo(RequestHelper.buildSignedParams(param), AppConfig.getApiPath("FQ_GET_LAWYER_INFO"))
                .enqueue(new ResultCallback<LawyerResult>() {
                    @Override
                    public void onSuccess(Response<LawyerResult> response) {
                        // Saves the returned lawyer, then sums the personal and office remaining
                        // counts, each 0 when its distribution object is null. For example, 3
                        // personal and 2 office open the success screen with 5.
                        SharedPrefs.saveLawyer(activity, response.body().getLawyer());
                        CaseFeeInfoVO caseFeeInfoVO = response.body().getCaseFeeInfoVO();
                        int officeCount = 0;
                        int personalCount = 0;

                        if (caseFeeInfoVO.getCaseDistributionLawyer() != null) {
                            personalCount = caseFeeInfoVO.getCaseDistributionLawyer().getCase_surplus_num();
                        }
                        if (caseFeeInfoVO.getCaseDistributionOffice() != null) {
                            officeCount = caseFeeInfoVO.getCaseDistributionOffice().getCase_surplus_num();
                        }

                        PriorityOrderBuySucActivity.start(activity, officeCount + personalCount);
                    }

                    @Override
                    public void onError(String message) {
                        // On error the success screen still opens, with a count of 0, which makes
                        // it hide its count row.
                        PriorityOrderBuySucActivity.start(activity, 0);
                    }
                });
        finish();
    }

    private void onPayFailure() {
        // Only dismisses the progress dialog; this activity stays open.
        PayProgressDialog.dismissCurrent();
    }
}
