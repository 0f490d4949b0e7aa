/*
 * Serializable base result for virtual-number calls that carries no fields; only its
 * serialVersionUID is fixed.
 */
package com.lorvaren.fqls.lawyer.bean.vo.virtual;

import java.io.Serializable;

/**
 * 虚拟号接口结果基类
 */
public class HuaWeiBaseResult implements Serializable {

    private static final long serialVersionUID = -5887589079183740822L;
}
