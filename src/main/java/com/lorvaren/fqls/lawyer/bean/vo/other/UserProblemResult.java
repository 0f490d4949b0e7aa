/*
 * Result object wrapping a single list of UserProblemVO entries; the getter returns the stored
 * list reference as is, so it is null until set.
 */
package com.lorvaren.fqls.lawyer.bean.vo.other;

import com.lorvaren.fqls.lawyer.bean.vo.base.BaseResult;

import java.util.List;

public class UserProblemResult extends BaseResult{

	
	private static final long serialVersionUID = -4352803659366729365L;

	private List<UserProblemVO> userProblemList;

	public List<UserProblemVO> getUserProblemList() {
		return userProblemList;
	}

	public void setUserProblemList(List<UserProblemVO> userProblemList) {
		this.userProblemList = userProblemList;
	}

	
}
