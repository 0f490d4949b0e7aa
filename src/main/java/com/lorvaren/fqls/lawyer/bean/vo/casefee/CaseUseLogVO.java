package com.lorvaren.fqls.lawyer.bean.vo.casefee;

import java.math.BigDecimal;

/**
 * Describes one package usage log entry: the consultation, office and lawyer concerned, cases
 * bought and the remaining count, a description, display names, a creation time in raw and
 * preformatted form, and pricing. It is a plain holder with no logic. The string getters for
 * phone, describe, lawyer_name and ctime_str return an empty string when their field is null, so
 * views can print them directly, while the BigDecimal prices stay null until set.
 */
public class CaseUseLogVO {
	private int use_log_id;
	private int consult_id;
	private int office_id;//律所id
	private int lawyer_id;//律师id
	private int case_num;//买案件数量
	/**
	 * The remaining count is recorded as given and is not derived from case_num or any other field
	 * here.
	 */
	private int case_surplus_num;//剩余案件数量
	/**
	 * ctime and ctime_str are separate fields with no conversion between them, so setting one
	 * leaves the other unchanged and both must be filled together.
	 */
	private int ctime;
	private String describe;//详细说明
	private String lawyer_name;
	private int user_name;
	private int catname;
	private String ctime_str;
	
	private String phone;//电话
	private BigDecimal unit_price;//单价It means unit price
	private BigDecimal unit_original_price;//单价原价
	/**
	 * The total is stored alongside unit_price and case_num but not computed from them, so 5 cases
	 * at 20 reads 100 only if 100 was set.
	 */
	private BigDecimal price;//总价
	
	
	public String getPhone() {
		return phone==null?"":phone;
	}
	public void setPhone(String phone) {
		this.phone = phone;
	}
	public BigDecimal getUnit_price() {
		return unit_price;
	}
	public void setUnit_price(BigDecimal unit_price) {
		this.unit_price = unit_price;
	}
	
	public BigDecimal getUnit_original_price() {
		return unit_original_price;
	}
	public void setUnit_original_price(BigDecimal unit_original_price) {
		this.unit_original_price = unit_original_price;
	}
	public BigDecimal getPrice() {
		return price;
	}
	public void setPrice(BigDecimal price) {
		this.price = price;
	}
	public int getCase_num() {
		return case_num;
	}
	public void setCase_num(int case_num) {
		this.case_num = case_num;
	}
	public int getCase_surplus_num() {
		return case_surplus_num;
	}
	public void setCase_surplus_num(int case_surplus_num) {
		this.case_surplus_num = case_surplus_num;
	}
	
	public String getDescribe() {
		return describe==null?"":describe;
	}
	public void setDescribe(String describe) {
		this.describe = describe;
	}
	public String getLawyer_name() {
		return lawyer_name==null?"":lawyer_name;
	}
	public void setLawyer_name(String lawyer_name) {
		this.lawyer_name = lawyer_name;
	}
	public int getUser_name() {
		return user_name;
	}
	public void setUser_name(int user_name) {
		this.user_name = user_name;
	}
	public int getCatname() {
		return catname;
	}
	public void setCatname(int catname) {
		this.catname = catname;
	}
	public String getCtime_str() {
		return ctime_str==null?"":ctime_str;
	}
	public void setCtime_str(String ctime_str) {
		this.ctime_str = ctime_str;
	}
	public int getUse_log_id() {
		return use_log_id;
	}
	public void setUse_log_id(int use_log_id) {
		this.use_log_id = use_log_id;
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
	public int getConsult_id() {
		return consult_id;
	}
	public void setConsult_id(int consult_id) {
		this.consult_id = consult_id;
	}
	public int getCtime() {
		return ctime;
	}
	public void setCtime(int ctime) {
		this.ctime = ctime;
	}
	
	
}
