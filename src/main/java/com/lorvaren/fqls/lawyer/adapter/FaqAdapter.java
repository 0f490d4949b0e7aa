/*
 * Binds frequently asked questions to rows showing each title, with a divider under every row
 * except the last. The last row is found by comparing the row's layout position with the size of
 * the problems list, so that list must match the data the adapter shows.
 */
package com.lorvaren.fqls.lawyer.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvaren.fqls.lawyer.R;
import com.lorvaren.fqls.lawyer.bean.vo.other.UserProblemVO;

import java.util.List;

/**
 * Description:常见问题适配器
 */

public class FaqAdapter extends BaseQuickAdapter<UserProblemVO, BaseViewHolder> {
    private Context context;
    private List<UserProblemVO> problems;

    public FaqAdapter(Context context, int layoutResId, List<UserProblemVO> data) {
        super(layoutResId, data);
        this.context = context;
        this.problems = data;
    }

    /**
     * Call this whenever the adapter's data is replaced; otherwise the last-row check compares
     * against a stale size and may hide the wrong divider.
     */
    public void setProblems(List<UserProblemVO> problems) {
        this.problems = problems;
    }

    @Override
    protected void convert(BaseViewHolder holder, UserProblemVO item) {
        bindFaq(holder, item);
    }

    //绑定常见问答
    protected void bindFaq(BaseViewHolder holder, UserProblemVO problem) {
        //title
        holder.setText(R.id.tv_faq, problem.getTitle());
        //设置最后一项线不显示
        if (holder.getLayoutPosition() == problems.size() - 1) {
            // With 5 problems, the row at layout position 4 hides its divider. The else branch
            // restores it for a recycled row that was once the last row.
            holder.setVisible(R.id.view_line, false);
        } else {
            holder.setVisible(R.id.view_line, true);
        }
    }
}
