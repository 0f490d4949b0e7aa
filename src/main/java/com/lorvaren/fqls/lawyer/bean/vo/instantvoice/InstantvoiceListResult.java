/*
 * Response carrying a list of instant voice entries plus one separate entry, which the existing
 * comment marks as the directly pushed order. Both fields start null, and each getter returns the
 * same reference that was set.
 */
package com.lorvaren.fqls.lawyer.bean.vo.instantvoice;

import com.lorvaren.fqls.lawyer.bean.vo.base.BaseResult;

import java.util.List;

public class InstantvoiceListResult extends BaseResult {
	private static final long serialVersionUID = 6651569673294025697L;
	private List<InstantvoiceVO> instantvoiceList;
	
	//直接推送的订单
	private InstantvoiceVO consult;

	public InstantvoiceVO getConsult() {
		return consult;
	}

	public void setConsult(InstantvoiceVO consult) {
		this.consult = consult;
	}

	public List<InstantvoiceVO> getInstantvoiceList() {
		return instantvoiceList;
	}

	public void setInstantvoiceList(List<InstantvoiceVO> instantvoiceList) {
		this.instantvoiceList = instantvoiceList;
	}
	
	
}
