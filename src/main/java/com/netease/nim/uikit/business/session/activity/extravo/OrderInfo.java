/*
 * Holds the details of one order: avatar, business text, distance and four int status and time
 * values, on top of the nickname and consult id kept by TypeInfoVo. Callers either pass everything
 * to the full constructor or start empty and fill fields through the setters, and no value is
 * checked or converted on the way in.
 */
package com.netease.nim.uikit.business.session.activity.extravo;

public class OrderInfo extends TypeInfoVo {

    public int getConfimStatus() {
        return confimStatus;
    }

    public void setConfimStatus(int confimStatus) {
        this.confimStatus = confimStatus;
    }

    public int getEndTime() {
        return endTime;
    }

    public void setEndTime(int endTime) {
        this.endTime = endTime;
    }

    public int getChatStep() {
        return chatStep;
    }

    public void setChatStep(int chatStep) {
        this.chatStep = chatStep;
    }

    public int getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(int orderStatus) {
        this.orderStatus = orderStatus;
    }

    private int confimStatus;

    /**
     * Leaves every int field at 0 and every String field null until a setter is called.
     */
    public OrderInfo() {
    }

    private int orderStatus;
    private int chatStep;
    private int endTime;

    /**
     * Nickname and consult id go through the inherited setters because their fields belong to
     * TypeInfoVo, while the other arguments are stored exactly as given, with no range check.
     */
    public OrderInfo(String avator, String orderBusiness, String distance, String nickName, int consult_id, int orderStatus, int chatStep,int endTime,int confimStatus) {
        this.avator = avator;
        this.orderBusiness = orderBusiness;
        this.distance = distance;
        setNickname(nickName);
        setConsult_id(consult_id);
        this.orderStatus = orderStatus;
        this.chatStep = chatStep;
        this.endTime = endTime;
        this.confimStatus = confimStatus;
    }

    private String avator;
    private String orderBusiness;
    private String distance;

    public String getAvator() {
        return avator;
    }

    public void setAvator(String avator) {
        this.avator = avator;
    }

    public String getOrderBusiness() {
        return orderBusiness;
    }

    public void setOrderBusiness(String orderBusiness) {
        this.orderBusiness = orderBusiness;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

}
