/*
 * Wraps a list of LawyerAccountLogVO entries as the payload of a result object built on
 * BaseResult.
 */
package com.lorvaren.fqls.lawyer.bean.vo.lawyer;

import com.lorvaren.fqls.lawyer.bean.vo.base.BaseResult;

import java.util.List;

/**
 * @类功能说明：律师账户流水记录
 */
public class LawyerAccountLogResult extends BaseResult {

	private static final long serialVersionUID = -4212551816352815439L;

	private List<LawyerAccountLogVO> accountList;

	/**
	 * Returns the stored list itself, or null if it was never set.
	 */
	public List<LawyerAccountLogVO> getAccountList() {
		return accountList;
	}

	public void setAccountList(List<LawyerAccountLogVO> accountList) {
		this.accountList = accountList;
	}

}
