/*
 * Holds the inputs for an SMS send request: the message text, a user type and a sort type as
 * strings, and a PushCondition object, all stored as plain properties on top of BaseParam. None of
 * the setters check their values, so null or empty strings pass through unchanged to whatever code
 * reads them.
 */
package com.lorvaren.fqls.lawyer.bean.vo.sms;

import com.lorvaren.fqls.lawyer.bean.vo.base.BaseParam;
import com.lorvaren.fqls.lawyer.bean.vo.push.PushCondition;

public class SmsSendParam extends BaseParam {

	private static final long serialVersionUID = -8760482620061674038L;
	
	private String user_type;
	
	private String sort_type;
	
	private String msg;
	
	private PushCondition condition;

	public String getUser_type() {
		return user_type;
	}

	public void setUser_type(String user_type) {
		this.user_type = user_type;
	}

	public String getSort_type() {
		return sort_type;
	}

	public void setSort_type(String sort_type) {
		this.sort_type = sort_type;
	}

	public String getMsg() {
		return msg;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

	public PushCondition getCondition() {
		return condition;
	}

	public void setCondition(PushCondition condition) {
		this.condition = condition;
	}
	
}
