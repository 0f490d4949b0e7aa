/*
 * Serializable holder for one string parameter whose setter transforms the input before storing
 * it.
 */
package com.lorvaren.fqls.lawyer.bean.vo.base;

import com.a.a.b;

import java.io.Serializable;

public class ParamContent implements Serializable {

    private static final long serialVersionUID = -8850528178442026504L;

    private String param;

    public String getParam() {
        return param;
    }

    public void setParam(String param) {
        // A null argument leaves the field unchanged. Otherwise the value goes through b.b, and
        // every "undefined" substring is removed from the result.
        if (param != null) {
            this.param = b.b(param).replaceAll("undefined", "");
        }
    }
}
