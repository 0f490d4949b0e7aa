/*
 * Serializable user-extension value that carries no fields; only its serialVersionUID is fixed.
 */
package com.lorvaren.fqls.lawyer.bean.vo.user;

import java.io.Serializable;

/**
 * 用户扩展信息
 */
public class UserExtVO implements Serializable {

    private static final long serialVersionUID = 6587237355980161545L;
}
