/*
 * Result object for a ranking view that bundles a list of LawyerVO entries, a separate selfRanking
 * entry, a RankTipsVO, a list of LawyerRankVO items, and two strings, dateStr and img. Only
 * getDateStr and getImg replace null with an empty string; the list and object getters can return
 * null when never set.
 */
package com.lorvaren.fqls.lawyer.bean.vo.rank;

import com.lorvaren.fqls.lawyer.bean.vo.base.BaseResult;
import com.lorvaren.fqls.lawyer.bean.vo.lawyer.LawyerVO;

import java.util.List;

public class RankingResult extends BaseResult{

	private static final long serialVersionUID = -688600658856312196L;
	
	private List<LawyerVO> rankingList;
	
	private LawyerVO selfRanking;
	
	private RankTipsVO rankTipsVO;
	
	private String dateStr;
	
	/**
	 * Independent of rankingList; nothing here keeps the two lists in step or of equal length.
	 */
	private List<LawyerRankVO> lawyerRankVOList;
	
	private String img;

	public LawyerVO getSelfRanking() {
		return selfRanking;
	}

	public void setSelfRanking(LawyerVO selfRanking) {
		this.selfRanking = selfRanking;
	}

	public List<LawyerVO> getRankingList() {
		return rankingList;
	}

	public void setRankingList(List<LawyerVO> rankingList) {
		this.rankingList = rankingList;
	}

	public RankTipsVO getRankTipsVO() {
		return rankTipsVO;
	}

	public void setRankTipsVO(RankTipsVO rankTipsVO) {
		this.rankTipsVO = rankTipsVO;
	}

	public String getDateStr() {
		return dateStr == null ? "" : dateStr;
	}

	public void setDateStr(String dateStr) {
		this.dateStr = dateStr;
	}

	public List<LawyerRankVO> getLawyerRankVOList() {
		return lawyerRankVOList;
	}

	public void setLawyerRankVOList(List<LawyerRankVO> lawyerRankVOList) {
		this.lawyerRankVOList = lawyerRankVOList;
	}

	public String getImg() {
		return img == null ? "" : img;
	}

	public void setImg(String img) {
		this.img = img;
	}
}
