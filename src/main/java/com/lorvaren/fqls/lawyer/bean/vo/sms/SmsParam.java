/*
 * Write-only request parameters for sending an SMS code. They add a phone number, a sort_type
 * string and an int type to BaseParam. Unset strings stay null and type stays 0.
 */
package com.lorvaren.fqls.lawyer.bean.vo.sms;

import com.lorvaren.fqls.lawyer.bean.vo.base.BaseParam;

/**
 * 发送短信验证码请求参数
 */
public class SmsParam extends BaseParam {

    private static final long serialVersionUID = -691658266244846201L;

    private String phone;
    private String sort_type;
    private int type;

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setSort_type(String sort_type) {
        this.sort_type = sort_type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
