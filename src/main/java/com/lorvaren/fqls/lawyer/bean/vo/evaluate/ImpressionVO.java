/*
 * Declares no fields, so it carries no data of its own.
 */
package com.lorvaren.fqls.lawyer.bean.vo.evaluate;

import java.io.Serializable;

/**
 * 用户印象
 */
public class ImpressionVO implements Serializable {

    private static final long serialVersionUID = -2516600250788455931L;
}
