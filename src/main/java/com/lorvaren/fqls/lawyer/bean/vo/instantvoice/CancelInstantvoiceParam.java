/*
 * Request parameters for a cancellation: a consult id, an order type, a free-text cancel reason
 * and an oid that also becomes the consult id when set.
 */
package com.lorvaren.fqls.lawyer.bean.vo.instantvoice;

import com.lorvaren.fqls.lawyer.bean.vo.base.BaseParam;

public class CancelInstantvoiceParam extends BaseParam {
	private static final long serialVersionUID = -5309246353291752822L;
	
	private int consult_id;
	private int order_type;
	/**
	 * Object field with no default, so getCancel_reason returns null until it is set.
	 */
	private String cancel_reason;
	
	private int oid;
	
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
	public String getCancel_reason() {
		return cancel_reason;
	}
	public void setCancel_reason(String cancel_reason) {
		this.cancel_reason = cancel_reason;
	}
	public int getOid() {
		return oid;
	}
	/**
	 * Mirrors oid into consult_id; whichever of this and setConsult_id runs last decides
	 * consult_id.
	 */
	public void setOid(int oid) {
		this.oid = oid;
		this.consult_id = oid;
	}
	
	
}
