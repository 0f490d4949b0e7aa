/*
 * Top-level notification body: an event type string plus a list of HuaWeiFeeInfoVO entries.
 * getEventType maps null to an empty string, but getFeeLst returns the list as stored, so callers
 * must check it for null before iterating.
 */
package com.lorvaren.fqls.lawyer.bean.vo.virtual;

import java.io.Serializable;
import java.util.List;

//华为返回的通知
public class HuaWeiNotifyVO implements Serializable {

	
	private static final long serialVersionUID = 1627269920463638030L;

	public String getEventType() {
		return eventType==null?"":eventType;
	}

	public void setEventType(String eventType) {
		this.eventType = eventType;
	}

	public List<HuaWeiFeeInfoVO> getFeeLst() {
		return feeLst;
	}

	public void setFeeLst(List<HuaWeiFeeInfoVO> feeLst) {
		this.feeLst = feeLst;
	}

	//该项固定为"CDR"，标识为话单事件
	private String eventType;
	//话单集合中一组数据对应同1次通话
	private List<HuaWeiFeeInfoVO> feeLst;

}
