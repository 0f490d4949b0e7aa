/*
 * Holds a domain, an object name and a record id, all as strings. Each getter maps null to an
 * empty string, so callers can join the values without null checks. The class extends no base
 * class and is not Serializable.
 */
package com.lorvaren.fqls.lawyer.bean.vo.virtual;

public class DownloadParam {
	/**
	 * These fields have no access modifier, so code in the same package can read them directly and
	 * would then see null rather than the empty string the getters return.
	 */
	String recordDomain;
	String recordObjectName;
	
 
	public String getRecordDomain() {
		return recordDomain==null?"":recordDomain;
	}
	public void setRecordDomain(String recordDomain) {
		this.recordDomain = recordDomain;
	}
	public String getRecordObjectName() {
		return recordObjectName==null?"":recordObjectName;
	}
	public void setRecordObjectName(String recordObjectName) {
		this.recordObjectName = recordObjectName;
	}
	
	String recordId;

	public String getRecordId() {
		return recordId==null?"":recordId;
	}

	public void setRecordId(String recordId) {
		this.recordId = recordId;
	}
	
	
}
