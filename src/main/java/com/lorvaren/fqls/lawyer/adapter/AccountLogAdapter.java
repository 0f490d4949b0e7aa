/*
 * Binds each account-log entry to a list row: convert casts the item and passes it to bindLog,
 * which fills in the memo, a signed amount, the time and, for withdrawal entries only, a colored
 * status label. The sign prefix starts as "+", becomes "-" for outgoing entries and is cleared for
 * failed withdrawals, so the amount text is built only after the status switch has run.
 */
package com.lorvaren.fqls.lawyer.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvaren.fqls.lawyer.R;
import com.lorvaren.fqls.lawyer.bean.vo.lawyer.LawyerAccountLogVO;
import com.lorvaren.fqls.lawyer.utils.ResourceUtils;

import java.util.List;

/**
 *
 * 账户记录适配器
 */

public class AccountLogAdapter extends BaseQuickAdapter {

    private Context context;

    /**
     * 构造函数
     */
    public AccountLogAdapter(Context context, int layoutResId, List<LawyerAccountLogVO> dataList) {
        // Each element of the list must be a LawyerAccountLogVO, because convert casts every item
        // without checking.
        super(layoutResId, dataList);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, final Object item) {
        bindLog(helper, (LawyerAccountLogVO) item);
    }

    /**
     * 绑定数据
     */
    protected void bindLog(BaseViewHolder helper, LawyerAccountLogVO log) {
        String operation = "+";
        helper.setText(R.id.tv_memo, log.getMemo());

        // Optype 1 marks spending, which gets a minus sign and black amount text; any other value
        // keeps "+" and golden text.
        if (log.getOptype() == 1)//支出
            operation = "-";

        // Only entries with source_info -1 carry a withdrawal status. The same test at the end of
        // this method decides whether tv_status is visible at all, so other rows hide the label.
        if (log.getSource_info() == -1 && log.getAmount() != null) {
            switch (log.getWithdraw().getStatus()) {
                case 1:
                    helper.setText(R.id.tv_status, "处理中");
                    helper.setTextColor(R.id.tv_status, ResourceUtils.getColor(R.color.balance_log_blue));
                    break;
                case 2:
                    helper.setText(R.id.tv_status, "提现成功");
                    helper.setTextColor(R.id.tv_status, ResourceUtils.getColor(R.color.balance_log_blue));
                    break;
                // Status 3 drops the sign entirely: a failed withdrawal of 50 shows "¥50.0"
                // instead of "-¥50.0". Status values other than 1 to 3 leave the tv_status text
                // and color as they were.
                case 3:
                    helper.setTextColor(R.id.tv_status, ResourceUtils.getColor(R.color.balance_log_red));
                    helper.setText(R.id.tv_status, "提现失败");
                    if (log.getWithdraw().getStatus() == 3)
                        operation = "";
                    break;
            }
        }

        // doubleValue always prints a decimal part, so an amount of 12 shows as "12.0" and 12.5 as
        // "12.5".
        helper.setText(R.id.tv_amount, operation + "¥" + log.getAmount().doubleValue());//金额
        helper.setTextColor(R.id.tv_amount, log.getOptype() == 1 ? ResourceUtils.getColor(R.color.text_black) : ResourceUtils.getColor(R.color.golden_home));
        helper.setText(R.id.tv_time, log.getCtime_date());
        helper.setVisible(R.id.tv_status, log.getSource_info() == -1);
    }
}
