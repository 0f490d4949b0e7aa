/*
 * One case-package price: the current and the original amount as BigDecimal, plus the rule text.
 */
package com.lorvaren.fqls.lawyer.bean.vo.casefee;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * 案源套餐价格
 */
public class CaseFeeVO implements Serializable {

    private static final long serialVersionUID = 2378688384816237324L;

    private BigDecimal price;
    private BigDecimal original_price;
    private String rule;

    /**
     * Unlike getRule, both amounts are returned as stored and may be null.
     */
    public BigDecimal getPrice() {
        return price;
    }

    public BigDecimal getOriginal_price() {
        return original_price;
    }

    public String getRule() {
        return rule == null ? "" : rule;
    }
}
