/*
 * Serializable virtual-number binding value that carries no fields; only its serialVersionUID is
 * fixed.
 */
package com.lorvaren.fqls.lawyer.bean.vo.virtual;

import java.io.Serializable;

/**
 * 虚拟号绑定信息
 */
public class HuaWeiBindNumberVO implements Serializable {

    private static final long serialVersionUID = -2705433237055069616L;
}
