/*
 * Gives every request type one baseInfo slot; subclasses inherit it and add their own fields, so
 * each request can carry the device data.
 */
package com.lorvaren.fqls.lawyer.bean.vo.base;

import java.io.Serializable;

/**
 * Root of every request; sent as JSON with the device and user info under "baseInfo".
 */
public class BaseParam implements Serializable {

    private static final long serialVersionUID = 5303078625526314760L;

    private BaseInfo baseInfo;

    public void setBaseInfo(BaseInfo baseInfo) {
        this.baseInfo = baseInfo;
    }
}
