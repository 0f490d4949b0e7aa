/*
 * One review tag with how many times it was given; a missing tag reads as empty text.
 */
package com.lorvaren.fqls.lawyer.bean.vo.evaluate;

import java.io.Serializable;

/**
 * 评价标签及次数
 */
public class EvaluateTagVO implements Serializable {

    private static final long serialVersionUID = 4010113858200720248L;

    private String tag;
    private int num;

    public String getTag() {
        return tag == null ? "" : tag;
    }

    public int getNum() {
        return num;
    }
}
