/*
 * Adds no fields; only the shared code, message and totals are read.
 */
package com.lorvaren.fqls.lawyer.bean.vo.casefee;

import com.lorvaren.fqls.lawyer.bean.vo.base.BaseResult;

/**
 * 案源套餐结果
 */
public class CaseFeeResult extends BaseResult {

    private static final long serialVersionUID = 7004166708245383609L;
}
