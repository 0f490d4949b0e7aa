/*
 * Write-only request parameters for recovering or setting the pay password. They add the SMS code,
 * the phone number and the new pay_password to BaseParam. Any field that is never set stays null.
 */
package com.lorvaren.fqls.lawyer.bean.vo.user;

import com.lorvaren.fqls.lawyer.bean.vo.base.BaseParam;

/**
 * 找回（设置）支付密码请求参数
 */
public class FindPayPasswordParam extends BaseParam {

    private static final long serialVersionUID = -1969203149267972516L;

    private String code;
    private String phone;
    private String pay_password;

    public void setCode(String code) {
        this.code = code;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPay_password(String pay_password) {
        this.pay_password = pay_password;
    }
}
