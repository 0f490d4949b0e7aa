/*
 * One request type shared by the collaboration list, detail, publish and join calls. Each call
 * sets only the fields it needs, and the rest stay null or 0. Values go in through setters and
 * travel with the inherited paging and baseInfo.
 */
package com.lorvaren.fqls.lawyer.bean.vo.collaboration;

import com.lorvaren.fqls.lawyer.bean.vo.base.BasePageParam;

import java.math.BigDecimal;

/**
 * 律师合作（列表、详情、发布、合作）请求参数
 */
public class CollaborationParam extends BasePageParam {

    private static final long serialVersionUID = 4113439866751743389L;

    /**
     * Identifies the collaboration the call is about; it stays 0 when never set.
     */
    private int collaboration_id;
    private int scaling_lawyer_id;
    /**
     * Codes and names travel side by side: prov_code and city_code hold the area codes, while
     * province and city hold the names.
     */
    private String prov_code;
    private String city_code;
    /**
     * The category goes both as two int ids and, in cat_pname and cat_name, as text.
     */
    private int cat_pid;
    private int cat_id;
    private String cat_pname;
    private String cat_name;
    private String address;
    private String province;
    private String city;
    /**
     * Money fields are BigDecimal, so amounts keep their exact decimal places.
     */
    private BigDecimal case_amount;
    private BigDecimal amount;
    private String describe;
    /**
     * The date is free text here, not epoch seconds as in CalculateParam.
     */
    private String date;
    private String cancel_reason;

    public void setCollaboration_id(int collaboration_id) {
        this.collaboration_id = collaboration_id;
    }

    public void setScaling_lawyer_id(int scaling_lawyer_id) {
        this.scaling_lawyer_id = scaling_lawyer_id;
    }

    public void setProv_code(String prov_code) {
        this.prov_code = prov_code;
    }

    public void setCity_code(String city_code) {
        this.city_code = city_code;
    }

    public void setCat_pid(int cat_pid) {
        this.cat_pid = cat_pid;
    }

    public void setCat_id(int cat_id) {
        this.cat_id = cat_id;
    }

    public void setCat_pname(String cat_pname) {
        this.cat_pname = cat_pname;
    }

    public void setCat_name(String cat_name) {
        this.cat_name = cat_name;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCase_amount(BigDecimal case_amount) {
        this.case_amount = case_amount;
    }

    public void setAmount(BigDecimal amount) {
        this.amount = amount;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setCancel_reason(String cancel_reason) {
        this.cancel_reason = cancel_reason;
    }
}
