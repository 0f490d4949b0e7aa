/*
 * Carries what a third-party payment needs once the order is placed: orderInfo for one provider,
 * and prepay_id, package_value, nonce_str, timestamp and sign for the other. Every getter returns
 * an empty string instead of null.
 */
package com.lorvaren.fqls.lawyer.bean.vo.pay;

import com.lorvaren.fqls.lawyer.bean.vo.base.BaseResult;

/**
 * 第三方支付下单结果：orderInfo 支付宝；其余为微信支付参数
 */
public class ThirdPayResult extends BaseResult {

    private static final long serialVersionUID = -1760300842359584607L;

    private String orderInfo;
    private String prepay_id;
    private String package_value;
    private String nonce_str;
    /**
     * Held as text, unlike the numeric systemTime in BaseResult.
     */
    private String timestamp;
    private String sign;

    public String getOrderInfo() {
        return orderInfo == null ? "" : orderInfo;
    }

    public String getPrepay_id() {
        return prepay_id == null ? "" : prepay_id;
    }

    public String getPackage_value() {
        return package_value == null ? "" : package_value;
    }

    public String getNonce_str() {
        return nonce_str == null ? "" : nonce_str;
    }

    public String getTimestamp() {
        return timestamp == null ? "" : timestamp;
    }

    public String getSign() {
        return sign == null ? "" : sign;
    }
}
