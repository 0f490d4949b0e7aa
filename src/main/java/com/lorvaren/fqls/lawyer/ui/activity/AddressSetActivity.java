/*
 * Lets a lawyer choose where cases are taken from: one province, either as a whole or as up to
 * five of its cities. initAreas builds the starting selection from the stored lawyer record and
 * the saved location province, and initViews shows two tag lists over that data, the province's
 * remaining cities and the selected items, moving an item between them on tap while edit mode is
 * on. The title-right button toggles edit mode, the modified flag records changes, and
 * submitSelectedCities sends the choice to the server. Leaving goes through confirmExit, which
 * offers to save unsaved edits.
 */
package com.lorvaren.fqls.lawyer.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorvaren.fqls.lawyer.R;
import com.lorvaren.fqls.lawyer.api.ApiClient;
import com.lorvaren.fqls.lawyer.api.BaseCallback;
import com.lorvaren.fqls.lawyer.api2.LawyerApiService;
import com.lorvaren.fqls.lawyer.base.BaseActivity;
import com.lorvaren.fqls.lawyer.bean.vo.area.AreaVO;
import com.lorvaren.fqls.lawyer.bean.vo.lawyer.LawyerResult;
import com.lorvaren.fqls.lawyer.bean.vo.lawyer.LawyerVO;
import com.lorvaren.fqls.lawyer.bean.vo.lawyer.UpdateLawyerParam;
import com.lorvaren.fqls.lawyer.ui.popwindow.CityPickerPopWindow;
import com.lorvaren.fqls.lawyer.utils.AppConfig;
import com.lorvaren.fqls.lawyer.utils.LoadingManager;
import com.lorvaren.fqls.lawyer.utils.RequestHelper;
import com.lorvaren.fqls.lawyer.utils.ResourceUtils;
import com.lorvaren.fqls.lawyer.utils.SharedPrefs;
import com.lorvaren.fqls.lawyer.utils.ToastUtils;
import com.lorvaren.fqls.lawyer.utils.UserManager;
import com.netease.nim.uikit.business.session.activity.CommonDialog;
import com.netease.nim.uikit.common.util.string.StringUtil;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

