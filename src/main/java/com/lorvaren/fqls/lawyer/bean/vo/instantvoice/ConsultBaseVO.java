/*
 * Serializable snapshot of one consult record: ids, status and confirmation fields, user and
 * lawyer phones, a fee, location and client metadata. Every String getter swaps null for an empty
 * string, so callers can concatenate or compare without null checks. BigDecimal getters return
 * null until set, and int and double fields default to 0. Unlike the request parameter classes,
 * setOid here does not touch consult_id, so the two ids are stored and read independently.
 */
package com.lorvaren.fqls.lawyer.bean.vo.instantvoice;

import java.io.Serializable;
import java.math.BigDecimal;

public class ConsultBaseVO implements Serializable{
	/**
	 * Fixed serial id; changing it makes earlier serialized instances fail to deserialize with
	 * InvalidClassException.
	 */
	private static final long serialVersionUID = -8566352593426594131L;
	private int oid;
	private int status_confirm;
	/**
	 * Stored as given, including null; only the getter maps null to "".
	 */
	private String cache_version;
	private int lawyer_first_confirm_time;
	private int lawyer_second_confirm_remind;
	private String ext_edition;

	
	private int consult_id;
	
	private int order_id;
	
	private int order_type;
	
	private int uid;
	
	private int status;
	
	private String uphone;
	
	private int intention_lawyer_id;
	
	private int last_consult_id;
	
	private int last_receive_time;
	
	private String againConsultTips;
	
	private int lawyer_id;
	
	private String lawyer_phone;
	
	/**
	 * Money amount kept as BigDecimal for exact decimal arithmetic; unlike the String fields, it
	 * has no null fallback.
	 */
	private BigDecimal platfee;
	
	private int ctime;
	
	private int catid;
	
	private int years;
	
	/**
	 * Coordinates are BigDecimal and, like platfee, read back as null when never set, so callers
	 * must check them before doing arithmetic.
	 */
	private BigDecimal latitude;
	
	private BigDecimal longitude;
	
	private String province;
	
	private String city;
	
	private String prov_code;
	
	private String city_code;
	
	private String address;
	
	private String product;
	
	private String channel;
	
	private String version;
	
	/**
	 * Primitive double, so an unset distance reads as 0.0 and cannot be told apart from a real
	 * zero.
	 */
	private double distance;
	
	private int is_demotion;
	
	private int user_demotion_remind;

	//是否为新人
	private int is_beta;
	

	/**
	 * Returns "" rather than null when the value is unset or set to null: setExt_edition(null)
	 * followed by getExt_edition() gives "". Empty and missing values therefore look the same to
	 * callers.
	 */
	public String getExt_edition() {
		return ext_edition==null?"":ext_edition;
	}

	public void setExt_edition(String ext_edition) {
		this.ext_edition = ext_edition;
	}

	public int getLawyer_second_confirm_remind() {
		return lawyer_second_confirm_remind;
	}

	public void setLawyer_second_confirm_remind(int lawyer_second_confirm_remind) {
		this.lawyer_second_confirm_remind = lawyer_second_confirm_remind;
	}

	public int getLawyer_first_confirm_time() {
		return lawyer_first_confirm_time;
	}

	public void setLawyer_first_confirm_time(int lawyer_first_confirm_time) {
		this.lawyer_first_confirm_time = lawyer_first_confirm_time;
	}

	/**
	 * Same null-to-empty rule; a caller comparing cache versions sees "" both for an empty version
	 * and for an absent one.
	 */
	public String getCache_version() {
		return cache_version==null?"":cache_version;
	}

	public void setCache_version(String cache_version) {
		this.cache_version = cache_version;
	}

	public int getStatus_confirm() {
		return status_confirm;
	}

	public void setStatus_confirm(int status_confirm) {
		this.status_confirm = status_confirm;
	}

	public int getOid() {
		return oid;
	}

	/**
	 * Sets only oid; consult_id keeps its own value, unlike the param classes whose setOid copies
	 * into consult_id.
	 */
	public void setOid(int oid) {
		this.oid = oid;
	}

	public int getConsult_id() {
		return consult_id;
	}

	public void setConsult_id(int consult_id) {
		this.consult_id = consult_id;
	}

	public int getOrder_id() {
		return order_id;
	}

	public void setOrder_id(int order_id) {
		this.order_id = order_id;
	}

	public int getOrder_type() {
		return order_type;
	}

