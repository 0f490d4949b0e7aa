/*
 * Result object that adds a single LitigationLawyerVO to BaseResult; the entry is held by
 * reference and is null until set.
 */
package com.lorvaren.fqls.lawyer.bean.vo.litigation;

import com.lorvaren.fqls.lawyer.bean.vo.base.BaseResult;

public class LitigationResult extends BaseResult {

    private LitigationLawyerVO litigationLawyerVO;

    public LitigationLawyerVO getLitigationLawyerVO() {
        return litigationLawyerVO;
    }

    public void setLitigationLawyerVO(LitigationLawyerVO litigationLawyerVO) {
        this.litigationLawyerVO = litigationLawyerVO;
    }
}
