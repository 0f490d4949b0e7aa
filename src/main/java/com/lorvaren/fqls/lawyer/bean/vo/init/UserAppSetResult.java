/*
 * Bundles the configuration the user app receives into one BaseResult. It holds a category list,
 * the minimum cancel-reason length, share and agreement URLs, a withdrawal minimum, impression
 * entries and a refresh interval. It also holds mock-court reward amounts, audit and skin
 * switches, a city letter list, a UserExtVO list and coupon text. String getters replace null with
 * an empty string, list getters return null when unset, and int fields read 0 until set.
 */
package com.lorvaren.fqls.lawyer.bean.vo.init;

import com.lorvaren.fqls.lawyer.bean.vo.base.BaseResult;
import com.lorvaren.fqls.lawyer.bean.vo.evaluate.ImpressionVO;
import com.lorvaren.fqls.lawyer.bean.vo.user.UserExtVO;

import java.util.List;

/** 
* 获取用户，app配置参数
*/ 
public class UserAppSetResult extends BaseResult{
	
	private static final long serialVersionUID = -8657316211968204405L;

	//---------第一次进入app(显示产品接受业务范围)-----------------
	
	private List<CategoryVO> categoryList;
	
	//---------最少取消订单原因字数-----------------
	
	private int user_order_cancel_minimum;
	
	//-----------------APP用户分享地址---------------
	/** app用户分享地址 */
	private String user_share_url;
	
	/** app用户提现最小金额 */
	private int user_withdraw_min_amount;

	/** 印象*/
	private List<ImpressionVO> impression_list;
	
	/** 订单详情多少秒请求一次刷新 */
	private int refresh_order_detail_time;
	
	/** 用户隐私协议地址 */
	private String user_agreement_url;
	
	//-----------模拟法庭版块
	/** 模拟法庭奖励金额 */
	private String user_rewards;
	/** 模拟法庭最小提保金额 */
	private String min_user_rewards;
	/** 开启用户发帖审核*/
	private String user_audit_switch;
	/** 开启新皮肤 */
	private int new_skin_switch;
	
	//----------城市字母列表
	private List<CityVO> letter_citys_map;
	/** 积分墙奖励规则 */
	private String integrall_wall_time;
	
	/**
	 * UserExtVO list returned as stored, or null when never set.
	 */
	private List<UserExtVO> userExtVOList;
	
	/** 普通用户对优惠券的描述 */
	private String receive_coupon_rule;
	

	public String getReceive_coupon_rule() {
		return receive_coupon_rule == null ? "" : receive_coupon_rule;
	}
	public void setReceive_coupon_rule(String receive_coupon_rule) {
		this.receive_coupon_rule = receive_coupon_rule;
	}
	public List<UserExtVO> getUserExtVOList() {
		return userExtVOList;
	}
	public void setUserExtVOList(List<UserExtVO> userExtVOList) {
		this.userExtVOList = userExtVOList;
	}
	/**
	 * Stored as a plain int with no range check. It reads 0 when unset.
	 */
	public int getUser_order_cancel_minimum() {
		return user_order_cancel_minimum;
	}
	public void setUser_order_cancel_minimum(int user_order_cancel_minimum) {
		this.user_order_cancel_minimum = user_order_cancel_minimum;
	}
	public String getUser_share_url() {
		return user_share_url == null ? "" : user_share_url;
	}
	public void setUser_share_url(String user_share_url) {
		this.user_share_url = user_share_url;
	}
	public int getUser_withdraw_min_amount() {
		return user_withdraw_min_amount;
	}
	public void setUser_withdraw_min_amount(int user_withdraw_min_amount) {
		this.user_withdraw_min_amount = user_withdraw_min_amount;
	}
	/**
	 * Returns the same list reference that was set, so edits through it change this object.
	 */
	public List<ImpressionVO> getImpression_list() {
		return impression_list;
	}
	public void setImpression_list(List<ImpressionVO> impression_list) {
		this.impression_list = impression_list;
	}
	public List<CategoryVO> getCategoryList() {
		return categoryList;
	}
	public void setCategoryList(List<CategoryVO> categoryList) {
		this.categoryList = categoryList;
	}
	public String getUser_agreement_url() {
		return user_agreement_url == null ? "" : user_agreement_url;
	}
	public void setUser_agreement_url(String user_agreement_url) {
		this.user_agreement_url = user_agreement_url;
	}
	public int getRefresh_order_detail_time() {
		return refresh_order_detail_time;
	}
	public void setRefresh_order_detail_time(int refresh_order_detail_time) {
		this.refresh_order_detail_time = refresh_order_detail_time;
	}
	/**
	 * Both reward amounts are kept as Strings, not numbers, so callers must parse them before any
	 * arithmetic. An unset value reads as an empty string, and new BigDecimal("") throws
	 * NumberFormatException.
	 */
	public String getUser_rewards() {
		return user_rewards == null ? "" : user_rewards;
	}
	public void setUser_rewards(String user_rewards) {
		this.user_rewards = user_rewards;
	}
	public String getMin_user_rewards() {
		return min_user_rewards == null ? "" : min_user_rewards;
	}
	public void setMin_user_rewards(String min_user_rewards) {
		this.min_user_rewards = min_user_rewards;
	}
	/**
	 * A String switch like the lawyer-side audit switch. An unset value reads as an empty string,
	 * not 0.
	 */
	public String getUser_audit_switch() {
		return user_audit_switch == null ? "" : user_audit_switch;
	}
	public void setUser_audit_switch(String user_audit_switch) {
		this.user_audit_switch = user_audit_switch;
	}
	/**
	 * Rule text returned as an empty string when unset.
	 */
	public String getIntegrall_wall_time() {
		return integrall_wall_time == null ? "" : integrall_wall_time;
	}
	public void setIntegrall_wall_time(String integrall_wall_time) {
		this.integrall_wall_time = integrall_wall_time;
	}
	/**
	 * An int switch that reads 0 when unset. Unlike the lawyer-side field, no meaning for 0 is
	 * documented here.
	 */
	public int getNew_skin_switch() {
		return new_skin_switch;
	}
	public void setNew_skin_switch(int new_skin_switch) {
		this.new_skin_switch = new_skin_switch;
	}
	/**
	 * Returns the CityVO list as stored, or null when unset.
	 */
	public List<CityVO> getLetter_citys_map() {
		return letter_citys_map;
	}
	public void setLetter_citys_map(List<CityVO> letter_citys_map) {
		this.letter_citys_map = letter_citys_map;
	}

}
