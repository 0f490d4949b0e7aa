/*
 * Runs a litigation-fee calculator screen with two tabs, legal fee and filing fee, each with its
 * own list of case or application types read from AppConfig. Picking a type in the popup maps its
 * cid through resolveMode to one of three input modes, which decide whether the amount row and the
 * yes/no row appear and how they are titled. The fields category, typeId, inputMode, hasAmount and
 * isHalf hold the form state that the click handlers update. Once validateInput passes, calculate
 * sends that state to the server. A successful response fills either a single fee line or, for
 * filing-fee type 8, a five-value panel, along with a link that tv_linkname opens.
 */
package com.lorvaren.fqls.lawyer.ui.activity.lawyertools;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorvaren.fqls.lawyer.R;
import com.lorvaren.fqls.lawyer.api.ApiClient;
import com.lorvaren.fqls.lawyer.api.BaseCallback;
import com.lorvaren.fqls.lawyer.api2.LawyerApiService;
import com.lorvaren.fqls.lawyer.base.BaseActivity;
import com.lorvaren.fqls.lawyer.bean.vo.calculate.CalculateParam;
import com.lorvaren.fqls.lawyer.bean.vo.calculate.CalculateResult;
import com.lorvaren.fqls.lawyer.bean.vo.calculate.CommonTypeVO;
import com.lorvaren.fqls.lawyer.bean.vo.calculate.LitigationVO;
import com.lorvaren.fqls.lawyer.ui.activity.BrowseActvity;
import com.lorvaren.fqls.lawyer.ui.popwindow.SelectPopWindow;
import com.lorvaren.fqls.lawyer.utils.AppConfig;
import com.lorvaren.fqls.lawyer.utils.LogUtils;
import com.lorvaren.fqls.lawyer.utils.LoadingManager;
import com.lorvaren.fqls.lawyer.utils.RequestHelper;
import com.lorvaren.fqls.lawyer.utils.ResourceUtils;
import com.lorvaren.fqls.lawyer.utils.ToastUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

/**
 * Every view click is routed through onClick by its id. The popup callback and resetState keep the
 * fields below in step with what the screen shows.
 */
