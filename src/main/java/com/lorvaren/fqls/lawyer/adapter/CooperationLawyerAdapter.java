package com.lorvaren.fqls.lawyer.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvaren.fqls.lawyer.R;
import com.lorvaren.fqls.lawyer.bean.vo.collaboration.LawyerCollaborationRelVO;
import com.lorvaren.fqls.lawyer.utils.ImageLoader;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Description:合伙人竞标人适配器
 */

public class CooperationLawyerAdapter extends BaseQuickAdapter {
    private Context context;
    private int currentUserId = -1;//当前用户id
    private int ownerUserId = -1;//合伙人拥有者id
    private int caseStatus = -1;//案件状态
    /**
     * Maps a lawyer's accid to an unread message count. Values are cast to int when read.
     */
    private Map unreadCounts = new HashMap();

    public CooperationLawyerAdapter(Context context, int layoutResId, List<LawyerCollaborationRelVO> data,
                                    int currentUserId, int ownerUserId, int caseStatus, Map unreadCounts) {
        super(layoutResId, data);
        this.context = context;
        this.currentUserId = currentUserId;
        this.ownerUserId = ownerUserId;
        this.caseStatus = caseStatus;
        this.unreadCounts = unreadCounts;
    }

    @Override
    protected void convert(BaseViewHolder holder, Object item) {
        bindLawyer(holder, (LawyerCollaborationRelVO) item);
    }

    //更新合伙人状态
    public void setState(int currentUserId, int ownerUserId, int caseStatus) {
        this.currentUserId = currentUserId;
        this.ownerUserId = ownerUserId;
        this.caseStatus = caseStatus;
    }

    //设置未读消息
    public void setUnreadCounts(Map unreadCounts) {
        this.unreadCounts = unreadCounts;
    }

    /**
     * Holds only the most recently bound row's tips view.
     */
    private TextView mineTipsView;

    //绑定竞标人数据
    protected void bindLawyer(BaseViewHolder holder, LawyerCollaborationRelVO lawyerCollaborationRelVO) {
        // Resets the cover on every bind because holders are recycled.
        holder.setVisible(R.id.view_cover, false);
        mineTipsView = holder.getView(R.id.tv_mine_tips);
        //绑定竞标人信息
        ImageLoader.with(mContext).load(lawyerCollaborationRelVO.getLawyerVO().getAvator(), (ImageView) holder.getView(R.id.iv_user_avator));
        //竞标人是否是自己，是竞标人显示我本人
        holder.setVisible(R.id.tv_mine_tips, lawyerCollaborationRelVO.getLawyer_id() == currentUserId);
        //姓名
        holder.setText(R.id.tv_lawyer_name, lawyerCollaborationRelVO.getLawyerVO().getRname() + "律师");
        //执业年限
        holder.setText(R.id.tv_lawyer_year, lawyerCollaborationRelVO.getLawyerVO().getPractice_year() + "年经验");
        //业务
        holder.setText(R.id.tv_lawyer_business, lawyerCollaborationRelVO.getLawyerVO().getCatnames().replace(",", " | "));
        //是否中标
        holder.setVisible(R.id.iv_is_win, lawyerCollaborationRelVO.getRel_status() == 1);
        //显示操作按钮
        holder.setVisible(R.id.ll_operation, currentUserId == ownerUserId && caseStatus != 2);
        //地址
        holder.setText(R.id.tv_address, lawyerCollaborationRelVO.getLawyerVO().getProvince() + "-"
                + lawyerCollaborationRelVO.getLawyerVO().getCity());
        //设置竞标操作
        holder.addOnClickListener(R.id.tv_right_btn).addOnClickListener(R.id.tv_left_btn);
        //设置竞标显示
        if (currentUserId == ownerUserId) {
            //有中标竞标者隐藏取消中标操作
            if (caseStatus == 1) {
                holder.setVisible(R.id.tv_left_btn, false);
            }
            if (caseStatus == 1 && lawyerCollaborationRelVO.getRel_status() == 0) {
                holder.setVisible(R.id.tv_right_btn, false);
            }
            //案件未结束时显示地址
            holder.setVisible(R.id.tv_address, caseStatus != 2);
        } else {
            //仅竞标状态下显示地址
            holder.setVisible(R.id.tv_address, caseStatus == 0);
        }
        //是否显示未读
        if (ownerUserId == currentUserId) {
            //显示未读消息
            if (unreadCounts.get(lawyerCollaborationRelVO.getLawyerVO().getAccid()) != null && (int) unreadCounts.get(lawyerCollaborationRelVO.getLawyerVO().getAccid()) > 0) {
                holder.setVisible(R.id.tv_unread_msg, true);
                holder.setText(R.id.tv_unread_msg, "" + unreadCounts.get(lawyerCollaborationRelVO.getLawyerVO().getAccid()));
            } else {
                holder.setVisible(R.id.tv_unread_msg, false);
            }
        } else {
            holder.setVisible(R.id.tv_unread_msg, false);
        }
    }
}
