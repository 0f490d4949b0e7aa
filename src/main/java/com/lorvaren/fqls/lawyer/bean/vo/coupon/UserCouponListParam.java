/*
 * Paging request for a user's coupon list, adding a usage-status filter and two lawyer-type fields
 * to what BasePageParam carries.
 */
package com.lorvaren.fqls.lawyer.bean.vo.coupon;

import com.lorvaren.fqls.lawyer.bean.vo.base.BasePageParam;

/**
 * 用户优惠券列表Param
 */
public class UserCouponListParam extends BasePageParam {

    private static final long serialVersionUID = 533367691168338877L;

    /**
     * Left unset, this int reads 0, the same value as the first listed state, so an unset filter
     * cannot be told apart from one set on purpose.
     */
    private int status;//优惠券使用状态 0:未使用 1:已使用 2:已过期字段

    private int lawyer_type;//是否普通服务合伙人数据简单化
    //*：业务类型 1 来源为普通合伙人律师 2：来源为服务合伙人  3：来源为工作室  4：来源为分所
    private int sons_type;//对应合伙人

    public int getSons_type() {
        return sons_type;
    }

    public void setSons_type(int sons_type) {
        this.sons_type = sons_type;
    }

    public int getLawyer_type() {
        return lawyer_type;
    }

    public void setLawyer_type(int lawyer_type) {
        this.lawyer_type = lawyer_type;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
