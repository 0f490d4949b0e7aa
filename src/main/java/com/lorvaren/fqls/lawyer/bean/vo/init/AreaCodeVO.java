/*
 * Holds one area's record: integer ids, its name and romanized name, two BigDecimal lawyer price
 * figures, a server string, three title and link pairs, an injury rule text, and int status and
 * creation fields. It implements Serializable so it can be carried inside serialized response
 * objects. Every String getter turns a stored null into an empty string, so callers never get null
 * text from this class. The Integer and BigDecimal getters pass values through unchanged and may
 * return null. The int fields read 0 until set.
 */
package com.lorvaren.fqls.lawyer.bean.vo.init;

import java.io.Serializable;
import java.math.BigDecimal;

public class AreaCodeVO implements Serializable{

	private static final long serialVersionUID = 6955730471795750724L;

	/**
	 * Boxed Integer, so id and code stay null until set, unlike the primitive status and
	 * create_time which start at 0.
	 */
	private Integer id;
	/** 行政编码 */
	private Integer code;
	/** 地区 */
	private String name;
	/** 地区拼音 */
	private String en;
	/** 该区的均值律师报价 */
	private BigDecimal avg_salary;
	/** 该区的最低律师报价 */
	private BigDecimal min_salary;
	/** 域名 */
	private String server;
	/** 委托律师的名称 */
	private String lawyer_title;
	/** 委托律师的URL */
	private String lawyer_link;

	/** 人身损害名称 */
	private String injury_title;
	/** 人身损害URL */
	private String injury_link;

	/** 交通事故名称 */
	private String traffic_title;
	/** 交通事故URL */
	private String traffic_link;
	
	/** 人身伤害赔偿计算--补充说明规则 */
	private String injury_rule;

	/** 状态 */
	private int status;
	/** 创建时间 */
	private int create_time;

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public Integer getCode() {
		return code;
	}

	public void setCode(Integer code) {
		this.code = code;
	}

	/**
	 * Returns an empty string instead of null, as every String getter here does. The setter still
	 * stores null as given, so the field itself can hold null.
	 */
	public String getName() {
		return name == null ? "" : name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getEn() {
		return en == null ? "" : en;
	}

	public void setEn(String en) {
		this.en = en;
	}

	/**
	 * No null default here. An unset average price reads back as null. BigDecimal equals also
	 * compares scale, so 5.0 and 5.00 are unequal unless compareTo is used.
	 */
	public BigDecimal getAvg_salary() {
		return avg_salary;
	}

	public void setAvg_salary(BigDecimal avg_salary) {
		this.avg_salary = avg_salary;
	}

	/**
	 * Returned as stored, with no check that the minimum is not above the average.
	 */
	public BigDecimal getMin_salary() {
		return min_salary;
	}

	public void setMin_salary(BigDecimal min_salary) {
		this.min_salary = min_salary;
	}

	public String getServer() {
		return server == null ? "" : server;
	}

	public void setServer(String server) {
		this.server = server;
	}

	public String getLawyer_title() {
		return lawyer_title == null ? "" : lawyer_title;
	}

	public void setLawyer_title(String lawyer_title) {
		this.lawyer_title = lawyer_title;
	}

	public String getLawyer_link() {
		return lawyer_link == null ? "" : lawyer_link;
	}

	public void setLawyer_link(String lawyer_link) {
		this.lawyer_link = lawyer_link;
	}

	public String getInjury_title() {
		return injury_title == null ? "" : injury_title;
	}

	public void setInjury_title(String injury_title) {
		this.injury_title = injury_title;
	}

	public String getInjury_link() {
		return injury_link == null ? "" : injury_link;
	}

	public void setInjury_link(String injury_link) {
		this.injury_link = injury_link;
	}

	public String getTraffic_title() {
		return traffic_title == null ? "" : traffic_title;
	}

	public void setTraffic_title(String traffic_title) {
		this.traffic_title = traffic_title;
	}

	public String getTraffic_link() {
		return traffic_link == null ? "" : traffic_link;
	}

	public void setTraffic_link(String traffic_link) {
		this.traffic_link = traffic_link;
	}

	public String getInjury_rule() {
		return injury_rule == null ? "" : injury_rule;
	}

	public void setInjury_rule(String injury_rule) {
		this.injury_rule = injury_rule;
	}

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	/**
	 * Plain int copied as is, with no conversion.
	 */
	public int getCreate_time() {
		return create_time;
	}

	public void setCreate_time(int create_time) {
		this.create_time = create_time;
	}
	
}
