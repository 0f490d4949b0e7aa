/*
 * Carries only a withdrawal's status; an absent status reads 0, which none of the listed states
 * uses.
 */
package com.lorvaren.fqls.lawyer.bean.vo.lawyer;

import java.io.Serializable;

/**
 * 提现记录；status 1 处理中, 2 提现成功, 3 提现失败
 */
public class LawyerWithdrawVO implements Serializable {

    private static final long serialVersionUID = -8362850393000898083L;

    private int status;

    public int getStatus() {
        return status;
    }
}
