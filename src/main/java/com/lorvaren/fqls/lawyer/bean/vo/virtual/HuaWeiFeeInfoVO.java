/*
 * Holds one entry of the feeLst list carried by HuaWeiNotifyVO, describing a single call leg with
 * its numbers, times, failure reasons and recording storage details. Every String getter turns
 * null into an empty string, so callers can compare or print values without null checks. The four
 * int fields (direction, fwdUnaswRsn, ttsTransDuration, ttsPlayTimes) report 0 when they were
 * never set. Times and codes are kept as the strings received and are not parsed or validated
 * here.
 */
package com.lorvaren.fqls.lawyer.bean.vo.virtual;

import java.io.Serializable;

//通知里的feeInfo对象，订阅里的recordInfo对象也在里面
public class HuaWeiFeeInfoVO implements Serializable {

	
	/**
	 * The same serialVersionUID value appears in HuaWeiNotifyCallVO and HuaWeiNotifyVO; this
	 * causes no clash, because the id is only checked against serialized data of this same class.
	 */
	private static final long serialVersionUID = 1627269920463638030L;
 
	//订阅的返回值中，没有这个direction字段
	private int direction;  //呼叫方向  (0:呼入，1:呼出)
	
	private String spId; //由系统分配的NOOP ID
 
	private String appKey;//应用关键字，登录统一认证获得
 
	private String icid;  //本次呼叫业务的唯一ID，通过绑定时可返回，用于话单与业务的信令关联
	private String bindNum; //主叫号码 或被叫号码
	private String sessionId; //主被叫双向唯一Id
	private String callerNum; //主叫号码
	private String calleeNum; //被叫号码
	private String fwdDisplayNum; //被转接号码
	private String fwdDstNum;//转接呼叫目的号码
	/**
	 * Like the other time fields, this is kept as received; any ordering or duration between
	 * times, such as callInTime to callEndTime, has to be computed by the caller after parsing.
	 */
	private String callInTime; //接入呼叫时间
	private String fwdStartTime;  //转接呼叫开播放回铃音时间
	private String fwdAlertingTime;  //转接后被叫振铃时间
	private String fwdAnswerTime;//转接后被叫应答时间
	private String callEndTime;//呼叫结束时间
	/**
	 * Unlike ulFailReason and callOutUnaswRsn, which are strings that come back as "" when absent,
	 * this reason is an int, so a missing value reads as 0.
	 */
	private int fwdUnaswRsn;//转接后被叫未应答原因
	private String failTime;//呼叫失败时间
	private String ulFailReason;//呼叫失败原因值
	private String sipStatusCode;//Sip流程的最终响应码
	/**
	 * The getter returns "" when no flag was set, which matches neither "S" nor "F", so code
	 * checking for success must not treat anything other than "F" as success.
	 */
	private String recordFlag;//录音文件状态(S:成功，F:失败)
	private String recordStartTime;//录音开始时间
	/**
	 * The domain, bucket name and object name together locate a recording; DownloadParam holds
	 * recordDomain and recordObjectName fields of the same names.
	 */
	private String recordObjectName;//录音文件存储服务key
	private String recordBucketName;//录音文件存储服务对应的key
	private String recordDomain;//录音文件存储服务域名
	private String serviceType;//业务码
	private String hostName;//服务标识
	private String subscriptionId;//订阅的唯一标识
	private String callOutUnaswRsn;//呼出呼叫未应答原因
	/**
	 * Both TTS counters are primitive ints, so they read 0 both when reported as zero and when not
	 * present at all.
	 */
	private int ttsTransDuration;//工程电话翻译时长
	private int ttsPlayTimes;//TTS合成播放次数
	
	//订阅的返回值中，没有这个mptyId
	private String mptyId;//多方呼叫标识
	
