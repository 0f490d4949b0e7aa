package com.lorvaren.fqls.lawyer.bean.vo.collaboration;

import com.lorvaren.fqls.lawyer.bean.vo.base.BaseResult;

import java.util.List;

/**
 * Response object extending BaseResult that can carry a list of lawyer collaboration entries, a
 * single entry, or both. The two fields are independent and stay null unless set, so callers read
 * whichever one the producing code filled.
 */
public class CollaborationResult extends BaseResult {

	private static final long serialVersionUID = 3064506367359689881L;
	
	private List<LawyerCollaborationVO> lawyerCollaborationVOList;
	
	/**
	 * Single-entry form, kept apart from the list; setting it does not add it to
	 * lawyerCollaborationVOList.
	 */
	private LawyerCollaborationVO lawyerCollaborationVO;

	public List<LawyerCollaborationVO> getLawyerCollaborationVOList() {
		return lawyerCollaborationVOList;
	}

	public void setLawyerCollaborationVOList(
			List<LawyerCollaborationVO> lawyerCollaborationVOList) {
		this.lawyerCollaborationVOList = lawyerCollaborationVOList;
	}

	public LawyerCollaborationVO getLawyerCollaborationVO() {
		return lawyerCollaborationVO;
	}

	public void setLawyerCollaborationVO(LawyerCollaborationVO lawyerCollaborationVO) {
		this.lawyerCollaborationVO = lawyerCollaborationVO;
	}
	
	

}
