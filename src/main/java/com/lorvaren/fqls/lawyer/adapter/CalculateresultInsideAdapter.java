/*
 * Binds the sub-results nested inside a calculation result row. Each entry shows its title,
 * followed by a half-width colon when it has amount text, and then the amount itself; convert
 * casts each item to CriminalVo.
 */
package com.lorvaren.fqls.lawyer.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvaren.fqls.lawyer.R;
import com.lorvaren.fqls.lawyer.bean.vo.calculate.CriminalVo;
import com.lorvaren.fqls.lawyer.utils.StringUtils;

import java.util.List;

/**
 *
 * 计算结果通用适配器
 */

public class CalculateresultInsideAdapter extends BaseQuickAdapter {

    private int layoutResId;
    private Context context;

    /**
     * 构造函数
     */
    public CalculateresultInsideAdapter(Context context, int layoutResId, List<CriminalVo> dataList) {
        super(layoutResId, dataList);
        this.context = context;
        this.layoutResId = layoutResId;
    }

    @Override
    protected void convert(BaseViewHolder helper, final Object item) {
        bindCriminal(helper, (CriminalVo) item);
    }

    /**
     * 绑定数据
     */
    protected void bindCriminal(BaseViewHolder helper, CriminalVo vo) {
        // The colon here is ASCII ":", unlike the full-width "：" of the outer adapter. An empty
        // amount leaves the bare title, so T stays "T".
        String symbol = StringUtils.isNotEmpty(vo.getAmountStr()) ? ":" : "";
        helper.setText(R.id.tv_result_title, vo.getTitle() + symbol);
        helper.setText(R.id.tv_result_amountstr, vo.getAmountStr());
    }

}
