/*
 * One message row: ids, type and reward_type as ints, the text fields through getters that return
 * an empty string, and amount as an exact BigDecimal. The class comment's rule works like this:
 * reward_type 2 is above 0, so that message counts as a red packet, while 0 does not.
 */
package com.lorvaren.fqls.lawyer.bean.vo.message;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * 系统 / 红包消息；reward_type > 0 为红包
 */
public class MessageVO implements Serializable {

    private static final long serialVersionUID = -3057747189248003140L;

    private int message_id;
    private int object_id;
    private int type;
    private int reward_type;
    private String content;
    private String ctime_date;
    private String img;
    private String link_address;
    private BigDecimal amount;

    public int getMessage_id() {
        return message_id;
    }

    public int getObject_id() {
        return object_id;
    }

    public int getType() {
        return type;
    }

    public int getReward_type() {
        return reward_type;
    }

    public String getContent() {
        return content == null ? "" : content;
    }

    public String getCtime_date() {
        return ctime_date == null ? "" : ctime_date;
    }

    public String getImg() {
        return img == null ? "" : img;
    }

    public String getLink_address() {
        return link_address == null ? "" : link_address;
    }

    /**
     * May be null; the getter adds no default.
     */
    public BigDecimal getAmount() {
        return amount;
    }
}
