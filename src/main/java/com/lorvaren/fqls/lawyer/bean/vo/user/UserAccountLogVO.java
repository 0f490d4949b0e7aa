/*
 * Describes one account log entry for a user: its ids, balance and amount as BigDecimal, a memo,
 * an operation type, source fields, a creation time both as an int and as a display string, and an
 * optional linked UserWithdrawVO. It is Serializable with a fixed version id. Only the memo and
 * ctime_date getters turn null into an empty string; getBalance, getAmount and getWithdraw return
 * null when those were never set.
 */
package com.lorvaren.fqls.lawyer.bean.vo.user;

import java.io.Serializable;
import java.math.BigDecimal;

public class UserAccountLogVO implements Serializable {
	
	private static final long serialVersionUID = 7689046902735792240L;

	private int account_log_id;
	
	private int uid;
	
	private BigDecimal balance;
	
	private BigDecimal amount;
	
	private String memo;
	
	private int optype;
	
	private int source_id;
	
	private int source_info;
	
	/**
	 * ctime and ctime_date are set separately and nothing here derives one from the other, so a
	 * caller that fills only ctime gets an empty string from getCtime_date.
	 */
	private int ctime;
	
	private String ctime_date;
	
	private UserWithdrawVO withdraw;

	public int getAccount_log_id() {
		return account_log_id;
	}

	public void setAccount_log_id(int account_log_id) {
		this.account_log_id = account_log_id;
	}

	public int getUid() {
		return uid;
	}

	public void setUid(int uid) {
		this.uid = uid;
	}

	public BigDecimal getBalance() {
		return balance;
	}

	public void setBalance(BigDecimal balance) {
		this.balance = balance;
	}

	public BigDecimal getAmount() {
		return amount;
	}

	public void setAmount(BigDecimal amount) {
		this.amount = amount;
	}

	public String getMemo() {
		// Returning an empty string for null lets callers show or concatenate the memo without a
		// null check.
		return memo==null?"":memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}

	public int getOptype() {
		return optype;
	}

	public void setOptype(int optype) {
		this.optype = optype;
	}

	public int getSource_id() {
		return source_id;
	}

	public void setSource_id(int source_id) {
		this.source_id = source_id;
	}

	public int getSource_info() {
		return source_info;
	}

	public void setSource_info(int source_info) {
		this.source_info = source_info;
	}

	public int getCtime() {
		return ctime;
	}

	public void setCtime(int ctime) {
		this.ctime = ctime;
	}

	public String getCtime_date() {
		return ctime_date==null?"":ctime_date;
	}

	public void setCtime_date(String ctime_date) {
		this.ctime_date = ctime_date;
	}

	public UserWithdrawVO getWithdraw() {
		return withdraw;
	}

	public void setWithdraw(UserWithdrawVO withdraw) {
		this.withdraw = withdraw;
	}
	
}
