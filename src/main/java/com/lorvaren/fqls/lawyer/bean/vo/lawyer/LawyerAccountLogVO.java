/*
 * Describes one entry of a lawyer's account log: the balance and amount involved, a memo,
 * operation and source codes, the entry time as both an int and a separate date string, and an
 * optional nested withdrawal record. String getters turn null into an empty string, while numeric
 * and object getters return stored values as they are.
 */
package com.lorvaren.fqls.lawyer.bean.vo.lawyer;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * @类功能说明：律师账户流水记录
 */
public class LawyerAccountLogVO implements Serializable{

	/**
	 * Fixes the version of the serialized form; changing it makes entries serialized under the old
	 * value fail to deserialize.
	 */
	private static final long serialVersionUID = 8956535687805810656L;

	private int account_log_id;
	private int uid;
	/**
	 * 账户余额
	 */
	private BigDecimal balance;
	/**
	 * 发生金额
	 */
	private BigDecimal amount;
	/**
	 * 说明
	 */
	private String memo;
	/**
	 * 操作类型
	 */
	private int optype;
	/**
	 * 来源编号
	 */
	private int source_id;
	/**
	 * 来源数据类型
	 */
	private int source_info;
	/**
	 * 交易时间戳
	 */
	private int ctime;
	
	/**
	 * This is the text form of ctime, but it is set on its own: setCtime(100) alone leaves
	 * getCtime_date() returning "" because nothing here derives one from the other.
	 */
	private String ctime_date;

	/**
	 * 提现变更流水
	 */
	private LawyerWithdrawVO withdraw;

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

	public LawyerWithdrawVO getWithdraw() {
		return withdraw;
	}

	public void setWithdraw(LawyerWithdrawVO withdraw) {
		this.withdraw = withdraw;
	}

}
