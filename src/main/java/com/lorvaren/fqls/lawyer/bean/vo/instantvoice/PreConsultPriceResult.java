/*
 * Groups one price preview for each of three lawyer tiers (professional, elite and senior) on top
 * of what BaseResult carries. Each tier is a PreConsultPriceVO that stays null until its setter
 * runs, so a caller that fills only some tiers leaves the others null.
 */
package com.lorvaren.fqls.lawyer.bean.vo.instantvoice;

import com.lorvaren.fqls.lawyer.bean.vo.base.BaseResult;

/**
 * 服务价格预览结果
 *
 */
public class PreConsultPriceResult extends BaseResult {
    private static final long serialVersionUID = -8890284098007374162L;
    private PreConsultPriceVO professionalPriceVO;
    private PreConsultPriceVO elitePriceVO;
    private PreConsultPriceVO seniorPriceVO;

    public PreConsultPriceVO getProfessionalPriceVO() {
        return professionalPriceVO;
    }

    public void setProfessionalPriceVO(PreConsultPriceVO professionalPriceVO) {
        this.professionalPriceVO = professionalPriceVO;
    }

    public PreConsultPriceVO getElitePriceVO() {
        return elitePriceVO;
    }

    public void setElitePriceVO(PreConsultPriceVO elitePriceVO) {
        this.elitePriceVO = elitePriceVO;
    }

    public PreConsultPriceVO getSeniorPriceVO() {
        return seniorPriceVO;
    }

    public void setSeniorPriceVO(PreConsultPriceVO seniorPriceVO) {
        this.seniorPriceVO = seniorPriceVO;
    }
}
