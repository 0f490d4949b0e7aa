/*
 * Request parameters holding a consult id, an order type and an oid; setting the oid also sets the
 * consult id.
 */
package com.lorvaren.fqls.lawyer.bean.vo.instantvoice;

import com.lorvaren.fqls.lawyer.bean.vo.base.BaseParam;

public class CallInstantvoiceParam extends BaseParam{
	private static final long serialVersionUID = 5842817475873970010L;
	private int consult_id;
	private int order_type;
	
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
	public int getOid() {
		return oid;
	}
	/**
	 * Also overwrites consult_id, so call order matters: setConsult_id(5) then setOid(7) leaves
	 * consult_id 7, and the reverse order leaves it 5.
	 */
	public void setOid(int oid) {
		this.oid = oid;
		this.consult_id = oid;
	}
	
	
}
