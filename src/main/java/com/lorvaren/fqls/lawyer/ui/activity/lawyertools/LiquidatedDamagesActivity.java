/*
 * Runs a liquidated damages calculator screen. The user picks a start date, an end date and a rate
 * type from a configured list, types a rate and an amount, and the inputs are validated and sent
 * to a calculate service whose result rows fill a list. Date and rate choices live in fields that
 * resetForm zeroes, and a zero year or rate type means not chosen, which validateInput checks.
 * Each change of a date or rate type, and each new submission, hides the result panel so an old
 * result never sits beside changed inputs.
 */
package com.lorvaren.fqls.lawyer.ui.activity.lawyertools;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorvaren.fqls.lawyer.R;
import com.lorvaren.fqls.lawyer.adapter.CalculateresultAdapter;
import com.lorvaren.fqls.lawyer.api.ApiClient;
import com.lorvaren.fqls.lawyer.api.BaseCallback;
import com.lorvaren.fqls.lawyer.api2.LawyerApiService;
import com.lorvaren.fqls.lawyer.base.BaseActivity;
import com.lorvaren.fqls.lawyer.bean.vo.calculate.CalculateParam;
import com.lorvaren.fqls.lawyer.bean.vo.calculate.CalculateResult;
import com.lorvaren.fqls.lawyer.bean.vo.calculate.CriminalVo;
import com.lorvaren.fqls.lawyer.bean.vo.calculate.LawyerFeeVO;
import com.lorvaren.fqls.lawyer.ui.popwindow.DateRangePickerPopup;
import com.lorvaren.fqls.lawyer.ui.popwindow.SelectPopWindow;
import com.lorvaren.fqls.lawyer.utils.AppConfig;
import com.lorvaren.fqls.lawyer.utils.LoadingManager;
import com.lorvaren.fqls.lawyer.utils.RequestHelper;
import com.lorvaren.fqls.lawyer.utils.StringUtils;
import com.lorvaren.fqls.lawyer.utils.ToastUtils;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

public class LiquidatedDamagesActivity extends BaseActivity {

