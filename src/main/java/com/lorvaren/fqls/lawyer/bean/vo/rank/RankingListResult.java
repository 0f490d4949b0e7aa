/*
 * Result object holding a list of LawyerRankingVO rows plus one separate selfRanking row; both are
 * returned as stored, so either may be null.
 */
package com.lorvaren.fqls.lawyer.bean.vo.rank;

import com.lorvaren.fqls.lawyer.bean.vo.base.BaseResult;

import java.util.List;

public class RankingListResult extends BaseResult{

	private static final long serialVersionUID = -688600658856312196L;
	
	private List<LawyerRankingVO> rankingList;
	
	/**
	 * Not required to appear in rankingList; the two are set independently.
	 */
	private LawyerRankingVO selfRanking;

	public LawyerRankingVO getSelfRanking() {
		return selfRanking;
	}

	public void setSelfRanking(LawyerRankingVO selfRanking) {
		this.selfRanking = selfRanking;
	}

	public List<LawyerRankingVO> getRankingList() {
		return rankingList;
	}

	public void setRankingList(List<LawyerRankingVO> rankingList) {
		this.rankingList = rankingList;
	}
	
	
}
