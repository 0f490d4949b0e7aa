package com.lorvaren.fqls.lawyer.bean.vo.collaboration;

import com.lorvaren.fqls.lawyer.bean.vo.lawyer.LawyerVO;

import java.io.Serializable;

/**
 * Links one lawyer to one collaboration by id, recording the lawyer's response status, the
 * creation time in raw and formatted form, and optionally the lawyer's full details.
 */
public class LawyerCollaborationRelVO implements Serializable{
	
	private static final long serialVersionUID = 7153264858497630019L;
	private int rel_id;
	private int collaboration_id;
	private int lawyer_id;
    /**
     * The setter accepts any int, so values outside the 0, 1 and -1 listed here are stored
     * unchanged.
     */
    private int rel_status;//0等待律师同意，1同意,-1不同意
    private int ctime;
    private String ctime_str;
    /**
     * The embedded lawyer details are set separately from lawyer_id, so nothing here keeps them
     * matching the id.
     */
    private LawyerVO lawyerVO;
    
    
    
	public String getCtime_str() {
		// The formatted time falls back to an empty string when unset, whereas the int ctime has
		// no fallback and reads 0.
		return ctime_str==null?"":ctime_str;
	}
	public void setCtime_str(String ctime_str) {
		this.ctime_str = ctime_str;
	}
	public LawyerVO getLawyerVO() {
		return lawyerVO;
	}
	public void setLawyerVO(LawyerVO lawyerVO) {
		this.lawyerVO = lawyerVO;
	}
	public int getRel_id() {
		return rel_id;
	}
	public void setRel_id(int rel_id) {
		this.rel_id = rel_id;
	}
	public int getCollaboration_id() {
		return collaboration_id;
	}
	public void setCollaboration_id(int collaboration_id) {
		this.collaboration_id = collaboration_id;
	}
	public int getLawyer_id() {
		return lawyer_id;
	}
	public void setLawyer_id(int lawyer_id) {
		this.lawyer_id = lawyer_id;
	}
	public int getRel_status() {
		return rel_status;
	}
	public void setRel_status(int rel_status) {
		this.rel_status = rel_status;
	}
	public int getCtime() {
		return ctime;
	}
	public void setCtime(int ctime) {
		this.ctime = ctime;
	}
    
    
}
