/*
 * Base of every reply: subclasses add their payload, and callers branch on getCode, which gives an
 * empty string when the reply has no code. The paging totals and systemTime stay 0 when absent.
 */
package com.lorvaren.fqls.lawyer.bean.vo.base;

import java.io.Serializable;

/**
 * Root of every server response. code is "success", "fail", "sys_error", "time_out",
 * "pay_password_error", "pay_password_locked" or "userInvalid"; msg is the text to show.
 */
public class BaseResult implements Serializable {

    private static final long serialVersionUID = 9050155126084516300L;

    private String code;
    private String msg;
    private int total_page;//分页总页数
    private int total_count;//总条数
    /**
     * Seconds, not milliseconds; multiply by 1000 before comparing it with
     * System.currentTimeMillis or building a java.util.Date.
     */
    private long systemTime;//服务器时间（秒）

    public String getCode() {
        return code == null ? "" : code;
    }

    public String getMsg() {
        return msg == null ? "" : msg;
    }

    public int getTotal_page() {
        return total_page;
    }

    public int getTotal_count() {
        return total_count;
    }

    public long getSystemTime() {
        return systemTime;
    }
}
