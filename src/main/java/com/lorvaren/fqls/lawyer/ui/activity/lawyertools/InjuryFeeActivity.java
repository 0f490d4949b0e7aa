/*
 * Work-injury compensation calculator screen: the user picks an injury level from the app's
 * configured list and a province from an XML asset bundled with the app, enters an average monthly
 * salary, and requests a calculation from the server. Every choice that changes an input hides the
 * previous result, and a successful reply fills the result list and the regulation link that
 * tv_linkname opens. Input ids held as fields link the pickers, validation and the request. Two
 * integer sort helpers that log their output are also kept here.
 */
package com.lorvaren.fqls.lawyer.ui.activity.lawyertools;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Xml;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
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
import com.lorvaren.fqls.lawyer.utils.LogUtils;
import com.lorvaren.fqls.lawyer.utils.RequestHelper;
import com.lorvaren.fqls.lawyer.utils.ResourceUtils;
import com.lorvaren.fqls.lawyer.utils.StringUtils;
import com.lorvaren.fqls.lawyer.utils.ToastUtils;
import com.lorvaren.fqls.lawyer.widget.MyDivider;

import java.io.InputStream;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 工伤赔偿计算器
 */
public class InjuryFeeActivity extends BaseActivity {


    /**
     * Shared with the adapter, which is constructed with this list in initData.
     */
    private List<CriminalVo> criminalList = new ArrayList<>();

    /**
     * Stay empty until a calculation succeeds, so a tap on the link before then opens the browser
     * screen with empty values.
     */
    private String linkAddress="";
    private String linkName="";

    /**
     * Starts the screen without extras, since every input is chosen on the screen itself.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, InjuryFeeActivity.class);
        context.startActivity(intent);
    }

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_injury_level)
    TextView tvInjuryLevel;
    @BindView(R.id.et_salary)
    EditText etSalary;
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.ll_result)
    LinearLayout llResult;
    @BindView(R.id.calculate_result)
    TextView tvCalculate;
    @BindView(R.id.rv_calculte_result)
    RecyclerView rvCalculteResult;
    @BindView(R.id.tv_linkname)
    TextView tvLinkName;
    private CalculateresultAdapter adapter;

    /**
     * Filled by loadCityData, and shown in the region picker.
     */
    private List<CommonTypeVO> cityList = new ArrayList<>();
    /**
     * The list in this field is replaced in initData with the list from AppConfig.
     */
    private List<CommonTypeVO> injuryLevelList = new ArrayList<>();

    //工伤等级
    private int injuryLevelId = 0;
    //省市id
    private int cityId = 0;

    private int[] sortSamples = {113, 24, 32, 46, 57, 37, 19};

