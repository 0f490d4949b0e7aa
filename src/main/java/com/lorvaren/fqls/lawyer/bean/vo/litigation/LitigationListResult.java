/*
 * Result object that adds a list of LitigationLawyerVO entries to BaseResult. The list is stored
 * by reference as given and stays null until set.
 */
package com.lorvaren.fqls.lawyer.bean.vo.litigation;

import com.lorvaren.fqls.lawyer.bean.vo.base.BaseResult;

import java.util.List;

public class LitigationListResult extends BaseResult {

    private static final long serialVersionUID = 3450410909459114600L;

    private List<LitigationLawyerVO> litigationLawyerVOList;

    public List<LitigationLawyerVO> getLitigationLawyerVOList() {
        return litigationLawyerVOList;
    }

    public void setLitigationLawyerVOList(List<LitigationLawyerVO> litigationLawyerVOList) {
        this.litigationLawyerVOList = litigationLawyerVOList;
    }
}
