/*
 * Screen for two date calculations: the span between a start date and an end date, and a date
 * reached from a start date plus a typed number of days. A tab click sets calculateMode, and
 * resetForm clears all state and switches which inputs and tab highlight show. Date pickers store
 * the year, month, day and a seconds timestamp for each endpoint. The calculate button runs
 * validateForm, then submitCalculation posts a signed request and shows either a list of rows or a
 * single text result, depending on the mode; any new date choice or reset hides the old result.
 */
package com.lorvaren.fqls.lawyer.ui.activity.lawyertools;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.lorvaren.fqls.lawyer.utils.AppConfig;
import com.lorvaren.fqls.lawyer.utils.LoadingManager;
import com.lorvaren.fqls.lawyer.utils.RequestHelper;
import com.lorvaren.fqls.lawyer.utils.ResourceUtils;
import com.lorvaren.fqls.lawyer.utils.StringUtils;
import com.lorvaren.fqls.lawyer.utils.ToastUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import retrofit2.Response;

/**
 * 日期计算器
 */

public class DateCalculateActivity extends BaseActivity {
    @BindView(R.id.tv_time_interval)
    TextView tvTimeInterval;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.line_left)
    View LineLeft;
    @BindView(R.id.line_right)
    View LineRight;
    @BindView(R.id.tv_date_calculate)
    TextView tvDateCalculate;
    @BindView(R.id.ll_date_calculate)
    LinearLayout llDateCalculate;
    @BindView(R.id.ll_end_date)
    LinearLayout llEndDate;
    @BindView(R.id.rl_result)
    RelativeLayout rlResult;
    @BindView(R.id.tv_start_date)
    TextView tvStartDate;
    @BindView(R.id.tv_end_date)
    TextView tvEndDate;
    @BindView(R.id.iv_yes)
    ImageView ivYes;
    @BindView(R.id.iv_no)
    ImageView ivNo;
    @BindView(R.id.iv_work_day)
    ImageView ivWorkDay;
    @BindView(R.id.et_interval_days)
    EditText etIntervalDays;
    /**
     * Mode ids. submitCalculation sends the current one as typeId, so changing these values
     * changes the request.
     */
    private final int TYPE_TIME_INTERVAL = 1;
    private final int TYPE_DATE_CALCULATE = 2;

    /**
     * Interval mode on first display; resetForm reads it to pick which inputs and tab styling
     * show.
     */
    private int calculateMode = TYPE_TIME_INTERVAL;
    /**
     * 0 means not chosen. validateForm checks only the year fields for that, and resetForm sets
     * all six back to 0.
     */
    private int startYear = 0, startMonth = 0, startDay = 0;
    private int endYear = 0, endMonth = 0, endDay = 0;
    /**
     * isNoSelected false means the yes option is the active one, and isWorkDay toggles with the
     * iv_work_day icon. Both go into the date-mode request as integer flags.
     */
    private boolean isNoSelected = false, isWorkDay = false;
    /**
     * Seconds since the epoch from parseDateToTimestamp, 0 when unset or unparsable. Each is
     * handed to the opposite endpoint's date picker and sent to the server.
     */
    private long startTimestamp = 0, endTimestamp = 0;

    /**
     * Created in initData over criminalList; interval results replace its data through setNewData.
     */
    private CalculateresultAdapter adapter;
    @BindView(R.id.rv_calculte_result)
    RecyclerView rvCalculteResult;
    // 计算结果列表
    private List<CriminalVo> criminalList = new ArrayList<>();
    @BindView(R.id.calculate_result)
    TextView tvCalculateResult;

    @Override
    public int getLayoutId() {
        return R.layout.activity_date_calculate;
    }

    /**
     * resetForm runs before the adapter exists, which works because it only touches views and
     * fields, not the adapter.
     */
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        tvTitle.setText("日期计算器");
        resetForm(); // 初始化数据
        adapter = new CalculateresultAdapter(activity, R.layout.item_calculate, criminalList, Gravity.CENTER);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
        rvCalculteResult.setAdapter(adapter);
        rvCalculteResult.setLayoutManager(linearLayoutManager);

    }

    @OnClick({R.id.ll_no, R.id.ll_yes, R.id.btn_caculate, R.id.btn_reset, R.id.ll_start_date, R.id.ll_end_date, R.id.iv_work_day, R.id.iv_back, R.id.rv_time_interval, R.id.rv_date_calculate})
    public void onClick(View view) {
        // Dismisses the keyboard first, so typing in the interval-days field ends on any tap,
        // including the calculate button.
        hideSoftInputIfActive();
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.rv_time_interval:
                // Tapping the tab that is already active does nothing, so entered values survive;
                // switching tabs always clears the form.
                if (calculateMode != TYPE_TIME_INTERVAL) {
                    calculateMode = TYPE_TIME_INTERVAL;
                    resetForm();
                }
                break;
            case R.id.rv_date_calculate:
                if (calculateMode != TYPE_DATE_CALCULATE) {
                    calculateMode = TYPE_DATE_CALCULATE;
                    resetForm();
                }
                break;
            case R.id.ll_no:
                // The two choices are exclusive, so the flag and both icons are set together.
                isNoSelected = true;
                ivNo.setImageResource(R.mipmap.choose_icon_highlight);
                ivYes.setImageResource(R.mipmap.choose_icon_normal);
                break;
            case R.id.ll_yes:
                isNoSelected = false;
                ivYes.setImageResource(R.mipmap.choose_icon_highlight);
                ivNo.setImageResource(R.mipmap.choose_icon_normal);
                break;
            case R.id.btn_caculate:
                // The request is sent only when the inputs the current mode needs are present;
                // otherwise validateForm has already shown a toast.
                if (validateForm()) {
                    submitCalculation();
                }
                break;
            case R.id.btn_reset:
                resetForm();
                break;
            case R.id.ll_start_date:
                // The start picker opens at the stored start date (0s when unset) and receives the
                // current end timestamp.
                new DateRangePickerPopup(activity, "请选择开始日期", startYear, startMonth, startDay, endTimestamp,
                        0, new DateRangePickerPopup.OnRangeDateSelectedListener() {
                    @Override
                    public void onRangeDateSelected(int year, int monthOfYear, int dayOfMonth) {
                        startDay = dayOfMonth;
                        startMonth = monthOfYear;
                        startYear = year;
                        // Built without zero padding: month 3 and day 5 give a string ending in
                        // -3-5. The same text is shown and parsed.
                        String startDateStr=startYear + "-" + startMonth + "-" + startDay;
                        tvStartDate.setText(startDateStr);
                        startTimestamp =parseDateToTimestamp(startDateStr);
                        // Any date change hides the previous result, since that result no longer
                        // matches the inputs.
                        rlResult.setVisibility(View.GONE);
                    }
                }).showAtLocation(tvTitle, Gravity.BOTTOM,0,0);
            break;
            case R.id.ll_end_date:
                // Arguments mirror the start picker: 0 where that one passed the end timestamp,
                // and the start timestamp in the slot where it passed 0.
                new DateRangePickerPopup(activity, "请选择结束日期", endYear, endMonth, endDay, 0,
                        startTimestamp, new DateRangePickerPopup.OnRangeDateSelectedListener() {
                    @Override
                    public void onRangeDateSelected(int year, int monthOfYear, int dayOfMonth) {
                        endDay = dayOfMonth;
                        endMonth = monthOfYear;
                        endYear = year;
                        String endDateStr=endYear + "-" + endMonth + "-" + endDay;
                        tvEndDate.setText(endDateStr);
                        endTimestamp =parseDateToTimestamp(endDateStr);
                        rlResult.setVisibility(View.GONE);
                    }
                }).showAtLocation(tvTitle, Gravity.BOTTOM,0,0);

                break;
            case R.id.iv_work_day:
                // Toggle, with the icon kept in step. The value is sent only in date-calculation
                // mode.
                isWorkDay = !isWorkDay;
                ivWorkDay.setImageResource(
                        isWorkDay ? R.mipmap.choose_icon_highlight : R.mipmap.choose_icon_normal);
                break;
        }
    }

    // 启动Activity的静态方法
    public static void start(Context context) {
        // Plain intent without extras; the screen opens in interval mode with an empty form.
        Intent intent = new Intent(context, DateCalculateActivity.class);
        context.startActivity(intent);
    }


    /**
     * Clears every input and flag, then applies the current calculateMode to the tab underline,
     * the tab colors and which input rows show. Callers set calculateMode before calling it.
     */
    private void resetForm() {
        endTimestamp = startTimestamp = 0;
        startDay=startMonth=startYear=0;
        endYear=endMonth=endDay=0;
        isWorkDay = false;
        isNoSelected = false;
        tvStartDate.setText("");
        tvEndDate.setText("");
        ivWorkDay.setImageResource(
                isWorkDay ? R.mipmap.choose_icon_highlight : R.mipmap.choose_icon_normal);
        ivNo.setImageResource(isNoSelected ? R.mipmap.choose_icon_highlight : R.mipmap.choose_icon_normal);
        // The yes icon is highlighted after a reset because isNoSelected is false.
        ivYes.setImageResource(!isNoSelected ? R.mipmap.choose_icon_highlight : R.mipmap.choose_icon_normal);
        etIntervalDays.setText("");
        rlResult.setVisibility(View.GONE);
        // Exactly one underline shows: the left one for interval mode, the right one for
        // date-calculation mode.
        LineLeft.setVisibility(calculateMode == TYPE_TIME_INTERVAL ? View.VISIBLE : View.GONE);
        LineRight.setVisibility(calculateMode == TYPE_TIME_INTERVAL ? View.GONE : View.VISIBLE);
        int normalColor=ResourceUtils.getColor(R.color.text_black);
        int highlightColor=ResourceUtils.getColor(R.color.golden_home);
        tvDateCalculate.setTextColor(calculateMode == TYPE_DATE_CALCULATE ? highlightColor : normalColor);
        tvTimeInterval.setTextColor(calculateMode == TYPE_TIME_INTERVAL ? highlightColor : normalColor);
        // Interval mode shows the end-date row; date-calculation mode shows llDateCalculate
        // instead.
        llDateCalculate.setVisibility(calculateMode == TYPE_DATE_CALCULATE ? View.VISIBLE : View.GONE);
        llEndDate.setVisibility(calculateMode == TYPE_TIME_INTERVAL ? View.VISIBLE : View.GONE);

    }

    /**
     * Checks only that inputs are present: a non-zero start year in both modes, then an end year
     * in interval mode or non-empty interval text in date mode. The first missing item is reported
     * by toast and stops the check.
     */
    private boolean validateForm() {
        if (startYear==0) {
            ToastUtils.showShort("请选择开始日期");
            return false;
        }
        if (calculateMode == TYPE_TIME_INTERVAL) {
            if (endYear==0) {
                ToastUtils.showShort("请选择结束日期");
                return false;
            }
        } else {
            String days = etIntervalDays.getText().toString();
            if (!StringUtils.isNotEmpty(days)) {
                ToastUtils.showShort("请输入间隔天数");
                return false;
            }
        }
        return true;
    }

    /**
     * Shows the loading indicator, hides any old result, fills a CalculateParam from the stored
     * fields, signs it with RequestHelper and posts it asynchronously to the path AppConfig
     * returns for FQ_LAWYER_CALCULATE.
     */
    private void submitCalculation() {
        LoadingManager.getInstance().showLoading(activity);
        rlResult.setVisibility(View.GONE);
        CalculateParam param = new CalculateParam();
        param.setPid(5);
        param.setStartTime(startTimestamp);
        if (calculateMode == TYPE_TIME_INTERVAL) {
            param.setEndTime(endTimestamp);
            // typeId carries the mode constant, which in this branch is always 1; the other branch
            // always sends 2.
            param.setTypeId((calculateMode == TYPE_TIME_INTERVAL) ? TYPE_TIME_INTERVAL : TYPE_DATE_CALCULATE);
        } else {
            param.setTypeId((calculateMode == TYPE_TIME_INTERVAL) ? TYPE_TIME_INTERVAL : TYPE_DATE_CALCULATE);
            // Yes maps to 2 and no to 1.
            param.setIsWithdrawal(isNoSelected ? 1 : 2);
            // validateForm has already required this text to be non-empty; the day count goes out
            // as code.
            int intervalDays=Integer.parseInt(etIntervalDays.getText().toString());
            param.setCode(intervalDays);
            // The work-day toggle goes out as isAmountInvolved: 1 when on and 0 when off.
            param.setIsAmountInvolved(isWorkDay ? 1 : 0);
        }
        // Base info is attached before the param reaches buildSignedParams, so it is part of what
        // gets signed.
        param.setBaseInfo(RequestHelper.getBaseInfo());

        ApiClient.getInstance().createService(LawyerApiService.class)
                .postCalculate(RequestHelper.buildSignedParams(param), AppConfig.getApiPath("FQ_LAWYER_CALCULATE"))
                .enqueue(new BaseCallback<CalculateResult>() {
                    @Override
                    public void onSuccess(Response<CalculateResult> response) {
                        // Both modes read the same getDateCalculationVO object from the body.
                        CalculateResult calculateResult = response.body();
                       LawyerFeeVO lawyerFeeVO= calculateResult.getDateCalculationVO();
                        rlResult.setVisibility(View.VISIBLE);
                        // calculateMode is read when the response arrives. Interval mode fills the
                        // list from getCriminalVoList; date mode shows getAccurateFeeStr as text.
                        if(calculateMode == TYPE_TIME_INTERVAL){
                            tvCalculateResult.setVisibility(View.GONE);
                            rvCalculteResult.setVisibility(View.VISIBLE);
                            adapter.setNewData(lawyerFeeVO.getCriminalVoList());
                        }else{
                            tvCalculateResult.setVisibility(View.VISIBLE);
                            rvCalculteResult.setVisibility(View.GONE);
                            tvCalculateResult.setText(lawyerFeeVO.getAccurateFeeStr());
                        }
                    }

                    @Override
                    public void onFail(String errorMsg) {
                    }
                });
    }
    /**
     * Parses a year-month-day string in the device's default time zone and divides getTime by
     * 1000, so 1500 ms becomes 1 s. One-digit months and days parse too. The result stays 0 when
     * the text does not parse.
     */
    public long parseDateToTimestamp(String dateStr) {
        String format = "yyyy-MM-dd";
        long timeStamp = 0;
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        Date date = null;
        try {
            date = sdf.parse(dateStr);
            //getTime()返回毫秒数，因此要/1000
            timeStamp = date.getTime()/1000;
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return timeStamp;

    }

}