    @BindView(R.id.et_rate)
    EditText etRate;
    @BindView(R.id.et_amount)
    EditText etAmount;
    @BindView(R.id.rl_result)
    RelativeLayout rlResult;
    @BindView(R.id.rv_calculte_result)
    RecyclerView rvCalculteResult;
    @BindView(R.id.iv_clear)
    ImageView ivClear;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_start_date)
    TextView tvStartDate;
    @BindView(R.id.tv_end_date)
    TextView tvEndDate;
    @BindView(R.id.tv_rate)
    TextView tvRate;

    private CalculateresultAdapter resultAdapter;
    /**
     * Chosen dates in seconds since the epoch, as parseDateToSeconds returns them; 0 when unset or
     * when parsing failed.
     */
    private long startTimestamp;
    private long endTimestamp;
    /**
     * Parts of the chosen start and end dates as the picker delivered them; they seed the picker
     * when it reopens, and a year of 0 is the not-chosen marker that validateInput tests.
     */
    private int startYear = 0;
    private int startMonth = 0;
    private int startDay = 0;
    private int endYear = 0;
    private int endMonth = 0;
    private int endDay = 0;
    private int rateTypeId = 0; // 利率方式
    /**
     * Starts empty and is handed to the adapter once in initData.
     */
    private List<CriminalVo> criminalList = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_liquidated_damages;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        tvTitle.setText("违约金计算器");

        // Starts from the same blank state the reset button produces; it writes to the bound
        // views, so they must already be set.
        resetForm();

        etAmount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // A non-empty amount shows the clear icon and enlarges the text to 30; emptying
                // the field, also through the clear icon, hides the icon and returns the size to
                // 14.
                if (s.toString().length() > 0) {
                    ivClear.setVisibility(View.VISIBLE);
                    etAmount.setTextSize(30);
                } else {
                    ivClear.setVisibility(View.GONE);
                    etAmount.setTextSize(14);
                }
            }
        });
        // The adapter is created once over criminalList, and each successful calculation hands it
        // new rows.
        resultAdapter = new CalculateresultAdapter(activity, R.layout.item_calculate, criminalList);
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        rvCalculteResult.setAdapter(resultAdapter);
        rvCalculteResult.setLayoutManager(layoutManager);
    }

    @OnClick({R.id.ll_start_date, R.id.ll_end_date, R.id.ll_rate, R.id.iv_clear, R.id.btn_caculate, R.id.btn_reset, R.id.iv_back})
    public void onClick(View v){
        // The keyboard is hidden before any popup or toast appears, so it does not stay open over
        // them.
        hideSoftInputIfActive();
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_start_date: {
                // Seeds the picker with the current start parts (zeros when none) and passes the
                // chosen end timestamp, 0 when unset, where the end-date picker passes 0 and the
                // start timestamp the other way round.
                new DateRangePickerPopup(activity, "请选择开始日期",
                        startYear, startMonth, startDay, endTimestamp, 0,
                        new DateRangePickerPopup.OnRangeDateSelectedListener() {
                            @Override
                            public void onRangeDateSelected(int year, int month, int day) {
                                startDay = day;
                                startMonth = month;
                                startYear = year;
                                // Builds an unpadded year-month-day string from the picker values;
                                // parseDateToSeconds turns it into the seconds timestamp sent with
                                // the request.
                                String startDateStr = startYear + "-" + startMonth + "-" + startDay;
                                tvStartDate.setText(startDateStr);
                                startTimestamp = parseDateToSeconds(startDateStr);

                                // An input changed, so any earlier result no longer matches it.
                                rlResult.setVisibility(View.GONE);
                            }
                        }).showAtLocation(tvTitle, Gravity.BOTTOM, 0, 0);
                break;
            }
            case R.id.ll_end_date: {
                new DateRangePickerPopup(activity, "请选择截至日期",
                        endYear, endMonth, endDay, 0, startTimestamp,
                        new DateRangePickerPopup.OnRangeDateSelectedListener() {
                            @Override
                            public void onRangeDateSelected(int year, int month, int day) {
                                endDay = day;
                                endMonth = month;
                                endYear = year;
                                String endDateStr = endYear + "-" + endMonth + "-" + endDay;
                                tvEndDate.setText(endDateStr);
                                endTimestamp = parseDateToSeconds(endDateStr);

                                rlResult.setVisibility(View.GONE);
                            }
                        }).showAtLocation(tvTitle, Gravity.BOTTOM, 0, 0);
                break;
            }
            case R.id.ll_rate: {
                new SelectPopWindow(activity,
                        "请选择利率方式",
                        AppConfig.getAppSet().getBreach_contract(),
                        tvRate.getText().toString(), new SelectPopWindow.OnItemSelectListener() {
                    @Override
                    public void onItemSelected(int position) {
                        // The label is shown and the cid kept for the request; a cid of 0 would
                        // read as unselected in validateInput.
                        tvRate.setText(AppConfig.getAppSet().getBreach_contract().get(position).getCname());
                        rateTypeId = AppConfig.getAppSet().getBreach_contract().get(position).getCid();

                        rlResult.setVisibility(View.GONE);
                    }
                }).showAtLocation(tvTitle, Gravity.BOTTOM, 0, 0);
                break;
            }
            case R.id.iv_clear:
                // Clearing the text also fires the amount watcher, which then hides this icon.
                etAmount.setText("");
                break;
            case R.id.btn_caculate:
                // Nothing is sent unless every check passes, and each failure shows one toast for
                // the first missing or bad input.
                if (validateInput()) {
                    submitCalculation();
                }
                break;
            case R.id.btn_reset:
                resetForm();
                break;
            default:
                break;
        }
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, LiquidatedDamagesActivity.class);
        context.startActivity(intent);
    }

    /**
     * Returns every input and its backing field to the unset state, and hides the result.
     */
    private void resetForm() {
        rlResult.setVisibility(View.GONE);

        startTimestamp = 0;
        endTimestamp = 0;
        startYear = 0;
        startMonth = 0;
        startDay = 0;
        endYear = 0;
        endMonth = 0;
        endDay = 0;
        rateTypeId = 0;
        tvStartDate.setText("");
        tvEndDate.setText("");
        tvRate.setText("");
        etRate.setText("");
        etAmount.setText("");
    }

    /**
     * Checks run in form order and stop at the first failure, so only one toast appears.
     */
    private boolean validateInput() {
        if (startYear == 0) {
            ToastUtils.showShort("请选择起算日期");
            return false;
        }
        if (endYear == 0) {
            ToastUtils.showShort("请选择截至日期");
            return false;
        }
        if (rateTypeId == 0) {
            ToastUtils.showShort("请选择利率方式");
            return false;
        }
        if (!StringUtils.isNotEmpty(etRate.getText().toString())) {
            ToastUtils.showShort("请输入利率");
            return false;
        }
        if (!StringUtils.isNotEmpty(etAmount.getText().toString())) {
            ToastUtils.showShort("请输入标的金额");
            return false;
        }
        try {
            // The amount must parse as a BigDecimal above zero: "0" or "-5" compare as less than
            // or equal to 0 and are rejected, while "abc" throws NumberFormatException and gets
            // the enter-amount toast.
            if (new BigDecimal(etAmount.getText().toString()).compareTo(new BigDecimal(0)) <= 0) {
                ToastUtils.showShort("标的金额不能为0");
                return false;
            }
        } catch (NumberFormatException e) {
            ToastUtils.showShort("请输入标的金额");
            return false;
        }
        try {
            // The rate only has to parse as a double, so the later parse in submitCalculation
            // cannot throw; zero and negative rates pass.
            Double.parseDouble(etRate.getText().toString());
        } catch (NumberFormatException e) {
            ToastUtils.showShort("请输入利率");
            return false;
        }
        return true;
    }

    /**
     * Relies on validateInput having passed, because it parses both text fields again without
     * catching errors.
     */
    private void submitCalculation() {
        LoadingManager.getInstance().showLoading(activity);

        // The panel stays hidden while the request runs and is shown again only on success.
        rlResult.setVisibility(View.GONE);

        CalculateParam param = new CalculateParam();
        param.setPid(4);
        param.setStartTime(startTimestamp);
        param.setEndTime(endTimestamp);
        param.setTypeId(rateTypeId);
        param.setInterestRate(Double.parseDouble(etRate.getText().toString()));
        // The amount goes as a BigDecimal built from the typed text, which keeps its digits
        // exactly, while the rate goes as a double.
        param.setQuantities(new BigDecimal(etAmount.getText().toString()));
        param.setBaseInfo(RequestHelper.getBaseInfo());

        // The parameters are signed by RequestHelper and posted to the path AppConfig gives for
        // the calculate key; the callback runs later, once the response arrives.
        ApiClient.getInstance().createService(LawyerApiService.class)
                .postCalculate(RequestHelper.buildSignedParams(param), AppConfig.getApiPath("FQ_LAWYER_CALCULATE"))
                .enqueue(new BaseCallback<CalculateResult>() {
                    @Override
                    public void onSuccess(Response<CalculateResult> response) {
                        // The rows come from the breach contract part of the result; the panel is
                        // made visible before the adapter receives them.
                        LawyerFeeVO breachContractVO = response.body().getBreachContractVO();

                        rlResult.setVisibility(View.VISIBLE);
                        resultAdapter.setNewData(breachContractVO.getCriminalVoList());
                    }

                    @Override
                    public void onFail(String error) {

                    }
                });
    }

    /**
     * date类型转时间戳
     */
    public long parseDateToSeconds(String strDate) {
        // Stays 0 when the string cannot be parsed, the same value that marks an unset date.
        long timeStampSec = 0;
        // A new SimpleDateFormat is built on each call; its default lenient parsing accepts the
        // single-digit months and days in the built strings and uses the device's default time
        // zone, and dividing by 1000 turns milliseconds into seconds at local midnight of that
        // day.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        try {
            timeStampSec = simpleDateFormat.parse(strDate).getTime() / 1000;
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return timeStampSec;
    }
}
