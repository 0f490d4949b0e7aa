/*
 * Holds one page of notices on top of the shared reply fields; getNoticeList may return null.
 */
package com.lorvaren.fqls.lawyer.bean.vo.notice;

import com.lorvaren.fqls.lawyer.bean.vo.base.BaseResult;

import java.util.List;

/**
 * 公告列表结果
 */
public class NoticeListResult extends BaseResult {

    private static final long serialVersionUID = -6606517335185876756L;

    private List<NoticeVO> noticeList;

    public List<NoticeVO> getNoticeList() {
        return noticeList;
    }
}
