/*
 * Result of a number-binding call, extending HuaWeiBaseResult with a HuaWeiBindNumberVO and a
 * virtual mobile string. getVirtual_mobile maps null to an empty string, while getResult returns
 * null if no result was set.
 */
package com.lorvaren.fqls.lawyer.bean.vo.virtual;

public class HuaWeiBindNumberResult extends HuaWeiBaseResult {

	private static final long serialVersionUID = 6929927650081422449L;

	private HuaWeiBindNumberVO result;

	private String virtual_mobile;

	public HuaWeiBindNumberVO getResult() {
		return result;
	}

	public void setResult(HuaWeiBindNumberVO result) {
		this.result = result;
	}

	public String getVirtual_mobile() {
		return virtual_mobile==null?"":virtual_mobile;
	}

	public void setVirtual_mobile(String virtual_mobile) {
		this.virtual_mobile = virtual_mobile;
	}

}
