/*
 * Result payload for lawyer queries that can carry one lawyer, a list of invited lawyers, the
 * referral totals and a fee standard. Each is set independently, so any of them may be null.
 */
package com.lorvaren.fqls.lawyer.bean.vo.lawyer;

import com.lorvaren.fqls.lawyer.bean.vo.base.BaseResult;
import com.lorvaren.fqls.lawyer.bean.vo.casefee.CaseFeeInfoVO;

import java.util.List;

public class LawyerResult extends BaseResult {
	private static final long serialVersionUID = 889761160867441941L;

	private LawyerVO lawyer;
	
	/**
	 * Invited lawyers reuse LawyerVO, and the setter stores the given list reference without
	 * copying it.
	 */
	private List<LawyerVO> invitationVOList;
	
	private LawyerAmountVO lawyerAmount;
	/**
	 * 律师费标准
	 */
	private CaseFeeInfoVO caseFeeInfoVO;

	public CaseFeeInfoVO getCaseFeeInfoVO() {
		return caseFeeInfoVO;
	}

	public void setCaseFeeInfoVO(CaseFeeInfoVO caseFeeInfoVO) {
		this.caseFeeInfoVO = caseFeeInfoVO;
	}

	public LawyerAmountVO getLawyerAmount() {
		return lawyerAmount;
	}

	public void setLawyerAmount(LawyerAmountVO lawyerAmount) {
		this.lawyerAmount = lawyerAmount;
	}

	public List<LawyerVO> getInvitationVOList() {
		return invitationVOList;
	}

	public void setInvitationVOList(List<LawyerVO> invitationVOList) {
		this.invitationVOList = invitationVOList;
	}

	public LawyerVO getLawyer() {
		return lawyer;
	}

	public void setLawyer(LawyerVO lawyer) {
		this.lawyer = lawyer;
	}

}
