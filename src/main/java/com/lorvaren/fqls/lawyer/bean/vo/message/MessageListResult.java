/*
 * Wraps a page of system messages; the list may be null, so check it before iterating.
 */
package com.lorvaren.fqls.lawyer.bean.vo.message;

import com.lorvaren.fqls.lawyer.bean.vo.base.BaseResult;

import java.util.List;

/**
 * 系统消息列表结果
 */
public class MessageListResult extends BaseResult {

    private static final long serialVersionUID = -1254333708955270324L;

    private List<MessageVO> messageList;

    public List<MessageVO> getMessageList() {
        return messageList;
    }
}
