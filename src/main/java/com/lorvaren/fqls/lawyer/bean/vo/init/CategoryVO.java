/*
 * A node in the category tree: catid and catname identify it, and categoryVOList holds children of
 * the same type, so a picker can walk two or more levels. Setters let the client build or patch
 * nodes itself.
 */
package com.lorvaren.fqls.lawyer.bean.vo.init;

import java.io.Serializable;
import java.util.List;

/**
 * 案件 / 合作类型；categoryVOList 子类型
 */
public class CategoryVO implements Serializable {

    private static final long serialVersionUID = 2250568637100867363L;

    private int catid;
    private String catname;
    private List<CategoryVO> categoryVOList;
    /**
     * Kept as text, so the range is shown as the server sends it and never parsed.
     */
    private String refer_amount;//成交金额参考范围

    public int getCatid() {
        return catid;
    }

    public void setCatid(int catid) {
        this.catid = catid;
    }

    public String getCatname() {
        return catname == null ? "" : catname;
    }

    public void setCatname(String catname) {
        this.catname = catname;
    }

    public List<CategoryVO> getCategoryVOList() {
        return categoryVOList;
    }

    public void setCategoryVOList(List<CategoryVO> categoryVOList) {
        this.categoryVOList = categoryVOList;
    }

    public String getRefer_amount() {
        return refer_amount == null ? "" : refer_amount;
    }
}
