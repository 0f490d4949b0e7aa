/*
 * Carries the inputs of one legal calculator call: pid picks the calculator, and the remaining
 * fields are its inputs, only some of which apply to each kind. Values go in through setters and
 * are never read back here.
 */
package com.lorvaren.fqls.lawyer.bean.vo.calculate;

import com.lorvaren.fqls.lawyer.bean.vo.base.BaseParam;

import java.math.BigDecimal;

/**
 * 律师工具计算请求参数。pid: 1 诉讼费, 2 律师费, 3 工伤赔偿, 4 违约金, 5 日期计算；
 * startTime/endTime are epoch seconds.
 */
public class CalculateParam extends BaseParam {

    private static final long serialVersionUID = 6200260942916408598L;

    private int pid;
    private int code;
    private int typeId;
    private int category;
    private int isWithdrawal;
    private int isAmountInvolved;
    /**
     * BigDecimal keeps the entered amount exact, with none of the rounding a double would add to
     * money values.
     */
    private BigDecimal quantities;
    /**
     * Both bounds are seconds since the epoch; divide a millisecond value by 1000 first, so
     * 86,400,000 ms becomes 86,400.
     */
    private long startTime;
    private long endTime;
    /**
     * Held as a plain double, unlike quantities, so the rate is not kept as an exact decimal.
     */
    private double interestRate;

    public void setPid(int pid) {
        this.pid = pid;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setTypeId(int typeId) {
        this.typeId = typeId;
    }

    public void setCategory(int category) {
        this.category = category;
    }

    public void setIsWithdrawal(int isWithdrawal) {
        this.isWithdrawal = isWithdrawal;
    }

    public void setIsAmountInvolved(int isAmountInvolved) {
        this.isAmountInvolved = isAmountInvolved;
    }

    public void setQuantities(BigDecimal quantities) {
        this.quantities = quantities;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void setInterestRate(double interestRate) {
        this.interestRate = interestRate;
    }
}
