package com.lorvaren.fqls.lawyer.adapter;

import android.content.Context;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvaren.fqls.lawyer.R;
import com.lorvaren.fqls.lawyer.bean.vo.evaluate.EvaluateTagVO;

import java.util.List;

/**
 * Description:标签适配器
 */

public class LabelAdapter extends BaseQuickAdapter {
    private Context context;
    private List<EvaluateTagVO> tags;

    public LabelAdapter(Context context, int layoutResId, List<EvaluateTagVO> data) {
        super(layoutResId, data);
        this.context = context;
        this.tags = data;
    }

    @Override
    protected void convert(BaseViewHolder holder, Object item) {
        bindLabel(holder, (EvaluateTagVO) item);
    }

    //绑定标签
    protected void bindLabel(BaseViewHolder holder, EvaluateTagVO label) {
        TextView tv_label = holder.getView(R.id.tv_item_label);
        // Tags longer than 9 characters drop to 14sp; shorter ones get the layout's 15sp back, as a
        // recycled view may carry 14 from an earlier long tag.
        tv_label.setTextSize(label.getTag().length() > 9 ? 14 : 15);
        // Shows the tag followed by its count, for example "专业 12".
        tv_label.setText(label.getTag() + " " + label.getNum());
    }

}
