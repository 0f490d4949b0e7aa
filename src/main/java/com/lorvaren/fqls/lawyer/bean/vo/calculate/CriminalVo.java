/*
 * One row of a calculation result, shown as a title with an amount text the server has already
 * formatted. Rows nest through criminalVos, forming a tree of any depth.
 */
package com.lorvaren.fqls.lawyer.bean.vo.calculate;

import java.io.Serializable;
import java.util.List;

/**
 * 计算结果的一行，criminalVos 为其子项
 */
public class CriminalVo implements Serializable {

    private static final long serialVersionUID = -8916117700972501739L;

    private String title;
    private String amountStr;
    private List<CriminalVo> criminalVos;

    public String getTitle() {
        return title == null ? "" : title;
    }

    public String getAmountStr() {
        return amountStr == null ? "" : amountStr;
    }

    /**
     * May be null rather than empty, so check it before walking into the children.
     */
    public List<CriminalVo> getCriminalVos() {
        return criminalVos;
    }
}
