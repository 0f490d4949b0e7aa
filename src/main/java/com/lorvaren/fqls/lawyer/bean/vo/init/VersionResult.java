/*
 * Wraps one AppVersionVO in a BaseResult response. getVersionInfo returns exactly what
 * setVersionInfo stored, or null if never set.
 */
package com.lorvaren.fqls.lawyer.bean.vo.init;

import com.lorvaren.fqls.lawyer.bean.vo.base.BaseResult;

public class VersionResult extends BaseResult{

	private static final long serialVersionUID = 3849369269966112339L;

	private AppVersionVO versionInfo;

	public AppVersionVO getVersionInfo() {
		return versionInfo;
	}

	public void setVersionInfo(AppVersionVO versionInfo) {
		this.versionInfo = versionInfo;
	}

}
