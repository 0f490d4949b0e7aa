/*
 * Holds one image string for each of the twelve calendar months, one field per month name from
 * january_img to december_img. Every getter returns an empty string when its field is null, so a
 * month with no image reads as empty rather than null. There is no lookup by month number; code
 * that maps a month index to an image must choose among the twelve getters itself.
 */
package com.lorvaren.fqls.lawyer.bean.vo.rank;

import java.io.Serializable;

public class RankImgVO implements Serializable{
	
	private static final long serialVersionUID = -5722291280968515999L;
	/**
	 * The fields are distinct; nothing copies or falls back between months, so an empty month is
	 * not filled from a neighbouring one.
	 */
	private String  january_img;

    private String  february_img;

    private String  march_img;

    private String  april_img;

    private String  may_img;

    private String  june_img;

    private String  july_img;

    private String  august_img;

    private String september_img;

    private String october_img;

    private String november_img;

    private String december_img;

	/**
	 * For example, a RankImgVO on which only setJanuary_img was called returns that value here and
	 * an empty string from the other eleven getters.
	 */
	public String getJanuary_img() {
		return january_img == null ? "": january_img;
	}

	public void setJanuary_img(String january_img) {
		this.january_img = january_img;
	}

	public String getFebruary_img() {
		return february_img == null ? "": february_img;
	}

	public void setFebruary_img(String february_img) {
		this.february_img = february_img;
	}

	public String getMarch_img() {
		return march_img == null ? "": march_img;
	}

	public void setMarch_img(String march_img) {
		this.march_img = march_img;
	}

	public String getApril_img() {
		return april_img == null ? "": april_img;
	}

	public void setApril_img(String april_img) {
		this.april_img = april_img;
	}

	public String getMay_img() {
		return may_img == null ? "": may_img;
	}

	public void setMay_img(String may_img) {
		this.may_img = may_img;
	}

	public String getJune_img() {
		return june_img == null ? "": june_img;
	}

	public void setJune_img(String june_img) {
		this.june_img = june_img;
	}

	public String getJuly_img() {
		return july_img == null ? "": july_img;
	}

	public void setJuly_img(String july_img) {
		this.july_img = july_img;
	}

	public String getAugust_img() {
		return august_img == null ? "": august_img;
	}

	public void setAugust_img(String august_img) {
		this.august_img = august_img;
	}

	public String getSeptember_img() {
		return september_img == null ? "": september_img;
	}

	public void setSeptember_img(String september_img) {
		this.september_img = september_img;
	}

	public String getOctober_img() {
		return october_img == null ? "": october_img;
	}

	public void setOctober_img(String october_img) {
		this.october_img = october_img;
	}

	public String getNovember_img() {
		return november_img == null ? "": november_img;
	}

	public void setNovember_img(String november_img) {
		this.november_img = november_img;
	}

	public String getDecember_img() {
		return december_img == null ? "":december_img;
	}

	public void setDecember_img(String december_img) {
		this.december_img = december_img;
	}
}
