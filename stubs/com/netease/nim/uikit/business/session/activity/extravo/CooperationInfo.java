// Stand-in for the NetEase IM UI kit's CooperationInfo: the cooperation shown in a "coo_chat"
// session. Like OrderInfo, the name goes to setNickname and the collaboration id to
// setConsult_id; uid is the peer lawyer's.
package com.netease.nim.uikit.business.session.activity.extravo;

public class CooperationInfo extends TypeInfoVo {
    private int uid;
    private boolean can_chat;
    private int is_self;
    private int cat_pid;
    private int status;
    private boolean is_accept_coo;
    private int amount;
    private int case_amount;
    private String cat_name;
    private String address;
    private String date;

    public CooperationInfo(int collaboration_id, String name, int uid, boolean can_chat, int is_self,
                           int cat_pid, int status, boolean is_accept_coo, int amount, int case_amount,
                           String cat_name, String address, String date) {
        setConsult_id(collaboration_id);
        setNickname(name);
        this.uid = uid;
        this.can_chat = can_chat;
        this.is_self = is_self;
        this.cat_pid = cat_pid;
        this.status = status;
        this.is_accept_coo = is_accept_coo;
        this.amount = amount;
        this.case_amount = case_amount;
        this.cat_name = cat_name;
        this.address = address;
        this.date = date;
    }

    public int getUid() {
        return uid;
    }

    public boolean isCan_chat() {
        return can_chat;
    }

    public int getIs_self() {
        return is_self;
    }

    public int getStatus() {
        return status;
    }

    public int getAmount() {
        return amount;
    }

    public int getCase_amount() {
        return case_amount;
    }

    public String getCat_name() {
        return cat_name;
    }

    public String getAddress() {
        return address;
    }

    public String getDate() {
        return date;
    }
}
