/*
 * Draws an expandable province list in which each row shows the province name, an arrow and a
 * nested RecyclerView of its cities. The arrow icon and the visibility of the city list both
 * follow isIsopen. Clicks on ll_province are passed to the adapter's child-click listener. Binding
 * only reads isIsopen, so the code handling that click must flip the flag and rebind the row.
 */
package com.lorvaren.fqls.lawyer.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvaren.fqls.lawyer.R;
import com.lorvaren.fqls.lawyer.bean.ProvinceBean;

import java.util.List;

/**
 *
 * 地区适配器
 */

public class CityPickAdapter extends BaseQuickAdapter {

    private Context context;

    /**
     * 构造函数
     */
    public CityPickAdapter(Context context, int layoutResId, List<ProvinceBean> dataList) {
        super(layoutResId, dataList);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, final Object item) {
        bindProvince(helper, (ProvinceBean) item);
    }

    /**
     * 绑定数据
     */
    protected void bindProvince(BaseViewHolder helper,ProvinceBean provinceBean) {
        helper.setText(R.id.tv_provincename, provinceBean.getProvinceName());
        helper.addOnClickListener(R.id.ll_province);
        ImageView imageView = (ImageView) helper.getView(R.id.iv_arrow);
        // getCityNames must not be null; an empty list hides the arrow with GONE, so the row has
        // nothing to expand.
        imageView.setVisibility(provinceBean.getCityNames().size() == 0 ? View.GONE : View.VISIBLE);
        imageView.setImageResource(provinceBean.isIsopen() ? R.mipmap.next_down : R.mipmap.mine_next);
        final RecyclerView rvCity = (RecyclerView) helper.getView(R.id.rv_province);
        rvCity.setVisibility(provinceBean.isIsopen() ? View.VISIBLE : View.GONE);
        // A new layout manager and ProvinceAdapter are created on every bind, even while the city
        // list is collapsed.
        rvCity.setLayoutManager(new LinearLayoutManager(context));
        rvCity.setAdapter(new ProvinceAdapter(context, R.layout.item_city, provinceBean.getCityNames()));

    }



}
