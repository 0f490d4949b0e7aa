/*
 * Asks for a page of nearby consultations, placing the lawyer by city and province names, their
 * codes and coordinates. Coordinates are BigDecimal, so the decimal degrees go out exactly as set;
 * any field left unset stays null.
 */
package com.lorvaren.fqls.lawyer.bean.vo.instantvoice;

import com.lorvaren.fqls.lawyer.bean.vo.base.BasePageParam;

import java.math.BigDecimal;

/**
 * 附近咨询列表请求参数
 */
public class NearbyInstantvoiceParam extends BasePageParam {

    private static final long serialVersionUID = -4392970693952374977L;

    private String city;
    private String province;
    private String city_code;
    private String prov_code;
    private BigDecimal latitude;
    private BigDecimal longitude;

    public void setCity(String city) {
        this.city = city;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setCity_code(String city_code) {
        this.city_code = city_code;
    }

    public void setProv_code(String prov_code) {
        this.prov_code = prov_code;
    }

    public void setLatitude(BigDecimal latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(BigDecimal longitude) {
        this.longitude = longitude;
    }
}
