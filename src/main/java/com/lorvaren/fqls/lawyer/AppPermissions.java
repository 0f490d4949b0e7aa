/*
 * Builds the app's custom push permission names by prefixing BuildConfig.APPLICATION_ID, so they
 * follow the application ID.
 */
package com.lorvaren.fqls.lawyer;

public final class AppPermissions {

	/**
	 * 推送service相关权限
	 */
	public static final class PushPermissions {
		public static final String RECEIVE_MSG_PERMISSION = BuildConfig.APPLICATION_ID + ".permission.RECEIVE_MSG";
		public static final String MIPUSH_RECEIVE_PERMISSION = BuildConfig.APPLICATION_ID + ".permission.MIPUSH_RECEIVE";
	}
}
