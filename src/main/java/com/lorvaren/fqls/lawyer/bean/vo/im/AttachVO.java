/*
 * Declares no fields, so it carries no attachment data itself.
 */
package com.lorvaren.fqls.lawyer.bean.vo.im;

import java.io.Serializable;

/**
 * IM 消息附件
 */
public class AttachVO implements Serializable {

    private static final long serialVersionUID = 7885871117218098180L;
}
