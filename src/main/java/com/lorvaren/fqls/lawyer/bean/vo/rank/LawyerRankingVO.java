/*
 * Row for a lawyer ranking: a rank record id and lawyer id, the rname and avator strings, an
 * authstatus, and a ranking plus a score for each of three periods: month, quarter and year.
 * Ranking and score are separate ints set independently, so nothing here derives one from the
 * other. Only the two String getters replace null with an empty string; the int fields read 0 when
 * unset.
 */
package com.lorvaren.fqls.lawyer.bean.vo.rank;

import java.io.Serializable;

public class LawyerRankingVO implements Serializable{

	private static final long serialVersionUID = -1069879929957374295L;

	private int rank_id;

    private int lawyer_id;

    private String rname;

    private String avator;

    /**
     * Int code whose values are not defined here; it is 0 when unset.
     */
    private int authstatus;

    private int month_ranking;

    private int month_score;

    private int quarter_ranking;

    private int quarter_score;

    private int year_ranking;

    private int year_score;

	public int getRank_id() {
		return rank_id;
	}

	public void setRank_id(int rank_id) {
		this.rank_id = rank_id;
	}

	public int getLawyer_id() {
		return lawyer_id;
	}

	public void setLawyer_id(int lawyer_id) {
		this.lawyer_id = lawyer_id;
	}

	public int getAuthstatus() {
		return authstatus;
	}

	public void setAuthstatus(int authstatus) {
		this.authstatus = authstatus;
	}

	public int getMonth_ranking() {
		return month_ranking;
	}

	public void setMonth_ranking(int month_ranking) {
		this.month_ranking = month_ranking;
	}

	public int getMonth_score() {
		return month_score;
	}

	public void setMonth_score(int month_score) {
		this.month_score = month_score;
	}

	public int getQuarter_ranking() {
		return quarter_ranking;
	}

	public void setQuarter_ranking(int quarter_ranking) {
		this.quarter_ranking = quarter_ranking;
	}

	public int getQuarter_score() {
		return quarter_score;
	}

	public void setQuarter_score(int quarter_score) {
		this.quarter_score = quarter_score;
	}

	public int getYear_ranking() {
		return year_ranking;
	}

	public void setYear_ranking(int year_ranking) {
		this.year_ranking = year_ranking;
	}

	public int getYear_score() {
		return year_score;
	}

	public void setYear_score(int year_score) {
		this.year_score = year_score;
	}

	public String getRname() {
		return rname == null ? "" : rname;
	}

	public void setRname(String rname) {
		this.rname = rname;
	}

	public String getAvator() {
		return avator == null ? "" : avator;
	}

	public void setAvator(String avator) {
		this.avator = avator;
	}
}
