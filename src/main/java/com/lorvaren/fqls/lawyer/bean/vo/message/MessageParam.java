/*
 * Identifies one red-packet message by message_id for a request; an unset id stays 0.
 */
package com.lorvaren.fqls.lawyer.bean.vo.message;

import com.lorvaren.fqls.lawyer.bean.vo.base.BaseParam;

/**
 * 红包消息请求参数
 */
public class MessageParam extends BaseParam {

    private static final long serialVersionUID = -4577203190178724219L;

    private int message_id;

    public void setMessage_id(int message_id) {
        this.message_id = message_id;
    }
}
