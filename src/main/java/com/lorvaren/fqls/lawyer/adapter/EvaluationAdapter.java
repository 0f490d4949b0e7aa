/*
 * Binds one user evaluation per row: the reviewer's name, avatar and time, the review text, an
 * order-type label and icon, the business name and a star rating. The text view is hidden when the
 * review has no content. The items arrive as Object from the raw base adapter and are cast to
 * EvaluateVO in convert.
 */
package com.lorvaren.fqls.lawyer.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvaren.fqls.lawyer.R;
import com.lorvaren.fqls.lawyer.bean.vo.evaluate.EvaluateVO;
import com.lorvaren.fqls.lawyer.utils.ImageLoader;
import com.lorvaren.fqls.lawyer.widget.StarBar;

import java.util.List;

/**
 * Description:评价列表适配器
 */

public class EvaluationAdapter extends BaseQuickAdapter {
    private Context context;
    private List<EvaluateVO> evaluations;

    public EvaluationAdapter(Context context, int layoutResId, List<EvaluateVO> data) {
        super(layoutResId, data);
        this.context = context;
        this.evaluations = data;
    }

    @Override
    protected void convert(BaseViewHolder holder, Object item) {
        // Every element of the data list must be an EvaluateVO, or this cast throws.
        bindEvaluation(holder, (EvaluateVO) item);
    }

    //绑定评价
    protected void bindEvaluation(BaseViewHolder holder, EvaluateVO evaluation) {
        //评价用户名字
        holder.setText(R.id.item_name, evaluation.getNickname());
        //评价时间
        holder.setText(R.id.item_time, evaluation.getCtime_date());
        //评价内容
        holder.setText(R.id.item_content, evaluation.getContent());
        //订单类型
        holder.setText(R.id.tv_order_type, evaluation.getOrder_type() == 1 ? "电话" : "图文");
        //订单类型图标
        holder.setImageResource(R.id.iv_order_type, evaluation.getOrder_type() == 1 ? R.mipmap.
                evaluate_phone_icon : R.mipmap.evaluate_text_img_icon);
        //业务
        holder.setText(R.id.tv_business, evaluation.getCname());
        //评价用户头像
        ImageLoader.with(context).load(evaluation.getAvator(), ((ImageView) holder.getView(R.id.user_avator)));
        //评论是否显示
        holder.setVisible(R.id.item_content, !TextUtils.isEmpty(evaluation.getContent()));
        //星星显示
        StarBar starBar = (StarBar) holder.getView(R.id.rb_order_evaluate);
        starBar.setIsEdit(false);
        // The star value is turned into text and parsed back to a float, so a star of 4 becomes
        // "4" and then 4.0f. The call above is repeated on every bind, before the mark is set.
        starBar.setStarMark(Float.parseFloat(evaluation.getStar() + ""));
    }
}