public class AddressSetActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView      tvTitle;
    @BindView(R.id.tv_accept_city)
    TextView      tvAcceptCity;
    @BindView(R.id.fl_city_select)
    TagFlowLayout flCitySelect;
    @BindView(R.id.fl_city_list)
    TagFlowLayout flCityList;
    @BindView(R.id.tv_area)
    TextView      tvArea;
    @BindView(R.id.tv_title_right)
    TextView      tvTitleRight;
    @BindView(R.id.tv_area_city)
    TextView      tvAreaCity;
    @BindView(R.id.iv_add)
    ImageView     ivAdd;
    @BindView(R.id.rl_province)
    RelativeLayout rlProvince;
    @BindView(R.id.tv_use_local)
    TextView       tvUseLocal;
    @BindView(R.id.iv_arrow)
    ImageView      ivArrow;
    @BindView(R.id.ll_city_title)
    LinearLayout   llCityTitle;
    @BindView(R.id.ll_city)
    LinearLayout   llCity;
    @BindView(R.id.tv_tip)
    TextView       tvTip;
    @BindView(R.id.ll_local_location)
    LinearLayout   llLocaLocation;


    /**
     * Code of the saved location province, read from preferences with "-1" when absent.
     */
    private String        provinceCode;
    private LawyerVO      lawyerInfo;
    /**
     * localArea is the saved location province and may be null; currentArea is the province whose
     * cities are offered and edited.
     */
    private AreaVO        localArea, currentArea;
    /**
     * Set when the user chooses to save from the exit dialog, so a successful submit also closes
     * the screen.
     */
    private boolean       saveOnExit = false;
    /**
     * availableCities holds the current province's cities not yet chosen, selectedCities the
     * chosen entries, either one province entry or city entries. The adapters are built over these
     * lists, so the code changes them in place and then calls notifyDataChanged.
     */
    private List<AreaVO>  availableCities, selectedCities;
    private TagAdapter<AreaVO> cityAdapter, selectedAdapter;
    /**
     * editing decides whether taps change the selection; modified records any change since the
     * screen opened and decides whether finishing edit mode or leaving sends a request.
     */
    private boolean       editing    = false;
    private boolean       modified   = false;

    /**
     * The lists are created here because initAreas fills them before the adapters are built.
     */
    public AddressSetActivity() {
        availableCities = new ArrayList<>();
        selectedCities = new ArrayList<>();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_address_set;
    }

    /**
     * initAreas must run before initViews, which reads currentArea, localArea and both lists.
     */
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        tvTitle.setText("案源省市设置");
        // The status bar colour is set only on API 23 and above.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().setStatusBarColor(ResourceUtils.getColor(R.color.black_toolbar));//通知栏所需颜色
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
        }
        initAreas();
        initViews();
    }

    /**
     * 初始化需要的城市信息
     */
    private void initAreas() {
        // Builds the starting state. With is_choice 0 the lawyer has no saved choice and the saved
        // location province is preselected whole; otherwise the saved province code or the
        // comma-separated city codes are restored. In both cases availableCities becomes the
        // province's cities minus anything already selected, using AreaVO equality for contains
        // and remove.
        provinceCode = (String) SharedPrefs.getPref("key_new_province_code", "-1");
        localArea = AppConfig.getAreaByCode(provinceCode);
        lawyerInfo = UserManager.getLawyer();
        if (lawyerInfo.getIs_choice() == 0) {
            /** 没有设置城市*/
            currentArea = AppConfig.getAreaByCode(provinceCode);
            if (currentArea != null) {
                // If the location province is unknown, nothing is selected and currentArea stays
                // null.
                selectedCities.add(AppConfig.getAreaByCode(provinceCode));
            }
            if (currentArea != null && currentArea.getCityList() != null) {
                for (AreaVO area : currentArea.getCityList()) {
                    availableCities.add(area);
                }
                // Removes each selected entry from the offered cities so no city appears in both
                // lists.
                for (AreaVO area : selectedCities) {
                    if (availableCities.contains(area)) {
                        availableCities.remove(area);
                    }
                }
            }
        } else {
            String choiceProvinceCode;
            if (!StringUtil.isEmpty(lawyerInfo.getChoice_prov_code())) {
                /** 全省案源*/
                choiceProvinceCode = lawyerInfo.getChoice_prov_code();
                selectedCities.add(AppConfig.getAreaByCode(choiceProvinceCode));
            } else {
                /** 部分城市案源*/
                String[] codes = lawyerInfo.getChoice_city_code().split(",");
                // The province comes from the first city's pre_code; for example codes "A,B" split
                // into two entries, both are added in order, and A's province becomes currentArea.
                choiceProvinceCode = AppConfig.getAreaByCode(codes[0]).getPre_code();
                for (int i = 0; i < codes.length; i++) {
                    selectedCities.add(AppConfig.getAreaByCode(codes[i]));
                }
            }
            currentArea = AppConfig.getAreaByCode(choiceProvinceCode);
            if (currentArea != null && currentArea.getCityList() != null) {
                for (AreaVO area : currentArea.getCityList()) {
                    availableCities.add(area);
                }
                for (AreaVO area : selectedCities) {
                    if (availableCities.contains(area)) {
                        availableCities.remove(area);
                    }
                }
            }
        }
    }

    /**
     * 初始化ui
     */
    private void initViews() {
        // Without a saved location province the location row is hidden.
        if (localArea == null) {
            llLocaLocation.setVisibility(View.GONE);
        }
        // currentArea must be non-null here.
        if (localArea != null && localArea.getCode().equals(currentArea.getCode())) {
            // Marks the location option as already in use when the location province is the one
            // being edited.
            tvUseLocal.setText("已选择当前定位省市");
            tvUseLocal.setTextColor(ResourceUtils.getColor(R.color.text_87));
        }
        // editing starts false, so the screen opens read-only: location option hidden, add and
        // arrow icons invisible, and the button showing the edit label.
        tvUseLocal.setVisibility(editing ? View.VISIBLE : View.GONE);
        tvTitleRight.setVisibility(View.VISIBLE);
        tvTitleRight.setText(editing ? "完成" : "编辑");
        tvTitleRight.setTextColor(ResourceUtils.getColor(R.color.white));
        ivAdd.setVisibility(editing ? View.VISIBLE : View.INVISIBLE);
        ivArrow.setVisibility(editing ? View.VISIBLE : View.INVISIBLE);
        // Each available city tag shows its name and an add icon visible only in edit mode;
        // refreshEditState re-runs getView through notifyDataChanged to update the icons.
        cityAdapter = new TagAdapter<AreaVO>(availableCities) {
            @Override
            public View getView(FlowLayout parent, int position, AreaVO area) {
                RelativeLayout layout = (RelativeLayout) LayoutInflater.from(parent.getContext()).inflate(R.layout.item_area_city, flCityList, false);
                // A null entry yields a null view.
                if (area == null) {
                    layout = null;
                } else {
                    TextView   tvCity = ((TextView) layout.findViewById(R.id.tv_area_city));
                    tvCity.setText(area.getName());
                    ImageView ivItemAdd = ((ImageView) layout.findViewById(R.id.iv_add));
                    ivItemAdd.setVisibility(editing ? View.VISIBLE : View.INVISIBLE);
                }
                return layout;
            }
        };
        flCityList.setAdapter(cityAdapter);
        // Taps change nothing outside edit mode, and tapping while five entries are selected only
        // shows a toast.
        flCityList.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                if (editing) {
                    if (selectedCities.size() == 5) {
                        ToastUtils.showShort("最多选择5个");
                    } else {
                        modified = true;
                        // A single selected entry with a city list is treated as a whole province;
                        // picking a city replaces it and shows the whole-province row again so the
                        // user can return to it.
                        if (selectedCities.size() == 1 && selectedCities.get(0).getCityList() != null) {
                            selectedCities.clear();
                            rlProvince.setVisibility(View.VISIBLE);
                            AddressSetActivity.this.tvAreaCity.setText(currentArea.getName());
                        }
                        tvTip.setVisibility(View.GONE);
                        // The city is added to the selection before it is removed because position
                        // indexes availableCities; removing first would shift it. Tapping position
                        // 2 of five moves that city and leaves four.
                        selectedCities.add(availableCities.get(position));
                        selectedAdapter.notifyDataChanged();
                        availableCities.remove(position);
                        cityAdapter.notifyDataChanged();
                    }
                }
                return true;
            }
        });
        // Selected tags show a remove icon; it stays hidden for a province entry without cities
        // and otherwise follows edit mode.
        selectedAdapter = new TagAdapter<AreaVO>(selectedCities) {
            @Override
            public View getView(FlowLayout parent, int position, AreaVO area) {
                RelativeLayout layout = (RelativeLayout) LayoutInflater.from(parent.getContext()).inflate(R.layout.item_area_city_select, flCityList, false);
                if (area == null) {
                    layout = null;
                } else {
                    TextView   tvCity = ((TextView) layout.findViewById(R.id.tv_area_city));
                    tvCity.setText(area.getName());
                    ImageView ivSub = (ImageView) layout.findViewById(R.id.iv_sub);
                    // An entry with no city list and no pre_code is a province without cities, so
                    // it can never be removed and the selection cannot be emptied through it.
                    if (area.getCityList() == null && TextUtils.isEmpty(area.getPre_code())) {
                        ivSub.setVisibility(View.INVISIBLE);
                    } else {
                        ivSub.setVisibility(editing ? View.VISIBLE : View.INVISIBLE);
                    }
                }
                return layout;
            }
        };
        flCitySelect.setAdapter(selectedAdapter);
        flCitySelect.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // The remove icon's visibility serves as the removability test, so the rule in
                // getView above also governs this click.
                if (editing && ((ImageView) view.findViewById(R.id.iv_sub)).getVisibility() != View.INVISIBLE) {
                    modified = true;
                    // Removing a sole province entry clears the selection and offers the
                    // whole-province row again; any other entry goes back to availableCities.
                    if (selectedCities.size() == 1 && selectedCities.get(position).getCityList() != null) {
                        currentArea = selectedCities.get(position);
                        rlProvince.setVisibility(View.VISIBLE);
                        AddressSetActivity.this.tvAreaCity.setText(currentArea.getName());
                        selectedCities.clear();
                        selectedAdapter.notifyDataChanged();
                    } else {
                        // Re-added at the end of availableCities, so the order can differ from the
                        // province's own list.
                        availableCities.add(selectedCities.get(position));
                        cityAdapter.notifyDataChanged();
                        selectedCities.remove(position);
                        selectedAdapter.notifyDataChanged();
                    }
                    // The tip reappears whenever the selection empties.
                    if (selectedCities.size() == 0) {
                        tvTip.setVisibility(View.VISIBLE);
                    }
                }
                return true;
            }
        });
        if (selectedCities.size() == 0) {
            tvTip.setVisibility(View.VISIBLE);
        }
        // Both area labels take the province name. When the first selected entry has no pre_code
        // it is the province itself, so the whole-province row is hidden; if that province also
        // has no cities the city title is hidden too.
        if (currentArea != null) {
            tvArea.setText(currentArea.getName());
            tvArea.setTextColor(ResourceUtils.getColor(R.color.text_black));
            tvAreaCity.setText(currentArea.getName());
            if (TextUtils.isEmpty(selectedCities.get(0).getPre_code())) {
                /** 已选的是整个省份*/
                if (selectedCities.get(0).getCityList() == null) {
                    llCityTitle.setVisibility(View.GONE);
                    rlProvince.setVisibility(View.GONE);
                } else {
                    rlProvince.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * One handler for all five bound views, dispatched by id.
     */
    @OnClick({R.id.iv_back, R.id.tv_title_right, R.id.ll_area, R.id.rl_province, R.id.tv_use_local})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_use_local:
                // Offers to switch only when the location province differs from the current one;
                // modified is set before the dialog opens, so it stays set even if the user
                // cancels.
                if (!localArea.getCode().equals(currentArea.getCode())) {
                    modified = true;
                    CommonDialog.getIns(activity).setContent("是否切换到【" + localArea.getName() + "】\n切换后将清除当前选择城市")
                            .setLeftBtnStr("取消").setRightBtnStr("切换").setRightColor(CommonDialog.BLUE).setLeftColor(CommonDialog.GRAY)
                            .setOnClickListener(new CommonDialog.OnConfimListener() {
                                @Override
                                public void leftClick() {
                                }

                                @Override
                                public void rightClick() {
                                    tvUseLocal.setText("已选择当前定位省市");
                                    tvUseLocal.setTextColor(ResourceUtils.getColor(R.color.text_87));
                                    setCurrentArea(localArea);
                                }
                            }).show();
                }
                break;
            case R.id.ll_area:
                if (editing) {
                    // The picker opens only in edit mode and receives the current province id, or
                    // -1 when there is none.
                    new CityPickerPopWindow(activity, currentArea == null ? -1 : currentArea.getId(), new CityPickerPopWindow.OnAreaPickedListener() {
                        @Override
                        public void onSelected(final AreaVO city) {
                            // Picking the same province does nothing; any other choice asks for
                            // confirmation because switching clears the selection.
                            if (currentArea==null ||city.getId() != currentArea.getId()) {
                                CommonDialog.getIns(activity).setContent("是否切换到【" + city.getName() + "】\n切换后将清除当前选择城市")
                                        .setLeftBtnStr("取消").setRightBtnStr("切换").setRightColor(CommonDialog.BLUE).setLeftColor(CommonDialog.GRAY)
                                        .setOnClickListener(new CommonDialog.OnConfimListener() {
                                            @Override
                                            public void leftClick() {
                                            }

                                            @Override
                                            public void rightClick() {
                                                modified = true;
                                                setCurrentArea(city);
                                                // After switching, the location option's label shows
                                                // whether the new province is the location province.
                                                if (localArea != null && localArea.getCode().equals(currentArea.getCode())) {
                                                    tvUseLocal.setText("已选择当前定位省市");
                                                    tvUseLocal.setTextColor(ResourceUtils.getColor(R.color.text_87));
                                                } else {
                                                    tvUseLocal.setTextColor(ResourceUtils.getColor(R.color.golden_home));
                                                    tvUseLocal.setText("[选择当前定位省市]");
                                                }
                                            }
                                        }).show();
                            }

                        }
                    }).showAtLocation(tvTitle, Gravity.CENTER, 0, 0);
                }
                break;
            // The whole-province row replaces the selection with currentArea.
            case R.id.rl_province:
                if (editing) {
                    modified = true;
                    selectWholeProvince();
                }
                break;
            case R.id.iv_back:
                confirmExit();
                break;
            // The first press enters edit mode. A second press with changes checks for a non-empty
            // selection and submits, with edit mode ending only in the success callback; without
            // changes it just leaves edit mode and reports success with no request.
            case R.id.tv_title_right:
                if (!editing) {
                    // In this branch editing is false, so the toggle sets it true.
                    editing = editing ? false : true;
                    refreshEditState();
                } else {
                    if (modified) {
                        if (selectedCities.size() == 0) {
                            ToastUtils.showShort("至少选择一个接单区域");
                            return;
                        } else {
                            // Edit mode stays on here, so a failed request leaves the user
                            // editing.
                            submitSelectedCities(selectedCities);
                        }
                    } else {
                        editing = editing ? false : true;
                        refreshEditState();
                        ToastUtils.showShort("设置成功");
                    }
                }

                break;
            default:
                break;
        }
    }

    /**
     * 全省选择
     */
    private void selectWholeProvince() {
        // Makes currentArea the only selected entry and puts each of its cities back into
        // availableCities, so any city can be picked to switch to city mode. Needs currentArea
        // non-null.
        rlProvince.setVisibility(View.GONE);
        selectedCities.clear();
        selectedCities.add(currentArea);
        selectedAdapter.notifyDataChanged();
        tvTip.setVisibility(View.GONE);
        availableCities.clear();
        if (currentArea.getCityList() != null) {
            for (AreaVO area : currentArea.getCityList()) {
                availableCities.add(area);
            }
        }
        cityAdapter.notifyDataChanged();
    }

    /**
     * refresh the views for the current edit state
     */
    private void refreshEditState() {
        // notifyDataChanged on both adapters rebuilds each tag, so the add and remove icons follow
        // the new editing value.
        tvTitleRight.setText(editing ? "完成" : "编辑");
        cityAdapter.notifyDataChanged();
        selectedAdapter.notifyDataChanged();
        ivAdd.setVisibility(editing ? View.VISIBLE : View.INVISIBLE);
        tvUseLocal.setVisibility(editing ? View.VISIBLE : View.GONE);
        ivArrow.setVisibility(editing ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * Opens the screen with no extras; everything it shows is read from stored data.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, AddressSetActivity.class);
        context.startActivity(intent);
    }

    /**
     * Switches the edited province. The check is by reference, so passing the current object does
     * nothing. The clearing and row display below are then overridden by selectWholeProvince,
     * leaving the new province as the only selection, all its cities available, the whole-province
     * row and tip hidden, and llCity shown.
     */
    private void setCurrentArea(AreaVO city) {
        llCity.setVisibility(View.VISIBLE);
        if (city != currentArea) {
            currentArea = city;
            tvArea.setText(currentArea.getName());
            tvArea.setTextColor(ResourceUtils.getColor(R.color.text_black));
            availableCities.clear();
            if (currentArea.getCityList() != null) {
                for (AreaVO area : currentArea.getCityList()) {
                    availableCities.add(area);
                }
            }
            selectedCities.clear();
            tvTip.setVisibility(View.VISIBLE);
            selectedAdapter.notifyDataChanged();
            cityAdapter.notifyDataChanged();
            tvAreaCity.setText(currentArea.getName());
            rlProvince.setVisibility(View.VISIBLE);
            selectWholeProvince();
            // A province without cities hides the city title.
            if (currentArea.getCityList() == null) {
                llCityTitle.setVisibility(View.GONE);
            } else {
                llCityTitle.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * 上传接单城市到服务器
     */
    private void submitSelectedCities(List<AreaVO> selectedCities) {
        // Builds the update request from the given list, which callers pass non-empty. A single
        // entry without pre_code is sent as a province code with empty city fields; any other list
        // is sent as comma-joined city codes and names.
        LoadingManager.getInstance().showLoading(activity);
        UpdateLawyerParam updateInfoParam = new UpdateLawyerParam();
        updateInfoParam.setBaseInfo(RequestHelper.getBaseInfo());
        if (selectedCities.size() == 1 && TextUtils.isEmpty(selectedCities.get(0).getPre_code())) {
            updateInfoParam.setChoice_prov_code(selectedCities.get(0).getCode());
            updateInfoParam.setChoice_city_code("");
            updateInfoParam.setChoice_province(selectedCities.get(0).getName());
            updateInfoParam.setChoice_city("");
        } else {
            String codes = "", names = "";
            for (AreaVO area : selectedCities) {
                codes = codes + area.getCode() + ",";
                names = names + area.getName() + ",";
            }
            // Drops the trailing comma: codes A and B build "A,B," and then "A,B". The list must
            // be non-empty, or the end index would be -1.
            String cityCodes = codes.substring(0, codes.length() - 1);
            String cityNames = names.substring(0, names.length() - 1);
            updateInfoParam.setChoice_prov_code("");
            updateInfoParam.setChoice_city_code(cityCodes);
            // The province name is looked up from the first city's province code.
            updateInfoParam.setChoice_province(AppConfig.getAreaByCode(selectedCities.get(0).getPre_code()).getName());
            updateInfoParam.setChoice_city(cityNames);
        }
        // is_choice 1 marks a saved choice, the case initAreas restores from.
        updateInfoParam.setIs_choice(1);
        ApiClient.getInstance().createService(LawyerApiService.class)
                .postLawyerInfoUpdate(RequestHelper.buildSignedParams(updateInfoParam), AppConfig.getApiPath("FQ_UPDATE_LAWYER_INFO"))
                .enqueue(new BaseCallback<LawyerResult>() {
                    @Override
                    public void onSuccess(Response<LawyerResult> response) {
                        LoadingManager.dismissLoading();
                        // Saves the returned lawyer record when present.
                        lawyer = response.body().getLawyer();
                        if (lawyer != null) {
                            SharedPrefs.saveLawyer(activity, lawyer);
                        }
                        // Only called while editing, so this turns edit mode off.
                        editing = editing ? false : true;
                        refreshEditState();
                        ToastUtils.showShort("设置成功");
                        // Finishes only when the save was requested from the exit dialog.
                        if (saveOnExit) {
                            finish();
                        }

                    }

                    @Override
                    public void onFail(String msg) {
                        // On failure only the loading indicator is removed; editing and the
                        // selection stay as they were so the user can retry.
                        LoadingManager.dismissLoading();
                    }
                });
    }


    /**
     * Back goes through the same check as the back icon instead of finishing directly.
     */
    @Override
    public void onBackPressed() {
        confirmExit();
    }

    /**
     * check edit state and modifies before leaving the page
     */
    void confirmExit() {
        // Finishes at once when not editing or nothing changed. With changes, an empty selection
        // blocks leaving with a toast; otherwise a dialog either finishes without saving or saves,
        // with the finish deferred to the success callback through saveOnExit.
        if (editing) {
            if (modified) {
                if (selectedCities.size() == 0) {
                    ToastUtils.showShort("至少选择一个接单区域");
                } else {
                    CommonDialog.getIns(activity).setContent("是否保存本次编辑结果")
                            .setLeftBtnStr("不保存").setRightBtnStr("保存").setRightColor(CommonDialog.BLUE).setLeftColor(CommonDialog.GRAY)
                            .setOnClickListener(new CommonDialog.OnConfimListener() {
                                @Override
                                public void leftClick() {
                                    finish();
                                }

                                @Override
                                public void rightClick() {
                                    saveOnExit = true;
                                    submitSelectedCities(selectedCities);
                                }
                            }).show();
                }
            } else {
                finish();
            }
        } else {
            finish();
        }
    }
}
