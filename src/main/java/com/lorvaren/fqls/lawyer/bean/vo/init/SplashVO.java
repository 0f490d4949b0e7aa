/*
 * One splash-screen entry with its picture, link and tap type, plus a display window. Compare the
 * window with a clock in seconds: 1,500,000 ms is 1,500 s, which lies inside a window with start
 * 1000 and end 2000.
 */
package com.lorvaren.fqls.lawyer.bean.vo.init;

import java.io.Serializable;

/**
 * 启动页；start_time/end_time are epoch seconds, both 0 means always.
 */
public class SplashVO implements Serializable {

    private static final long serialVersionUID = 2450867361412293895L;

    private int id;
    private long start_time;
    private long end_time;
    private String pic_path;
    private String link;
    private String type;

    public int getId() {
        return id;
    }

    public long getStart_time() {
        return start_time;
    }

    public long getEnd_time() {
        return end_time;
    }

    public String getPic_path() {
        return pic_path == null ? "" : pic_path;
    }

    public String getLink() {
        return link == null ? "" : link;
    }

    public String getType() {
        return type == null ? "" : type;
    }
}
