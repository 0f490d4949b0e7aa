/*
 * Write-only request parameters for changing the pay password. They carry the new password and an
 * int action on top of BaseParam. action stays 0 unless setAction is called.
 */
package com.lorvaren.fqls.lawyer.bean.vo.user;

import com.lorvaren.fqls.lawyer.bean.vo.base.BaseParam;

/**
 * 修改支付密码请求参数
 */
public class UpdatePayPasswordParam extends BaseParam {

    private static final long serialVersionUID = -8702613194663619306L;

    private String newPayPassword;
    private int action;

    public void setNewPayPassword(String newPayPassword) {
        this.newPayPassword = newPayPassword;
    }

    public void setAction(int action) {
        this.action = action;
    }
}