	/**
	 * direction is a primitive int, so when it is absent it holds 0, the same number used for an
	 * inbound call.
	 */
	public int getDirection() {
		return direction;
	}
	public void setDirection(int direction) {
		this.direction = direction;
	}
	public String getSpId() {
		// A null field comes back as "", so an unset value and an empty string look the same to
		// callers; the setters store null unchanged, and only the getters do this mapping.
		return spId==null?"":spId;
	}
	public void setSpId(String spId) {
		this.spId = spId;
	}
	public String getAppKey() {
		return appKey==null?"":appKey;
	}
	public void setAppKey(String appKey) {
		this.appKey = appKey;
	}
	public String getIcid() {
		return icid==null?"":icid;
	}
	public void setIcid(String icid) {
		this.icid = icid;
	}
	public String getBindNum() {
		return bindNum==null?"":bindNum;
	}
	public void setBindNum(String bindNum) {
		this.bindNum = bindNum;
	}
	public String getSessionId() {
		return sessionId==null?"":sessionId;
	}
	public void setSessionId(String sessionId) {
		this.sessionId = sessionId;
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
	public String getFwdDisplayNum() {
		return fwdDisplayNum==null?"":fwdDisplayNum;
	}
	public void setFwdDisplayNum(String fwdDisplayNum) {
		this.fwdDisplayNum = fwdDisplayNum;
	}
	public String getFwdDstNum() {
		return fwdDstNum==null?"":fwdDstNum;
	}
	public void setFwdDstNum(String fwdDstNum) {
		this.fwdDstNum = fwdDstNum;
	}
	public String getCallInTime() {
		return callInTime==null?"":callInTime;
	}
	public void setCallInTime(String callInTime) {
		this.callInTime = callInTime;
	}
	public String getFwdStartTime() {
		return fwdStartTime==null?"":fwdStartTime;
	}
	public void setFwdStartTime(String fwdStartTime) {
		this.fwdStartTime = fwdStartTime;
	}
	public String getFwdAlertingTime() {
		return fwdAlertingTime==null?"":fwdAlertingTime;
	}
	public void setFwdAlertingTime(String fwdAlertingTime) {
		this.fwdAlertingTime = fwdAlertingTime;
	}
	public String getFwdAnswerTime() {
		return fwdAnswerTime==null?"":fwdAnswerTime;
	}
	public void setFwdAnswerTime(String fwdAnswerTime) {
		this.fwdAnswerTime = fwdAnswerTime;
	}
	public String getCallEndTime() {
		return callEndTime==null?"":callEndTime;
	}
	public void setCallEndTime(String callEndTime) {
		this.callEndTime = callEndTime;
	}
	public int getFwdUnaswRsn() {
		return fwdUnaswRsn;
	}
	public void setFwdUnaswRsn(int fwdUnaswRsn) {
		this.fwdUnaswRsn = fwdUnaswRsn;
	}
	public String getFailTime() {
		return failTime==null?"":failTime;
	}
	public void setFailTime(String failTime) {
		this.failTime = failTime;
	}
	public String getUlFailReason() {
		return ulFailReason==null?"":ulFailReason;
	}
	public void setUlFailReason(String ulFailReason) {
		this.ulFailReason = ulFailReason;
	}
	public String getSipStatusCode() {
		return sipStatusCode==null?"":sipStatusCode;
	}
	public void setSipStatusCode(String sipStatusCode) {
		this.sipStatusCode = sipStatusCode;
	}
	public String getRecordFlag() {
		return recordFlag==null?"":recordFlag;
	}
	public void setRecordFlag(String recordFlag) {
		this.recordFlag = recordFlag;
	}
	public String getRecordStartTime() {
		return recordStartTime==null?"":recordStartTime;
	}
	public void setRecordStartTime(String recordStartTime) {
		this.recordStartTime = recordStartTime;
	}
	public String getRecordObjectName() {
		return recordObjectName==null?"":recordObjectName;
	}
	public void setRecordObjectName(String recordObjectName) {
		this.recordObjectName = recordObjectName;
	}
	public String getRecordBucketName() {
		return recordBucketName==null?"":recordBucketName;
	}
	public void setRecordBucketName(String recordBucketName) {
		this.recordBucketName = recordBucketName;
	}
	public String getRecordDomain() {
		return recordDomain==null?"":recordDomain;
	}
	public void setRecordDomain(String recordDomain) {
		this.recordDomain = recordDomain;
	}
	public String getServiceType() {
		return serviceType==null?"":serviceType;
	}
	public void setServiceType(String serviceType) {
		this.serviceType = serviceType;
	}
	public String getHostName() {
		return hostName==null?"":hostName;
	}
	public void setHostName(String hostName) {
		this.hostName = hostName;
	}
	public String getSubscriptionId() {
		return subscriptionId==null?"":subscriptionId;
	}
	public void setSubscriptionId(String subscriptionId) {
		this.subscriptionId = subscriptionId;
	}
	public String getCallOutUnaswRsn() {
		return callOutUnaswRsn==null?"":callOutUnaswRsn;
	}
	public void setCallOutUnaswRsn(String callOutUnaswRsn) {
		this.callOutUnaswRsn = callOutUnaswRsn;
	}
	public int getTtsTransDuration() {
		return ttsTransDuration;
	}
	public void setTtsTransDuration(int ttsTransDuration) {
		this.ttsTransDuration = ttsTransDuration;
	}
	public int getTtsPlayTimes() {
		return ttsPlayTimes;
	}
	public void setTtsPlayTimes(int ttsPlayTimes) {
		this.ttsPlayTimes = ttsPlayTimes;
	}
	public String getMptyId() {
		return mptyId==null?"":mptyId;
	}
	public void setMptyId(String mptyId) {
		this.mptyId = mptyId;
	}
 
}