public class LegalFareActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_apply_type)
    TextView tvApplyType;
    @BindView(R.id.ll_select)
    LinearLayout llSelect;
    @BindView(R.id.ll_input)
    LinearLayout llInput;
    @BindView(R.id.iv_yes)
    ImageView ivYes;
    @BindView(R.id.iv_no)
    ImageView ivNo;
    @BindView(R.id.et_amount)
    EditText etAmount;
    @BindView(R.id.iv_is_half)
    ImageView ivIsHalf;
    @BindView(R.id.ll_is_half)
    LinearLayout llIsHalf;
    @BindView(R.id.tv_select_title)
    TextView tvSeletcTitle;
    @BindView(R.id.tv_amount_title)
    TextView tvAmountTitle;
    @BindView(R.id.tv_legal_fee)
    TextView tvLegalFee;
    @BindView(R.id.line_left)
    View LineLeft;
    @BindView(R.id.tv_filing_fee)
    TextView tvFilingFee;
    @BindView(R.id.line_right)
    View LineRight;
    @BindView(R.id.calculate_result)
    TextView tvCalculateResult;
    //输入框的状态
    private int inputMode = 0;
    /**
     * These are the values of inputMode, set by resolveMode. inputMode is 0 before any type is
     * chosen, after a tab change, or when the chosen cid matches no case.
     */
    private final int modeHidden = 1;
    private final int modeInput = 2;
    private final int modeSelect = 3;
    /**
     * 0 means no type is chosen. validateInput rejects that state, and updateCategoryTabs returns
     * to it.
     */
    private int typeId;
    /**
     * Set from the amount text in calculate and sent to the server as the quantity.
     */
    private BigDecimal quantity;
    //诉讼费计算方式
    private final int categoryLegalFee = 1;
    /**
     * This value and categoryLegalFee are sent unchanged as the request's category. They also pick
     * which type list the popup shows.
     */
    private final int categoryFilingFee = 2;

    //当前计算类型
    private int category = categoryLegalFee;
    /**
     * These three strings are written by resolveMode and read by applyInputMode. When the mode is
     * hidden they keep the previous type's text, but the rows that show them are hidden.
     */
    private String selectTitle;
    private String amountTitle;
    private String amountHint;

    /**
     * The layout must contain every id bound to the fields of this class.
     */
    @Override
    public int getLayoutId() {
        return R.layout.activity_legal_fare;
    }

    /**
     * Starts with the amount row, the yes/no row and the result hidden, so nothing appears until a
     * type is picked. It then loads both type lists and attaches the amount watcher.
     */
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        tvTitle.setText("诉讼费计算器");

        llSelect.setVisibility(View.GONE);
        llInput.setVisibility(View.GONE);
        llResult.setVisibility(View.GONE);


        //数据初始化
        applyTypes = AppConfig.getAppSet().getLawyer_apply_type();
        acceptCaseTypes = AppConfig.getAppSet().getLawyer_accept_case_type();
        etAmount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any text shows the clear icon at 30 size, and empty text hides it at 14. Because
                // resets set the text to "", a reset also shrinks the field back.
                if (s.toString().length() > 0) {
                    ivClear.setVisibility(View.VISIBLE);
                    etAmount.setTextSize(30);
                } else {
                    ivClear.setVisibility(View.GONE);
                    etAmount.setTextSize(14);
                }
            }
        });
    }

    //显示的信息
    @BindView(R.id.tv_accurateCreditor)
    TextView tvAccurateCreditor;
    @BindView(R.id.tv_intervalInjunction)
    TextView tvIntervalInjunction;
    @BindView(R.id.tv_intervalSetup)
    TextView tvIntervalSetup;
    @BindView(R.id.tv_intervalShip)
    TextView tvIntervalShip;
    @BindView(R.id.tv_accurateAverage)
    TextView getTvAccurateAverage;

    @BindView(R.id.ll_result)
    LinearLayout llResult;
    @BindView(R.id.ll_maritime)
    LinearLayout llMariTime;
    //是否涉及金额
    private boolean hasAmount = true;

    /**
     * The soft keyboard is hidden first, for every handled id, before the branch for that view
     * runs.
     */
    @OnClick({R.id.iv_back, R.id.ll_yes, R.id.ll_no, R.id.iv_clear, R.id.tv_linkname
            , R.id.btn_caculate, R.id.btn_reset, R.id.ll_apply_type
            , R.id.ll_is_half, R.id.rv_legal_fee, R.id.rv_filing_fee})
    public void onClick(View view) {
        hideSoftInputIfActive();
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            // Choosing no clears the amount and sets hasAmount false, so validateInput skips the
            // amount checks and calculate sends no quantity.
            case R.id.ll_no:
                hasAmount = false;
                ivNo.setImageResource(R.mipmap.choose_icon_highlight);
                ivYes.setImageResource(R.mipmap.choose_icon_normal);
                llInput.setVisibility(View.GONE);
                etAmount.setText("");
                //什么也不显示
                break;
            // Choosing yes only shows the field again. Any earlier amount was already cleared when
            // no was chosen.
            case R.id.ll_yes:
                hasAmount = true;
                ivYes.setImageResource(R.mipmap.choose_icon_highlight);
                ivNo.setImageResource(R.mipmap.choose_icon_normal);
                //显示输入框
                llInput.setVisibility(View.VISIBLE);
                break;
            case R.id.iv_clear:
                etAmount.setText("");
                break;
            case R.id.tv_linkname:
                // linkAddress and linkName come from the last successful result and are empty
                // strings before any result arrives.
                BrowseActvity.start(activity, linkAddress, linkName);
                break;
            case R.id.btn_caculate:
                // The request is sent only when validateInput accepts the form, so calculate can
                // parse the amount without its own check.
                if (validateInput()) {
                    calculate();
                }
                break;
            case R.id.btn_reset:
                resetForm();
                break;
            case R.id.rv_legal_fee:
                // updateCategoryTabs runs first and zeroes inputMode, so resetState sees 0 and
                // sets hasAmount to true.
                if (category != categoryLegalFee) {
                    category = categoryLegalFee;
                    updateCategoryTabs();
                    resetState(inputMode);

                }
                break;
            case R.id.rv_filing_fee:
                // Here resetState runs before updateCategoryTabs, so it sees the previous type's
                // inputMode. For example, an earlier mode of 1 (modeHidden) leaves hasAmount
                // false. updateCategoryTabs then sets inputMode to 0.
                if (category != categoryFilingFee) {
                    category = categoryFilingFee;
                    resetState(inputMode);
                    updateCategoryTabs();
                }
                break;
            case R.id.ll_apply_type:
                //根据计算类型选择列表
                String popupTitle;
                // The legal-fee tab lists case types and the filing-fee tab lists application
                // types. currentTypes is kept in a field so the popup callback indexes the same
                // list it showed.
                if (category == categoryLegalFee) {
                    currentTypes = acceptCaseTypes;
                    popupTitle = "请选择案件类型";
                } else {
                    popupTitle = "请选择申请类型";
                    currentTypes = applyTypes;
                }
                // The current label text is passed to the popup along with the list. It is either
                // the chosen type's cname or the prompt text.
                new SelectPopWindow(activity, popupTitle,
                        currentTypes, tvApplyType.getText().toString(),
                        new SelectPopWindow.OnItemSelectListener() {
                            @Override
                            public void onItemSelected(int position) {
                                // The selection writes the label, its color and typeId from the
                                // same list entry, so the shown name and the id that is sent
                                // always match.
                                tvApplyType.setText(currentTypes.get(position).getCname());
                                tvApplyType.setTextColor(ResourceUtils.getColor(R.color.text_black));
                                typeId = currentTypes.get(position).getCid();
                                //更新状态
                                inputMode = resolveMode(category, currentTypes.get(position).getCid());
                                applyInputMode(category, inputMode);
                                resetState(inputMode);
                            }

                        }

                ).showAtLocation(tvTitle, Gravity.BOTTOM, 0, 0);
                break;
            case R.id.ll_is_half:
                // The flag is sent as isWithdrawal, 1 or 0. Its row is visible only on the
                // legal-fee tab.
                isHalf = !isHalf;
                ivIsHalf.setImageResource(isHalf ? R.mipmap.choose_icon_highlight : R.mipmap.choose_icon_normal);
                break;
        }
    }

    /**
     * Clears the result, the amount and the half flag, and sets the yes/no icons to yes, without
     * touching the chosen type or tab.
     */
    private void resetState(int inputMode) {
        llResult.setVisibility(View.GONE);
        tvCalculateResult.setText("");
        // inputMode 1 (modeHidden) gives false. The values 0, 2 and 3 give true.
        hasAmount = inputMode == modeHidden ? false : true;
        ivYes.setImageResource(R.mipmap.choose_icon_highlight);
        ivNo.setImageResource(R.mipmap.choose_icon_normal);
        etAmount.setText("");
        isHalf = false;
        ivIsHalf.setImageResource(R.mipmap.choose_icon_normal);
    }

    /**
     * Returns the form to "no type chosen" for the current category. It zeroes inputMode and
     * typeId, restores the prompt text, moves the underline and highlight to the active tab, and
     * hides both input rows.
     */
    private void updateCategoryTabs() {
        inputMode = 0;
        typeId = 0;
        tvApplyType.setText(category == categoryLegalFee ? "请选择案件类型" : "请选择申请类型");
        tvApplyType.setTextColor(ResourceUtils.getColor(R.color.textnormal));
        tvLegalFee.setTextColor(category == categoryLegalFee ? ResourceUtils.getColor(R.color.golden_home) : ResourceUtils.getColor(R.color.text_black));
        tvFilingFee.setTextColor(category == categoryLegalFee ? ResourceUtils.getColor(R.color.text_black) : ResourceUtils.getColor(R.color.golden_home));
        LineLeft.setVisibility(category == categoryLegalFee ? View.VISIBLE : View.GONE);
        LineRight.setVisibility(category == categoryLegalFee ? View.GONE : View.VISIBLE);
        // The half toggle shows only on the legal-fee tab.
        llIsHalf.setVisibility(category != categoryLegalFee ? View.GONE : View.VISIBLE);
        llInput.setVisibility(View.GONE);
        llSelect.setVisibility(View.GONE);

    }

    /**
     * Shows the rows that match the mode and sets hasAmount to agree with it. For example, mode 3
     * shows both the amount row and the yes/no row and marks yes. The category parameter is not
     * read.
     */
    private void applyInputMode(int category, int inputMode) {
        etAmount.setHint(amountHint);
        tvSeletcTitle.setText(selectTitle);
        tvAmountTitle.setText(amountTitle);
        // Mode 0 matches no case, so the rows keep their current visibility and hasAmount is left
        // unchanged.
        switch (inputMode) {
            case modeHidden:
                llInput.setVisibility(View.GONE);
                llSelect.setVisibility(View.GONE);
                hasAmount = false;
                break;
            case modeInput:
                llInput.setVisibility(View.VISIBLE);
                llSelect.setVisibility(View.GONE);
                hasAmount = true;
                break;
            case modeSelect:
                llInput.setVisibility(View.VISIBLE);
                llSelect.setVisibility(View.VISIBLE);
                hasAmount = true;
                ivYes.setImageResource(R.mipmap.choose_icon_highlight);
                ivNo.setImageResource(R.mipmap.choose_icon_normal);
                break;
        }
    }

    /**
     * Maps the selected cid to an input mode and sets the amount title, hint and, for the select
     * mode, the select title. For example, legal fee with cid 2 gives modeSelect with the property
     * texts, while filing fee with cid 3 gives modeInput.
     */
    private int resolveMode(int category, int selectedTypeId) {
        int mode = 0;
        if (category == categoryLegalFee) {
            switch (selectedTypeId) {
                case 1:
                    mode = modeInput;
                    amountTitle = "诉讼标的(元)";
                    amountHint = "请输入标的金额";
                    break;
                case 2:
                    mode = modeSelect;
                    amountTitle = "涉及财产(元)";
                    amountHint = "请输入涉及财产金额";
                    selectTitle = "涉及财产分割";
                    break;
                case 3:
                    mode = modeSelect;
                    amountTitle = "赔偿金额(元)";
                    amountHint = "请输入涉及赔偿金额";
                    selectTitle = "涉及损害赔偿";
                    break;
                case 5:
                    mode = modeSelect;
                    amountTitle = "争议金额/价额(元)";
                    amountHint = "请输入争议金额/价额";
                    selectTitle = "涉及争议金额/价额";
                    break;
                case 4:
                case 6:
                case 7:
                case 8:
                case 9:
                    // These cids take no amount. Their titles are left as the previous selection
                    // set them.
                    mode = modeHidden;
                    break;
            }
        } else {
            // The cid values here are read against the application-type list, so the same number
            // can lead to a different mode than on the legal-fee tab.
            switch (selectedTypeId) {
                case 1:
                    mode = modeSelect;
                    amountTitle = "执行金额/价额(元)";
                    amountHint = "请输入执行金额/价额";
                    selectTitle = "执行金额/价额";
                    break;
                case 2:
                    mode = modeSelect;
                    amountTitle = "财产数额(元)";
                    amountHint = "请输入财产数额";
                    selectTitle = "涉及财产数额";
                    break;
                case 3:
                    mode = modeInput;
                    amountTitle = "标的额(元)";
                    amountHint = "请输入标的额";
                    break;
                case 7:
                    mode = modeInput;
                    amountTitle = "破产财产总额(元)";
                    amountHint = "请输入破产财产总额";
                    break;
                case 4:
                case 5:
                case 6:
                case 8:
                    mode = modeHidden;
                    break;
            }
        }
        // A cid not listed in either switch returns 0.
        return mode;
    }

    /**
     * Starts the screen with no extras. All of its state comes from AppConfig and user input.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, LegalFareActivity.class);
        context.startActivity(starter);
    }


    //当前选择的是申请类型还是案件类型
    private List<CommonTypeVO> currentTypes;
    //案件类型
    private List<CommonTypeVO> acceptCaseTypes = new ArrayList<>();
    //申请类型
    private List<CommonTypeVO> applyTypes = new ArrayList<>();
    //链接地址


    private String linkAddress = "";
    /**
     * Filled from each successful result and read when the link is clicked.
     */
    private String linkName = "";
    //是否是简易程序
    private boolean isHalf=false;

    /**
     * resetState uses the current inputMode before updateCategoryTabs zeroes it. The tab stays the
     * same, but the type must be chosen again.
     */
    private void resetForm() {
        resetState(inputMode);
        updateCategoryTabs();
    }


    /**
     * Requires a chosen type. When an amount is involved, it also requires a non-empty amount
     * strictly greater than 0, e.g. "0.00" is rejected and "0.01" passes. The text is parsed with
     * new BigDecimal, and text it cannot parse is rejected with a prompt.
     */
    private boolean validateInput() {
        // Stays false on every rejected path, each of which shows its own prompt, so the caller
        // only has to test the return value.
        boolean valid = false;
        if (typeId == 0) {
            if (category == categoryLegalFee) {
                ToastUtils.showShort("请选择案件类型！");
            } else {
                ToastUtils.showShort("请选择申请类型！");
            }
        } else {
            if (hasAmount) {
                if (etAmount.getText().toString().equals("")) {
                    ToastUtils.showShort("请输入涉及金额");
                } else {
                    try {
                        // compareTo compares numeric value and ignores scale, so any zero form
                        // equals 0. Negative amounts are also caught by the same "<= 0" test.
                        if (new BigDecimal(etAmount.getText().toString()).compareTo(new BigDecimal(0)) <= 0) {
                            ToastUtils.showShort("涉及金额不能为0");
                        } else {
                            valid = true;
                        }
                    } catch (NumberFormatException e) {
                        ToastUtils.showShort("请输入正确的金额");
                    }
                }
            } else {
                valid = true;
            }
        }
        return valid;
    }


    /**
     * Clears the previous result before the request, so a stale fee is not shown while loading.
     */
    private void calculate() {
        LoadingManager.getInstance().showLoading(activity);
        llResult.setVisibility(View.GONE);
        tvCalculateResult.setText("");

        LogUtils.d("计算类型=" + category + "案件类型=" + typeId + "是否是简易程序=" + isHalf + "是否涉及财产=" + hasAmount);


        // The amount text has already passed validateInput, so the BigDecimal constructor is not
        // expected to throw here.
        if (hasAmount) {
            quantity = new BigDecimal(etAmount.getText().toString());
            LogUtils.d("财产数额" + quantity);
        }
        //封装参数
        CalculateParam param = new CalculateParam();
        param.setPid(1);
        param.setCategory(category);
        param.setTypeId(typeId);
        // Booleans are sent as 1 or 0.
        param.setIsWithdrawal(isHalf ? 1 : 0);
        param.setIsAmountInvolved(hasAmount ? 1 : 0);
        if (hasAmount) {
            hideSoftInputIfActive();
            quantity = new BigDecimal(etAmount.getText().toString());
            param.setQuantities(quantity);
        }
        param.setBaseInfo(RequestHelper.getBaseInfo());

        // The parameters are passed through RequestHelper.buildSignedParams, and the path is read
        // from AppConfig under the FQ_LAWYER_CALCULATE key.
        ApiClient.getInstance().createService(LawyerApiService.class).postCalculate(
                RequestHelper.buildSignedParams(param), AppConfig.getApiPath("FQ_LAWYER_CALCULATE")

        ).enqueue(new BaseCallback<CalculateResult>() {
            @Override
            public void onSuccess(Response<CalculateResult> response) {
                //案件Vo
                LitigationVO litigationVO = response.body().getLitigationVO();

                //链接地址
                linkName = litigationVO.getLinkName();
                // The link name is shown wrapped in 《》, and the address is kept for the
                // tv_linkname click.
                tvLinkName.setText("《" + linkName + "》");
                linkAddress = litigationVO.getLinkAddress();
                //根据类型切换结果的显示方式
                if (category == categoryFilingFee && typeId == 8) {
                    // For filing-fee type 8, the single fee line gives way to the five-value
                    // panel.
                    tvCalculateResult.setVisibility(View.GONE);
                    llMariTime.setVisibility(View.VISIBLE);
                    tvAccurateCreditor.setText(litigationVO.getAccurateCreditorStr());
                    tvIntervalInjunction.setText(litigationVO.getIntervalInjunctionStr());
                    tvIntervalSetup.setText(litigationVO.getIntervalSetupStr());
                    tvIntervalShip.setText(litigationVO.getIntervalShipStr());
                    getTvAccurateAverage.setText(litigationVO.getAccurateAverageStr());
                } else {
                    // For every other type, the maritime panel is hidden and the single
                    // accurate-fee string is shown.
                    llMariTime.setVisibility(View.GONE);
                    tvCalculateResult.setVisibility(View.VISIBLE);
                    tvCalculateResult.setText(litigationVO.getAccurateFeeStr());
                }
                //处理数据显示
                llResult.setVisibility(View.VISIBLE);
            }

            // On failure no view is changed, so the result stays hidden as calculate left it.
            @Override
            public void onFail(String message) {

            }
        });
    }

    @BindView(R.id.tv_linkname)
    TextView tvLinkName;
    /**
     * Shown only while the amount field has text, as controlled by the watcher in initData.
     */
    @BindView(R.id.iv_clear)
    ImageView ivClear;
    /**
     * Clicking it runs validateInput and then calculate.
     */
    @BindView(R.id.btn_caculate)
    Button btnCalculate;
}
