/*
 * Serializable withdrawal-record value that carries no fields; only its serialVersionUID is fixed.
 */
package com.lorvaren.fqls.lawyer.bean.vo.user;

import java.io.Serializable;

/**
 * 用户提现记录
 */
public class UserWithdrawVO implements Serializable {

    private static final long serialVersionUID = -8639045701555227364L;
}
