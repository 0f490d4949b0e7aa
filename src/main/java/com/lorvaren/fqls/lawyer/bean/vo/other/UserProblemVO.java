/*
 * One FAQ entry: a title and the URL of its page, both returned as empty strings when missing.
 */
package com.lorvaren.fqls.lawyer.bean.vo.other;

import java.io.Serializable;

/**
 * 常见问题
 */
public class UserProblemVO implements Serializable {

    private static final long serialVersionUID = 4324659530581815901L;

    private String title;
    private String problemUrl;

    public String getTitle() {
        return title == null ? "" : title;
    }

    public String getProblemUrl() {
        return problemUrl == null ? "" : problemUrl;
    }
}
