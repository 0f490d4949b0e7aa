/*
 * Holds one call event notification: identifiers, caller and called numbers in plain and raw form,
 * the virtual number, event name and timestamp, recording flag, and closing details such as
 * duration, bind id, start time and release reason. Every field is a String, and each getter turns
 * null into an empty string, so readers never receive null but cannot tell an absent value from an
 * empty one. The fields are declared between groups of accessors rather than at the top; this
 * ordering has no effect on behaviour.
 */
package com.lorvaren.fqls.lawyer.bean.vo.virtual;

import java.io.Serializable;

public class HuaWeiNotifyCallVO implements Serializable {

	
	/**
	 * This id matches the one in HuaWeiFeeInfoVO, which is harmless because Java checks it only
	 * against serialized data of this same class.
	 */
	private static final long serialVersionUID = 1627269920463638030L;

	public String getAppKey() {
		return appKey==null?"":appKey;
	}
	public void setAppKey(String appKey) {
		this.appKey = appKey;
	}
	public String getCallIdentifier() {
		return callIdentifier==null?"":callIdentifier;
	}
	public void setCallIdentifier(String callIdentifier) {
		this.callIdentifier = callIdentifier;
	}
	/**
	 * notificationMode is a String, so comparisons against the mode codes listed at its field must
	 * use strings such as "1", not ints; an absent mode yields "".
	 */
	public String getNotificationMode() {
		return notificationMode==null?"":notificationMode;
	}
	public void setNotificationMode(String notificationMode) {
		this.notificationMode = notificationMode;
	}
	public String getCalling() {
		return calling==null?"":calling;
	}
	public void setCalling(String calling) {
		this.calling = calling;
	}
	public String getCalled() {
		return called==null?"":called;
	}
	public void setCalled(String called) {
		this.called = called;
	}
	public String getVirtualNumber() {
		return virtualNumber==null?"":virtualNumber;
	}
	public void setVirtualNumber(String virtualNumber) {
		this.virtualNumber = virtualNumber;
	}
 

	private String appKey;
	private String callIdentifier;
	// 1: VNGW：订阅所有呼叫;
	// 2: VNGW主叫订阅呼叫; 3: VNGW被叫订阅呼叫
	private String notificationMode;
	private String calling;
	private String called;
	private String virtualNumber;
	public String getEvent() {
		return event==null?"":event;
	}
	public void setEvent(String event) {
		this.event = event;
	}
	public String getTimestamp() {
		return timestamp==null?"":timestamp;
	}
	public void setTimestamp(String timestamp) {
		this.timestamp = timestamp;
	}
	public String getIsRecord() {
		return isRecord==null?"":isRecord;
	}
	public void setIsRecord(String isRecord) {
		this.isRecord = isRecord;
	}
	public String getRawCalling() {
		return rawCalling==null?"":rawCalling;
	}
	public void setRawCalling(String rawCalling) {
		this.rawCalling = rawCalling;
	}
	public String getRawCallingNOA() {
		return rawCallingNOA==null?"":rawCallingNOA;
	}
	public void setRawCallingNOA(String rawCallingNOA) {
		this.rawCallingNOA = rawCallingNOA;
	}
	public String getRawCalled() {
		return rawCalled==null?"":rawCalled;
	}
	public void setRawCalled(String rawCalled) {
		this.rawCalled = rawCalled;
	}
	public String getRawCalledNOA() {
		return rawCalledNOA==null?"":rawCalledNOA;
	}
	public void setRawCalledNOA(String rawCalledNOA) {
		this.rawCalledNOA = rawCalledNOA;
	}
	public String getUniqueId() {
		return uniqueId==null?"":uniqueId;
	}
	public void setUniqueId(String uniqueId) {
		this.uniqueId = uniqueId;
	}
	private String event;
	private String timestamp;
	/**
	 * isRecord is a String rather than a boolean, so callers compare its text, and a missing value
	 * yields "" rather than false.
	 */
	private String isRecord;
	private String rawCalling;
	private String rawCallingNOA;
	private String rawCalled;
	private String rawCalledNOA;
	private String uniqueId;
	/**
	 * duration is a String here, while HuaWeiNumberVO keeps duration as an int, so it must be
	 * parsed before any arithmetic; an absent value gives "", which fails integer parsing.
	 */
	public String getDuration() {
		return duration==null?"":duration;
	}
	public void setDuration(String duration) {
		this.duration = duration;
	}
	public String getBindID() {
		return bindID==null?"":bindID;
	}
	public void setBindID(String bindID) {
		this.bindID = bindID;
	}
	public String getStartTime() {
		return startTime==null?"":startTime;
	}
	public void setStartTime(String startTime) {
		this.startTime = startTime;
	}
	public String getReleaseReason() {
		return releaseReason==null?"":releaseReason;
	}
	public void setReleaseReason(String releaseReason) {
		this.releaseReason = releaseReason;
	}
	private String duration;
	private String bindID;
	private String startTime;
	private String releaseReason;


}
