/*
 * Response for a user's coupon list: three counters by usage state and two coupon lists, on top of
 * what BaseResult carries. The class does not compute any count from the lists. Each value is set
 * on its own, so counts and lists only agree if the caller keeps them in step.
 */
package com.lorvaren.fqls.lawyer.bean.vo.coupon;

import com.lorvaren.fqls.lawyer.bean.vo.base.BaseResult;

import java.util.List;

/**
 * 用户优惠券列表Result
 */
public class UserCouponListResult extends BaseResult {

    /**
     * This id only has to match across versions of this class; the same number on
     * ConversionCodeResult has no effect on it.
     */
    private static final long serialVersionUID = 9073006326358046922L;
    private int expired_count;	//1 int N N 优惠券已过期数量
    private List<UserCouponVO> unCouponList;//未使用可用优惠券列表
    private List<UserCouponVO> couponList;	//1 List[UserCouponVO] N N 优惠券列表
    private int unused_count;//未使用优惠券数量  0[减价券 1:满减券 2:折扣券 3:次卡优惠券 4:律师单独优惠劵]
    private int used_count;//已使用优惠券数量

    public List<UserCouponVO> getUnCouponList() {
        return unCouponList;
    }

    public void setUnCouponList(List<UserCouponVO> unCouponList) {
        this.unCouponList = unCouponList;
    }

    public int getUnused_count() {
        return unused_count;
    }

    public void setUnused_count(int unused_count) {
        this.unused_count = unused_count;
    }

    public int getUsed_count() {
        return used_count;
    }

    public void setUsed_count(int used_count) {
        this.used_count = used_count;
    }

    public int getExpired_count() {
        return expired_count;
    }

    public void setExpired_count(int expired_count) {
        this.expired_count = expired_count;
    }

    public List<UserCouponVO> getCouponList() {
        return couponList;
    }

    public void setCouponList(List<UserCouponVO> couponList) {
        this.couponList = couponList;
    }
}
