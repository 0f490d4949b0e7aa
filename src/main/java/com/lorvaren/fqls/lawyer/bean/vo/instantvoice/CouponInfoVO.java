/*
 * Serializable pair of a fee amount and the user coupon it goes with. Both fields are stored and
 * returned exactly as given, with no defaults, so either one can be null when a caller reads it.
 */
package com.lorvaren.fqls.lawyer.bean.vo.instantvoice;

import com.lorvaren.fqls.lawyer.bean.vo.coupon.UserCouponVO;

import java.io.Serializable;
import java.math.BigDecimal;

public class CouponInfoVO implements Serializable{
	private static final long serialVersionUID = 5763309081771371799L;
	
	private BigDecimal actual_platfee;
	
	private UserCouponVO userCouponVO;

	public BigDecimal getActual_platfee() {
		return actual_platfee;
	}

	public void setActual_platfee(BigDecimal actual_platfee) {
		this.actual_platfee = actual_platfee;
	}

	public UserCouponVO getUserCouponVO() {
		return userCouponVO;
	}

	public void setUserCouponVO(UserCouponVO userCouponVO) {
		this.userCouponVO = userCouponVO;
	}

}
