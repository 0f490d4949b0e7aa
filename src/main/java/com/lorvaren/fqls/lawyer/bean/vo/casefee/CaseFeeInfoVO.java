package com.lorvaren.fqls.lawyer.bean.vo.casefee;

import com.lorvaren.fqls.lawyer.bean.vo.lawyer.LawyerVO;

/**
 * Groups a lawyer-level quota record, an office-level quota record, lawyer details and explanatory
 * text into one object for returning package information.
 */
public class CaseFeeInfoVO {
	
	private static final long serialVersionUID = -1945672944760082097L;
	private CaseDistributionVO caseDistributionLawyer;//律师获得的案件数量
	/**
	 * The office quota uses the same type as the lawyer quota, so both expose total, used and
	 * remaining counts in the same shape.
	 */
	private CaseDistributionVO caseDistributionOffice;
	private LawyerVO lawyerVO;
	private String instructions ;//说明
	
	
	public LawyerVO getLawyerVO() {
		return lawyerVO;
	}
	public void setLawyerVO(LawyerVO lawyerVO) {
		this.lawyerVO = lawyerVO;
	}
	public CaseDistributionVO getCaseDistributionLawyer() {
		return caseDistributionLawyer;
	}
	public void setCaseDistributionLawyer(CaseDistributionVO caseDistributionLawyer) {
		this.caseDistributionLawyer = caseDistributionLawyer;
	}
	public CaseDistributionVO getCaseDistributionOffice() {
		return caseDistributionOffice;
	}
	public void setCaseDistributionOffice(
			CaseDistributionVO caseDistributionOffice) {
		this.caseDistributionOffice = caseDistributionOffice;
	}
	public String getInstructions() {
		// Instructions fall back to an empty string when null, while the other getters return
		// their fields exactly as set, possibly null.
		return instructions==null?"":instructions;
	}
	public void setInstructions(String instructions) {
		this.instructions = instructions;
	}
	
	
	
}
