/*
 * Result payload holding a single in-progress order, an InstantvoiceVO, which stays null until
 * setInstantvoice is called.
 */
package com.lorvaren.fqls.lawyer.bean.vo.lawyer;

import com.lorvaren.fqls.lawyer.bean.vo.base.BaseResult;
import com.lorvaren.fqls.lawyer.bean.vo.instantvoice.InstantvoiceVO;

/**
 * @类功能说明：律师进行中的订单
 */
public class LawyerUnderwayOrderResult extends BaseResult {

	private static final long serialVersionUID = -3935540060333579817L;
	
	private InstantvoiceVO instantvoice;

	public InstantvoiceVO getInstantvoice() {
		return instantvoice;
	}

	public void setInstantvoice(InstantvoiceVO instantvoice) {
		this.instantvoice = instantvoice;
	}

}
