/*
 * Paged request parameters that add a lawyer code, a lawyer id and a litigation id to whatever
 * BasePageParam carries, each stored as given.
 */
package com.lorvaren.fqls.lawyer.bean.vo.litigation;

import com.lorvaren.fqls.lawyer.bean.vo.base.BasePageParam;

public class LitigationParam extends BasePageParam {

    private static final long serialVersionUID = 65317535622316276L;

    private String lawyer_code;

    /**
     * Both int ids read 0 when absent from the request, so 0 is the only marker for unset.
     */
    private int lawyer_id;

    private int litigation_id;

    public String getLawyer_code() {
        return lawyer_code;
    }

    public void setLawyer_code(String lawyer_code) {
        this.lawyer_code = lawyer_code;
    }

    public int getLawyer_id() {
        return lawyer_id;
    }

    public void setLawyer_id(int lawyer_id) {
        this.lawyer_id = lawyer_id;
    }

    public int getLitigation_id() {
        return litigation_id;
    }

    public void setLitigation_id(int litigation_id) {
        this.litigation_id = litigation_id;
    }
}
