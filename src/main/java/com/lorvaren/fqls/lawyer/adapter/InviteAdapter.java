/*
 * Binds invited lawyers to rows showing each lawyer's name, avatar, review status and invitation
 * reward. Both branches of the isauth check set the status text, the reward text and the reward
 * colour, so a recycled row never keeps an earlier lawyer's values.
 */
package com.lorvaren.fqls.lawyer.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvaren.fqls.lawyer.R;
import com.lorvaren.fqls.lawyer.bean.vo.lawyer.LawyerVO;
import com.lorvaren.fqls.lawyer.utils.ImageLoader;
import com.lorvaren.fqls.lawyer.utils.ResourceUtils;

import java.util.List;

/**
 * Description:邀请适配器
 */

public class InviteAdapter extends BaseQuickAdapter<LawyerVO, BaseViewHolder> {
    private Context context;
    private List<LawyerVO> lawyers;

    public InviteAdapter(Context context, int layoutResId, List<LawyerVO> data) {
        super(layoutResId, data);
        this.context = context;
        this.lawyers = data;
    }

    /**
     * Stores the list only; binding never reads it, so this has no effect on the rows.
     */
    public void setLawyers(List<LawyerVO> lawyers) {
        this.lawyers = lawyers;
    }

    @Override
    protected void convert(BaseViewHolder holder, LawyerVO item) {
        bindInvite(holder, item);
    }

    //绑定邀请
    protected void bindInvite(BaseViewHolder holder, LawyerVO lawyer) {
        //姓名
        holder.setText(R.id.item_name, lawyer.getRname());
        //头像
        ImageView imageView = holder.getView(R.id.item_order_avator);
        ImageLoader.with(context).load(lawyer.getAvator(), imageView);
        //金额和审核状态
        if (lawyer.getIsauth() == 0) {
            // isauth 0 means not approved: the row shows "未通过审核" and a grey "暂无奖励" in place of any
            // reward.
            holder.setText(R.id.tv_status, "未通过审核");
            holder.setText(R.id.tv_lawyer_price, "暂无奖励");
            holder.setTextColor(R.id.tv_lawyer_price, ResourceUtils.getColor(R.color.text_87));
        } else {
            holder.setText(R.id.tv_status, "通过审核");
            // An approved lawyer with a price shows it in golden, for example 50 as "50元". A null
            // price shows the red "领取奖励>" text instead.
            holder.setText(R.id.tv_lawyer_price, lawyer.getInvitationPrice() != null ? lawyer.getInvitationPrice() + "元" : "领取奖励>");
            holder.setTextColor(R.id.tv_lawyer_price, lawyer.getInvitationPrice() != null ? ResourceUtils.getColor(R.color.golden_home)
                    : ResourceUtils.getColor(R.color.call_again_red));
        }
    }
}
