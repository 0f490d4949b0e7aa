/*
 * One request for lawyer info and invite records: it adds the push token, address, area names and
 * codes, coordinates and isHome to the inherited paging and baseInfo. Values go in through
 * setters, and each call sets only what it needs.
 */
package com.lorvaren.fqls.lawyer.bean.vo.lawyer;

import com.lorvaren.fqls.lawyer.bean.vo.base.BasePageParam;

import java.math.BigDecimal;

/**
 * 律师信息 / 邀请记录请求参数；isHome 1 邀请首页, 0 邀请明细
 */
public class LawyerInfoParam extends BasePageParam {

    private static final long serialVersionUID = -2973248043732472182L;

    private String push_token;
    private String address;
    private String city;
    private String province;
    private String city_code;
    private String prov_code;
    private BigDecimal latitude;
    private BigDecimal longitude;
    /**
     * An unset isHome stays 0, which the class comment maps to 邀请明细, so set 1 explicitly for the
     * invite home.
     */
    private int isHome;

    public void setPush_token(String push_token) {
        this.push_token = push_token;
    }

    public void setAddress(String address) {
        this.address = address;
    }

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

    public void setIsHome(int isHome) {
        this.isHome = isHome;
    }
}
