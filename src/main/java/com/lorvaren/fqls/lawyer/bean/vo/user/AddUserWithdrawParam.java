/*
 * Holds a withdrawal request: a BigDecimal amount, an integer withdrawal type, the account name
 * and account, and a payment password, on top of BaseParam. Every field is a plain property with
 * no validation, so a null, zero or negative amount is stored exactly as given.
 */
package com.lorvaren.fqls.lawyer.bean.vo.user;

import com.lorvaren.fqls.lawyer.bean.vo.base.BaseParam;

import java.math.BigDecimal;

public class AddUserWithdrawParam extends BaseParam {

	private static final long serialVersionUID = -4800923935249385385L;
	
	/**
	 * BigDecimal keeps the amount exact in decimal, avoiding the rounding error a double would
	 * bring to money values such as 0.1 plus 0.2.
	 */
	private BigDecimal amount;
	
	private int withdraw_type;
	
	private String account_name;
	
	private String account;
	
	private String pay_password;

	public BigDecimal getAmount() {
		return amount;
	}

	public void setAmount(BigDecimal amount) {
		this.amount = amount;
	}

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

	public String getPay_password() {
		return pay_password;
	}

	public void setPay_password(String pay_password) {
		this.pay_password = pay_password;
	}
	
}
