/*
 * Serializable view of one litigation entry together with its lawyer. It holds identifiers,
 * applicant details, case type, two money amounts, an int status, cancel and reject reasons,
 * product, version and channel strings, and several int times. It is a plain holder whose getters
 * and setters store and return values unchanged. LitigationResult carries one instance and
 * LitigationListResult carries a list of them.
 */
package com.lorvaren.fqls.lawyer.bean.vo.litigation;

import java.io.Serializable;
import java.math.BigDecimal;

public class LitigationLawyerVO implements Serializable {

    /**
     * A fixed serial id keeps serialized instances readable across builds as long as the field
     * layout stays compatible; change it only when old serialized forms must be rejected.
     */
    private static final long serialVersionUID = 2906502017163473468L;

    /**
     * Every time field is an int, so each is limited to values up to 2147483647 and reads 0 until
     * set; nothing here converts them.
     */
    private int reject_time;

    private int cancel_time;

    private String lawyer_code;

    private int communica_time;

    private int meet_time;

    private int sign_time;

    /**
     * The two reason strings are independent and may both be null; nothing in this class ties
     * either one to status.
     */
    private String cancel_reason;

    private String reject_reason;

    /**
     * product, version and channel are free strings copied as given, with no format enforced.
     */
    private String product;

    private String version;

    private String channel;

    /**
     * litigation_id matches the field of the same name and type in LitigationParam and
     * UpdateLitigationParam, and lawyer_id and lawyer_code match those in AddLitigationParam, so
     * values can be copied across by name.
     */
    private int litigation_id;

    private int lawyer_id;

    /** 申请人姓名 */
    private String applicant_name;

    /** 申请人电话 */
    private String applicant_phone;

    /** 案件类型 */
    private String types_of_cases;

    /** 状态 */
    private int status;

    /** 案件标的 */
    private BigDecimal case_amount;

    /** 垫款金额 */
    private BigDecimal advance_amount;

    /** 创建时间 */
    private int create_time;

    /**审核时间*/
    private int audit_time;

    /** 所在省，直辖市 */
    private String address;

    public String getLawyer_code() {
        return lawyer_code;
    }

    public void setLawyer_code(String lawyer_code) {
        this.lawyer_code = lawyer_code;
    }

    public int getReject_time() {
        return reject_time;
    }

    public void setReject_time(int reject_time) {
        this.reject_time = reject_time;
    }

    public int getCancel_time() {
        return cancel_time;
    }

    public void setCancel_time(int cancel_time) {
        this.cancel_time = cancel_time;
    }

    public int getCommunica_time() {
        return communica_time;
    }

    public void setCommunica_time(int communica_time) {
        this.communica_time = communica_time;
    }

    public int getMeet_time() {
        return meet_time;
    }

    public void setMeet_time(int meet_time) {
        this.meet_time = meet_time;
    }

    public int getSign_time() {
        return sign_time;
    }

    public void setSign_time(int sign_time) {
        this.sign_time = sign_time;
    }

    public String getCancel_reason() {
        return cancel_reason;
    }

    public void setCancel_reason(String cancel_reason) {
        this.cancel_reason = cancel_reason;
    }

    public String getReject_reason() {
        return reject_reason;
    }

    public void setReject_reason(String reject_reason) {
        this.reject_reason = reject_reason;
    }

    public String getProduct() {
        return product;
    }

    public void setProduct(String product) {
        this.product = product;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public int getLitigation_id() {
        return litigation_id;
    }

    public void setLitigation_id(int litigation_id) {
        this.litigation_id = litigation_id;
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
     * Status is a bare int with no constants or checks here, set and read as given.
     */
    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Both amounts are BigDecimal and may be null, so callers comparing or summing them must
     * handle null. Use compareTo rather than equals when the scale may differ.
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

    public int getCreate_time() {
        return create_time;
    }

    public void setCreate_time(int create_time) {
        this.create_time = create_time;
    }

    public int getAudit_time() {
        return audit_time;
    }

    public void setAudit_time(int audit_time) {
        this.audit_time = audit_time;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}
