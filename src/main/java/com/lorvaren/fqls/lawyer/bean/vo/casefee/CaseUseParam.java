/*
 * Asks for one page of case-use records, narrowed by an int type that stays 0 when never set.
 */
package com.lorvaren.fqls.lawyer.bean.vo.casefee;

import com.lorvaren.fqls.lawyer.bean.vo.base.BasePageParam;

/**
 * 案源使用记录请求参数
 */
public class CaseUseParam extends BasePageParam {

    private static final long serialVersionUID = 6619444944369772223L;

    private int type;

    public void setType(int type) {
        this.type = type;
    }
}
