/*
 * Serializable lookup entry with an id, a name, an abbreviation and two wage amounts. String
 * getters return an empty string for null, the BigDecimal getters may return null, and cid reads 0
 * when unset.
 */
package com.lorvaren.fqls.lawyer.bean.vo.calculate;

import java.io.Serializable;
import java.math.BigDecimal;

public class CommonTypeVO implements Serializable {

    private static final long serialVersionUID = -7541689309197227599L;
    // 序号
    private int cid;
    // 名称
    private String cname;
    // 简写
    private String en;
    // 平均工资
    private BigDecimal average_wage;
    // 最低工资
    private BigDecimal minimum_wage;

    public int getCid() {
        return cid;
    }

    public void setCid(int cid) {
        this.cid = cid;
    }

    public String getCname() {
        return cname == null ? "" : cname;
    }

    public void setCname(String cname) {
        this.cname = cname;
    }

    public String getEn() {
        return en == null ? "" : en;
    }

    public void setEn(String en) {
        this.en = en;
    }

    /**
     * The getter and setter names keep the underscored field names as they stand.
     */
    public BigDecimal getAverage_wage() {
        return average_wage;
    }

    public void setAverage_wage(BigDecimal average_wage) {
        this.average_wage = average_wage;
    }

    public BigDecimal getMinimum_wage() {
        return minimum_wage;
    }

    public void setMinimum_wage(BigDecimal minimum_wage) {
        this.minimum_wage = minimum_wage;
    }
}
