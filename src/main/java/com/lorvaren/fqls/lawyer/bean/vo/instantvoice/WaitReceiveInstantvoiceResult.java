/*
 * Returns the id of one waiting consultation; being an int, an absent oid also reads as 0.
 */
package com.lorvaren.fqls.lawyer.bean.vo.instantvoice;

import com.lorvaren.fqls.lawyer.bean.vo.base.BaseResult;

/**
 * 待接单咨询结果；oid 0 means none.
 */
public class WaitReceiveInstantvoiceResult extends BaseResult {

    private static final long serialVersionUID = 4088647682547347256L;

    private int oid;

    public int getOid() {
        return oid;
    }
}
