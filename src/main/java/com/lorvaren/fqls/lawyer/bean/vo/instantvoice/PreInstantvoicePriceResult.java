/*
 * Returns the pre-assignment price quote for an instant voice consultation. It holds a unit price
 * for each of three tiers (senior, elite, professional), a discounted unit price for each tier,
 * and one original/current price pair with the coupon used and its status. Unlike
 * PreConsultPriceResult, which nests one PreConsultPriceVO per tier, every value here is a flat
 * field. No getter substitutes a default: each BigDecimal and the coupon are null until set, and
 * coupon_use_status reads 0.
 */
package com.lorvaren.fqls.lawyer.bean.vo.instantvoice;

import com.lorvaren.fqls.lawyer.bean.vo.base.BaseResult;
import com.lorvaren.fqls.lawyer.bean.vo.coupon.UserCouponVO;

import java.math.BigDecimal;

/**
 * 即时语音通话咨询分配律师前置费用
 */
public class PreInstantvoicePriceResult extends BaseResult {

    private static final long serialVersionUID = -8890284098007374162L;
    /**
     * Nothing here links a tier's price to its _discount field; each is set on its own, so a
     * filler that sets only the three base prices leaves every discount null.
     */
    private BigDecimal senior_unit_price;// 高级顾问
    private BigDecimal elite_unit_price;// 精英律师
    private BigDecimal professional_unit_price;// 专业法务
    private BigDecimal senior_unit_price_discount;// 高级顾问已经折扣
    private BigDecimal elite_unit_price_discount;// 精英律师
    private BigDecimal professional_unit_price_discount;// 专业法务

    /**
     * No field ties original_unit_price and current_unit_price to a tier, so which tier they
     * describe is known only to the code that fills them.
     */
    private BigDecimal original_unit_price;// 原始单价
    private BigDecimal current_unit_price;// 实际支付单价
    private UserCouponVO userCoupon;// 使用的优惠券
    /**
     * Stored apart from userCoupon, so the status and the coupon object can disagree unless both
     * are set together.
     */
    private int coupon_use_status;// 优惠券使用状态 0-未使用； 1-使用成功、2-使用失败、3-使用中

    public BigDecimal getProfessional_unit_price() {
        return professional_unit_price;
    }

    public void setProfessional_unit_price(BigDecimal professional_unit_price) {
        this.professional_unit_price = professional_unit_price;
    }

    public BigDecimal getElite_unit_price() {
        return elite_unit_price;
    }

    public void setElite_unit_price(BigDecimal elite_unit_price) {
        this.elite_unit_price = elite_unit_price;
    }

    public BigDecimal getSenior_unit_price() {
        return senior_unit_price;
    }

    public void setSenior_unit_price(BigDecimal senior_unit_price) {
        this.senior_unit_price = senior_unit_price;
    }

    public BigDecimal getProfessional_unit_price_discount() {
        return professional_unit_price_discount;
    }

    public void setProfessional_unit_price_discount(BigDecimal professional_unit_price_discount) {
        this.professional_unit_price_discount = professional_unit_price_discount;
    }

    public BigDecimal getElite_unit_price_discount() {
        return elite_unit_price_discount;
    }

    public void setElite_unit_price_discount(BigDecimal elite_unit_price_discount) {
        this.elite_unit_price_discount = elite_unit_price_discount;
    }

    public BigDecimal getSenior_unit_price_discount() {
        return senior_unit_price_discount;
    }

    public void setSenior_unit_price_discount(BigDecimal senior_unit_price_discount) {
        this.senior_unit_price_discount = senior_unit_price_discount;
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
