/*
 * Carries a quick login: the phone number and the SMS code identify the login, while location and
 * push token travel with it. It extends BaseParam, not BasePageParam, so no paging fields exist
 * here.
 */
package com.lorvaren.fqls.lawyer.bean.vo.lawyer;

import com.lorvaren.fqls.lawyer.bean.vo.base.BaseParam;

import java.math.BigDecimal;

/**
 * 律师快捷登录请求参数
 */
public class LawyerLoginParam extends BaseParam {

    private static final long serialVersionUID = 7953667777300548364L;

    private String address;
    private String city;
    private String province;
    /**
     * Coordinates as BigDecimal keep the exact decimal degrees; they stay null when the location
     * is never set.
     */
    private BigDecimal latitude;
    private BigDecimal longitude;
    private String prov_code;
    private String city_code;
    private String code;//短信验证码
    private String phone;
    private String push_token;

    public void setAddress(String address) {
        this.address = address;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setLatitude(BigDecimal latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(BigDecimal longitude) {
        this.longitude = longitude;
    }

    public void setProv_code(String prov_code) {
        this.prov_code = prov_code;
    }

    public void setCity_code(String city_code) {
        this.city_code = city_code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPush_token(String push_token) {
        this.push_token = push_token;
    }
}
