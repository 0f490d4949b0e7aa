/*
 * Serializable consulting-user value. Its nickname, avator and accid come back from the getters as
 * empty strings when the field is null, so callers can call string methods on them directly.
 */
package com.lorvaren.fqls.lawyer.bean.vo.user;

import java.io.Serializable;

/**
 * 咨询用户
 */
public class UserVO implements Serializable {

    private static final long serialVersionUID = 8496379553304421891L;

    private String nickname;
    private String avator;
    private String accid;

    public String getNickname() {
        return nickname == null ? "" : nickname;
    }

    public String getAvator() {
        return avator == null ? "" : avator;
    }

    public String getAccid() {
        return accid == null ? "" : accid;
    }
}
