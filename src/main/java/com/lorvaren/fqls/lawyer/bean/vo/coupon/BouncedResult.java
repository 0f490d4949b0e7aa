/*
 * Home popup reply: priority decides the action, and bannerVOList holds the candidates, of which
 * priority 2 uses the first.
 */
package com.lorvaren.fqls.lawyer.bean.vo.coupon;

import com.lorvaren.fqls.lawyer.bean.vo.banner.BannerVO;
import com.lorvaren.fqls.lawyer.bean.vo.base.BaseResult;

import java.util.List;

/**
 * 首页弹窗结果；priority 2 shows the first banner as a dialog.
 */
public class BouncedResult extends BaseResult {

    private static final long serialVersionUID = -2234366252173057973L;

    private int priority;
    private List<BannerVO> bannerVOList;

    public int getPriority() {
        return priority;
    }

    /**
     * May be null or empty, so check it before reading element 0.
     */
    public List<BannerVO> getBannerVOList() {
        return bannerVOList;
    }
}
