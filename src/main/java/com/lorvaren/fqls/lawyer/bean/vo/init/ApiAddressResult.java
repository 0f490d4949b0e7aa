/*
 * Wraps a list of ApiAddressVO entries in a BaseResult response. The getter returns the stored
 * list as is, so callers must handle null when it was never set.
 */
package com.lorvaren.fqls.lawyer.bean.vo.init;

import com.lorvaren.fqls.lawyer.bean.vo.base.BaseResult;

import java.util.List;

public class ApiAddressResult extends BaseResult{

	private static final long serialVersionUID = 567860152760233167L;
	/** 区域接口域名地址 */
	private List<ApiAddressVO> apiAddressList;

	public List<ApiAddressVO> getApiAddressList() {
		return apiAddressList;
	}

	public void setApiAddressList(List<ApiAddressVO> apiAddressList) {
		this.apiAddressList = apiAddressList;
	}
	
}
