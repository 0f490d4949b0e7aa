/*
 * Collects the device and user details attached to each request. It has only setters, so nothing
 * here reads the fields back; they leave through the serialized request.
 */
package com.lorvaren.fqls.lawyer.bean.vo.base;

import java.io.Serializable;

/**
 * Device and user info carried by every request as "baseInfo".
 */
public class BaseInfo implements Serializable {

    private static final long serialVersionUID = -7111061370861378393L;

    private String product;
    private String model;
    private String imei;
    private String channel;
    private String device;
    private String version;
    private String os_version;
    private String vendor;
    /**
     * Unlike the String fields, which stay null when never set, an unset uid holds 0.
     */
    private int uid;

    public void setProduct(String product) {
        this.product = product;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setDevice(String device) {
        this.device = device;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public void setOs_version(String os_version) {
        this.os_version = os_version;
    }

    public void setVendor(String vendor) {
        this.vendor = vendor;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }
}
