/*
 * Describes one tier's previewed price: the original and actual unit price as BigDecimal, the
 * coupon applied with its use status, and display text. Only the description falls back to "" when
 * null. Both prices and the coupon come back null when unset, and coupon_use_status reads 0, the
 * "not used" code, on a fresh object.
 */
package com.lorvaren.fqls.lawyer.bean.vo.instantvoice;

import com.lorvaren.fqls.lawyer.bean.vo.coupon.UserCouponVO;

import java.math.BigDecimal;

/**
 * 服务预览结果展示
 *
 */
public class PreConsultPriceVO {
    private static final long serialVersionUID = -8890284098007374162L;
    /**
     * Neither price is computed from the other here, so whatever fills the object must set both.
     */
    private BigDecimal original_unit_price;// 原始单价
    private BigDecimal current_unit_price;// 实际支付单价
    private UserCouponVO userCoupon;// 使用的优惠券
    private int coupon_use_status;// 优惠券使用状态 0-未使用； 1-使用成功、2-使用失败、3-使用中
    private String current_unit_price_des;// 描述

    public String getCurrent_unit_price_des() {
        return current_unit_price_des == null ? "" : current_unit_price_des;
    }

    public void setCurrent_unit_price_des(String current_unit_price_des) {
        this.current_unit_price_des = current_unit_price_des;
    }

    public int getCoupon_use_status() {
        return coupon_use_status;
    }

    public void setCoupon_use_status(int coupon_use_status) {
        this.coupon_use_status = coupon_use_status;
    }

    public BigDecimal getOriginal_unit_price() {
        return original_unit_price;
    }

    public void setOriginal_unit_price(BigDecimal original_unit_price) {
        this.original_unit_price = original_unit_price;
    }

    public BigDecimal getCurrent_unit_price() {
        return current_unit_price;
    }

    public void setCurrent_unit_price(BigDecimal current_unit_price) {
        this.current_unit_price = current_unit_price;
    }

    public UserCouponVO getUserCoupon() {
        return userCoupon;
    }

    public void setUserCoupon(UserCouponVO userCoupon) {
        this.userCoupon = userCoupon;
    }
}
