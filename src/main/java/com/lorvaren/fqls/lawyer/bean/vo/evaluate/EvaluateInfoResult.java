/*
 * Response carrying one full review as an EvaluateVO next to what BaseResult holds; the review is
 * null until setEvaluate is called.
 */
package com.lorvaren.fqls.lawyer.bean.vo.evaluate;

import com.lorvaren.fqls.lawyer.bean.vo.base.BaseResult;

/**
 * 评论全文Result
 */
public class EvaluateInfoResult extends BaseResult {

    private static final long serialVersionUID = -1945672944760082097L;

    private EvaluateVO evaluate;

    public EvaluateVO getEvaluate() {
        return evaluate;
    }

    public void setEvaluate(EvaluateVO evaluate) {
        this.evaluate = evaluate;
    }
}
