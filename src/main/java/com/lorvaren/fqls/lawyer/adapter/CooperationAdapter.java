/*
 * Binds each cooperation posting to a list row: BaseQuickAdapter calls convert once per shown
 * item, and convert hands the item to bindCooperation. The row shows the poster's avatar, area,
 * time, category, amount and counters. It then sets a status label whose text, colour, badge and
 * cover depend on the posting status and on whether the logged-in lawyer appears in the posting's
 * bidder list. Rows are recycled, so each status view is either reset near the top of the bind or
 * set again inside each branch, and no value is carried over from an earlier item.
 */
package com.lorvaren.fqls.lawyer.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvaren.fqls.lawyer.R;
import com.lorvaren.fqls.lawyer.bean.vo.collaboration.LawyerCollaborationRelVO;
import com.lorvaren.fqls.lawyer.bean.vo.collaboration.LawyerCollaborationVO;
import com.lorvaren.fqls.lawyer.ui.activity.cooperation.PublishCooperationActivity;
import com.lorvaren.fqls.lawyer.utils.ImageLoader;
import com.lorvaren.fqls.lawyer.utils.ResourceUtils;
import com.lorvaren.fqls.lawyer.utils.SharedPrefs;
import com.lorvaren.fqls.lawyer.utils.UserManager;

import java.util.List;

/**
 * Description:合伙人适配器
 */

public class CooperationAdapter extends BaseQuickAdapter<LawyerCollaborationVO, BaseViewHolder> {
    /**
     * Used only to load the avatar image; the bidder checks below read the lawyer from the base
     * adapter's mContext instead.
     */
    private Context context;

