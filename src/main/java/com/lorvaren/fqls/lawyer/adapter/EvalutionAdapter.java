/*
 * Binds each evaluation tag to a row by writing its tag text into tv_eva, casting each item from
 * Object to EvaluateTagVO.
 */
package com.lorvaren.fqls.lawyer.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvaren.fqls.lawyer.R;
import com.lorvaren.fqls.lawyer.bean.vo.evaluate.EvaluateTagVO;

import java.util.List;

/**
 * Description:评价标签适配器
 */

public class EvalutionAdapter extends BaseQuickAdapter {
    private Context context;
    private List<EvaluateTagVO> tags;

    public EvalutionAdapter(Context context, int layoutResId, List<EvaluateTagVO> data) {
        super(layoutResId, data);
        this.context = context;
        this.tags = data;
    }

    @Override
    protected void convert(BaseViewHolder holder, Object item) {
        // Each element of the data list must be an EvaluateTagVO for this cast to succeed.
        bindTag(holder, (EvaluateTagVO) item);
    }

    //绑定tag标签
    protected void bindTag(BaseViewHolder holder, EvaluateTagVO tag) {
        holder.setText(R.id.tv_eva, tag.getTag());
    }
}
