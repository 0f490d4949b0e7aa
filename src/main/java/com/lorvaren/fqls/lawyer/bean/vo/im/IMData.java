/*
 * Declares no fields, so it carries no account data itself.
 */
package com.lorvaren.fqls.lawyer.bean.vo.im;

import java.io.Serializable;

/**
 * IM 账号信息
 */
public class IMData implements Serializable {

    private static final long serialVersionUID = -3404205591379344013L;
}
