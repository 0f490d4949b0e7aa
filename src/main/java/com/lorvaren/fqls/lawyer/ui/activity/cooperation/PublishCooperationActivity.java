/*
 * A form screen for publishing a collaboration request of one of seven kinds, chosen by the int
 * "type" extra that start puts on the intent. initData reads that kind and calls
 * setupViewsForType, which loads the kind's sub-categories, relabels or hides form rows, and
 * counts description characters. The three pickers store their choices in fields and set the
 * typeSelected, areaSelected and timeSelected flags. clickPublish runs validateInput, which checks
 * only rows that are still visible, and then submitCollaboration. That method builds a
 * CollaborationParam from the fields and text boxes, posts it, and on success opens the success
 * screen with the new collaboration id.
 */
package com.lorvaren.fqls.lawyer.ui.activity.cooperation;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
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
import com.lorvaren.fqls.lawyer.bean.vo.area.AreaVO;
import com.lorvaren.fqls.lawyer.bean.vo.collaboration.CollaborationParam;
import com.lorvaren.fqls.lawyer.bean.vo.collaboration.CollaborationResult;
import com.lorvaren.fqls.lawyer.bean.vo.init.CategoryVO;
import com.lorvaren.fqls.lawyer.ui.popwindow.AreaCityPopWindow;
import com.lorvaren.fqls.lawyer.ui.popwindow.CooperationDatePickerPopup;
import com.lorvaren.fqls.lawyer.ui.popwindow.ItemPickerPopWindow;
import com.lorvaren.fqls.lawyer.utils.AppConfig;
import com.lorvaren.fqls.lawyer.utils.LoadingManager;
import com.lorvaren.fqls.lawyer.utils.LogUtils;
import com.lorvaren.fqls.lawyer.utils.RequestHelper;
import com.lorvaren.fqls.lawyer.utils.ResourceUtils;
import com.lorvaren.fqls.lawyer.utils.ToastUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

/**
 * The row visibility set in setupViewsForType is the state that validateInput and
 * submitCollaboration read back. Whether a row is GONE therefore decides both whether it is
 * checked and, for the target amount, whether it is sent.
 */
