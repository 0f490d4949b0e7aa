/*
 * Sends only the inherited baseInfo; it adds no fields of its own.
 */
package com.lorvaren.fqls.lawyer.bean.vo.banner;

import com.lorvaren.fqls.lawyer.bean.vo.base.BaseParam;

/**
 * 律师首页 banner 请求参数
 */
public class BannerParam extends BaseParam {

    private static final long serialVersionUID = 2330068275048424766L;
}
