/*
 * Carries a status reply as bare public fields with no getters, so a time or msg the reply leaves
 * out stays null rather than empty.
 */
package com.lorvaren.fqls.lawyer.base;

import java.io.Serializable;

/**
 * Status-style response read by StatusCallback: status 0 is success, time is the server time in
 * seconds as text, msg is the error text otherwise.
 */
public class BaseBean implements Serializable {

    private static final long serialVersionUID = 3170561426337914826L;

    public int status;
    public String time;
    public String msg;
}
