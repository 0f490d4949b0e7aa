/*
 * Binds reward account log entries to rows, showing the creation date and the amount with a yuan
 * sign.
 */
package com.lorvaren.fqls.lawyer.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvaren.fqls.lawyer.R;
import com.lorvaren.fqls.lawyer.bean.vo.lawyer.LawyerAccountLogVO;

import java.util.List;

public class RewardLogAdapter extends BaseQuickAdapter<LawyerAccountLogVO, BaseViewHolder> {


    private Context context;

    public RewardLogAdapter(Context context, int layoutResId, List<LawyerAccountLogVO> data) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, LawyerAccountLogVO accountLogVO) {
        bindRewardLog(baseViewHolder, accountLogVO);
    }

    protected void bindRewardLog(BaseViewHolder baseHolder, LawyerAccountLogVO rewardLog) {

        baseHolder.setText(R.id.tv_time, rewardLog.getCtime_date());

        // The amount is appended as returned, with no formatting or rounding, e.g. 12.5 becomes
        // "￥12.5".
        baseHolder.setText(R.id.tv_amount, "￥" + rewardLog.getAmount());
    }
}
