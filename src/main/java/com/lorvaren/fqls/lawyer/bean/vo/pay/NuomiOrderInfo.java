/*
 * Holds the fields of a payment order: an app key, partner order data, amount, product details,
 * and a signature over a named set of fields. Every getter turns a null field into an empty
 * string, so callers never receive null, and an unset field reads the same as one set to empty.
 * Setters store values unchanged.
 */
package com.lorvaren.fqls.lawyer.bean.vo.pay;

import java.io.Serializable;

public class NuomiOrderInfo implements Serializable{
	
	private static final long serialVersionUID = -2346531564546952775L;

	/**
     * 诺米商户后台对接的appKey
     */
    private String appKey;
    /**
     * 合作商订单信息，JSON格式，如 {"goods_name":"骰子", "goods_desc":"泰山石敢当，六个面！"}商品名，商品描述
     */
    private String bizInfo;
    /**
     * 合作方订单号
     */
    private String tpOrderId;
    /**
     * 商品实际金额
     */
    private String totalAmount;
    /**
     * 商品ID
     */
    private String dealId;
    /**
     * 商品标题
     */
    private String dealTitle;
    /**
     * 参与签名的字段名称(用逗号分隔)
     */
    private String signFieldsRange;
    /**
     * 参数串签名
     */
    private String rsaSign;

    public String getDealId() {
        return dealId == null ? "" : dealId;
    }

    public void setDealId(String dealId) {
        this.dealId = dealId;
    }

    public String getAppKey() {
        return appKey == null ? "" : appKey;
    }

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    /**
     * The amount is a String with no numeric check, so any format passes through unchanged.
     */
    public String getTotalAmount() {
        return totalAmount == null ? "" : totalAmount;
    }

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }

    public String getTpOrderId() {
        return tpOrderId == null ? "" : tpOrderId;
    }

    public void setTpOrderId(String tpOrderId) {
        this.tpOrderId = tpOrderId;
    }

    public String getDealTitle() {
        return dealTitle == null ? "" : dealTitle;
    }

    public void setDealTitle(String dealTitle) {
        this.dealTitle = dealTitle;
    }


    /**
     * Returns the signature text as set; this class neither computes nor verifies it.
     */
    public String getRsaSign() {
        return rsaSign == null ? "" : rsaSign;
    }

    public void setRsaSign(String rsaSign) {
        this.rsaSign = rsaSign;
    }

    public String getBizInfo() {
        return bizInfo == null ? "" : bizInfo;
    }

    public void setBizInfo(String bizInfo) {
        this.bizInfo = bizInfo;
    }

    /**
     * Returns the comma-separated field list as stored; nothing here checks it against the fields
     * actually present.
     */
    public String getSignFieldsRange() {
        return signFieldsRange == null ? "" : signFieldsRange;
    }

    public void setSignFieldsRange(String signFieldsRange) {
        this.signFieldsRange = signFieldsRange;
    }

}
