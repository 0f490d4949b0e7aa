/*
 * Binds lawyer ranking rows with name, rank number and avatar. rankType picks which of the three
 * ranking fields becomes the number; setRankType changes it for later binds only, so rows already
 * drawn keep their old number until they are bound again.
 */
package com.lorvaren.fqls.lawyer.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvaren.fqls.lawyer.R;
import com.lorvaren.fqls.lawyer.bean.vo.rank.LawyerRankingVO;
import com.lorvaren.fqls.lawyer.utils.ImageLoader;

import java.util.List;

public class RankAdapter extends BaseQuickAdapter<LawyerRankingVO, BaseViewHolder> {

    private List<LawyerRankingVO> rankings;
    private Context context;
    private String rankType = "month_ranking";
    /**
     * Shared across rows and overwritten by each bindRanking call.
     */
    private int rank = 0;

    public RankAdapter(Context context, int layoutResId, List<LawyerRankingVO> rankings) {
        super(layoutResId, rankings);
        this.context = context;
        this.rankings = rankings;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, LawyerRankingVO lawyerRankingVO) {
        bindRanking(baseViewHolder, lawyerRankingVO);
    }

    protected void bindRanking(BaseViewHolder baseHolder, final LawyerRankingVO item) {
        // Only the three listed type strings choose a ranking field; the default is the monthly
        // ranking.
        switch (rankType) {
            case "month_ranking":
                rank = item.getMonth_ranking();
                break;
            case "quarter_ranking":
                rank = item.getQuarter_ranking();
                break;
            case "year_ranking":
                rank = item.getYear_ranking();
                break;
        }

        baseHolder.setText(R.id.item_rank_name, item.getRname());
        baseHolder.setText(R.id.item_rank_num, rank + "");
        ImageView avator = baseHolder.getView(R.id.item_ranking_avator);
        // The avatar is loaded into the row's image view through ImageLoader, using this adapter's
        // context.
        ImageLoader.with(context).loadAvatar(item.getAvator(), avator);
    }

    /**
     * Expects one of the strings matched in bindRanking.
     */
    public void setRankType(String rankType) {
        this.rankType = rankType;
    }
}
