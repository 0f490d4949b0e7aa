/*
 * Adds paging to a request; both fields are ints, so a page that is never set stays 0 rather than
 * 1.
 */
package com.lorvaren.fqls.lawyer.bean.vo.base;

/**
 * Paged request: page number (from 1) and rows per page.
 */
public class BasePageParam extends BaseParam {

    private static final long serialVersionUID = 5349499456564571812L;

    private int page;
    private int page_size;

    public void setPage(int page) {
        this.page = page;
    }

    public void setPage_size(int page_size) {
        this.page_size = page_size;
    }
}
