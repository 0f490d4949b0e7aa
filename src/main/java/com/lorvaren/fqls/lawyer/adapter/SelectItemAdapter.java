/*
 * Binds selectable options to rows and shows a check icon on the row whose name equals selected.
 */
package com.lorvaren.fqls.lawyer.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvaren.fqls.lawyer.R;
import com.lorvaren.fqls.lawyer.bean.vo.calculate.CommonTypeVO;

import java.util.List;

/**
 * 选项选择，选中项显示勾选图标
 */

public class SelectItemAdapter extends BaseQuickAdapter<CommonTypeVO, BaseViewHolder> {

    /**
     * Compared against each option's cname; changing it only affects rows bound afterwards.
     */
    public String selected;


    public SelectItemAdapter(int layoutResId,  List<CommonTypeVO> data, String selected) {
        super(layoutResId, data);
        this.selected = selected;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, CommonTypeVO commonTypeVO) {
        bindItem(baseViewHolder, commonTypeVO);
    }

    protected void bindItem(BaseViewHolder baseHolder, CommonTypeVO type) {
        baseHolder.setText(R.id.item_content, type.getCname());
        // A null selected matches no row, so no check icon appears.
        baseHolder.setVisible(R.id.iv_select, type.getCname().equals(selected));

    }
}
