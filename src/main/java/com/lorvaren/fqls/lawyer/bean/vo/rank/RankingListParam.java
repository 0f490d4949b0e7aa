/*
 * Paged request that adds one ranking_type string to BasePageParam; the value is stored unchecked
 * and is null until set.
 */
package com.lorvaren.fqls.lawyer.bean.vo.rank;

import com.lorvaren.fqls.lawyer.bean.vo.base.BasePageParam;

public class RankingListParam extends BasePageParam{

	private static final long serialVersionUID = -7026270905394466885L;
	
	private String ranking_type;

	public String getRanking_type() {
		return ranking_type;
	}

	public void setRanking_type(String ranking_type) {
		this.ranking_type = ranking_type;
	}
	
}
