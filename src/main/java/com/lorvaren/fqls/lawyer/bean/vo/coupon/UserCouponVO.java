/*
 * Declares no fields, so it carries no data of its own.
 */
package com.lorvaren.fqls.lawyer.bean.vo.coupon;

import java.io.Serializable;

/**
 * 用户优惠券
 */
public class UserCouponVO implements Serializable {

    private static final long serialVersionUID = 7699987976290686569L;
}
