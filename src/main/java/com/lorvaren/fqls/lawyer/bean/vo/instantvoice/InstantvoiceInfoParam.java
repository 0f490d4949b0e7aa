/*
 * Request parameters for fetching consult info: a consult id, a coupon id, an order type, a
 * demotion flag and an oid. setOid also writes consult_id, so consult_id holds the value from
 * whichever of setOid and setConsult_id ran last.
 */
package com.lorvaren.fqls.lawyer.bean.vo.instantvoice;

import com.lorvaren.fqls.lawyer.bean.vo.base.BaseParam;

public class InstantvoiceInfoParam extends BaseParam{
	private static final long serialVersionUID = -7467014809436500302L;
	
	private int consult_id;
	private int couponid;
	private int order_type;
	private int is_demotion;
	
	private int oid;
	
	public int getIs_demotion() {
		return is_demotion;
	}

	public void setIs_demotion(int is_demotion) {
		this.is_demotion = is_demotion;
	}

	public int getCouponid() {
		return couponid;
	}

	public void setCouponid(int couponid) {
		this.couponid = couponid;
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
	 * Example: setOid(40) makes both getOid() and getConsult_id() return 40, and leaves couponid
	 * and is_demotion untouched.
	 */
	public void setOid(int oid) {
		this.oid = oid;
		this.consult_id = oid;
	}
	
	
	
	
}
