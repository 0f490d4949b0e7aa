/*
 * Wraps a list of UserAccountLogVO entries in a BaseResult response; the list reference is stored
 * as given and stays null if it was never set.
 */
package com.lorvaren.fqls.lawyer.bean.vo.user;

import com.lorvaren.fqls.lawyer.bean.vo.base.BaseResult;

import java.util.List;

public class UserAccountLogResult extends BaseResult {

	private static final long serialVersionUID = -1349787002198772673L;

	private List<UserAccountLogVO> accountList;

	public List<UserAccountLogVO> getAccountList() {
		return accountList;
	}

	public void setAccountList(List<UserAccountLogVO> accountList) {
		this.accountList = accountList;
	}
	
	
}
