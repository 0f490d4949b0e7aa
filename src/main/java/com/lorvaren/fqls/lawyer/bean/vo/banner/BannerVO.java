/*
 * Describes one banner or popup as sent by the server, read through getters that turn null text
 * into empty strings.
 */
package com.lorvaren.fqls.lawyer.bean.vo.banner;

import java.io.Serializable;

/**
 * banner / 弹窗。type: none, link, rank, invite, casefee, tools, other；
 * bounced_type: 1 每天 bounced_count 次, 2 共 bounced_count 次, 3 不限次数
 */
public class BannerVO implements Serializable {

    private static final long serialVersionUID = 6643426600189062090L;

    private int banner_id;
    /**
     * Read together with bounced_type: with type 1 and a count of 2 the popup may show twice each
     * day, while with type 2 the same 2 caps it at two showings in all.
     */
    private int bounced_count;
    private int bounced_type;
    /**
     * Selects what a tap does; compare against getType, which gives an empty string rather than
     * null when the field is absent.
     */
    private String type;
    private String link;
    private String title;
    private String pic_path;

    public int getBanner_id() {
        return banner_id;
    }

    public int getBounced_count() {
        return bounced_count;
    }

    public int getBounced_type() {
        return bounced_type;
    }

    public String getType() {
        return type == null ? "" : type;
    }

    public String getLink() {
        return link == null ? "" : link;
    }

    public String getTitle() {
        return title == null ? "" : title;
    }

    public String getPic_path() {
        return pic_path == null ? "" : pic_path;
    }
}
