/*
 * Request parameters for completing a consult: a consult id, a confirmation status code, a cancel
 * reason, an order type and an oid. Setting the oid also rewrites the consult id, so the two stay
 * equal unless setConsult_id is called afterwards.
 */
package com.lorvaren.fqls.lawyer.bean.vo.instantvoice;

import com.lorvaren.fqls.lawyer.bean.vo.base.BaseParam;

public class CompletedInstantvoiceParam extends BaseParam {
	private static final long serialVersionUID = 8226023068565987806L;
	private int consult_id;
	private int status_confirm;
	private String cancel_reason;
	private int order_type;
	
	private int oid;
	
	public int getStatus_confirm() {
		return status_confirm;
	}
	public void setStatus_confirm(int status_confirm) {
		this.status_confirm = status_confirm;
	}
	public String getCancel_reason() {
		return cancel_reason;
	}
	public void setCancel_reason(String cancel_reason) {
		this.cancel_reason = cancel_reason;
	}
	public int getOrder_type() {
		return order_type;
	}
	public void setOrder_type(int order_type) {
		this.order_type = order_type;
	}
	public int getConsult_id() {
		return consult_id;
	}
	public void setConsult_id(int consult_id) {
		this.consult_id = consult_id;
	}
	public int getOid() {
		return oid;
	}
	/**
	 * Example: setOid(12) leaves getOid() and getConsult_id() both at 12, and a later
	 * setConsult_id(3) makes them differ.
	 */
	public void setOid(int oid) {
		this.oid = oid;
		this.consult_id = oid;
	}
	
	
	
}
