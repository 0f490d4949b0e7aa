/*
 * Response wrapper, extending BaseResult, that carries one calculation's details: a LitigationVO
 * slot and four LawyerFeeVO slots. The getters return whatever was set, so unused slots come back
 * null. Callers should check the slot that matches the calculation they requested.
 */
package com.lorvaren.fqls.lawyer.bean.vo.calculate;

import com.lorvaren.fqls.lawyer.bean.vo.base.BaseResult;

public class CalculateResult extends BaseResult {

    private static final long serialVersionUID = -1945672944760082097L;
    /**
     * 诉讼费计算详情
     */
    private LitigationVO litigationVO;
    /**
     * Shares the LawyerFeeVO type with the other three slots, so only the field a value lands in
     * tells the kinds apart.
     */
    private LawyerFeeVO lawyerFeeVO;
    /**
     * 违约金计算详情
     */
    private LawyerFeeVO breachContractVO;

    private LawyerFeeVO injuryVO;

    /**
     * 日期计算的查询结果
     */
    private LawyerFeeVO dateCalculationVO;

    public LawyerFeeVO getDateCalculationVO() {
        return dateCalculationVO;
    }

    public void setDateCalculationVO(LawyerFeeVO dateCalculationVO) {
        this.dateCalculationVO = dateCalculationVO;
    }

    public LawyerFeeVO getInjuryVO() {
        return injuryVO;
    }

    public void setInjuryVO(LawyerFeeVO injuryVO) {
        this.injuryVO = injuryVO;
    }

    public LawyerFeeVO getLawyerFeeVO() {
        return lawyerFeeVO;
    }

    public void setLawyerFeeVO(LawyerFeeVO lawyerFeeVO) {
        this.lawyerFeeVO = lawyerFeeVO;
    }

    public LitigationVO getLitigationVO() {
        return litigationVO;
    }

    public void setLitigationVO(LitigationVO litigationVO) {
        this.litigationVO = litigationVO;
    }

    public void setBreachContractVO(LawyerFeeVO breachContractVO) {
        this.breachContractVO = breachContractVO;
    }

    public LawyerFeeVO getBreachContractVO() {
        return breachContractVO;
    }
}