    @Override
    public int getLayoutId() {
        return R.layout.activity_injury_fee;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        tvTitle.setText("工伤赔偿计算器");
        llResult.setVisibility(View.GONE);
        // If AppConfig gives back a null list, the injury-level picker receives null.
        injuryLevelList = AppConfig.getAppSet().getIndustrial_injury_compensation_level();
        // A failed read or parse is only printed, so the screen still opens, and cityList keeps
        // the provinces added before the failure.
        try {
            loadCityData();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The adapter is created with the shared criminalList, and each successful result later
        // goes to it through setNewData.
        adapter = new CalculateresultAdapter(activity, R.layout.item_calculate, criminalList);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
        rvCalculteResult.addItemDecoration(new MyDivider(2, ResourceUtils.getColor(R.color.gray)));
        rvCalculteResult.setAdapter(adapter);
        rvCalculteResult.setLayoutManager(linearLayoutManager);
    }

    @OnClick({R.id.ll_city, R.id.tv_linkname, R.id.btn_caculate, R.id.btn_reset, R.id.ll_injury_level, R.id.iv_back})
    public void onClick(View view) {
        // Every click first hides the keyboard, so the salary field's keyboard never covers a
        // popup or the result.
        hideSoftInputIfActive();
        switch (view.getId()) {
            case R.id.iv_back:
                //返回
                finish();
                break;
            case R.id.ll_injury_level:
                //工伤等级
                hideSoftInputIfActive();
                new SelectPopWindow(activity, "请选择伤残等级",
                        injuryLevelList, tvInjuryLevel.getText().toString(),new SelectPopWindow.OnItemSelectListener() {
                    @Override
                    public void onItemSelected(int position) {
                        // The label and the id are updated together, and the old result is hidden
                        // because it no longer matches the inputs.
                        tvInjuryLevel.setText(injuryLevelList.get(position).getCname());
                        injuryLevelId = injuryLevelList.get(position).getCid();
                        llResult.setVisibility(View.GONE);
                    }
                }).showAtLocation(tvTitle, Gravity.BOTTOM, 0, 0);
                break;
            case R.id.ll_city:
                //所在地区
                hideSoftInputIfActive();
                new SelectPopWindow(activity, "请选择所在地区",
                        cityList, tvCity.getText().toString(),new SelectPopWindow.OnItemSelectListener() {
                    @Override
                    public void onItemSelected(int position) {
                        // Same pattern as the injury level: the label shows the name and cityId
                        // keeps the numeric id that goes out as the request code.
                        tvCity.setText(cityList.get(position).getCname());
                        cityId = cityList.get(position).getCid();
                        llResult.setVisibility(View.GONE);
                    }
                }).showAtLocation(tvTitle, Gravity.BOTTOM, 0, 0);
                break;
            case R.id.btn_reset:
                //重置
                resetForm();
                break;
            case R.id.btn_caculate:
                //计算
                if (validateInput()) {
                    calculate();
                }
                break;
            case R.id.tv_linkname:
                //查看法规
                BrowseActvity.start(activity,linkAddress,linkName);
                break;
            default:
                break;
        }
    }

    /**
     * 重置表单
     */
    private void resetForm() {
        // The ids go back to 0, which validateInput treats as nothing chosen.
        tvCity.setText("");
        tvInjuryLevel.setText("");
        etSalary.setText("");
        llResult.setVisibility(View.GONE);
        injuryLevelId = 0;
        cityId=0;
    }


    /**
     * 验证输入是否正确
     */
    private boolean validateInput() {
        // Checks run in the order level, salary, city, so only the first missing input is
        // reported.
        if (injuryLevelId == 0) {
            ToastUtils.showShort("请选择伤残等级");
            return false;
        }

        // Only emptiness is checked here; text such as "." that is not a number is rejected
        // when it is parsed below.
        if (!StringUtils.isNotEmpty(etSalary.getText().toString())) {
            ToastUtils.showShort("请输入月平均工资");
            return false;
        }

        BigDecimal salary;
        try {
            // For example "3500.5" parses, while "." or "abc" throws NumberFormatException and
            // gets the same prompt as an empty field.
            salary = new BigDecimal(etSalary.getText().toString());
        } catch (NumberFormatException e) {
            ToastUtils.showShort("请输入月平均工资");
            return false;
        }
        // compareTo ignores scale, so "0", "0.00" and "-5" are all rejected here.
        if (salary.compareTo(new BigDecimal(0)) <= 0) {
            ToastUtils.showShort("平均工资不能为0");
            return false;
        }

        if (cityId == 0) {
            ToastUtils.showShort("请选择受诉法院所在地");
            return false;
        }

        return true;
    }

    /**
     * Runs only after validateInput has passed, so the salary text parsed again below is known to
     * be a positive number.
     */
    private void calculate() {
        // The loading indicator is shown here; neither callback in this method hides it.
        LoadingManager.getInstance().showLoading(activity);
        llResult.setVisibility(View.GONE);
        CalculateParam calculateParam = new CalculateParam();
        // The fixed value 3 goes out as pid with every request from this screen.
        calculateParam.setPid(3);
        calculateParam.setCode(cityId);
        calculateParam.setTypeId(injuryLevelId);
        calculateParam.setQuantities(new BigDecimal(etSalary.getText().toString()));
        calculateParam.setBaseInfo(RequestHelper.getBaseInfo());

        // The parameter object is passed through RequestHelper.buildSignedParams, and the endpoint
        // path is looked up by key in AppConfig.
        Call<CalculateResult> call = ApiClient.getInstance().createService(LawyerApiService.class)
                .postCalculate(RequestHelper.buildSignedParams(calculateParam), AppConfig.getApiPath("FQ_LAWYER_CALCULATE"));

        // The request runs asynchronously, and the result is shown only when onSuccess is called.
        call.enqueue(new BaseCallback<CalculateResult>() {
            @Override
            public void onSuccess(Response<CalculateResult> response) {
                // The body and its injury object are used without null checks.
                CalculateResult resulet = response.body();
                LawyerFeeVO injuryVO = resulet.getInjuryVO();
                linkName=injuryVO.getLinkName();
                // The regulation name is shown between 《 and 》 book-title marks.
                tvLinkName.setText("《"+linkName+"》");
                linkAddress=injuryVO.getLinkAddress();

                llResult.setVisibility(View.VISIBLE);
                rvCalculteResult.setVisibility(View.VISIBLE);
                tvCalculate.setText(injuryVO.getAccurateFeeStr());
                // setNewData gives the adapter the new item list, which then provides the rows of
                // the result list.
                adapter.setNewData(injuryVO.getCriminalVoList());
            }

            @Override
            public void onFail(String message) {

            }
        });

    }

    /**
     * Reads city_data.xml from assets with a pull parser and adds one entry to cityList for each
     * province element.
     */
    private void loadCityData() throws Exception {
        CommonTypeVO model = new CommonTypeVO();
        InputStream inputStream = getResources().getAssets().open("city_data.xml");
        XmlPullParser xmlPullParser = Xml.newPullParser();
        xmlPullParser.setInput(inputStream, "UTF-8");
        int eventType = xmlPullParser.getEventType();
        while (eventType != XmlPullParser.END_DOCUMENT) {
            switch (eventType) {
                case XmlPullParser.START_TAG:
                    // Attributes are read by position: the first is taken as the name and the
                    // second must parse as an integer id. For a tag whose first two attributes are
                    // a name and "11", cid becomes 11, and a non-numeric second attribute throws
                    // out of this method.
                    if ("province".equals(xmlPullParser.getName())) {
                        model = new CommonTypeVO();
                        String city = xmlPullParser.getAttributeValue(0);
                        String value = xmlPullParser.getAttributeValue(1);
                        model.setCname(city);
                        model.setCid(Integer.parseInt(value));
                    }
                    break;
                case XmlPullParser.END_TAG:
                    // The entry is added when its element closes, and model still holds the most
                    // recent province at that point.
                    if (xmlPullParser.getName().equals("province")) {
                        // The three listed regions are skipped, so they never appear in the region
                        // picker.
                        if (!model.getCname().equals("台湾") && !model.getCname()
                                .equals("澳门") && !model.getCname().equals("香港"))
                            cityList.add(model);
                    }
                    break;
            }
            // Advancing at the end of each pass means tags other than province are passed over
            // unchanged.
            eventType = xmlPullParser.next();
        }
        inputStream.close();
    }


    /**
     * 冒泡排序
     *
     * @param arr 整型数组
     */
    private void bubbleSort(int arr[], int n) {
        // Sorts the first n elements ascending in place and then logs them. The flag is set on any
        // swap and never cleared, so the loop stops early only when the first pass makes no swap.
        // For example {3, 1, 2} with n = 3 becomes {1, 3, 2} and then {1, 2, 3} in the first pass.
        if (n == 1)
            return;

        Boolean flag = false;
        for (int i = 0; i < n; i++) {
            for (int j = 0; j < n - i - 1; j++) {
                if (arr[j] > arr[j + 1]) {
                    int temp = arr[j];
                    arr[j] = arr[j + 1];
                    arr[j + 1] = temp;
                    flag = true;
                }
            }

            if (!flag)
                break;
        }

        for (int i = 0; i < n; i++) {
            LogUtils.d(arr[i] + "");
        }

    }


    /**
     * 插入排序:需要排好序的数组和数组的长度
     *
     * @param arr 需要插入的数组
     */
    private void insertionSort(int arr[], int length) {
        // Sorts the first length elements ascending in place. Each element is saved, larger
        // elements to its left are shifted one place right, and it is then written into the gap.
        // For example {3, 1, 2}: 1 shifts 3 right to give {1, 3, 2}, and then 2 shifts 3 right to
        // give {1, 2, 3}.
        if (length == 1)
            return;

        for (int i = 1; i < length; i++) {
            int j = i - 1;

            // 待插入的元素
            int iTmp = arr[i];

            // 比较元素，确定插入位置
            while (j >= 0 && arr[j] > iTmp) {
                // 向后移动一位
                arr[j + 1] = arr[j];
                j--;
            }
            // 将无序数组的元素插入到有序元素中
            arr[j + 1] = iTmp;
        }

        // Logs each element of the sorted range, one value per entry.
        for (int i = 0; i < length; i++) {
            LogUtils.d(arr[i] + "");
        }
    }
}
