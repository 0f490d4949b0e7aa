/*
 * Carries a channel's coupon offer for a user: the claim status, the activity rules text and the
 * list of coupons the channel gives, each held in its own field and read or written through plain
 * accessors.
 */
package com.lorvaren.fqls.lawyer.bean.vo.coupon;

import java.io.Serializable;
import java.util.List;

public class ChannelCouponInfo implements Serializable {

    private static final long serialVersionUID = -8946088448053680073L;

    private int receive_status;//优惠券领取状态 0:去领取优惠券 1 : 已领取待支付 2 : 支付成功
    private String activeRule;//活动规则
    private List<UserCouponVO> couponVOList;//渠道赠送优惠券列表

    public int getReceive_status() {
        return receive_status;
    }

    public void setReceive_status(int receive_status) {
        this.receive_status = receive_status;
    }

    public String getActiveRule() {
        // Returns an empty string when no rule was set, so display code can use the result without
        // a null check.
        return activeRule == null ? "" : activeRule;
    }

    public void setActiveRule(String activeRule) {
        this.activeRule = activeRule;
    }

    public List<UserCouponVO> getCouponVOList() {
        return couponVOList;
    }

    public void setCouponVOList(List<UserCouponVO> couponVOList) {
        this.couponVOList = couponVOList;
    }
}
