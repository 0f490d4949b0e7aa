/*
 * One collaboration as the server returns it: the post's details, the publishing lawyer in
 * lawyerVO and the lawyers who joined in lawyerCollaborationRelVOList. Text getters map null to an
 * empty string, while the amounts, lawyerVO and the list come back as stored and may be null.
 */
package com.lorvaren.fqls.lawyer.bean.vo.collaboration;

import com.lorvaren.fqls.lawyer.bean.vo.lawyer.LawyerVO;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

/**
 * 律师合作；status 0 竞标中, 1 已定标, 2 已结束；is_self 1 自己发布
 */
public class LawyerCollaborationVO implements Serializable {

    private static final long serialVersionUID = 2770618365432657757L;

    private int collaboration_id;
    /**
     * Compare against the values in the class comment; an absent status reads as 0.
     */
    private int status;
    /**
     * Only 1 marks the current user's own post; any other value, including 0 when absent, means
     * another lawyer's.
     */
    private int is_self;
    private int cat_pid;
    private String cat_pname;
    private String cat_name;
    private String province;
    private String city;
    private String address;
    private String date;
    private String describe;
    private String ctime_str;
    private BigDecimal amount;
    private BigDecimal case_amount;
    /**
     * View and participant counters; both read 0 when the reply leaves them out.
     */
    private int visit_num;
    private int join_num;
    private LawyerVO lawyerVO;
    private List<LawyerCollaborationRelVO> lawyerCollaborationRelVOList;

    public int getCollaboration_id() {
        return collaboration_id;
    }

    public int getStatus() {
        return status;
    }

    public int getIs_self() {
        return is_self;
    }

    public int getCat_pid() {
        return cat_pid;
    }

    public String getCat_pname() {
        return cat_pname == null ? "" : cat_pname;
    }

    public String getCat_name() {
        return cat_name == null ? "" : cat_name;
    }

    public String getProvince() {
        return province == null ? "" : province;
    }

    public String getCity() {
        return city == null ? "" : city;
    }

    public String getAddress() {
        return address == null ? "" : address;
    }

    public String getDate() {
        return date == null ? "" : date;
    }

    public String getDescribe() {
        return describe == null ? "" : describe;
    }

    public String getCtime_str() {
        return ctime_str == null ? "" : ctime_str;
    }

    /**
     * amount and case_amount may be null, so check them before calling compareTo or toPlainString.
     */
    public BigDecimal getAmount() {
        return amount;
    }

    public BigDecimal getCase_amount() {
        return case_amount;
    }

    public int getVisit_num() {
        return visit_num;
    }

    public int getJoin_num() {
        return join_num;
    }

    public LawyerVO getLawyerVO() {
        return lawyerVO;
    }

    /**
     * May be null; the getter does not substitute an empty list.
     */
    public List<LawyerCollaborationRelVO> getLawyerCollaborationRelVOList() {
        return lawyerCollaborationRelVOList;
    }
}
