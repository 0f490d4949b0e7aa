/*
 * Result object holding one int count of unread messages, exposed through a plain getter and
 * setter.
 */
package com.lorvaren.fqls.lawyer.bean.vo.message;

import com.lorvaren.fqls.lawyer.bean.vo.base.BaseResult;

public class UnReadMessageResult extends BaseResult{
	
	private static final long serialVersionUID = 6393721376374614255L;
	
	/**
	 * Defaults to 0 when never set.
	 */
	private int unread_message_count;

	public int getUnread_message_count() {
		return unread_message_count;
	}

	public void setUnread_message_count(int unread_message_count) {
		this.unread_message_count = unread_message_count;
	}
	
}
