/*
 * Carries a lawyer's withdrawal request: the payment password, the amount, the withdrawal method,
 * and the holder name and number of the receiving account, each kept in a plain get/set pair with
 * no checks of its own.
 */
package com.lorvaren.fqls.lawyer.bean.vo.lawyer;

import com.lorvaren.fqls.lawyer.bean.vo.base.BaseParam;

import java.math.BigDecimal;

/**
 * @类功能说明：律师申请提现请求参数
 */
public class AddLawyerWithdrawParam extends BaseParam {

	private static final long serialVersionUID = -1103597022427093389L;
	/**
	 * 支付密码
	 */
	private String pay_password;
	/**
	 * 提现金额
	 */
	private BigDecimal amount;
	/**
	 * 提现方式
	 */
	private int withdraw_type;
	/**
	 * 提现账户姓名
	 */
	private String account_name;
	/**
	 * 提现账户
	 */
	private String account;
	
	public String getPay_password() {
		return pay_password;
	}
	public void setPay_password(String pay_password) {
		this.pay_password = pay_password;
	}
	/**
	 * The amount is a BigDecimal, so nothing is rounded here; it reads as null until set, and no
	 * sign or scale check is applied.
	 */
	public BigDecimal getAmount() {
		return amount;
	}
	public void setAmount(BigDecimal amount) {
		this.amount = amount;
	}
	/**
	 * withdraw_type is a primitive int, so an unset value reads as 0 rather than null.
	 */
	public int getWithdraw_type() {
		return withdraw_type;
	}
	public void setWithdraw_type(int withdraw_type) {
		this.withdraw_type = withdraw_type;
	}
	public String getAccount_name() {
		return account_name;
	}
	public void setAccount_name(String account_name) {
		this.account_name = account_name;
	}
	public String getAccount() {
		return account;
	}
	public void setAccount(String account) {
		this.account = account;
	}
	
}
