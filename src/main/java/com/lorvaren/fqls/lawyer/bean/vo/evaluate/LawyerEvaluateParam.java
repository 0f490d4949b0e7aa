/*
 * Paging request for one lawyer's review list, naming the lawyer and a tag filter on top of what
 * BasePageParam carries.
 */
package com.lorvaren.fqls.lawyer.bean.vo.evaluate;

import com.lorvaren.fqls.lawyer.bean.vo.base.BasePageParam;

/**
 * 律师详情评价列表-Param
 */
public class LawyerEvaluateParam extends BasePageParam {

    private static final long serialVersionUID = -8430224611694944912L;

    private int lawyer_id;//律师id
    /**
     * Kept as one comma-separated String; no splitting happens in this class.
     */
    private String tag;//评价标签列表，逗号分隔

    public int getLawyer_id() {
        return lawyer_id;
    }

    public void setLawyer_id(int lawyer_id) {
        this.lawyer_id = lawyer_id;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }
}
