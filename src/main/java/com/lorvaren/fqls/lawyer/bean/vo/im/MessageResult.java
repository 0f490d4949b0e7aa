/*
 * Response for the message centre: unread counts for gifts and for messages, a gift message, a
 * general message and a list of chat messages, next to what BaseResult holds. Each count is its
 * own int set by the caller. Neither count is computed from imMessageVOList, so an unset count
 * reads 0 whatever the list holds.
 */
package com.lorvaren.fqls.lawyer.bean.vo.im;

import com.lorvaren.fqls.lawyer.bean.vo.base.BaseResult;
import com.lorvaren.fqls.lawyer.bean.vo.message.MessageVO;

import java.util.List;

/**
 * @ClassName: MessageResult
 * @Description: 消息中心接口Result
 */
public class MessageResult extends BaseResult {

    private static final long serialVersionUID = -6840213076565574705L;
    private int unread_gift_count;
    private MessageVO giftMessageVO;
    private MessageVO messageVO;
    /**
     * As an int, this value has no separate empty state: 0 stands both for no unread messages and
     * for the nothing-shown case in the comment.
     */
    private int unread_message_count; //问询(未读消息纯数字，无显示无)
    private List<IMMessageVO> imMessageVOList; //消息列表


    public int getUnread_gift_count() {
        return unread_gift_count;
    }

    public void setUnread_gift_count(int unread_gift_count) {
        this.unread_gift_count = unread_gift_count;
    }

    public MessageVO getGiftMessageVO() {
        return giftMessageVO;
    }

    public void setGiftMessageVO(MessageVO giftMessageVO) {
        this.giftMessageVO = giftMessageVO;
    }

    public MessageVO getMessageVO() {
        return messageVO;
    }

    public void setMessageVO(MessageVO messageVO) {
        this.messageVO = messageVO;
    }

    public int getUnread_message_count() {
        return unread_message_count;
    }

    public void setUnread_message_count(int unread_message_count) {
        this.unread_message_count = unread_message_count;
    }

    public List<IMMessageVO> getImMessageVOList() {
        return imMessageVOList;
    }

    public void setImMessageVOList(List<IMMessageVO> imMessageVOList) {
        this.imMessageVOList = imMessageVOList;
    }
}
