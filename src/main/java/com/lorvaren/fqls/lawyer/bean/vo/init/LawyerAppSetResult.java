/*
 * Bundles the configuration the lawyer app receives into one BaseResult. It holds category lists,
 * fee settings, on/off switches, refresh intervals, several URLs and rule texts, typed option
 * lists for case handling, upload limits, activity data, area data and invite-campaign text.
 * Values are only stored and returned; nothing here validates or derives them. String getters
 * replace null with an empty string, list and object getters return null when unset, and int
 * fields read 0 until set.
 */
package com.lorvaren.fqls.lawyer.bean.vo.init;

import com.lorvaren.fqls.lawyer.bean.vo.area.AreaVO;
import com.lorvaren.fqls.lawyer.bean.vo.base.BaseResult;
import com.lorvaren.fqls.lawyer.bean.vo.calculate.CommonTypeVO;
import com.lorvaren.fqls.lawyer.bean.vo.casefee.CaseFeeVO;
import com.lorvaren.fqls.lawyer.bean.vo.instantvoice.GraphicLimitVO;

import java.util.List;

/** 
* 获取律师，app配置参数
*/ 
public class LawyerAppSetResult extends BaseResult{
	
	private static final long serialVersionUID = 93778883075776067L;
	//-------------(显示产品接受业务范围)-----------------
	
	private List<CategoryVO> categoryList;
	/**
	 * Nothing in this class ties this object to case_fee_switch, so either can be set without the
	 * other.
	 */
	private CaseFeeVO caseFeeVO;
	/** 是否开启律师自标配置:1.开启 */
	private int case_fee_switch;
	
	/** 是否开启律师工作台开关对外提供服务，1开启2关闭 */
	private int lawyer_collaboration_switch;
	
	/**
	 * A second CategoryVO list kept apart from categoryList and not linked in code to
	 * lawyer_collaboration_switch. The two lists can differ, and either can be null.
	 */
	private List<CategoryVO> collaborationCategoryList;
	/** 律师结算规则*/
	private String litigation_mat_endowment_url;
	
	/** app律师说分享地址 */
	private String lawyer_share_url;
	
	/** app律师提现最小金额 */
	private int lawyer_withdraw_min_amount;
	
	/** 订单列表多少秒请求一次刷新 */
	private int refresh_order_time;
	/** 订单详情多少秒请求一次刷新 */
	private int refresh_order_detail_time;
	
	/** 律师协议地址 */
	private String lawyer_agreement_url;
	
	/** 律师排名规则链接 */
	private String lawyer_ranking_rules_url;
	
	//-----------------------(律师接单)----------------
	/** 律师可接单业务类型 */
	private List<CommonTypeVO> lawyer_accept_case_type;
	
	/** 律师认证状态*/
	private List<CommonTypeVO> lawyer_apply_type;
	
	//------------------发单参数配置--------------
	/** 律师接案类型配置*/
	private List<CommonTypeVO> lawyer_case_type;
	
	/** 工伤赔偿级别
	 * 级别列表 1:一级 2：二级  3：三级  
	 * ....依此类推
	 * */
	private List<CommonTypeVO> industrial_injury_compensation_level;
	
	/** 违约责任
	 * 类型列表 
	 * 1:缺陷  2：迟延履行  3：不完全履行  4：拒绝履行  
	 * ....依此类推
	 * */
	private List<CommonTypeVO> breach_contract;
	//-------------------(律师反馈是否开启审核)-------------------	
	/** 开启审核*/
	private String lawyer_audit_switch;
	//----------------------(律师认证图文限制)-------------------------
	/** 认证图文限制 */
	private GraphicLimitVO lawyer_graphic_limit;
	/** 认证图文限制规则说明*/
	private String word_limit_rule;
	//----------------------(活动配置)-------------------------
	/** 是否开启律师端闪屏广告 */
	private int lawyer_splash_switch;
	/** 启用新皮肤  ：0=不启用  1启用   */
	private int new_skin_switch;
	
	/** 是否开启活动状态-是(活动配置) */
	private ActivityVO activity_time;
	
