/*
 * Binds lawyer ranking rows with the name plus the 律师 suffix, the rank number, the score text from
 * getRankInfo and the avatar. Ranks 1 to 3 get their own colours, crown images and medal icons,
 * while other ranks get neutral colours and a generic icon. type picks between the invite and
 * service icon sets. queryType is kept for the caller through its getter and setter.
 */
package com.lorvaren.fqls.lawyer.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvaren.fqls.lawyer.R;
import com.lorvaren.fqls.lawyer.bean.vo.lawyer.LawyerVO;
import com.lorvaren.fqls.lawyer.ui.fragment.RankingServiceFragment;
import com.lorvaren.fqls.lawyer.utils.ResourceUtils;
import com.lorvaren.fqls.lawyer.utils.ImageLoader;

import java.util.List;

public class NewRankAdapter extends BaseQuickAdapter<LawyerVO, BaseViewHolder> {

    private Context context;
    private List<LawyerVO> list;
    /**
     * Compared with RankingServiceFragment.TYPE_INVITE: equal selects the invite icons, anything
     * else the service icons. The default 1 is replaced by the constructor argument.
     */
    private int type = 1;
    private int queryType;

    public NewRankAdapter(Context context, int layoutResId, List<LawyerVO> list, int type, int queryType) {
        super(layoutResId, list);
        this.context = context;
        this.list = list;
        this.type = type;
        this.queryType = queryType;
    }

    @Override
    protected void convert(BaseViewHolder helper, LawyerVO data) {
        helper.setText(R.id.item_rank_name, data.getRname() + "律师");
        // The rank is turned into text because an int passed to setText would be taken as a string
        // resource id.
        helper.setText(R.id.item_rank_num, data.getRank() + "");
        ImageView icon = helper.getView(R.id.iv_score);
        // The crown shows for rank 3 or lower. Ranks above 3 hide it, so their branch does not
        // reset its image.
        helper.setVisible(R.id.iv_avator_crown, data.getRank() <= 3);
        // Every branch sets all three text colours and the icon, since a recycled row may still
        // carry a top-three style. Rank 2, for example, gets the silver icon from the set chosen
        // by type and the rank_second colours.
        if (data.getRank() == 1) {
            icon.setImageResource(type == RankingServiceFragment.TYPE_INVITE ? R.mipmap.list_invite_chnpion_icon : R.mipmap.list_service_champion_icon);
            helper.setTextColor(R.id.tv_score, ResourceUtils.getColor(R.color.rank_first));
            helper.setTextColor(R.id.item_rank_name, ResourceUtils.getColor(R.color.rank_first));
            helper.setTextColor(R.id.item_rank_num, ResourceUtils.getColor(R.color.rank_first));
            helper.setImageResource(R.id.iv_avator_crown, R.mipmap.list_service_champion_crown_icon);
        } else if (data.getRank() == 2) {
            icon.setImageResource(type == RankingServiceFragment.TYPE_INVITE ? R.mipmap.list_invite_sliver_icon : R.mipmap.list_service_silver_icon);
            helper.setTextColor(R.id.tv_score, ResourceUtils.getColor(R.color.rank_second));
            helper.setTextColor(R.id.item_rank_name, ResourceUtils.getColor(R.color.rank_second));
            helper.setTextColor(R.id.item_rank_num, ResourceUtils.getColor(R.color.rank_second));
            helper.setImageResource(R.id.iv_avator_crown, R.mipmap.list_service_silver_crown_icon);
        } else if (data.getRank() == 3) {
            helper.setTextColor(R.id.tv_score, ResourceUtils.getColor(R.color.rank_third));
            helper.setTextColor(R.id.item_rank_name, ResourceUtils.getColor(R.color.rank_third));
            helper.setTextColor(R.id.item_rank_num, ResourceUtils.getColor(R.color.rank_third));
            icon.setImageResource(type == RankingServiceFragment.TYPE_INVITE ? R.mipmap.list_invite_bronze_icon : R.mipmap.list_service_bronze_icon);
            helper.setImageResource(R.id.iv_avator_crown, R.mipmap.list_service_bronze_crown_icon);
        } else {
            helper.setTextColor(R.id.tv_score, ResourceUtils.getColor(R.color.text_87));
            helper.setTextColor(R.id.item_rank_name, ResourceUtils.getColor(R.color.text_black));
            helper.setTextColor(R.id.item_rank_num, ResourceUtils.getColor(R.color.text_87));
            icon.setImageResource(type == RankingServiceFragment.TYPE_INVITE ? R.mipmap.list_invite_other_icon : R.mipmap.list_service_other_icon);
        }
        // The score text is set after the colour branch, which only styles it.
        helper.setText(R.id.tv_score, data.getRankInfo());
        ImageLoader.with(context).load(data.getAvator(), (ImageView) helper.getView(R.id.item_ranking_avator));
    }

    public int getQueryType() {
        return queryType;
    }

    public void setQueryType(int queryType) {
        this.queryType = queryType;
    }
}
