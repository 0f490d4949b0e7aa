package com.lorvaren.fqls.lawyer.bean.vo.casefee;

import com.lorvaren.fqls.lawyer.bean.vo.base.BaseResult;

import java.util.List;

/**
 * Wraps a list of package usage log entries in the common BaseResult response shape; the list
 * getter returns the field as set, so it is null until a list is assigned.
 */
public class CaseUseResult extends BaseResult {
	
	private static final long serialVersionUID = -1945672944760082097L;
	
	private List<CaseUseLogVO> caseUseLogVOList;//律师套餐使用记录
	

	public List<CaseUseLogVO> getCaseUseLogVOList() {
		return caseUseLogVOList;
	}

	public void setCaseUseLogVOList(List<CaseUseLogVO> caseUseLogVOList) {
		this.caseUseLogVOList = caseUseLogVOList;
	}
	

}
