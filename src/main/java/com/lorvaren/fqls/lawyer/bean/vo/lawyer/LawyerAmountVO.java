/*
 * Holds a lawyer's referral totals: the commission sum as a BigDecimal and the number of people
 * referred as an int.
 */
package com.lorvaren.fqls.lawyer.bean.vo.lawyer;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * @类功能说明：律师钱包信息
 */
public class LawyerAmountVO implements Serializable{

	private static final long serialVersionUID = -8479957176982517937L;
	/**
	 * 推荐佣金总额
	 */
	private BigDecimal invitationTotalPrice;
	/**
	 * 推荐总人数
	 */
	private int invitationCount;

	/**
	 * Returns null until set, while invitationCount reads 0 when unset.
	 */
	public BigDecimal getInvitationTotalPrice() {
		return invitationTotalPrice;
	}

	public void setInvitationTotalPrice(BigDecimal invitationTotalPrice) {
		this.invitationTotalPrice = invitationTotalPrice;
	}

	public int getInvitationCount() {
		return invitationCount;
	}

	public void setInvitationCount(int invitationCount) {
		this.invitationCount = invitationCount;
	}

}
