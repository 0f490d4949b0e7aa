/*
 * Binds categories to a single-choice list row. A row counts as selected when its name equals
 * selectedName, which gives it golden text and shows the check image. The selection is fixed when
 * the adapter is constructed, because no setter is provided.
 */
package com.lorvaren.fqls.lawyer.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvaren.fqls.lawyer.R;
import com.lorvaren.fqls.lawyer.bean.vo.init.CategoryVO;
import com.lorvaren.fqls.lawyer.utils.ResourceUtils;

import java.util.List;

/**
 * Description:合伙人单项适配器
 */

public class CooperationItemAdapter extends BaseQuickAdapter {
    private Context context;
    /**
     * Defaults to empty, so the three-argument constructor shows every row unselected unless a
     * category name is empty.
     */
    private String selectedName = "";

    public CooperationItemAdapter(Context context, int layoutResId, List<CategoryVO> data) {
        super(layoutResId, data);
        this.context = context;
    }

    public CooperationItemAdapter(Context context, int layoutResId, List<CategoryVO> data, String selectedName) {
        super(layoutResId, data);
        this.context = context;
        this.selectedName = selectedName;
    }

    @Override
    protected void convert(BaseViewHolder holder, Object item) {
        bindItem(holder, (CategoryVO) item);
    }

    //绑定项目
    protected void bindItem(BaseViewHolder holder, CategoryVO cat) {
        // The match is by name rather than by id, so two categories that share a name are both
        // marked selected.
        holder.setTextColor(R.id.tv_item, cat.getCatname().equals(selectedName) ?
                ResourceUtils.getColor(R.color.golden_home) : ResourceUtils.getColor(R.color.text_black));
        holder.setVisible(R.id.iv_selected, cat.getCatname().equals(selectedName));
        holder.setText(R.id.tv_item, cat.getCatname());
    }
}
