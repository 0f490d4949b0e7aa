/*
 * Holds the WeChat app ID, merchant number and API key constants; WxPayHelper reads the first two.
 */
package com.lorvaren.fqls.lawyer.wxpay;

public class WxPayConfig {
	/**
	 * 微信分配的公众ID
	 */
	public static final String APP_ID = "YOUR_WECHAT_APP_ID";
	/**
	 * 微信支付商户号
	 */
	public static final String PARTNER_ID = "YOUR_WECHAT_PARTNER_ID";
	/**
	 * API密钥
	 */
	public static final String API_KEY = "YOUR_WECHAT_API_KEY";
}
