/*
 * Binds cities to the same picker row as the area adapter, highlighting the city whose code equals
 * selectedCode with golden text and an underline. It extends the raw BaseQuickAdapter, so convert
 * receives Object and casts each item to AreaVO.
 */
package com.lorvaren.fqls.lawyer.adapter;

import android.content.Context;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvaren.fqls.lawyer.R;
import com.lorvaren.fqls.lawyer.bean.vo.area.AreaVO;
import com.lorvaren.fqls.lawyer.utils.ResourceUtils;

import java.util.List;

/**
 * Description:合伙人城市适配器
 */

public class CooperationCityAdapter extends BaseQuickAdapter {
    String tag = CooperationCityAdapter.class.getSimpleName();
    private Context context;
    private List<AreaVO> cities;

    /**
     * Empty by default, so no city is highlighted until a code is given through the constructor or
     * the setter.
     */
    private String selectedCode = "";

    public CooperationCityAdapter(Context context, int layoutResId, List<AreaVO> data) {
        super(layoutResId, data);
        this.context = context;
        this.cities = data;
    }

    public CooperationCityAdapter(Context context, int layoutResId, List<AreaVO> data, String selectedCode) {
        super(layoutResId, data);
        this.context = context;
        this.cities = data;
        this.selectedCode = selectedCode;
    }

    @Override
    protected void convert(BaseViewHolder holder, Object item) {
        // The cast holds only while the data list contains AreaVO items; any other element type
        // throws ClassCastException here.
        bindCity(holder, (AreaVO) item);
    }

    //绑定城市数据
    protected void bindCity(BaseViewHolder holder, AreaVO city) {
        TextView tv_city = holder.getView(R.id.tv_area);
        tv_city.setText(city.getName());
        tv_city.setTextColor(selectedCode.equals(city.getCode()) ?
                ResourceUtils.getColor(R.color.golden_home) : ResourceUtils.getColor(R.color.text_black));
        holder.setVisible(R.id.line, selectedCode.equals(city.getCode()));
    }

    /**
     * Stores the code only; rows show the new selection after the caller notifies the adapter.
     */
    public void setSelectedCode(String selectedCode) {
        this.selectedCode = selectedCode;
    }
}
