/*
 * Request parameters for the lawyer ranking list. They add an int rank type and an int query type
 * to the BaseParam fields. Both can only be written here and stay 0 until set.
 */
package com.lorvaren.fqls.lawyer.bean.vo.rank;

import com.lorvaren.fqls.lawyer.bean.vo.base.BaseParam;

/**
 * 律师排行榜请求参数
 */
public class RankingParam extends BaseParam {

    private static final long serialVersionUID = 3184799784970792856L;

    private int rankType;
    private int queryType;

    public void setRankType(int rankType) {
        this.rankType = rankType;
    }

    public void setQueryType(int queryType) {
        this.queryType = queryType;
    }
}
