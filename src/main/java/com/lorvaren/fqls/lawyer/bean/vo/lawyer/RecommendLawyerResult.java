/*
 * Result object that adds a list of LawyerVO entries, an int flag and a long count to BaseResult.
 * Each field has a plain getter and setter that store and return the value unchanged, and the list
 * is held by reference.
 */
package com.lorvaren.fqls.lawyer.bean.vo.lawyer;

import com.lorvaren.fqls.lawyer.bean.vo.base.BaseResult;

import java.util.List;

public class RecommendLawyerResult extends BaseResult {
    private static final long serialVersionUID = -2782141745731042152L;
    private int is_pop;
    private List<LawyerVO> lawyerVOList;
    private long user_num;

    public int getIs_pop() {
        return is_pop;
    }

    public void setIs_pop(int is_pop) {
        this.is_pop = is_pop;
    }

    public List<LawyerVO> getLawyerVOList() {
        return lawyerVOList;
    }

    public void setLawyerVOList(List<LawyerVO> lawyerVOList) {
        this.lawyerVOList = lawyerVOList;
    }

    public void setUser_num(long user_num) {
        this.user_num = user_num;
    }

    public long getUser_num() {
        return user_num;
    }
}
