/*
 * Request for adding a review of a lawyer, tying it to a source record and carrying a star rating,
 * review text and tags, on top of what BaseParam carries.
 */
package com.lorvaren.fqls.lawyer.bean.vo.evaluate;

import com.lorvaren.fqls.lawyer.bean.vo.base.BaseParam;

public class AddEvaluateParam extends BaseParam {

    private static final long serialVersionUID = -7810252638204912212L;

    private int lawyer_id;	//1 int N N 律师id
    /**
     * source_id only names a record together with evaluate_source, which says what kind of record
     * the id belongs to, so the two must be set as a pair.
     */
    private int source_id;	//1 int N N 来源ID(询问id, 约见id, 文章id)
    /**
     * Stored as given; this class does not hold the value to the 1-5 range.
     */
    private int star;	    //1 int N N 综合评价星级 1-5
    private String content;	//1 string N N 评价内容
    private int evaluate_source;//:评价来源:1:咨询,2:约见,3:文章
    private String tag;//:评价标签列表，逗号分隔

    public int getLawyer_id() {
        return lawyer_id;
    }

    public void setLawyer_id(int lawyer_id) {
        this.lawyer_id = lawyer_id;
    }

    public int getSource_id() {
        return source_id;
    }

    public void setSource_id(int source_id) {
        this.source_id = source_id;
    }

    public int getStar() {
        return star;
    }

    public void setStar(int star) {
        this.star = star;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getEvaluate_source() {
        return evaluate_source;
    }

    public void setEvaluate_source(int evaluate_source) {
        this.evaluate_source = evaluate_source;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }
}
