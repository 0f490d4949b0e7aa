/*
 * Lists calculation results; each row has a title, optional amount text and a nested list of
 * sub-results. bindResult styles the title from the amount and from the gravity chosen at
 * construction. It then builds a fresh CalculateresultInsideAdapter over the row's getCriminalVos
 * and attaches it, with a vertical LinearLayoutManager, to the inner RecyclerView. The nested list
 * is therefore rebuilt every time a row is bound.
 */
package com.lorvaren.fqls.lawyer.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvaren.fqls.lawyer.R;
import com.lorvaren.fqls.lawyer.bean.vo.calculate.CriminalVo;
import com.lorvaren.fqls.lawyer.utils.ResourceUtils;
import com.lorvaren.fqls.lawyer.utils.StringUtils;

import java.util.List;

/**
 *
 * 计算结果通用适配器
 */

public class CalculateresultAdapter extends BaseQuickAdapter {

    private int layoutResId;
    /**
     * The four-argument constructor can replace the default gravity; choosing CENTER also makes
     * every title golden and 24 sp.
     */
    private Context context;
    /**
     * Gravity.LEFT is the default title alignment.
     */
    private int gravity = Gravity.LEFT;

    /**
     * 构造函数
     */
    public CalculateresultAdapter(Context context, int layoutResId, List<CriminalVo> dataList) {
        super(layoutResId, dataList);
        this.context = context;
        this.layoutResId = layoutResId;
    }

    /**
     * 构造函数
     * @param gravity 标题对齐方式
     */
    public CalculateresultAdapter(Context context, int layoutResId, List<CriminalVo> dataList, int gravity) {
        super(layoutResId, dataList);
        this.context = context;
        this.layoutResId = layoutResId;
        this.gravity = gravity;
    }

    @Override
    protected void convert(BaseViewHolder helper, final Object item) {
        bindResult(helper, (CriminalVo) item);
    }

    /**
     * 绑定数据
     */
    protected void bindResult(BaseViewHolder helper, CriminalVo vo) {
        // A non-empty amount adds a full-width colon and right-aligns the title, so title T with
        // amount A reads "T：" next to A. With an empty amount the title uses the constructor's
        // gravity, has no colon and the amount view is hidden.
        String symbol = StringUtils.isNotEmpty(vo.getAmountStr()) ? "：" : "";
        TextView resultTitleTv = (TextView) helper.getView(R.id.tv_result_title);
        resultTitleTv.setGravity(StringUtils.isNotEmpty(vo.getAmountStr()) ? Gravity.RIGHT : gravity);
        // This tests the field, not the computed gravity, so an adapter built with CENTER restyles
        // every title, including the right-aligned ones. The single-argument setTextSize is in
        // scaled pixels.
        if (gravity == Gravity.CENTER){
            resultTitleTv.setTextColor(ResourceUtils.getColor(R.color.golden_home));
            resultTitleTv.setTextSize(24);
        }
        helper.setText(R.id.tv_result_title, vo.getTitle() + symbol);
        helper.setVisible(R.id.tv_result_amountstr, StringUtils.isNotEmpty(vo.getAmountStr()));
        helper.setText(R.id.tv_result_amountstr, vo.getAmountStr());

        // 添加内部rv
        RecyclerView calculteRestInsideRv = (RecyclerView) helper.getView(R.id.rv_calculte_result_inside);
        // Each sub-result row uses item_calculate_inside, bound by the inner adapter.
        CalculateresultInsideAdapter adapter = new CalculateresultInsideAdapter(context, R.layout.item_calculate_inside, vo.getCriminalVos());
        // A LinearLayoutManager built from a context alone lays items out vertically.
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        calculteRestInsideRv.setAdapter(adapter);
        calculteRestInsideRv.setLayoutManager(layoutManager);
    }


}
