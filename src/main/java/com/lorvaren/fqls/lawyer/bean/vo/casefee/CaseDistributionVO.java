/*
 * Holds one case-quota record for an office or a lawyer: total, used and remaining case counts,
 * plus an opening time and a phone. It is a plain serializable holder with no logic, so whoever
 * fills it decides which ids apply and keeps the counts consistent.
 */
package com.lorvaren.fqls.lawyer.bean.vo.casefee;

import java.io.Serializable;

public class CaseDistributionVO implements Serializable {

	private static final long serialVersionUID = 4013647179972888174L;
	
	private int dis_id;
	private int office_id;//律所id
	private int lawyer_id;//律师id
	private int case_total_num;//总数量
	private int case_use_num;//使用数量
	/**
	 * The remaining count is stored independently of total and used, so a record with total 10 and
	 * used 3 reads 7 here only if 7 was set explicitly.
	 */
	private int case_surplus_num;//剩余数量

	private int ctime;//开通时间
	private String phone;


	public int getCtime() {
		return ctime;
	}

	public void setCtime(int ctime) {
		this.ctime = ctime;
	}
	
	public int getDis_id() {
		return dis_id;
	}

	public void setDis_id(int dis_id) {
		this.dis_id = dis_id;
	}

	public int getOffice_id() {
		return office_id;
	}

	public void setOffice_id(int office_id) {
		this.office_id = office_id;
	}

	public int getLawyer_id() {
		return lawyer_id;
	}

	public void setLawyer_id(int lawyer_id) {
		this.lawyer_id = lawyer_id;
	}

	public String getPhone() {
		// Phone is the only field with a null fallback, returning an empty string so it can be
		// shown directly; the int fields read 0 when unset.
		return phone==null?"":phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public int getCase_total_num() {
		return case_total_num;
	}

	public void setCase_total_num(int case_total_num) {
		this.case_total_num = case_total_num;
	}

	public int getCase_use_num() {
		return case_use_num;
	}

	public void setCase_use_num(int case_use_num) {
		this.case_use_num = case_use_num;
	}

	public int getCase_surplus_num() {
		return case_surplus_num;
	}

	public void setCase_surplus_num(int case_surplus_num) {
		this.case_surplus_num = case_surplus_num;
	}


}