public class PublishCooperationActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_tips)
    TextView tvTips;
    @BindView(R.id.et_case_describe)
    EditText etCaseDes;
    @BindView(R.id.tv_count_tip)
    TextView tvCountTip;
    @BindView(R.id.ll_type)
    LinearLayout llType;
    @BindView(R.id.tv_type_title)
    TextView tvTypeTitle;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.et_type)
    EditText etType;
    @BindView(R.id.ll_area)
    LinearLayout llArea;
    @BindView(R.id.tv_area_title)
    TextView tvAreaTitle;
    @BindView(R.id.tv_area)
    TextView tvArea;
    @BindView(R.id.ll_address)
    LinearLayout llAddress;
    @BindView(R.id.tv_address_title)
    TextView tvAddressTitle;
    @BindView(R.id.et_address)
    EditText etAddress;
    @BindView(R.id.ll_time)
    LinearLayout llTime;
    @BindView(R.id.tv_time_title)
    TextView tvTimeTitle;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.et_amount)
    EditText etAmount;
    @BindView(R.id.ll_target_amount)
    LinearLayout llTargetAmount;
    @BindView(R.id.iv_arrow)
    ImageView ivArrow;
    @BindView(R.id.et_target_amount)
    EditText etTargetAmount;

    /**
     * Holds the "type" extra, normally one of the TYPE_ constants. It is also the parent catid
     * matched in loadCategoryList and the cat_pid sent on submit.
     */
    private int collaborationType = 0;
    /**
     * The sub-categories offered by the type picker. It is an empty list when no configured
     * category matches collaborationType.
     */
    private List<CategoryVO> categoryList;
    /**
     * categoryId stays 0 and categoryName stays empty unless the type picker is used. That is
     * always the case for filing and payment, whose type row is hidden, and these values are still
     * sent.
     */
    private int categoryId = 0;
    private String categoryName = "";
    /**
     * The name last picked, handed back to the picker so it can open on the current choice.
     */
    private String typeText = "";
    private AreaVO selectedProvince,selectedCity;
    /**
     * The picker's raw values, 0 until a date is picked. selectTime shows the month plus one.
     */
    private int selectedYear = 0,selectedMonth = 0,selectedDay = 0;
    /**
     * Set only by the picker callbacks and never cleared. validateInput reads them for type, area
     * and time.
     */
    private boolean typeSelected = false,timeSelected = false,areaSelected = false;

    /**
     * These values double as parent category ids sent as cat_pid. submitCollaboration's range
     * check 17..20 relies on the filing, court hearing, payment and meeting values being
     * consecutive, even though they are not declared in numeric order.
     */
    public static final int TYPE_ARCHIVE_SEARCH = 15;  //异地查档
    public static final int TYPE_CASE_AGENT = 16;  //案件代理
    public static final int TYPE_FILING = 17;  //代为立案
    public static final int TYPE_PAYMENT = 19;  //代缴费
    public static final int TYPE_COURT_HEARING = 18;  //代开庭
    public static final int TYPE_MEETING = 20;  //代会见
    public static final int TYPE_OTHER = 21;  //其他

    @Override
    public int getLayoutId() {
        return R.layout.activity_publish_cooperation;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // A missing extra gives 0. That value matches no case in setupViewsForType, so the
        // layout's own labels and visibility stay as they are.
        collaborationType = getIntent().getIntExtra("type",0);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().setStatusBarColor(ResourceUtils.getColor(R.color.black_toolbar));
            // Passing 0 clears system UI flags such as a light status bar on this window.
            getWindow().getDecorView().setSystemUiVisibility(0);
        }
        setupViewsForType();
    }

    void setupViewsForType() {
        // The list is loaded before the switch, so chooseType always has a non-null list, even for
        // a kind with no sub-categories.
        loadCategoryList();
        // Each case hides the rows its kind does not use. That hiding is what makes validateInput
        // skip those rows and makes submitCollaboration leave out the target amount.
        switch (collaborationType) {
            case TYPE_ARCHIVE_SEARCH:  //异地查档
                tvTips.setVisibility(View.GONE);
                etCaseDes.setHint("请输入协作描述，如相关材料、是否需要盖章等，方便律师明确查档要求");
                tvTitle.setText("异地查档");
                tvTypeTitle.setText("查档类型");
                tvType.setText("请选择查档类型");
                tvAreaTitle.setText("查档地区");
                tvArea.setText("请选择查档地区");
                llAddress.setVisibility(View.GONE);
                llTime.setVisibility(View.GONE);
                llTargetAmount.setVisibility(View.GONE);
                break;
            case TYPE_CASE_AGENT:  //案件代理
                tvTips.setVisibility(View.GONE);
                etCaseDes.setHint("请输入协作描述，如案件经过、相关证据、其他需求，方便律师准确分析案情");
                tvTitle.setText("案件代理");
                tvTypeTitle.setText("案件类型");
                tvType.setText("请选择案件类型");
                tvAreaTitle.setText("律师地区");
                tvArea.setText("请选择意向律师地区");
                llAddress.setVisibility(View.GONE);
                llTime.setVisibility(View.GONE);
                break;
            case TYPE_FILING:  //代为立案
                // For the kinds shown with a price, the tips line shows a reference range as HTML
                // with a coloured span. For archive search the tips stay hidden until chooseType
                // fills them from the picked item.
                tvTips.setText(Html.fromHtml("成交金额范围： <font color=#DEB273>500元-1500元</font> （仅供参考）"));
                etCaseDes.setHint("请输入协作描述，如有哪些立案材料或具体的立案帮助");
                tvTitle.setText("代为立案");
                // Filing has no type row, so validateInput skips the type check and categoryId is
                // sent as 0.
                llType.setVisibility(View.GONE);
                tvAreaTitle.setText("律师地区");
                tvArea.setText("请选择意向律师地区");
                tvAddressTitle.setText("立案地点");
                etAddress.setHint("请输入立案地点");
                tvTimeTitle.setText("立案时间");
                tvTime.setText("请选择立案时间");
                llTargetAmount.setVisibility(View.GONE);
                break;
            case TYPE_COURT_HEARING:  //代开庭
                tvTips.setText(Html.fromHtml("成交金额范围： <font color=#DEB273>500元-3000元</font> （仅供参考）"));
                etCaseDes.setHint("请输入协作描述，如案件经过、相关证据、当事人诉求等，方便律师准确分析案情");
                tvTitle.setText("代开庭");
                tvTypeTitle.setText("案件类型");
                tvType.setText("请选择案件类型");
                tvAreaTitle.setText("律师地区");
                tvArea.setText("请选择意向律师地区");
                tvAddressTitle.setText("开庭地点");
                etAddress.setHint("请输入开庭地点");
                tvTimeTitle.setText("开庭时间");
                tvTime.setText("请选择开庭时间");
                llTargetAmount.setVisibility(View.GONE);
                break;
            case TYPE_PAYMENT:  //代缴费
                tvTips.setText(Html.fromHtml("成交金额范围： <font color=#DEB273>500元-1500元</font> （仅供参考）"));
                etCaseDes.setHint("请输入协作描述，如缴费项或其他注意事项");
                tvTitle.setText("代缴费");
                llType.setVisibility(View.GONE);
                tvAreaTitle.setText("律师地区");
                tvArea.setText("请选择意向律师地区");
                tvAddressTitle.setText("缴费地点");
                etAddress.setHint("请输入缴费地点");
                tvTimeTitle.setText("缴费时间");
                tvTime.setText("请选择缴费时间");
                llTargetAmount.setVisibility(View.GONE);
                break;
            case TYPE_MEETING:  //代会见
                tvTips.setText(Html.fromHtml("成交金额范围： <font color=#DEB273>500元-2500元</font> （仅供参考）"));
                etCaseDes.setHint("请输入协作描述，如案件经过、相关证据等，方便律师准确分析案情");
                tvTitle.setText("代会见");
                tvTypeTitle.setText("案件类型");
                tvType.setText("请选择案件类型");
                tvAreaTitle.setText("律师地区");
                tvArea.setText("请选择意向律师地区");
                tvAddressTitle.setText("会见地点");
                etAddress.setHint("请输入会见地点");
                tvTimeTitle.setText("会见时间");
                tvTime.setText("请选择会见时间");
                llTargetAmount.setVisibility(View.GONE);
                break;
            case TYPE_OTHER:  //其他事项
                tvTips.setVisibility(View.GONE);
                etCaseDes.setHint("请输入协作描述，如案件经过、相关证据、其他需求，方便律师明确协助内容");
                tvTitle.setText("其他事项");
                tvTypeTitle.setText("事件类型");
                // For other matters, free text in etType replaces the picker text and the arrow is
                // hidden. chooseType returns early for this kind, so the row is never a picker.
                etType.setVisibility(View.VISIBLE);
                etType.setHint("如：待办事项、调档等（最多6个字）");
                tvType.setVisibility(View.GONE);
                ivArrow.setVisibility(View.GONE);
                tvType.setText("请选择案件类型");
                tvAreaTitle.setText("律师地区");
                tvArea.setText("请选择意向律师地区");
                llAddress.setVisibility(View.GONE);
                llTime.setVisibility(View.GONE);
                llTargetAmount.setVisibility(View.GONE);
                break;
        }
        // This counter is attached for every kind, including the default case.
        etCaseDes.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                LogUtils.d(""+s.toString().length());
                // The toast fires on every change while the length is 500 or more. This listener
                // only warns and never shortens the text.
                if (s.toString().length() >= 500) {
                    ToastUtils.showShort("最多输入500个字");
                }
                // For example, 37 characters shows "37/500".
                tvCountTip.setText(s.toString().length()+ "/500");
            }

            @Override
            public void afterTextChanged(Editable s) {
                LogUtils.d(""+s.toString().length());
            }
        });

    }

    /**
     * Entry point for this screen. type should be one of the TYPE_ constants, since any other
     * value leaves the layout unconfigured.
     */
    public static void start(Context context, int type) {
        Intent intent = new Intent(context, PublishCooperationActivity.class);
        intent.putExtra("type",type);
        context.startActivity(intent);
    }

    @OnClick(R.id.ll_choose_type)
    void chooseType() {
        // Other matters use typed text instead of a picker, so the click does nothing.
        if (collaborationType == TYPE_OTHER) {  //其他事项
            return;
        }
        // The current typeText and this kind's categoryList are passed in. The popup appears at
        // the bottom of the window, anchored on tvTitle.
        new ItemPickerPopWindow(collaborationType == TYPE_ARCHIVE_SEARCH ? "请选择查档类型" : "请选择案件类型",tvTitle,activity, typeText, categoryList,
                new ItemPickerPopWindow.OnItemPickedListener() {
                    @Override
                    public void onSelected(CategoryVO item) {
                        typeText = item.getCatname();
                        categoryId = item.getCatid();
                        categoryName = item.getCatname();
                        tvType.setText(typeText);
                        tvType.setTextColor(ResourceUtils.getColor(R.color.text_black));
                        typeSelected = true;
                        // Only archive search takes its price range from the picked item's
                        // refer_amount. The other kinds set a fixed range in setupViewsForType.
                        if (collaborationType == TYPE_ARCHIVE_SEARCH) {  //异地查档
                            tvTips.setVisibility(View.VISIBLE);
                            tvTips.setText(Html.fromHtml("成交金额范围： <font color=#DEB273>"+item.getRefer_amount()+"</font> （仅供参考）"));
                        }
                    }
                }).showAtLocation(tvTitle, Gravity.BOTTOM,0,0);
    }

    @OnClick(R.id.ll_choose_area)
    void chooseArea() {
        // The earlier province and city are passed back, so the picker can reopen on the previous
        // choice.
        new AreaCityPopWindow(collaborationType == TYPE_ARCHIVE_SEARCH ? "请选择查档地区" : "请选择意向律师地区",false,tvTitle,activity,
                selectedProvince,selectedCity,
                new AreaCityPopWindow.OnAreaSelectedListener() {
                    @Override
                    public void onSelected(AreaVO province, AreaVO city) {
                        selectedProvince = province;
                        selectedCity = city;
                        // The two names are joined with no separator. This text is for display
                        // only, and submitCollaboration sends the stored AreaVO values instead.
                        tvArea.setText(province.getName() + city.getName());
                        tvArea.setTextColor(ResourceUtils.getColor(R.color.text_black));
                        areaSelected = true;
                    }
                }).showAtLocation(tvTitle,Gravity.BOTTOM,0,0);
    }

    @OnClick(R.id.ll_choose_time)
    void selectTime() {
        // Zeros are passed until a date has been picked once.
        new CooperationDatePickerPopup(tvTitle, activity, selectedYear, selectedMonth, selectedDay, new CooperationDatePickerPopup.OnDateSelectedListener() {
            @Override
            public void onDateSelected(int year, int month, int day) {
                selectedYear = year;
                selectedMonth = month;
                selectedDay = day;
                // For example, month 2 and day 9 end the text with "-3-9". This exact text is
                // later sent as the date.
                tvTime.setText(selectedYear+"-"+(selectedMonth+1)+"-"+selectedDay);
                tvTime.setTextColor(ResourceUtils.getColor(R.color.text_black));
                timeSelected = true;
            }
        }).showAtLocation(tvTitle,Gravity.BOTTOM,0,0);
    }

    @OnClick(R.id.btn_submit)
    void clickPublish() {
        // Nothing is sent unless every visible check passes.
        if (validateInput()) {
            submitCollaboration();
        }
    }

    @OnClick(R.id.iv_back)
    void back() {
        finish();
    }

    /**
     * The checks run in a fixed order and stop at the first failure with a single toast.
     * Reordering them changes which message the user sees first.
     */
    boolean validateInput() {
        // The type row is visible for every kind except filing and payment.
        if (llType.getVisibility() != View.GONE) {
            if (collaborationType == TYPE_OTHER) {  //其他事项
                // Only emptiness is checked here, so text made only of spaces passes.
                if (etType.getText().toString().isEmpty()) {
                    ToastUtils.showShort("请输入事件类型");
                    return false;
                }
            } else {
                if (!typeSelected) {
                    ToastUtils.showShort(collaborationType == TYPE_ARCHIVE_SEARCH ? "请选择查档类型" : "请选择案件类型");
                    return false;
                }
            }
        }
        // No case hides the area row, so an area must be picked before any later check is reached.
        if (llArea.getVisibility() != View.GONE && !areaSelected) {
            ToastUtils.showShort(collaborationType == TYPE_ARCHIVE_SEARCH ? "请选择查档地区" : "请选择意向律师地区");
            return false;
        }
        // The address row stays visible only for filing, payment, court hearing and meeting, which
        // are the four cases in the switch below.
        if (llAddress.getVisibility() != View.GONE && etAddress.getText().toString().isEmpty()) {
            String hint = "";
            switch (collaborationType) {
                case TYPE_FILING: {
                    hint = "请输入立案地点";
                    break;
                }
                case TYPE_PAYMENT: {
                    hint = "请输入缴费地点";
                    break;
                }
                case TYPE_COURT_HEARING: {
                    hint = "请输入开庭地点";
                    break;
                }
                case TYPE_MEETING: {
                    hint = "请输入会见地点";
                    break;
                }
            }

            ToastUtils.showShort(hint);
            return false;
        }
        // The time row is visible only for the same four kinds, so the switch always finds a
        // message here.
        if (llTime.getVisibility() != View.GONE && !timeSelected) {
            String hint = "";
            switch (collaborationType) {
                case TYPE_FILING: {
                    hint = "请选择立案时间";
                    break;
                }
                case TYPE_PAYMENT: {
                    hint = "请选择缴费时间";
                    break;
                }
                case TYPE_COURT_HEARING: {
                    hint = "请选择开庭时间";
                    break;
                }
                case TYPE_MEETING: {
                    hint = "请选择会见时间";
                    break;
                }
            }
            ToastUtils.showShort(hint);
            return false;
        }
        // After setupViewsForType, only case agency keeps the target amount row visible.
        if (llTargetAmount.getVisibility() != View.GONE && !isAmount(etTargetAmount.getText().toString())) {
            ToastUtils.showShort("请输入案件标的");
            return false;
        }
        // Empty or non-numeric text, such as a lone ".", is refused, since submitCollaboration
        // parses it with BigDecimal.
        if (!isAmount(etAmount.getText().toString())) {
            ToastUtils.showShort("请输入意向金额");
            return false;
        }
        // The length counts Java chars, so a five-character description fails and a six-character
        // one passes.
        if (etCaseDes.getText().toString().length() < 6) {
            ToastUtils.showShort("请输入最少6个字的协作描述");
            return false;
        }
        return true;
    }

    /**
     * Returns true for any text BigDecimal accepts, such as "12.50", "-5" or "1e3", and false for
     * "" or ".". Sign and size are not checked.
     */
    private static boolean isAmount(String text) {
        try {
            new BigDecimal(text);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    void submitCollaboration() {
        // The loading indicator is shown before the request is built.
        LoadingManager.getInstance().showLoading(activity);
        CollaborationParam param = new CollaborationParam();
        param.setBaseInfo(RequestHelper.getBaseInfo());
        // The parent id is the kind itself, and the parent name is the title text that
        // setupViewsForType set for it.
        param.setCat_pid(collaborationType);
        param.setCat_pname(tvTitle.getText().toString());
        param.setCat_id(categoryId);
        if (collaborationType == TYPE_OTHER) {  //其他事项
            // For other matters the name is the typed text, while cat_id stays 0 because the
            // picker is never used.
            param.setCat_name(etType.getText().toString());
        } else {
            param.setCat_name(categoryName);
        }
        // The address text is sent even when its row is hidden, in which case it is whatever
        // etAddress holds.
        param.setAddress(etAddress.getText().toString());
        // The null checks send empty strings rather than throw if no area was picked.
        param.setProvince(selectedProvince == null ? "" : selectedProvince.getName());
        param.setProv_code(selectedProvince == null ? "" : selectedProvince.getCode());
        param.setCity(selectedCity == null ? "" : selectedCity.getName());
        param.setCity_code(selectedCity == null ? "" : selectedCity.getCode());
        if (llTargetAmount.getVisibility() != View.GONE) {
            // The same visibility test in validateInput has already run isAmount on this text, so
            // parsing it here does not throw.
            BigDecimal targetAmount = new BigDecimal(etTargetAmount.getText().toString());
            param.setCase_amount(targetAmount);
        }
        // etAmount is checked with isAmount in validateInput for every kind.
        BigDecimal amount = new BigDecimal(etAmount.getText().toString());
        param.setAmount(amount);
        param.setDescribe(etCaseDes.getText().toString());
        // Values 17 to 20 cover filing, court hearing, payment and meeting, which are exactly the
        // kinds whose time row stays visible. Archive search (15), case agency (16) and other (21)
        // send no date.
        if (collaborationType >= TYPE_FILING && collaborationType <= TYPE_MEETING) {  //特定时间的协作类型
            param.setDate(tvTime.getText().toString());
        }
        LawyerApiService service = ApiClient.getInstance().createService(LawyerApiService.class);
        // The parameters go through RequestHelper.buildSignedParams, and the endpoint path is
        // looked up from AppConfig by key.
        Call<CollaborationResult> call = service.postCollaborationAdd(RequestHelper.buildSignedParams(param),AppConfig.getApiPath("FQ_ADD_COLLABORATION"));
        call.enqueue(new BaseCallback<CollaborationResult>() {
            @Override
            public void onSuccess(Response<CollaborationResult> response) {
                // The new collaboration id is passed on, and finish removes this form so going
                // back does not return to it.
                PublishCooperationSuccessActivity.start(activity,response.body().getLawyerCollaborationVO().getCollaboration_id());
                finish();
            }

            @Override
            public void onFail(String msg) {

            }
        });
    }

    /**
     * Takes the children of the configured category whose catid equals collaborationType. If
     * several match, the last one wins. If none match, the list stays empty.
     */
    void loadCategoryList() {
        categoryList = new ArrayList<>();
        List<CategoryVO> collaborationCategories = AppConfig.getAppSet().getCollaborationCategoryList();
        for (CategoryVO category : collaborationCategories) {
            if (category.getCatid() == collaborationType) {
                categoryList = category.getCategoryVOList();
            }
        }
    }

}
