/*
 * Binds each case-use log entry to a row, showing its description, time and remaining case count.
 */
package com.lorvaren.fqls.lawyer.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvaren.fqls.lawyer.R;
import com.lorvaren.fqls.lawyer.bean.vo.casefee.CaseUseLogVO;

import java.util.List;

/**
 * 案件优先使用数量明细的适配器
 */

public class PriorityDetailAdapter extends BaseQuickAdapter<CaseUseLogVO, BaseViewHolder> {

    public PriorityDetailAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, CaseUseLogVO caseUseLogVO) {
        bindCaseLog(baseViewHolder, caseUseLogVO);
    }

    protected void bindCaseLog(BaseViewHolder baseHolder,  CaseUseLogVO useLogVO) {

        baseHolder.setText(R.id.tv_item_case_title, useLogVO.getDescribe());
        baseHolder.setText(R.id.tv_item_case_time, useLogVO.getCtime_str());
        // The count unit is appended to the remaining number, e.g. 3 is shown as "3个".
        baseHolder.setText(R.id.tv_item_case_num, useLogVO.getCase_surplus_num() + "个");
    }
}
