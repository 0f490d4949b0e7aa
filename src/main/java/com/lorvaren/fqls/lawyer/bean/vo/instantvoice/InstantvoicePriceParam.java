/*
 * Request parameters for pricing: a consult id, a coupon id, an order type and an oid.
 */
package com.lorvaren.fqls.lawyer.bean.vo.instantvoice;

import com.lorvaren.fqls.lawyer.bean.vo.base.BaseParam;

public class InstantvoicePriceParam extends BaseParam{
	
	private static final long serialVersionUID = 6784390834563857212L;
	private int consult_id;
	private int couponid;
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
	public int getCouponid() {
		return couponid;
	}
	public void setCouponid(int couponid) {
		this.couponid = couponid;
	}
	public int getOid() {
		return oid;
	}
	/**
	 * Writes both oid and consult_id, but a later setConsult_id call can make them differ again:
	 * setOid(9) then setConsult_id(2) gives oid 9 and consult_id 2.
	 */
	public void setOid(int oid) {
		this.oid = oid;
		this.consult_id = oid;
	}
	
	
	
	
}
