/*
 * Request object for creating a litigation entry. It names the lawyer by both a string code and an
 * int id, and carries the applicant's name and phone, the case type, two money amounts and a
 * province-level address. Fields are stored exactly as set, with no checks.
 */
package com.lorvaren.fqls.lawyer.bean.vo.litigation;

import com.lorvaren.fqls.lawyer.bean.vo.base.BaseParam;

import java.math.BigDecimal;

public class AddLitigationParam extends BaseParam {
    private static final long serialVersionUID = 7229836846982458692L;

    private String lawyer_code;
    /**
     * An int that reads 0 when the request never sets it, so 0 cannot be told apart from an absent
     * id here.
     */
    private int lawyer_id;
    /** 申请人姓名 */
    private String applicant_name;

    /** 申请人电话 */
    private String applicant_phone;

    /** 案件类型 */
    private String types_of_cases;

    /** 案件标的 */
    private BigDecimal case_amount;

    /** 垫款金额 */
    private BigDecimal advance_amount;

    /** 所在省，直辖市 */
    private String address;


    /**
     * lawyer_code and lawyer_id are independent values; nothing here checks that they refer to the
     * same lawyer.
     */
    public String getLawyer_code() {
        return lawyer_code;
    }

    public void setLawyer_code(String lawyer_code) {
        this.lawyer_code = lawyer_code;
    }

    public int getLawyer_id() {
        return lawyer_id;
    }

    public void setLawyer_id(int lawyer_id) {
        this.lawyer_id = lawyer_id;
    }

    public String getApplicant_name() {
        return applicant_name;
    }

    public void setApplicant_name(String applicant_name) {
        this.applicant_name = applicant_name;
    }

    public String getApplicant_phone() {
        return applicant_phone;
    }

    public void setApplicant_phone(String applicant_phone) {
        this.applicant_phone = applicant_phone;
    }

    public String getTypes_of_cases() {
        return types_of_cases;
    }

    public void setTypes_of_cases(String types_of_cases) {
        this.types_of_cases = types_of_cases;
    }

    /**
     * The amounts are BigDecimal, so decimal money values keep their exact digits; both are null
     * until set.
     */
    public BigDecimal getCase_amount() {
        return case_amount;
    }

    public void setCase_amount(BigDecimal case_amount) {
        this.case_amount = case_amount;
    }

    public BigDecimal getAdvance_amount() {
        return advance_amount;
    }

    public void setAdvance_amount(BigDecimal advance_amount) {
        this.advance_amount = advance_amount;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}
