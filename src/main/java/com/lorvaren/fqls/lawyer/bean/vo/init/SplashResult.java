/*
 * Wraps a single SplashVO in a BaseResult response. The getter returns null until setSplash has
 * been called.
 */
package com.lorvaren.fqls.lawyer.bean.vo.init;

import com.lorvaren.fqls.lawyer.bean.vo.base.BaseResult;

public class SplashResult extends BaseResult{

	private static final long serialVersionUID = 567860152760233167L;

	private SplashVO splash;

	public SplashVO getSplash() {
		return splash;
	}

	public void setSplash(SplashVO splash) {
		this.splash = splash;
	}
	
}
