/*
 * Carries a request to buy a number of cases for a package: the case count, the consultation that
 * opens the package, the service order, the trade number, and the unit price before and after
 * discount plus the total. It adds only stored fields to BaseParam, with no checks or calculation
 * between them.
 */
package com.lorvaren.fqls.lawyer.bean.vo.casefee;

import com.lorvaren.fqls.lawyer.bean.vo.base.BaseParam;

import java.math.BigDecimal;

public class CaseDistributionParam extends BaseParam{
	
	private static final long serialVersionUID = -459477726231474276L;
	
	private int case_num;//买案件数量
	private int consult_id;//开通套餐的咨询id
	private int order_id;//服务订单id
	private String trade_no;//交易单号
	private BigDecimal unit_original_price;//单价原价
	private BigDecimal unit_price;//单价It means unit price	
	/**
	 * The total is stored, not derived, so with case_num 5 and unit_price 20 it reads 100 only if
	 * 100 was set; nothing here multiplies them.
	 */
	private BigDecimal price;//总价

	public int getConsult_id() {
		return consult_id;
	}
	public void setConsult_id(int consult_id) {
		this.consult_id = consult_id;
	}
	public String getTrade_no() {
		// An unset trade number is returned as an empty string rather than null, while the
		// BigDecimal getters return null when their fields were never set.
		return trade_no==null?"":trade_no;
	}
	public void setTrade_no(String trade_no) {
		this.trade_no = trade_no;
	}
	public int getOrder_id() {
		return order_id;
	}
	public void setOrder_id(int order_id) {
		this.order_id = order_id;
	}
	public BigDecimal getUnit_original_price() {
		return unit_original_price;
	}
	public void setUnit_original_price(BigDecimal unit_original_price) {
		this.unit_original_price = unit_original_price;
	}
	public BigDecimal getUnit_price() {
		return unit_price;
	}
	public void setUnit_price(BigDecimal unit_price) {
		this.unit_price = unit_price;
	}
	public BigDecimal getPrice() {
		return price;
	}
	public void setPrice(BigDecimal price) {
		this.price = price;
	}
	public int getCase_num() {
		return case_num;
	}
	public void setCase_num(int case_num) {
		this.case_num = case_num;
	}
	
	
	
}