	public void setOrder_type(int order_type) {
		this.order_type = order_type;
	}

	public int getUid() {
		return uid;
	}

	public void setUid(int uid) {
		this.uid = uid;
	}

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	/**
	 * Null-safe: an unset phone reads as "".
	 */
	public String getUphone() {
		return uphone==null?"":uphone;
	}

	public void setUphone(String uphone) {
		this.uphone = uphone;
	}

	public int getIntention_lawyer_id() {
		return intention_lawyer_id;
	}

	public void setIntention_lawyer_id(int intention_lawyer_id) {
		this.intention_lawyer_id = intention_lawyer_id;
	}

	public int getLast_consult_id() {
		return last_consult_id;
	}

	public void setLast_consult_id(int last_consult_id) {
		this.last_consult_id = last_consult_id;
	}

	public int getLast_receive_time() {
		return last_receive_time;
	}

	public void setLast_receive_time(int last_receive_time) {
		this.last_receive_time = last_receive_time;
	}

	/**
	 * Null maps to ""; any non-null text is returned unchanged.
	 */
	public String getAgainConsultTips() {
		return againConsultTips==null?"":againConsultTips;
	}

	public void setAgainConsultTips(String againConsultTips) {
		this.againConsultTips = againConsultTips;
	}

	public int getLawyer_id() {
		return lawyer_id;
	}

	public void setLawyer_id(int lawyer_id) {
		this.lawyer_id = lawyer_id;
	}

	/**
	 * Same null-to-empty mapping as the user phone getter.
	 */
	public String getLawyer_phone() {
		return lawyer_phone==null?"":lawyer_phone;
	}

	public void setLawyer_phone(String lawyer_phone) {
		this.lawyer_phone = lawyer_phone;
	}

	/**
	 * May return null; no default is applied.
	 */
	public BigDecimal getPlatfee() {
		return platfee;
	}

	public void setPlatfee(BigDecimal platfee) {
		this.platfee = platfee;
	}

	public int getCtime() {
		return ctime;
	}

	public void setCtime(int ctime) {
		this.ctime = ctime;
	}

	public int getCatid() {
		return catid;
	}

	public void setCatid(int catid) {
		this.catid = catid;
	}

	public int getYears() {
		return years;
	}

	public void setYears(int years) {
		this.years = years;
	}

	public BigDecimal getLatitude() {
		return latitude;
	}

	public void setLatitude(BigDecimal latitude) {
		this.latitude = latitude;
	}

	public BigDecimal getLongitude() {
		return longitude;
	}

	public void setLongitude(BigDecimal longitude) {
		this.longitude = longitude;
	}

	/**
	 * Each location string getter from here down to getAddress returns "" in place of null.
	 */
	public String getProvince() {
		return province==null?"":province;
	}

	public void setProvince(String province) {
		this.province = province;
	}

	public String getCity() {
		return city==null?"":city;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public String getProv_code() {
		return prov_code==null?"":prov_code;
	}

	public void setProv_code(String prov_code) {
		this.prov_code = prov_code;
	}

	public String getCity_code() {
		return city_code==null?"":city_code;
	}

	public void setCity_code(String city_code) {
		this.city_code = city_code;
	}

	public String getAddress() {
		return address==null?"":address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	/**
	 * Product, channel and version follow the same rule: null in, "" out.
	 */
	public String getProduct() {
		return product==null?"":product;
	}

	public void setProduct(String product) {
		this.product = product;
	}

	public String getChannel() {
		return channel==null?"":channel;
	}

	public void setChannel(String channel) {
		this.channel = channel;
	}

	public String getVersion() {
		return version==null?"":version;
	}

	public void setVersion(String version) {
		this.version = version;
	}

	public double getDistance() {
		return distance;
	}

	public void setDistance(double distance) {
		this.distance = distance;
	}

	/**
	 * Plain int flag with no validation; any value passed in is stored and returned as is.
	 */
	public int getIs_demotion() {
		return is_demotion;
	}

	public void setIs_demotion(int is_demotion) {
		this.is_demotion = is_demotion;
	}

	public int getUser_demotion_remind() {
		return user_demotion_remind;
	}

	public void setUser_demotion_remind(int user_demotion_remind) {
		this.user_demotion_remind = user_demotion_remind;
	}

	public int getIs_beta() {
		return is_beta;
	}

	public void setIs_beta(int is_beta) {
		this.is_beta = is_beta;
	}


}
