/*
 * Binds message entries into list rows. Every row gets a fixed logo as its avatar. The entry's
 * reward_type then picks between a plain text view and an activity block with its own image and
 * content. The HTML-parsed content and the time are set on every bind.
 */
package com.lorvaren.fqls.lawyer.adapter;

import android.content.Context;
import android.text.Html;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvaren.fqls.lawyer.R;
import com.lorvaren.fqls.lawyer.bean.vo.message.MessageVO;
import com.lorvaren.fqls.lawyer.utils.ImageLoader;

import java.util.List;

public class MessageAdapter extends BaseQuickAdapter<MessageVO, BaseViewHolder> {


    private Context context;
    private List<MessageVO> messages;

    public MessageAdapter(Context context, int layoutResId, List<MessageVO> messages) {
        super(layoutResId, messages);
        this.context = context;
        this.messages = messages;
    }

    @Override
    protected void convert(BaseViewHolder helper, MessageVO data) {

        ImageView imageView = helper.getView(R.id.iv_head);
        ImageLoader.with(mContext).load(R.mipmap.aboutus_logo, imageView);

        // A reward_type of zero or less shows the plain message and above zero shows the activity
        // block, so exactly one of the two is visible.
        helper.setVisible(R.id.tv_message, data.getReward_type() <= 0);
        helper.setVisible(R.id.ll_message_activity, data.getReward_type() > 0);

        if (data.getReward_type() > 0) {

            ImageLoader.with(mContext).load(data.getImg(), (ImageView) helper.getView(R.id.message_activity_image));
            helper.setText(R.id.message_activity_content, data.getContent());

        }

        // The content is parsed as HTML for the plain view, while the activity view gets the raw
        // string.
        helper.setText(R.id.tv_message, Html.fromHtml(data.getContent()));
        helper.setText(R.id.tv_time, data.getCtime_date());
    }
}
