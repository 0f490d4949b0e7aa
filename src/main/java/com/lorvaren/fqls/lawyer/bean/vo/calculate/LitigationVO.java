/*
 * Extends CalBaseVo with five display strings for separate litigation fee items. Each is read
 * through a getter that returns an empty string instead of null, matching the inherited string
 * getters. The inherited BigDecimal amounts can still be null.
 */
package com.lorvaren.fqls.lawyer.bean.vo.calculate;

/**
 * 诉讼费用计算明细
 */
public class LitigationVO extends CalBaseVo {

    private static final long serialVersionUID = -7541689309197227599L;

    /**
     * 诉讼费区间显示
     */
    private String intervalSetupStr;
    /**
     * 申请保全区间显示
     */
    private String intervalInjunctionStr;
    /**
     * 申请执行区间显示
     */
    private String intervalShipStr;
    /**
     * 债权人精确费用
     */
    private String accurateCreditorStr;
    /**
     * 平均财产精确费用
     */
    private String accurateAverageStr;

    /**
     * Because the getter substitutes an empty string, callers cannot tell an unset field from one
     * set to an empty string.
     */
    public String getIntervalSetupStr() {
        return intervalSetupStr == null ? "" : intervalSetupStr;
    }

    public void setIntervalSetupStr(String intervalSetupStr) {
        this.intervalSetupStr = intervalSetupStr;
    }

    public String getIntervalInjunctionStr() {
        return intervalInjunctionStr == null ? "" : intervalInjunctionStr;
    }

    public void setIntervalInjunctionStr(String intervalInjunctionStr) {
        this.intervalInjunctionStr = intervalInjunctionStr;
    }

    public String getIntervalShipStr() {
        return intervalShipStr == null ? "" : intervalShipStr;
    }

    public void setIntervalShipStr(String intervalShipStr) {
        this.intervalShipStr = intervalShipStr;
    }

    /**
     * Each getter repeats its own null check, so a new string field needs one too.
     */
    public String getAccurateCreditorStr() {
        return accurateCreditorStr== null ? "" : accurateCreditorStr;
    }

    public void setAccurateCreditorStr(String accurateCreditorStr) {
        this.accurateCreditorStr = accurateCreditorStr;
    }

    public String getAccurateAverageStr() {
        return accurateAverageStr== null ? "" : accurateAverageStr;
    }

    public void setAccurateAverageStr(String accurateAverageStr) {
        this.accurateAverageStr = accurateAverageStr;
    }
}
