/*
 * Serializable city value with no fields besides its serialization version id.
 */
package com.lorvaren.fqls.lawyer.bean.vo.init;

import java.io.Serializable;

/**
 * 城市
 */
public class CityVO implements Serializable {

    private static final long serialVersionUID = -2042328764073477827L;
}
