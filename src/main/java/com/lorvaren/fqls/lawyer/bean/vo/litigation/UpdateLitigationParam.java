/*
 * Request object for changing a litigation entry. It names the entry by litigation_id and the
 * lawyer by code and id, and carries a new int status with optional cancel and reject reason
 * strings. Values are stored as given with no checks.
 */
package com.lorvaren.fqls.lawyer.bean.vo.litigation;

import com.lorvaren.fqls.lawyer.bean.vo.base.BaseParam;

public class UpdateLitigationParam extends BaseParam {

    private static final long serialVersionUID = 8316934632792636879L;

    /*取消原因*/
    private String cancel_reason;

    /*拒绝原因*/
    private String reject_reason;

    private int litigation_id;

    /**
     * status is a bare int that reads 0 when unset; this class does not decide which reason field
     * goes with which status.
     */
    private int status;

    private String lawyer_code;
    private int lawyer_id;

    public int getLawyer_id() {
        return lawyer_id;
    }

    public void setLawyer_id(int lawyer_id) {
        this.lawyer_id = lawyer_id;
    }

    public String getLawyer_code() {
        return lawyer_code;
    }

    public void setLawyer_code(String lawyer_code) {
        this.lawyer_code = lawyer_code;
    }

    public String getCancel_reason() {
        return cancel_reason;
    }

    public void setCancel_reason(String cancel_reason) {
        this.cancel_reason = cancel_reason;
    }

    public String getReject_reason() {
        return reject_reason;
    }

    public void setReject_reason(String reject_reason) {
        this.reject_reason = reject_reason;
    }

    public int getLitigation_id() {
        return litigation_id;
    }

    public void setLitigation_id(int litigation_id) {
        this.litigation_id = litigation_id;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
