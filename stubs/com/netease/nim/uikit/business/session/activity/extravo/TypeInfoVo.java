// Stand-in for the NetEase IM UI kit's TypeInfoVo: what a chat session is about (the peer's name
// and the order or cooperation id), handed to the chat screen as an intent extra.
package com.netease.nim.uikit.business.session.activity.extravo;

import java.io.Serializable;

public class TypeInfoVo implements Serializable {
    private String nickname;
    private int consult_id;

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public int getConsult_id() {
        return consult_id;
    }

    public void setConsult_id(int consult_id) {
        this.consult_id = consult_id;
    }
}