    public CooperationAdapter(Context context, int layoutResId, List<LawyerCollaborationVO> data) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, LawyerCollaborationVO item) {
        bindCooperation(holder, item);
    }

    //列表数据绑定
    protected void bindCooperation(BaseViewHolder holder, LawyerCollaborationVO cooperation) {
        //过期覆盖层
        holder.setVisible(R.id.ll_cover, cooperation.getStatus() == 2 || cooperation.getStatus() == -1);
        //是否是自己
        holder.getView(R.id.tv_mine).setVisibility(cooperation.getIs_self() == 1 ? View.VISIBLE : View.INVISIBLE);
        //头像
        ImageLoader.with(context).load(cooperation.getLawyerVO().getAvator(), (ImageView) holder.getView(R.id.iv_avator));
        //合作人地址
        holder.setText(R.id.tv_address, cooperation.getProvince() + "-" + cooperation.getCity());
        //创建时间
        holder.setText(R.id.tv_time, cooperation.getCtime_str());
        //合作类型
        holder.setText(R.id.tv_ptype, cooperation.getCat_pname());
        //合作分类
        if (!cooperation.getCat_name().isEmpty()) {
            // The category name is shown only when it is non-empty; the hide branch matters
            // because a recycled row could still show an earlier item's category.
            holder.setText(R.id.tv_ctype, cooperation.getCat_name());
            holder.setVisible(R.id.tv_ctype, true);
        } else {
            holder.setVisible(R.id.tv_ctype, false);
        }
        //意向金额
        holder.setText(R.id.tv_amount, cooperation.getCat_pid() != PublishCooperationActivity.TYPE_CASE_AGENT ?
                cooperation.getAmount().longValue() + "" : cooperation.getCase_amount().longValue() + "");
        // The amount above and this caption switch together on cat_pid: the case-agent type shows
        // case_amount as the case subject value, and every other type shows amount as the intended
        // sum. Both are cut to whole yuan by longValue, so 1500.75 shows as "1500".
        holder.setText(R.id.tv_amount_des, cooperation.getCat_pid() != PublishCooperationActivity.TYPE_CASE_AGENT ? "意向金额（元）" : "案件标的（元）");
        //竞标人数和人气
        holder.setVisible(R.id.ll_number, cooperation.getStatus() == 0);
        // Visit and join counts are written for every status, but their container is visible only
        // while bidding (status 0).
        holder.setText(R.id.tv_total, cooperation.getVisit_num() + "人");
        holder.setText(R.id.tv_bid, cooperation.getJoin_num() + "人");
        // Status 0 means bidding, 1 means awarded, 2 and -1 mean ended.
        switch (cooperation.getStatus()) {
            case 0://竞标中
                holder.setTextColor(R.id.tv_status, ResourceUtils.getColor(R.color.golden_home));
                holder.setText(R.id.tv_status, "竞标中");
                //判断是否是竞标人
                if (cooperation.getLawyerCollaborationRelVOList() != null) {
                    for (LawyerCollaborationRelVO rel : cooperation.getLawyerCollaborationRelVOList()) {
                        if (UserManager.isLoggedIn()) {
                            // Compares the current lawyer's uid with each bidder's lawyer_id; the
                            // first match relabels the row "已竞标" and stops the loop. A logged-out
                            // user never matches, so the label stays "竞标中".
                            if (SharedPrefs.getLawyer(mContext).getUid() == rel.getLawyer_id()) {
                                holder.setText(R.id.tv_status, "已竞标");
                                break;
                            }
                        }
                    }
                }
                // The bidder badge is used only for awarded postings, so it is hidden here to
                // clear a badge left on a recycled row.
                holder.setVisible(R.id.iv_status, false);
                break;
            case 1://已定标
                //是否有中标的标志
                holder.setVisible(R.id.iv_status, false);
                holder.setTextColor(R.id.tv_status, ResourceUtils.getColor(R.color.golden_home));
                holder.setText(R.id.tv_status, "已定标");
                //是否是竞标员
                boolean isBidder = false;
                if (cooperation.getLawyerCollaborationRelVOList() != null) {
                    for (LawyerCollaborationRelVO rel : cooperation.getLawyerCollaborationRelVOList()) {
                        if (UserManager.isLoggedIn()) {
                            // For an awarded posting the current lawyer's own bid sets the badge.
                            // rel_status 1 gives the golden colour and the bidder image, and any
                            // other value gives the grey colour and the grey image. isBidder
                            // records that a match was found.
                            if (SharedPrefs.getLawyer(mContext).getUid() == rel.getLawyer_id()) {
                                isBidder = true;
                                holder.setTextColor(R.id.tv_status,
                                        rel.getRel_status() == 1 ? ResourceUtils.getColor(R.color.golden_home) : ResourceUtils.getColor(R.color.text_87));
                                holder.setVisible(R.id.iv_status, true);
                                holder.setImageResource(R.id.iv_status,
                                        rel.getRel_status() == 1 ? R.mipmap.list_bidder_image : R.mipmap.list_bidder_grey_image);
                                break;
                            }
                        }
                    }
                }

                // A user who neither posted nor bid sees the awarded posting as ended, with the
                // same grey label and cover as status 2 and -1. The poster (is_self 1) keeps "已定标"
                // with no badge. For status 1 the cover was set false at the top, so this is the
                // only place it turns on.
                if (!isBidder && cooperation.getIs_self() == 0) {//不是自己不是竞标员,则显示已经结束并且覆盖遮罩
                    holder.setTextColor(R.id.tv_status, ResourceUtils.getColor(R.color.text_87));
                    holder.setVisible(R.id.iv_status, false);
                    holder.setText(R.id.tv_status, "已结束");
                    //已结束
                    holder.setVisible(R.id.ll_cover, true);
                }
                break;
            // -1 and 2 share one branch; their cover was already turned on by the status check at
            // the top of the method.
            case -1:
            case 2://已结束
                holder.setTextColor(R.id.tv_status, ResourceUtils.getColor(R.color.text_87));
                holder.setVisible(R.id.iv_status, false);
                holder.setText(R.id.tv_status, "已结束");
                break;
        }
    }
}
