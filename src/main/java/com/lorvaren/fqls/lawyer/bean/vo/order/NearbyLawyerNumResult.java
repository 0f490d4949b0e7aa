/*
 * Result object for a nearby-lawyer query, pairing a list of LawyerVO entries with two separate
 * counts, one for users and one for lawyers.
 */
package com.lorvaren.fqls.lawyer.bean.vo.order;

import com.lorvaren.fqls.lawyer.bean.vo.base.BaseResult;
import com.lorvaren.fqls.lawyer.bean.vo.lawyer.LawyerVO;

import java.util.List;

public class NearbyLawyerNumResult extends BaseResult{

	private static final long serialVersionUID = -2782141745731042152L;
	
	private List<LawyerVO>  lawyerVOList;
	
	private long user_num;
	
	/**
	 * Set independently of lawyerVOList; nothing here keeps it equal to that list's size.
	 */
	private int lawyer_num;

	public List<LawyerVO> getLawyerVOList() {
		return lawyerVOList;
	}

	public void setLawyerVOList(List<LawyerVO> lawyerVOList) {
		this.lawyerVOList = lawyerVOList;
	}
	
	public long getUser_num() {
		return user_num;
	}

	public void setUser_num(long user_num) {
		this.user_num = user_num;
	}

	public int getLawyer_num() {
		return lawyer_num;
	}

	public void setLawyer_num(int lawyer_num) {
		this.lawyer_num = lawyer_num;
	}

	
}
