/*
 * Result object that can carry one UserProblemVO and a list of them side by side; the two fields
 * are set and read independently.
 */
package com.lorvaren.fqls.lawyer.bean.vo.other;

import com.lorvaren.fqls.lawyer.bean.vo.base.BaseResult;

import java.util.List;

public class UserProblemInfoResult extends BaseResult{
	
	private static final long serialVersionUID = 7756241107262930703L;
	
	private UserProblemVO  userProblem;
	
	/**
	 * Nothing here links this list to userProblem.
	 */
	private List<UserProblemVO> userProblemList;

	public UserProblemVO getUserProblem() {
		return userProblem;
	}

	public void setUserProblem(UserProblemVO userProblem) {
		this.userProblem = userProblem;
	}

	public List<UserProblemVO> getUserProblemList() {
		return userProblemList;
	}

	public void setUserProblemList(List<UserProblemVO> userProblemList) {
		this.userProblemList = userProblemList;
	}
	
}