	//----------县级市配置---------------------
	
	private List<AreaVO> areaVOList;
	
	// 新春邀请有礼活动 
	
	/** 新春邀请标题 */
	 private String rewardText;
	 /** 新春邀请图片 */
	 private String rewardImg;
	
	/**
	 * An unset value reads 0, which is not the documented on value of 1. A caller that treats
	 * anything but 1 as off therefore sees off by default.
	 */
	public int getCase_fee_switch() {
		return case_fee_switch;
	}
	public void setCase_fee_switch(int case_fee_switch) {
		this.case_fee_switch = case_fee_switch;
	}
	public CaseFeeVO getCaseFeeVO() {
		return caseFeeVO;
	}
	public void setCaseFeeVO(CaseFeeVO caseFeeVO) {
		this.caseFeeVO = caseFeeVO;
	}
	
	/**
	 * Reads 0 when unset, which matches neither documented value (1 on, 2 off), so the caller must
	 * decide how to treat it.
	 */
	public int getLawyer_collaboration_switch() {
		return lawyer_collaboration_switch;
	}
	public void setLawyer_collaboration_switch(int lawyer_collaboration_switch) {
		this.lawyer_collaboration_switch = lawyer_collaboration_switch;
	}
	public List<CategoryVO> getCollaborationCategoryList() {
		return collaborationCategoryList;
	}
	public void setCollaborationCategoryList(
			List<CategoryVO> collaborationCategoryList) {
		this.collaborationCategoryList = collaborationCategoryList;
	}
	/**
	 * Falls back to an empty string when unset. The same rule holds for the other URL and text
	 * getters in this class.
	 */
	public String getLitigation_mat_endowment_url() {
		return litigation_mat_endowment_url == null ? "" : litigation_mat_endowment_url;
	}
	public void setLitigation_mat_endowment_url(String litigation_mat_endowment_url) {
		this.litigation_mat_endowment_url = litigation_mat_endowment_url;
	}
	public String getLawyer_share_url() {
		return lawyer_share_url == null ? "" : lawyer_share_url;
	}
	public void setLawyer_share_url(String lawyer_share_url) {
		this.lawyer_share_url = lawyer_share_url;
	}
	/**
	 * Returned as the raw int with no unit conversion. It reads 0 when never set.
	 */
	public int getLawyer_withdraw_min_amount() {
		return lawyer_withdraw_min_amount;
	}
	public void setLawyer_withdraw_min_amount(int lawyer_withdraw_min_amount) {
		this.lawyer_withdraw_min_amount = lawyer_withdraw_min_amount;
	}
	/**
	 * Both refresh intervals are stored as given and read 0 when unset. Nothing here checks their
	 * range.
	 */
	public int getRefresh_order_time() {
		return refresh_order_time;
	}
	public void setRefresh_order_time(int refresh_order_time) {
		this.refresh_order_time = refresh_order_time;
	}
	public int getRefresh_order_detail_time() {
		return refresh_order_detail_time;
	}
	public void setRefresh_order_detail_time(int refresh_order_detail_time) {
		this.refresh_order_detail_time = refresh_order_detail_time;
	}
	public List<CategoryVO> getCategoryList() {
		return categoryList;
	}
	public void setCategoryList(List<CategoryVO> categoryList) {
		this.categoryList = categoryList;
	}
	public String getLawyer_agreement_url() {
		return lawyer_agreement_url == null ? "" : lawyer_agreement_url;
	}
	public void setLawyer_agreement_url(String lawyer_agreement_url) {
		this.lawyer_agreement_url = lawyer_agreement_url;
	}
	public String getLawyer_ranking_rules_url() {
		return lawyer_ranking_rules_url == null ? "" : lawyer_ranking_rules_url;
	}
	public void setLawyer_ranking_rules_url(String lawyer_ranking_rules_url) {
		this.lawyer_ranking_rules_url = lawyer_ranking_rules_url;
	}
	/**
	 * The CommonTypeVO list getters return the same list reference that was set, or null. Changes
	 * made through the returned list therefore show up in this object.
	 */
	public List<CommonTypeVO> getLawyer_accept_case_type() {
		return lawyer_accept_case_type;
	}
	public void setLawyer_accept_case_type(
			List<CommonTypeVO> lawyer_accept_case_type) {
		this.lawyer_accept_case_type = lawyer_accept_case_type;
	}
	public List<CommonTypeVO> getLawyer_apply_type() {
		return lawyer_apply_type;
	}
	public void setLawyer_apply_type(List<CommonTypeVO> lawyer_apply_type) {
		this.lawyer_apply_type = lawyer_apply_type;
	}
	public List<CommonTypeVO> getLawyer_case_type() {
		return lawyer_case_type;
	}
	public void setLawyer_case_type(List<CommonTypeVO> lawyer_case_type) {
		this.lawyer_case_type = lawyer_case_type;
	}
	/**
	 * The level codes described on the field come from whatever entries are set here. This class
	 * neither sorts nor checks them.
	 */
	public List<CommonTypeVO> getIndustrial_injury_compensation_level() {
		return industrial_injury_compensation_level;
	}
	public void setIndustrial_injury_compensation_level(
			List<CommonTypeVO> industrial_injury_compensation_level) {
		this.industrial_injury_compensation_level = industrial_injury_compensation_level;
	}
	
