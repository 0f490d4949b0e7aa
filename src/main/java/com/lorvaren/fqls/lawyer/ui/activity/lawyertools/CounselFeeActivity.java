/*
 * Runs a lawyer fee calculator screen. initData loads regions from an XML asset and case types
 * from the app settings, then hides the option, amount and result panels. The popups and yes/no
 * rows in onClick set cityId, caseTypeId and amountInvolved. The calculate button runs
 * validateInput, and only if it passes does calculate post those values plus the amount and fill
 * the result panel from the reply. A zero cityId or caseTypeId means nothing is selected, which
 * validation and reset both rely on.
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
import android.util.Xml;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.lorvaren.fqls.lawyer.bean.vo.calculate.CommonTypeVO;
import com.lorvaren.fqls.lawyer.bean.vo.calculate.CriminalVo;
import com.lorvaren.fqls.lawyer.bean.vo.calculate.LawyerFeeVO;
import com.lorvaren.fqls.lawyer.ui.activity.BrowseActvity;
import com.lorvaren.fqls.lawyer.ui.popwindow.SelectPopWindow;
import com.lorvaren.fqls.lawyer.utils.AppConfig;
import com.lorvaren.fqls.lawyer.utils.LoadingManager;
import com.lorvaren.fqls.lawyer.utils.RequestHelper;
import com.lorvaren.fqls.lawyer.utils.ResourceUtils;
import com.lorvaren.fqls.lawyer.utils.ToastUtils;
import com.lorvaren.fqls.lawyer.widget.MyDivider;

import java.io.InputStream;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;

import retrofit2.Response;

public class CounselFeeActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.tv_case_type)
    TextView tvCaseType;
    @BindView(R.id.ll_select)
    LinearLayout llSelect;
    @BindView(R.id.ll_input)
    LinearLayout llInput;
    @BindView(R.id.iv_yes)
    ImageView ivYes;
    @BindView(R.id.iv_no)
    ImageView ivNo;
    @BindView(R.id.ll_result)
    LinearLayout llResult;
    @BindView(R.id.rv_calculte_result)
    RecyclerView rvCalculteResult;
    @BindView(R.id.et_amount)
    EditText etAmount;
    @BindView(R.id.tv_linkname)
    TextView tvLinkName;
    @BindView(R.id.iv_clear)
    ImageView ivClear;
    @BindView(R.id.calculate_result)
    TextView tvCalculateResult;
    /**
     * Built in initData over criminalList; a type 2 result replaces its data through setNewData.
     */
    private CalculateresultAdapter adapter;

    /**
     * Reference page title and address, empty until a successful result sets them; they are passed
     * unchanged to BrowseActvity when the link is tapped.
     */
    private String linkAddress = "";
    private String linkName = "";


    private List<CommonTypeVO> cityList = new ArrayList<>();
    private List<CommonTypeVO> caseTypeList = new ArrayList<>();
    private List<CriminalVo> criminalList = new ArrayList<>();

    /**
     * Zero means no selection; other values are the cid of the entry picked in the popup.
     */
    private int cityId = 0;
    private int caseTypeId = 0;
    /**
     * Starts true, is set from the case type by updateInputVisibility, and is toggled by the
     * yes/no rows.
     */
    private boolean amountInvolved = true;
    private BigDecimal amount; // 涉及财产金额


    @Override
    public int getLayoutId() {
        return R.layout.activity_counsel_fee;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        tvTitle.setText("律师费计算器");
        // A failed parse is printed and ignored; the screen still opens with the regions added
        // before the failure, possibly none.
        try {
            loadCityData();
        } catch (Exception e) {
            e.printStackTrace();
        }


        etAmount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Example: typing "5" shows the clear icon at text size 30, and emptying the field
            // hides it at size 14; setText("") from code also runs this.
            @Override
            public void afterTextChanged(Editable s) {
                if (s.toString().length() > 0) {
                    ivClear.setVisibility(View.VISIBLE);
                    etAmount.setTextSize(30);

                } else {
                    ivClear.setVisibility(View.GONE);
                    etAmount.setTextSize(14);

                }
            }
        });

        // Replaces the empty list with the configured case types, which the type popup shows and
        // onItemSelected reads by index.
        caseTypeList = AppConfig.getAppSet().getLawyer_case_type();




        llSelect.setVisibility(View.GONE);
        llInput.setVisibility(View.GONE);
        llResult.setVisibility(View.GONE);
        adapter = new CalculateresultAdapter(activity, R.layout.item_calculate, criminalList);
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        rvCalculteResult.addItemDecoration(new MyDivider(2, ResourceUtils.getColor(R.color.gray)));
        rvCalculteResult.setAdapter(adapter);
        rvCalculteResult.setLayoutManager(layoutManager);
    }

    @OnClick({R.id.ll_city, R.id.ll_case_type, R.id.ll_no, R.id.ll_yes, R.id.tv_linkname, R.id.btn_caculate, R.id.btn_reset, R.id.iv_back, R.id.iv_clear})
    public void onClick(View view) {
        // Runs first on every click so the keyboard is closed before a popup opens or a result
        // shows.
        hideSoftInputIfActive();
        switch (view.getId()) {
            case R.id.ll_city:
                // The current label is passed as the preselected value; a new region hides the
                // previous result, which no longer matches the inputs.
                SelectPopWindow cityPopWindow = new SelectPopWindow(activity, "请选择所在地区", cityList, tvCity.getText().toString(), new SelectPopWindow.OnItemSelectListener() {
                    @Override
                    public void onItemSelected(int index) {
                        tvCity.setText(cityList.get(index).getCname());
                        cityId = cityList.get(index).getCid();

                        llResult.setVisibility(View.GONE);
                    }
                });
                cityPopWindow.showAtLocation(tvTitle, Gravity.BOTTOM, 0, 0);
                break;
            case R.id.ll_case_type:
                SelectPopWindow caseTypePopWindow = new SelectPopWindow(activity, "选择案件类型", caseTypeList, tvCaseType.getText().toString(), new SelectPopWindow.OnItemSelectListener() {
                    @Override
                    public void onItemSelected(int index) {
                        tvCaseType.setText(caseTypeList.get(index).getCname());
                        caseTypeId = caseTypeList.get(index).getCid();
                        // Type id 2 hides the yes/no row, so amountInvolved stays at the false
                        // that updateInputVisibility sets for that type.
                        llSelect.setVisibility(caseTypeList.get(index).getCid() == 2 ? View.GONE:View.VISIBLE );
                        updateInputVisibility();

                    }
                });
                caseTypePopWindow.showAtLocation(tvTitle, Gravity.BOTTOM, 0, 0);
                break;
            case R.id.ll_no:
                amountInvolved = false;
                ivNo.setImageResource(R.mipmap.choose_icon_highlight);
                ivYes.setImageResource(R.mipmap.choose_icon_normal);
                llInput.setVisibility(View.GONE);
                break;
            case R.id.ll_yes:
                amountInvolved = true;
                ivYes.setImageResource(R.mipmap.choose_icon_highlight);
                ivNo.setImageResource(R.mipmap.choose_icon_normal);
                llInput.setVisibility(View.VISIBLE);
                break;
            case R.id.iv_clear:
                etAmount.setText("");
                break;
            case R.id.tv_linkname:
                BrowseActvity.start(activity, linkAddress, linkName);
                break;
            case R.id.btn_caculate:
                // calculate parses the amount with no guard, so it depends on validateInput
                // passing first.
                if (validateInput()) {
                    calculate();
                }
                break;
            case R.id.btn_reset:
                reset();
                break;
            case R.id.iv_back:
                finish();
                break;
        }
    }

    /**
     * 跳转该页面不需要传入参数
     *
     * @param context
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, CounselFeeActivity.class);
        context.startActivity(intent);
    }

    /**
     * With caseTypeId 2, amountInvolved becomes false, the input hides and "no" is highlighted;
     * any other id, including 0, makes it true with the input shown and "yes" highlighted. The
     * amount and old result are cleared either way.
     */
    private void updateInputVisibility() {
        llResult.setVisibility(View.GONE);
        amountInvolved = caseTypeId != 2;
        llInput.setVisibility(amountInvolved ? View.VISIBLE : View.GONE);
        ivYes.setImageResource(amountInvolved ? R.mipmap.choose_icon_highlight : R.mipmap.choose_icon_normal);
        ivNo.setImageResource(amountInvolved ? R.mipmap.choose_icon_normal : R.mipmap.choose_icon_highlight);
        etAmount.setText("");
    }

    /**
     * updateInputVisibility runs with caseTypeId already 0, so amountInvolved ends true and the
     * amount is cleared; the panels it showed are then hidden again.
     */
    private void reset() {
        cityId = 0;
        caseTypeId = 0;
        updateInputVisibility();
        tvCaseType.setText("");
        tvCity.setText("");
        llSelect.setVisibility(View.GONE);
        llInput.setVisibility(View.GONE);
        llResult.setVisibility(View.GONE);
    }

    /**
     * Checks region, then case type, then the amount only when amountInvolved is true, stopping at
     * the first failure with a toast.
     */
    private boolean validateInput() {
        if (cityId == 0) {
            ToastUtils.showShort("请选择所在地区");
            return false;
        }
        if (caseTypeId == 0) {
            ToastUtils.showShort("请选择案件类型");
            return false;
        }
        if (amountInvolved) {
            if (etAmount.getText().toString().equals("")) {
                ToastUtils.showShort("请输入涉及财产金额");
                return false;
            } else {
                // Rejects zero and negative amounts, and text that BigDecimal cannot parse, such
                // as a lone ".".
                BigDecimal entered;
                try {
                    entered = new BigDecimal(etAmount.getText().toString());
                } catch (NumberFormatException e) {
                    entered = BigDecimal.ZERO;
                }
                // compareTo ignores scale, so "0.00" counts as zero and is rejected, while "12.5"
                // passes.
                if (entered.compareTo(new BigDecimal(0)) <= 0) {
                    ToastUtils.showShort("请输入正确金额");
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * The result panel is hidden here and only reappears in onSuccess of the asynchronous call.
     */
    private void calculate() {
        llResult.setVisibility(View.GONE);
        LoadingManager.getInstance().showLoading(activity);
        tvCalculateResult.setText("");
        CalculateParam param = new CalculateParam();
        param.setPid(2);
        param.setCode(cityId);
        param.setTypeId(caseTypeId);
        // Sent as 1 or 0, and quantities is set only for 1; the parse succeeds because
        // validateInput accepted the same text.
        param.setIsAmountInvolved(amountInvolved ? 1 : 0);
        if (amountInvolved) {
            hideSoftInputIfActive();
            amount = new BigDecimal(etAmount.getText().toString());
            param.setQuantities(amount);
        }
        // Base info is set before buildSignedParams so it is part of the signed parameters; the
        // endpoint path comes from AppConfig by key.
        param.setBaseInfo(RequestHelper.getBaseInfo());
        ApiClient.getInstance()
                .createService(LawyerApiService.class)
                .postCalculate(RequestHelper.buildSignedParams(param), AppConfig.getApiPath("FQ_LAWYER_CALCULATE"))
                .enqueue(new BaseCallback<CalculateResult>() {
                    @Override
                    public void onSuccess(Response<CalculateResult> response) {
                        CalculateResult calculateResult = response.body();
                        LawyerFeeVO lawyerFeeVO = calculateResult.getLawyerFeeVO();
                        linkName = lawyerFeeVO.getLinkName();
                        tvLinkName.setText("《" +linkName+"》");
                        linkAddress = lawyerFeeVO.getLinkAddress();
                        llResult.setVisibility(View.VISIBLE);

                        // Type 2 shows the list from getCriminalVoList through the adapter, and
                        // every other type shows the single getAccurateFeeStr text. Only one of
                        // the two views is visible at a time.
                        if (caseTypeId == 2) {
                            tvCalculateResult.setVisibility(View.GONE);
                            rvCalculteResult.setVisibility(View.VISIBLE);
                            adapter.setNewData(lawyerFeeVO.getCriminalVoList());
                        } else {
                            rvCalculteResult.setVisibility(View.GONE);
                            tvCalculateResult.setVisibility(View.VISIBLE);
                            tvCalculateResult.setText(lawyerFeeVO.getAccurateFeeStr());

                        }

                    }

                    @Override
                    public void onFail(String msg) {
                    }
                });
    }

    /**
     * 加载城市地区数据
     *
     * @throws Exception
     */
    private void loadCityData() throws Exception {
        // Keeps province non-null before the first province start tag; each such tag replaces it
        // with a fresh object.
        CommonTypeVO province = new CommonTypeVO();
        InputStream inputStream = getResources().getAssets().open("city_data.xml"); // AssetManager管理资源文件夹assets里面的文件
        XmlPullParser pullParser = Xml.newPullParser(); // 初始化pull解析器
        pullParser.setInput(inputStream, "UTF-8"); // 为pull解析器设置要解析的xml数据
        int eventType = pullParser.getEventType();
        // loop
        while (eventType != XmlPullParser.END_DOCUMENT) {
            switch (eventType) {
                case XmlPullParser.START_TAG:
                    String xmlTag = pullParser.getName();
                    if ("province".equals(xmlTag)) {
                        province = new CommonTypeVO();
                        // Attributes are read by position, first as name and second as numeric id;
                        // a non-numeric id throws, ending the whole load in initData's catch.
                        String cname = pullParser.getAttributeValue(0);
                        String cid = pullParser.getAttributeValue(1);
                        province.setCname(cname);
                        province.setCid(Integer.parseInt(cid));
                    }
                    break;
                // A province is added when its end tag closes it, and other tags are ignored;
                // entries with any of the three listed names are left out.
                case XmlPullParser.END_TAG:
                    if (pullParser.getName().equals("province") && !province.getCname().equals("台湾") &&
                            !province.getCname().equals("澳门") && !province.getCname().equals("香港"))
                        cityList.add(province);
                    break;
            }
            eventType = pullParser.next();// next event
        } // end while
        inputStream.close();
    }
}
