/*
 * Request parameters for a paid consultation, covering pricing, the order, coupon and balance
 * deduction, the chosen lawyer, client details, and the URLs and codes a payment flow needs. All
 * accessors are plain: getters return fields as stored and setters overwrite them without checks.
 * The BigDecimal and String fields are null until set, while the int identifiers default to 0, so
 * a missing id cannot be told apart from an id of 0.
 */
package com.lorvaren.fqls.lawyer.bean.vo.pay;

import com.lorvaren.fqls.lawyer.bean.vo.base.BaseParam;

import java.math.BigDecimal;

public class ThirdPayParam extends BaseParam{

	private static final long serialVersionUID = -2692547750482492685L;
	
	private BigDecimal unit_original_price;		//单次咨询原价
	private BigDecimal unit_price;				//单次咨询价格
	/**
	 * Count with no comment or check; it is 0 when absent, and negative values are accepted.
	 */
	private int case_num;
	private String js_code;					//微信小程序jssdk 临时登录凭证code
	private String order_sn;				//提交订单或者点击立即支付接口获取order_sn
	/**
	 * No rule here ties price to nomal_price, balance_deduction or the coupon; any consistency
	 * between them is up to callers.
	 */
	private BigDecimal  price;//要支付金额
	
	private BigDecimal  nomal_price;//原价格
	private int order_info;//提交订单后生成的id
	private int couponid;//优惠券ID
	private int laywer_id;//律师ID
	private BigDecimal  balance_deduction;//余额抵扣
	private String  pay_password;//支付密码
	private String notify_url;
	private String return_url;
	private String pay_skip;//支付跳转前缀地址
	private String client_ip; //用户端Ip
	private String wx_notify_url;	//微信支付通知链接
	private String openid;		//微信openID
	
	private int instantvoice_id; 
	
	
	
	
	public BigDecimal getUnit_original_price() {
		return unit_original_price;
	}
	public void setUnit_original_price(BigDecimal unit_original_price) {
		this.unit_original_price = unit_original_price;
	}
	public BigDecimal getUnit_price() {
		return unit_price;
	}
	public void setUnit_price(BigDecimal unit_price) {
		this.unit_price = unit_price;
	}
	public int getCase_num() {
		return case_num;
	}
	public void setCase_num(int case_num) {
		this.case_num = case_num;
	}
	public String getJs_code() {
		return js_code;
	}
	public void setJs_code(String js_code) {
		this.js_code = js_code;
	}
	public String getOrder_sn() {
		return order_sn;
	}
	public void setOrder_sn(String order_sn) {
		this.order_sn = order_sn;
	}
	/**
	 * Returns the stored BigDecimal itself, which may be null; callers doing arithmetic must check
	 * first.
	 */
	public BigDecimal getPrice() {
		return price;
	}
	public void setPrice(BigDecimal price) {
		this.price = price;
	}
	public BigDecimal getNomal_price() {
		return nomal_price;
	}
	public void setNomal_price(BigDecimal nomal_price) {
		this.nomal_price = nomal_price;
	}
	/**
	 * Int id from the submitted order; it is 0 when the request omitted it.
	 */
	public int getOrder_info() {
		return order_info;
	}
	public void setOrder_info(int order_info) {
		this.order_info = order_info;
	}
	public int getCouponid() {
		return couponid;
	}
	public void setCouponid(int couponid) {
		this.couponid = couponid;
	}
	public int getLaywer_id() {
		return laywer_id;
	}
	public void setLaywer_id(int laywer_id) {
		this.laywer_id = laywer_id;
	}
	/**
	 * May be null when no deduction was set; the class applies no range or scale check.
	 */
	public BigDecimal getBalance_deduction() {
		return balance_deduction;
	}
	public void setBalance_deduction(BigDecimal balance_deduction) {
		this.balance_deduction = balance_deduction;
	}
	public String getPay_password() {
		return pay_password;
	}
	public void setPay_password(String pay_password) {
		this.pay_password = pay_password;
	}
	public String getNotify_url() {
		return notify_url;
	}
	public void setNotify_url(String notify_url) {
		this.notify_url = notify_url;
	}
	public String getReturn_url() {
		return return_url;
	}
	public void setReturn_url(String return_url) {
		this.return_url = return_url;
	}
	public String getPay_skip() {
		return pay_skip;
	}
	public void setPay_skip(String pay_skip) {
		this.pay_skip = pay_skip;
	}
	public String getClient_ip() {
		return client_ip;
	}
	public void setClient_ip(String client_ip) {
		this.client_ip = client_ip;
	}
	public String getWx_notify_url() {
		return wx_notify_url;
	}
	public void setWx_notify_url(String wx_notify_url) {
		this.wx_notify_url = wx_notify_url;
	}
	/**
	 * Returned as stored, null if never set.
	 */
	public String getOpenid() {
		return openid;
	}
	public void setOpenid(String openid) {
		this.openid = openid;
	}
	/**
	 * Defaults to 0 like the other int ids.
	 */
	public int getInstantvoice_id() {
		return instantvoice_id;
	}
	public void setInstantvoice_id(int instantvoice_id) {
		this.instantvoice_id = instantvoice_id;
	}
	
}
