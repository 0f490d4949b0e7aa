/*
 * One user review: the reviewer's name and avatar, the text and star count, and the tags chosen.
 * Text getters never return null, but getTagList may.
 */
package com.lorvaren.fqls.lawyer.bean.vo.evaluate;

import java.io.Serializable;
import java.util.List;

/**
 * 用户评价；order_type 1 电话, 其他 图文
 */
public class EvaluateVO implements Serializable {

    private static final long serialVersionUID = -747928045326846695L;

    private String nickname;
    private String ctime_date;
    private String content;
    /**
     * An absent value reads as 0 and, not being 1, falls under 图文 by the class comment.
     */
    private int order_type;
    private String cname;
    private String avator;
    private int star;
    private List<EvaluateTagVO> tagList;

    public String getNickname() {
        return nickname == null ? "" : nickname;
    }

    public String getCtime_date() {
        return ctime_date == null ? "" : ctime_date;
    }

    public String getContent() {
        return content == null ? "" : content;
    }

    public int getOrder_type() {
        return order_type;
    }

    public String getCname() {
        return cname == null ? "" : cname;
    }

    public String getAvator() {
        return avator == null ? "" : avator;
    }

    public int getStar() {
        return star;
    }

    public List<EvaluateTagVO> getTagList() {
        return tagList;
    }
}
