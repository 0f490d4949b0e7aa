/*
 * Result of redeeming a code, adding the one redeemed coupon to what BaseResult carries; the
 * coupon stays null until setUserCouponVO is called.
 */
package com.lorvaren.fqls.lawyer.bean.vo.coupon;

import com.lorvaren.fqls.lawyer.bean.vo.base.BaseResult;

/**
 * 兑换优惠券Result
 */
public class ConversionCodeResult extends BaseResult {

    private static final long serialVersionUID = 9073006326358046922L;

    private UserCouponVO userCouponVO;//优惠券

    public UserCouponVO getUserCouponVO() {
        return userCouponVO;
    }

    public void setUserCouponVO(UserCouponVO userCouponVO) {
        this.userCouponVO = userCouponVO;
    }
}
