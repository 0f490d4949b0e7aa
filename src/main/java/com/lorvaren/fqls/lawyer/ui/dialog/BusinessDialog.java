/*
 * Lets a lawyer choose which of their own case categories to use for priority orders, then saves
 * that choice to the server. The constructor marks the initially selected ids from a
 * comma-separated string. onCreate rebuilds the category list from the logged-in lawyer's catids
 * and catnames strings. The adapter receives the same selectedIds map, so toggling a key and
 * calling notifyDataSetChanged redraws the selection. The confirm button joins the selected
 * categories in list order and posts them. When the response carries a lawyer, the local profile
 * is saved, the dialog closes and the caller's callback runs.
 */
package com.lorvaren.fqls.lawyer.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorvaren.fqls.lawyer.R;
import com.lorvaren.fqls.lawyer.adapter.BusinessAdapter;
import com.lorvaren.fqls.lawyer.api2.LawyerApiService;
import com.lorvaren.fqls.lawyer.api.ApiClient;
import com.lorvaren.fqls.lawyer.api.BaseCallback;
import com.lorvaren.fqls.lawyer.bean.vo.init.CategoryVO;
import com.lorvaren.fqls.lawyer.bean.vo.lawyer.LawyerResult;
import com.lorvaren.fqls.lawyer.bean.vo.lawyer.LawyerVO;
import com.lorvaren.fqls.lawyer.bean.vo.lawyer.UpdateLawyerParam;
import com.lorvaren.fqls.lawyer.utils.AppConfig;
import com.lorvaren.fqls.lawyer.utils.LoadingManager;
import com.lorvaren.fqls.lawyer.utils.RequestHelper;
import com.lorvaren.fqls.lawyer.utils.SharedPrefs;
import com.lorvaren.fqls.lawyer.utils.ToastUtils;
import com.lorvaren.fqls.lawyer.utils.UserManager;
import com.lorvaren.fqls.lawyer.widget.OnSimpleClickListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Response;

public class BusinessDialog extends Dialog {

    private Context context;
    private List<CategoryVO> categories;
    private BusinessCallback callback;
    /**
     * Keys are catids as strings. A key being present means the category is selected; the stored
     * value is only ever compared with null.
     */
    private Map selectedIds=new HashMap();

    public BusinessDialog(@NonNull Context context,String ids,BusinessCallback callback) {
        super(context);
        this.context=context;
        // The ids string is split on commas. An empty ids string gives one empty key, which
        // matches no catid.
        String[] idArr=ids.split(",");
        for (int i = 0; i < idArr.length; i++) {
            selectedIds.put(""+idArr[i],true);
        }
        this.callback=callback;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_priority_business, null);
        setContentView(view);
        categories=new ArrayList<>();
        // Ids and names are split separately and paired by index, so the i-th id goes with the
        // i-th name, and every id must parse as an integer or Integer.parseInt throws.
        String[] ids= UserManager.getLawyer().getCatids().split(",");
        String[] names=UserManager.getLawyer().getCatnames().split(",");
        for (int i = 0; i < ids.length; i++) {
            CategoryVO cat=new CategoryVO();
            cat.setCatid(Integer.parseInt(ids[i]));
            cat.setCatname(names[i]);
            categories.add(cat);
        }
        RecyclerView rvBusiness=(RecyclerView)view.findViewById(R.id.rv_business);
        // Lays the category cards out three per row.
        rvBusiness.setLayoutManager(new GridLayoutManager(context,3));
        final BusinessAdapter adapter=new BusinessAdapter(context,R.layout.item_business_card,categories,selectedIds);
        rvBusiness.setAdapter(adapter);
        rvBusiness.addOnItemTouchListener(new OnSimpleClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseAdapter, View view, int position) {
                super.onItemClick(baseAdapter, view, position);
                // Toggles the tapped category: an existing key is removed, a missing one is added,
                // and the whole grid is then redrawn from the shared map.
                if(selectedIds.get(""+categories.get(position).getCatid())!=null){
                    selectedIds.remove(""+categories.get(position).getCatid());
                }else{
                    selectedIds.put(""+categories.get(position).getCatid(),true);
                }
                adapter.notifyDataSetChanged();
            }
        });
        view.findViewById(R.id.tv_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        view.findViewById(R.id.tv_right).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Builds both strings in category-list order, each entry followed by a comma; for
                // example, selected ids 3 and 7 give "3,7," plus the matching names.
                String catid="";
                String catname="";
                for(CategoryVO category:categories){
                    if(selectedIds.get(""+category.getCatid())!=null){
                        catname+=category.getCatname()+",";
                        catid+=category.getCatid()+",";
                    }
                }
                // Blocks an empty submission. Keys that match no category are not counted.
                if(catid.isEmpty()){
                    ToastUtils.showShort("请至少设置1个案件类型");
                }else{
                    submitCategories(catid,catname);
                }
            }
        });
    }

    private void submitCategories(String vcatid,String vcatname) {
        // Strips the trailing comma, so "3,7," becomes "3,7".
        String catid=vcatid.substring(0,vcatid.length()-1);
        String catname=vcatname.substring(0,vcatname.length()-1);
        // The loading indicator is shown before the request; the onFail path hides it.
        LoadingManager.getInstance().showLoading(context);
        UpdateLawyerParam params=new UpdateLawyerParam();
        // Only the priority-order category fields and the base info are set on the update
        // parameters.
        params.setVip_catids(catid);
        params.setVip_catnames(catname);
        params.setBaseInfo(RequestHelper.getBaseInfo());
        // The request path is looked up by key from AppConfig, and the parameters go through
        // RequestHelper.buildSignedParams before being posted.
        ApiClient.getInstance()
                .createService(LawyerApiService.class)
                .postLawyerInfoUpdate(RequestHelper.buildSignedParams(params), AppConfig.getApiPath("FQ_UPDATE_LAWYER_INFO")).enqueue(new BaseCallback<LawyerResult>() {
            @Override
            public void onSuccess(Response<LawyerResult> response) {
                // When the response carries no lawyer, the dialog stays open and the callback is
                // not called.
                LawyerVO lawyer=response.body().getLawyer();
                if(lawyer!=null){
                    // The returned lawyer is written to SharedPrefs only while a user is logged
                    // in.
                    if(UserManager.isLoggedIn()){
                        SharedPrefs.saveLawyer(context, lawyer);
                    }
                    dismiss();
                    // The callback runs after dismiss, once the server has returned the updated
                    // lawyer.
                    callback.onSuccess();
                }
            }
            @Override
            public void onFail(String message) {
                LoadingManager.dismissLoading();
            }
        });
    }

    /**
     * Implemented by the caller to react after the new category selection has been accepted.
     */
    public interface BusinessCallback {
        void onSuccess();
    }
}
