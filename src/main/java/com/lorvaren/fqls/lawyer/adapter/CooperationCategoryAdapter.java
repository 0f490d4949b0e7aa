/*
 * Binds categories to a picker row that reuses the area layout's tv_area and line views,
 * highlighting the category whose catid equals selectedId with golden text and an underline.
 * Selection is compared by numeric id, and a new id set through setSelectedId takes effect only
 * when rows are bound again.
 */
package com.lorvaren.fqls.lawyer.adapter;

import android.content.Context;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvaren.fqls.lawyer.R;
import com.lorvaren.fqls.lawyer.bean.vo.init.CategoryVO;
import com.lorvaren.fqls.lawyer.utils.ResourceUtils;

import java.util.List;

/**
 * Description:合伙人类别适配器
 */

public class CooperationCategoryAdapter extends BaseQuickAdapter<CategoryVO, BaseViewHolder> {
    String tag = CooperationCategoryAdapter.class.getSimpleName();
    private Context context;
    private List<CategoryVO> categories;

    /**
     * -1 means no selection, so with the three-argument constructor nothing is highlighted unless
     * some category has catid -1.
     */
    private int selectedId = -1;

    public CooperationCategoryAdapter(Context context, int layoutResId, List<CategoryVO> data) {
        super(layoutResId, data);
        this.context = context;
        this.categories = data;
    }

    public CooperationCategoryAdapter(Context context, int layoutResId, List<CategoryVO> data, int selectedId) {
        super(layoutResId, data);
        this.context = context;
        this.categories = data;
        this.selectedId = selectedId;
    }

    @Override
    protected void convert(BaseViewHolder holder, CategoryVO item) {
        bindCategory(holder, item);
    }

    //绑定类型
    protected void bindCategory(BaseViewHolder holder, CategoryVO category) {
        // Reuses the tv_area id, so this adapter expects the same item layout as the area picker.
        TextView tv_category = holder.getView(R.id.tv_area);
        tv_category.setText(category.getCatname());
        tv_category.setTextColor(selectedId == category.getCatid() ?
                ResourceUtils.getColor(R.color.golden_home) : ResourceUtils.getColor(R.color.text_black));
        holder.setVisible(R.id.line, selectedId == category.getCatid());
    }

    /**
     * Changes only the stored id; the caller must refresh the list for the underline and colour to
     * move.
     */
    public void setSelectedId(int selectedId) {
        this.selectedId = selectedId;
    }
}
