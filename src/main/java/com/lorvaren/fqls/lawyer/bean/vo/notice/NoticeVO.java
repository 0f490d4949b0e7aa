/*
 * One notice reduced to its text; a missing content reads as an empty string.
 */
package com.lorvaren.fqls.lawyer.bean.vo.notice;

import java.io.Serializable;

/**
 * 公告
 */
public class NoticeVO implements Serializable {

    private static final long serialVersionUID = -3545163930247129803L;

    private String content;

    public String getContent() {
        return content == null ? "" : content;
    }
}
