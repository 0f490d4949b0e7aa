/*
 * Carries the inputs for a repeat-consultation reminder: the order kind, the user id and phone,
 * the lawyer id and phone, and a reminder status. All of them are plain fields on top of
 * BaseParam, read and written through getters and setters that do no checking, so any int or null
 * string is stored exactly as given.
 */
package com.lorvaren.fqls.lawyer.bean.vo.remind;

import com.lorvaren.fqls.lawyer.bean.vo.base.BaseParam;

public class ConsultAgainRemindParam extends BaseParam {

	private static final long serialVersionUID = -1103597022427093389L;
	
	/**快速咨询订单:1,抢答订单:2*/
	private int order_type;
	
	private int uid;
	
	/**用户手机号码*/
	private String uphone;
	
	private int lawyer_id;
	
	/**律师手机号码*/
	private String lawyer_phone;
	
	/**
	 * Any int is accepted here; the class defines no allowed range or default beyond the usual 0
	 * for an unset int field.
	 */
	private int remind_status;

	public int getOrder_type() {
		return order_type;
	}

	public void setOrder_type(int order_type) {
		this.order_type = order_type;
	}

	public int getUid() {
		return uid;
	}

	public void setUid(int uid) {
		this.uid = uid;
	}

	public String getUphone() {
		return uphone;
	}

	public void setUphone(String uphone) {
		this.uphone = uphone;
	}

	public int getLawyer_id() {
		return lawyer_id;
	}

	public void setLawyer_id(int lawyer_id) {
		this.lawyer_id = lawyer_id;
	}

	public String getLawyer_phone() {
		return lawyer_phone;
	}

	public void setLawyer_phone(String lawyer_phone) {
		this.lawyer_phone = lawyer_phone;
	}

	public int getRemind_status() {
		return remind_status;
	}

	public void setRemind_status(int remind_status) {
		this.remind_status = remind_status;
	}
	
}
