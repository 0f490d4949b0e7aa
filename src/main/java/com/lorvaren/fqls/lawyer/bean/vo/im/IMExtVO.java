/*
 * Holds extra data for one chat session: its consultation id, session type and favourite status.
 */
package com.lorvaren.fqls.lawyer.bean.vo.im;

import java.io.Serializable;

public class IMExtVO implements Serializable {

    private static final long serialVersionUID = 6972858594880166907L;

    private int consult_id;//咨询ID
    private int ctype;//0-会话来源,1-全国会话
    /**
     * Unlike ctype, this status is a String, so its values compare as text, such as "1" rather
     * than 1. The getter passes null through.
     */
    private String collstatus;//0-无状态,1-已收藏,2-已取消收藏

    public int getConsult_id() {
        return consult_id;
    }

    public void setConsult_id(int consult_id) {
        this.consult_id = consult_id;
    }

    public int getCtype() {
        return ctype;
    }

    public void setCtype(int ctype) {
        this.ctype = ctype;
    }

    public String getCollstatus() {
        return collstatus;
    }

    public void setCollstatus(String collstatus) {
        this.collstatus = collstatus;
    }
}
