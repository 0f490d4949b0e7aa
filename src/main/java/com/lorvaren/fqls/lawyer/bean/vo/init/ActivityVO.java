/*
 * Declares no fields, so it carries no time data itself.
 */
package com.lorvaren.fqls.lawyer.bean.vo.init;

import java.io.Serializable;

/**
 * 活动时间
 */
public class ActivityVO implements Serializable {

    private static final long serialVersionUID = 856835386131986869L;
}
