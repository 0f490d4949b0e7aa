/*
 * Full-screen popup for choosing at most three business categories from the app settings, shown as
 * a three-column grid, and saving them to the lawyer profile. selectedMap holds the chosen ids as
 * string keys: the adapter receives it for drawing, and grid taps add or remove keys. Confirm
 * turns the map back into comma-joined ids and names in settings order. If those ids equal the
 * ones passed in, the popup just dismisses. Otherwise it posts a signed update, stores the
 * returned lawyer and notifies the listener.
 */
package com.lorvaren.fqls.lawyer.ui.popwindow;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorvaren.fqls.lawyer.R;
import com.lorvaren.fqls.lawyer.adapter.BusinessAdapter;
import com.lorvaren.fqls.lawyer.api.ApiClient;
import com.lorvaren.fqls.lawyer.api.BaseCallback;
import com.lorvaren.fqls.lawyer.api2.LawyerApiService;
import com.lorvaren.fqls.lawyer.base.DimmingPopupWindow;
import com.lorvaren.fqls.lawyer.bean.vo.init.CategoryVO;
import com.lorvaren.fqls.lawyer.bean.vo.lawyer.LawyerResult;
import com.lorvaren.fqls.lawyer.bean.vo.lawyer.LawyerVO;
import com.lorvaren.fqls.lawyer.bean.vo.lawyer.UpdateLawyerParam;
import com.lorvaren.fqls.lawyer.utils.AppConfig;
import com.lorvaren.fqls.lawyer.utils.LoadingManager;
import com.lorvaren.fqls.lawyer.utils.RequestHelper;
import com.lorvaren.fqls.lawyer.utils.SharedPrefs;
import com.lorvaren.fqls.lawyer.utils.ToastUtils;
import com.lorvaren.fqls.lawyer.widget.OnSimpleClickListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Response;

public class BusinessPopWindow extends DimmingPopupWindow implements View.OnClickListener {
    private List<CategoryVO> categories;
    private Context context;
    private OnUpdateListener listener;
    /**
     * Ids passed at construction, compared with the confirmed ids so an unchanged choice sends no
     * request.
     */
    private String selectedIds = "";
    private String selectedNames = "";
    /**
     * Maps an id string to true; only the presence of a key marks a selection. Preset ids that
     * match no category still count toward the limit of three.
     */
    private Map selectedMap = new HashMap();


    public BusinessPopWindow(Context context, String categoryIds, OnUpdateListener listener) {
        super(context);
        this.context = context;
        categories = AppConfig.getAppSet().getCategoryList();
        this.listener = listener;
        View view= LayoutInflater.from(context).inflate(R.layout.pop_choose_business, null);
        bindBackKey(view);
        // initViews hands selectedMap to the adapter before the preset ids are put in below.
        initViews(view);
        // categoryIds is a comma-separated id list, e.g. "3,7" marks "3" and "7" as selected. An
        // empty string marks nothing.
        if (!TextUtils.isEmpty(categoryIds)) {
            selectedIds = categoryIds;
            String[] ids = selectedIds.split(",");
            for (int i = 0; i < ids.length; i++) {
                selectedMap.put(ids[i], true);
            }
        }
    }

    public void setOnClickListener(OnUpdateListener listener) {
        this.listener = listener;
    }

    private void bindBackKey(View view) {
        setOutsideTouchable(true);
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(0x66000000));
    }

    private void initViews(View view) {
        final RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recyclerview);
        recyclerView.setLayoutManager(new GridLayoutManager(context, 3));
        final BusinessAdapter businessAdapter = new BusinessAdapter(context, R.layout.item_business_card, categories, selectedMap);
        recyclerView.setAdapter(businessAdapter);
        recyclerView.addOnItemTouchListener(new OnSimpleClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                super.onItemClick(adapter, view, position);
                // catid + "" gives the same string form as the ids split from categoryIds, so
                // preset and tapped keys match.
                if (selectedMap.get(categories.get(position).getCatid() + "") != null)
                    selectedMap.remove(categories.get(position).getCatid() + "");
                else {
                    // Adding stops at three keys, while removing is always allowed, so a user at
                    // the limit must deselect one first.
                    if (selectedMap.keySet().size() == 3) {
                        ToastUtils.showShort("最多可选择3个业务领域");
                        return;
                    }
                    selectedMap.put(categories.get(position).getCatid() + "", true);
                }
                businessAdapter.notifyDataSetChanged();
            }
        });
        view.findViewById(R.id.btn_confim).setOnClickListener(this);
        view.findViewById(R.id.iv_close).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_confim: {
                String ids = "";
                selectedNames = "";
                // Walks categories in settings order, not tap order. For example, tapping 7 and
                // then 3 gives "3,7," when 3 comes first in the list, and that order matters for
                // the string comparison in submit.
                for (CategoryVO categoryVO : categories) {
                    if (selectedMap.get(categoryVO.getCatid() + "") != null) {
                        ids += categoryVO.getCatid() + ",";
                        selectedNames += categoryVO.getCatname() + ",";
                    }
                }
                // With no selected category nothing is sent, and the popup stays open with a
                // warning.
                if (ids.equals("")) {
                    ToastUtils.showShort("没有业务领域无法向您推送案源哦！");
                } else {
                    // Drops the trailing comma, so "3,7," becomes "3,7". The non-empty check above
                    // ensures there is a comma to drop.
                    selectedNames = selectedNames.substring(0, selectedNames.length() - 1);
                    submit(ids.substring(0, ids.length() - 1), selectedNames);
                }
                break;
            }
            case R.id.iv_close: {
                dismiss();
                break;
            }
            default:
                break;
        }
    }

    /**
     * The equality test is on the joined id string, so the same set in a different order still
     * counts as a change.
     */
    private void submit(String ids, String names) {
        if (ids.equals(selectedIds)) {
            dismiss();
        } else {
            LoadingManager.getInstance().showLoading(context);
            UpdateLawyerParam param = new UpdateLawyerParam();
            param.setBaseInfo(RequestHelper.getBaseInfo());
            param.setCatids(ids);
            param.setCatnames(names);
            ApiClient.getInstance().createService(LawyerApiService.class).postLawyerInfoUpdate(RequestHelper.buildSignedParams(param), AppConfig.getApiPath("FQ_UPDATE_LAWYER_INFO"))
                    .enqueue(new BaseCallback<LawyerResult>() {
                        @Override
                        public void onSuccess(Response<LawyerResult> response) {
                            LawyerVO lawyer = response.body().getLawyer();
                            // Set on every successful response, even one without a lawyer.
                            SharedPrefs.putPref("key_can_audit", true);
                            // Without a lawyer in the response, the popup stays open and the
                            // listener is not called.
                            if (lawyer != null) {
                                SharedPrefs.saveLawyer(context, lawyer);
                                // getCase_tips must not be null here; only a non-empty tip is
                                // shown.
                                if (!lawyer.getCase_tips().isEmpty())
                                    ToastUtils.showShort(lawyer.getCase_tips());
                                listener.onUpdated();
                                dismiss();
                            }
                        }

                        // Failures are ignored here, and the popup stays open.
                        @Override
                        public void onFail(String errorEvent) {
                        }
                    });

        }
    }


    /**
     * Called only after a successful save whose response carried a lawyer.
     */
    public interface OnUpdateListener {
        void onUpdated();
    }
}
