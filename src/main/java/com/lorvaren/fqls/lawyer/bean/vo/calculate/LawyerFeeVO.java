/*
 * Adds a list of CriminalVo entries to the fields inherited from CalBaseVo.
 */
package com.lorvaren.fqls.lawyer.bean.vo.calculate;

import java.util.List;

/**
 * 此实体包括刑事,人身损害赔偿，违约金计算，日期计算的数据展现
 */
public class LawyerFeeVO extends CalBaseVo {

    private static final long serialVersionUID = -7541689309197227599L;

    /***
     * 罪名实体的显示项
     */
    private List<CriminalVo> criminalVoList;


    /**
     * Returns null, not an empty list, when nothing was set.
     */
    public List<CriminalVo> getCriminalVoList() {
        return criminalVoList;
    }

    public void setCriminalVoList(List<CriminalVo> criminalVoList) {
        this.criminalVoList = criminalVoList;
    }
}
