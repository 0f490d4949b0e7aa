/*
 * Response carrying a single InstantvoiceVO under BaseResult; the getter returns the stored
 * reference, which stays null when nothing was set.
 */
package com.lorvaren.fqls.lawyer.bean.vo.user;

import com.lorvaren.fqls.lawyer.bean.vo.base.BaseResult;
import com.lorvaren.fqls.lawyer.bean.vo.instantvoice.InstantvoiceVO;

public class UserUnderwayOrderResult extends BaseResult {

	private static final long serialVersionUID = 5407714988855658216L;
	
	private InstantvoiceVO instantvoice;

	public InstantvoiceVO getInstantvoice() {
		return instantvoice;
	}

	public void setInstantvoice(InstantvoiceVO instantvoice) {
		this.instantvoice = instantvoice;
	}
	
	
}
