/*
 * Serializable ranking-tip value that is read through getters only. None of its getters returns
 * null: an unset type, link, img or tips reads as an empty string.
 */
package com.lorvaren.fqls.lawyer.bean.vo.rank;

import java.io.Serializable;

/**
 * 排行榜提示；type "link" opens link
 */
public class RankTipsVO implements Serializable {

    private static final long serialVersionUID = 509544417167360823L;

    private String type;
    private String link;
    private String img;
    private String tips;

    public String getType() {
        // The empty-string fallback lets callers compare the type with "link" without checking for
        // null first.
        return type == null ? "" : type;
    }

    public String getLink() {
        return link == null ? "" : link;
    }

    public String getImg() {
        return img == null ? "" : img;
    }

    public String getTips() {
        return tips == null ? "" : tips;
    }
}
