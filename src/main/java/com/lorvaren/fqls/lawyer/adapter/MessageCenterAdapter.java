/*
 * Binds conversation entries into a message-centre list, and ctype chooses whose profile supplies
 * avatar, name and account id: the user for ctype 0, the dialogue lawyer for ctype 1. Unread
 * badges come from the unreadCounts map, looked up by that account id. setUnreadCounts swaps the
 * map, and rows pick it up on their next bind. Body text and send time are set for every row.
 */
package com.lorvaren.fqls.lawyer.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvaren.fqls.lawyer.R;
import com.lorvaren.fqls.lawyer.bean.vo.im.IMMessageVO;
import com.lorvaren.fqls.lawyer.utils.ImageLoader;

import java.util.List;
import java.util.Map;

public class MessageCenterAdapter extends BaseQuickAdapter<IMMessageVO, BaseViewHolder> {
    private Context context;
    private List<IMMessageVO> imMessages;
    /**
     * Raw map from account id to unread count. Values are cast to int, so they must be Integer.
     */
    private Map unreadCounts;

    public MessageCenterAdapter(Context context, int layoutResId, List<IMMessageVO> imMessages, Map unreadCounts) {
        super(layoutResId, imMessages);
        this.context = context;
        this.imMessages = imMessages;
        this.unreadCounts = unreadCounts;
    }

    public void setUnreadCounts(Map unreadCounts) {
        this.unreadCounts = unreadCounts;
    }

    @Override
    protected void convert(BaseViewHolder helper, final IMMessageVO data) {
        ImageView imageView = helper.getView(R.id.iv_lawyer_avator);
        if (data.getCtype() == 0) {
            // A missing key or a count of zero or less hides the badge; a count of 3 shows the
            // badge with the text "3".
            if (unreadCounts.get(data.getUserVO().getAccid()) != null && (int) unreadCounts.get(data.getUserVO().getAccid()) > 0) {
                helper.setVisible(R.id.tv_unread_msg, true);
                helper.setText(R.id.tv_unread_msg, unreadCounts.get(data.getUserVO().getAccid()) + "");
            } else {
                helper.setVisible(R.id.tv_unread_msg, false);
            }
            ImageLoader.with(mContext).load(data.getUserVO().getAvator(), imageView);
            helper.setText(R.id.tv_msg_name, data.getUserVO().getNickname());
        } else if (data.getCtype() == 1) {
            ImageLoader.with(mContext).load(data.getDialogueLawyerVO().getAvator(), imageView);
            // The lawyer's real name gets the suffix 律师 (lawyer).
            helper.setText(R.id.tv_msg_name, data.getDialogueLawyerVO().getRname()+"律师");
            if (unreadCounts.get(data.getDialogueLawyerVO().getAccid()) != null
                    && (int) unreadCounts.get(data.getDialogueLawyerVO().getAccid()) > 0) {
                helper.setVisible(R.id.tv_unread_msg, true);
                helper.setText(R.id.tv_unread_msg, unreadCounts.get(data.getDialogueLawyerVO().getAccid()) + "");
            } else {
                helper.setVisible(R.id.tv_unread_msg, false);
            }
        }
        helper.setText(R.id.tv_content, data.getBody());
        helper.setText(R.id.tv_msg_time, data.getSend_time());
    }
}
