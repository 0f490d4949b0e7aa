/*
 * Response object that pairs a user's UserVO with a ChannelCouponInfo under BaseResult; both are
 * plain references returned as set, so either may be null when the caller fills only one.
 */
package com.lorvaren.fqls.lawyer.bean.vo.user;

import com.lorvaren.fqls.lawyer.bean.vo.base.BaseResult;
import com.lorvaren.fqls.lawyer.bean.vo.coupon.ChannelCouponInfo;

public class UserResult extends BaseResult {

	private static final long serialVersionUID = -5600825588791791770L;
	
	private UserVO user;
	
	private ChannelCouponInfo channelCouponInfo;

	public ChannelCouponInfo getChannelCouponInfo() {
		return channelCouponInfo;
	}

	public void setChannelCouponInfo(ChannelCouponInfo channelCouponInfo) {
		this.channelCouponInfo = channelCouponInfo;
	}

	public UserVO getUser() {
		return user;
	}

	public void setUser(UserVO user) {
		this.user = user;
	}

	
}