	public List<CommonTypeVO> getBreach_contract() {
		return breach_contract;
	}
	public void setBreach_contract(List<CommonTypeVO> breach_contract) {
		this.breach_contract = breach_contract;
	}
	/**
	 * Unlike the int switches, this switch is a String, so an unset value reads as an empty string
	 * rather than 0.
	 */
	public String getLawyer_audit_switch() {
		return lawyer_audit_switch == null ? "" : lawyer_audit_switch;
	}
	public void setLawyer_audit_switch(String lawyer_audit_switch) {
		this.lawyer_audit_switch = lawyer_audit_switch;
	}
	
	/**
	 * Returned as stored or null. word_limit_rule holds the matching explanation text, but the two
	 * are not linked in code.
	 */
	public GraphicLimitVO getLawyer_graphic_limit() {
		return lawyer_graphic_limit;
	}
	public void setLawyer_graphic_limit(GraphicLimitVO lawyer_graphic_limit) {
		this.lawyer_graphic_limit = lawyer_graphic_limit;
	}
	
	public String getWord_limit_rule() {
		return word_limit_rule == null ? "" : word_limit_rule;
	}
	public void setWord_limit_rule(String word_limit_rule) {
		this.word_limit_rule = word_limit_rule;
	}
	/**
	 * Reads 0 when unset; no other values are documented for this switch.
	 */
	public int getLawyer_splash_switch() {
		return lawyer_splash_switch;
	}
	public void setLawyer_splash_switch(int lawyer_splash_switch) {
		this.lawyer_splash_switch = lawyer_splash_switch;
	}
	/**
	 * Documented as 0 for off and 1 for on, so an object whose field was never set reports off.
	 */
	public int getNew_skin_switch() {
		return new_skin_switch;
	}
	public void setNew_skin_switch(int new_skin_switch) {
		this.new_skin_switch = new_skin_switch;
	}
	
	/**
	 * Returns the ActivityVO as stored, or null when unset.
	 */
	public ActivityVO getActivity_time() {
		return activity_time;
	}
	public void setActivity_time(ActivityVO activity_time) {
		this.activity_time = activity_time;
	}
	public List<AreaVO> getAreaVOList() {
		return areaVOList;
	}
	public void setAreaVOList(List<AreaVO> areaVOList) {
		this.areaVOList = areaVOList;
	}
	
	/**
	 * Both invite fields fall back to an empty string when unset, so a missing title or image
	 * never reads as null.
	 */
	public String getRewardText() {
		return rewardText == null ? "" : rewardText;
	}
	public void setRewardText(String rewardText) {
		this.rewardText = rewardText;
	}
	public String getRewardImg() {
		return rewardImg == null ? "" : rewardImg;
	}
	public void setRewardImg(String rewardImg) {
		this.rewardImg = rewardImg;
	}
	

}
