/*
 * Holds one call record entry: relation number, subscribe time, call direction, record flag,
 * caller and callee numbers and a subscription id as strings, plus duration and maximum duration
 * as ints. String getters map null to an empty string, while the two int fields report 0 when
 * absent. The fields follow the accessors, which does not affect behaviour.
 */
package com.lorvaren.fqls.lawyer.bean.vo.virtual;

import java.io.Serializable;

//订阅通话记录
public class HuaWeiNumberVO implements Serializable {

	 
	private static final long serialVersionUID = -2549930457846353184L;

	/**
	 * relationNum is kept as one whole string; nothing in this class splits it into the parts its
	 * format comment shows, so callers must do their own parsing.
	 */
	public String getRelationNum() {
		return relationNum==null?"":relationNum;
	}

	public void setRelationNum(String relationNum) {
		this.relationNum = relationNum;
	}

	public String getSubscribeTime() {
		return subscribeTime==null?"":subscribeTime;
	}

	public void setSubscribeTime(String subscribeTime) {
		this.subscribeTime = subscribeTime;
	}

	public int getDuration() {
		return duration;
	}

	public void setDuration(int duration) {
		this.duration = duration;
	}

	public String getCallDirection() {
		return callDirection==null?"":callDirection;
	}

	public void setCallDirection(String callDirection) {
		this.callDirection = callDirection;
	}

	public String getRecordFlag() {
		return recordFlag==null?"":recordFlag;
	}

	public void setRecordFlag(String recordFlag) {
		this.recordFlag = recordFlag;
	}

	public String getCallerNum() {
		return callerNum==null?"":callerNum;
	}

	public void setCallerNum(String callerNum) {
		this.callerNum = callerNum;
	}

	public String getCalleeNum() {
		return calleeNum==null?"":calleeNum;
	}

	public void setCalleeNum(String calleeNum) {
		this.calleeNum = calleeNum;
	}

	public int getMaxDuration() {
		return maxDuration;
	}

	public void setMaxDuration(int maxDuration) {
		this.maxDuration = maxDuration;
	}

	public String getSubscriptionId() {
		return subscriptionId==null?"":subscriptionId;
	}

	public void setSubscriptionId(String subscriptionId) {
		this.subscriptionId = subscriptionId;
	}
 
	 
	//AxY-xB_calleeNum_xB
	private String relationNum;

	private String subscribeTime;
	//呼叫时长
	private int duration;
	//FWD
	private String callDirection;
	// S
	private String recordFlag;

	private String callerNum;
	private String calleeNum;
	/**
	 * Like duration, this is a primitive int that stays 0 when missing, so a 0 does not by itself
	 * show that a limit was reported.
	 */
	private int maxDuration;

	private String subscriptionId;


}
