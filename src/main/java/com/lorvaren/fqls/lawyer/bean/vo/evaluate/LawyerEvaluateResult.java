/*
 * Response for the review section of a lawyer's detail page, bundling the lawyer's profile, the
 * tags reviews can carry and the reviews themselves, next to what BaseResult holds. Each part is
 * set on its own, and every getter returns null for a part never set, so the three can be filled
 * independently.
 */
package com.lorvaren.fqls.lawyer.bean.vo.evaluate;

import com.lorvaren.fqls.lawyer.bean.vo.base.BaseResult;
import com.lorvaren.fqls.lawyer.bean.vo.lawyer.LawyerVO;

import java.util.List;

/**
 * 律师详情-评价-Result
 */
public class LawyerEvaluateResult extends BaseResult {

    private static final long serialVersionUID = 2101483515616375688L;

    private LawyerVO lawyer;//律师信息
    private List<EvaluateTagVO> tagList;//评价标签列表
    private List<EvaluateVO> evaluateList;//评价列表

    public LawyerVO getLawyer() {
        return lawyer;
    }

    public void setLawyer(LawyerVO lawyer) {
        this.lawyer = lawyer;
    }

    public List<EvaluateTagVO> getTagList() {
        return tagList;
    }

    public void setTagList(List<EvaluateTagVO> tagList) {
        this.tagList = tagList;
    }

    public List<EvaluateVO> getEvaluateList() {
        return evaluateList;
    }

    public void setEvaluateList(List<EvaluateVO> evaluateList) {
        this.evaluateList = evaluateList;
    }
}
