/*
 * Holds the request for a price quote before a lawyer is assigned to an instant voice
 * consultation. It carries the order type, coupon, category, region and requested lawyer level,
 * besides any inherited BaseParam fields.
 */
package com.lorvaren.fqls.lawyer.bean.vo.instantvoice;

import com.lorvaren.fqls.lawyer.bean.vo.base.BaseParam;

/**
 * 即时语音通话咨询分配律师前置费用参数
 */
public class PreInstantvoicePriceParam extends BaseParam {

    private static final long serialVersionUID = -3760361975470928427L;

    //1-普通订单，2-预约订单

    private int order_type;
    /**
     * couponid and catid are plain ints, so an omitted value reads 0, as do order_type and
     * lawyer_level, which matches none of their listed codes.
     */
    private int couponid;
    private int catid;
    /**
     * province and city have no "" fallback, unlike the VO getters, so getProvince and getCity
     * return null when these were not set.
     */
    private String province;
    private String city;
    //5-指定高级顾问 4-指定精英律师

    private int lawyer_level;

    public int getOrder_type() {
        return order_type;
    }

    public void setOrder_type(int order_type) {
        this.order_type = order_type;
    }

    public int getCouponid() {
        return couponid;
    }

    public void setCouponid(int couponid) {
        this.couponid = couponid;
    }

    public int getCatid() {
        return catid;
    }

    public void setCatid(int catid) {
        this.catid = catid;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public int getLawyer_level() {
        return lawyer_level;
    }

    public void setLawyer_level(int lawyer_level) {
        this.lawyer_level = lawyer_level;
    }
}
