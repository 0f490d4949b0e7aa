/*
 * Serializable push-condition value that carries no fields; only its serialVersionUID is fixed.
 */
package com.lorvaren.fqls.lawyer.bean.vo.push;

import java.io.Serializable;

/**
 * 推送条件
 */
public class PushCondition implements Serializable {

    private static final long serialVersionUID = 4389142971296593848L;
}
