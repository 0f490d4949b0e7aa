/*
 * Carries the data for the lawyer home screen response: a list of banner entries and three integer
 * counters for today's cases, total cases and lawyers, on top of whatever BaseResult holds. Every
 * accessor stores or returns the field as is with no checks. An unset list reads back as null and
 * an unset counter as 0.
 */
package com.lorvaren.fqls.lawyer.bean.vo.index;

import com.lorvaren.fqls.lawyer.bean.vo.banner.BannerVO;
import com.lorvaren.fqls.lawyer.bean.vo.base.BaseResult;

import java.util.List;

public class LawyerIndexResult extends BaseResult{

	private static final long serialVersionUID = 5520978663871196950L;

	private List<BannerVO> bannerVOList;
	
	/** 今日接单 */
	private int today_case_num;
	/** 推荐订单数量 */
	private int total_case_num;
	/** 本平台律师数量*/
	private int total_lawyer_num;

	public List<BannerVO> getBannerVOList() {
		return bannerVOList;
	}
	public void setBannerVOList(List<BannerVO> bannerVOList) {
		this.bannerVOList = bannerVOList;
	}
	public int getToday_case_num() {
		return today_case_num;
	}
	public void setToday_case_num(int today_case_num) {
		this.today_case_num = today_case_num;
	}
	public int getTotal_case_num() {
		return total_case_num;
	}
	public void setTotal_case_num(int total_case_num) {
		this.total_case_num = total_case_num;
	}
	public int getTotal_lawyer_num() {
		return total_lawyer_num;
	}
	public void setTotal_lawyer_num(int total_lawyer_num) {
		this.total_lawyer_num = total_lawyer_num;
	}
}
