/*
 * Serializable base for the fee calculation results, holding display strings and BigDecimal
 * amounts; LitigationVO and LawyerFeeVO extend it. Every String getter turns null into an empty
 * string, so callers never receive null text. The BigDecimal getters return null when the amount
 * was never set.
 */
package com.lorvaren.fqls.lawyer.bean.vo.calculate;

import java.io.Serializable;
import java.math.BigDecimal;

public class CalBaseVo implements Serializable {

    private static final long serialVersionUID = -7541689309197227599L;
    /**
     * 诉讼费区间显示
     */
    private String intervalFeeStr;
    /**
     * 精确诉讼费数额
     */
    private BigDecimal accurateFee;
    /**
     * 精确诉讼费金额的的描述信息
     */
    private String accurateFeeStr;
    /**
     * 诉讼费区间的最小差价
     */
    private BigDecimal intervalMinFee;
    /**
     * 诉讼费区间的最大差价
     */
    private BigDecimal intervalMaxFee;


    /**
     * linkName and linkAddress follow the same null-to-empty rule in their getters.
     */
    private String linkName;
    private String linkAddress;

    /**
     * May return null, so callers doing arithmetic with it must check first.
     */
    public BigDecimal getAccurateFee() {
        return accurateFee;
    }

    public void setAccurateFee(BigDecimal accurateFee) {
        this.accurateFee = accurateFee;
    }

    /**
     * Returned as stored; nothing here checks it against intervalMaxFee.
     */
    public BigDecimal getIntervalMinFee() {
        return intervalMinFee;
    }

    public void setIntervalMinFee(BigDecimal intervalMinFee) {
        this.intervalMinFee = intervalMinFee;
    }

    public BigDecimal getIntervalMaxFee() {
        return intervalMaxFee;
    }

    public void setIntervalMaxFee(BigDecimal intervalMaxFee) {
        this.intervalMaxFee = intervalMaxFee;
    }

    public String getAccurateFeeStr() {
        return accurateFeeStr == null ? "" : accurateFeeStr;
    }

    public void setAccurateFeeStr(String accurateFeeStr) {
        this.accurateFeeStr = accurateFeeStr;
    }

    public String getIntervalFeeStr() {
        return intervalFeeStr == null ? "" : intervalFeeStr;
    }

    public void setIntervalFeeStr(String intervalFeeStr) {
        this.intervalFeeStr = intervalFeeStr;
    }

    public String getLinkName() {
        return linkName == null ? "" : linkName;
    }

    public void setLinkName(String linkName) {
        this.linkName = linkName;
    }

    public String getLinkAddress() {
        return linkAddress == null ? "" : linkAddress;
    }

    public void setLinkAddress(String linkAddress) {
        this.linkAddress = linkAddress;
    }
}
