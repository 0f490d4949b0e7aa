/*
 * Sends one feedback entry: a contact phone and the text, both strings that stay null when never
 * set.
 */
package com.lorvaren.fqls.lawyer.bean.vo.other;

import com.lorvaren.fqls.lawyer.bean.vo.base.BaseParam;

/**
 * 意见反馈请求参数
 */
public class UserFeedParam extends BaseParam {

    private static final long serialVersionUID = -8783387037366171048L;

    private String phone;
    private String txt;

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setTxt(String txt) {
        this.txt = txt;
    }
}
