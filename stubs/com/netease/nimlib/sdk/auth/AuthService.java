// Stand-in for the NetEase IM SDK's AuthService. There is no IM server: a login with an account
// and a token succeeds locally and records the account; logout forgets it.
package com.netease.nimlib.sdk.auth;

import android.text.TextUtils;

import com.netease.nimlib.sdk.InvocationFuture;

public class AuthService {
    private volatile String account;

    public InvocationFuture<LoginInfo> login(LoginInfo info) {
        if (info == null || TextUtils.isEmpty(info.getAccount()) || TextUtils.isEmpty(info.getToken())) {
            // 302: account or token rejected
            return InvocationFuture.failed(302);
        }
        // Succeeds locally for any non-empty pair; the real SDK's IM server checks tokens.
        account = info.getAccount();
        return InvocationFuture.success(info);
    }

    public void logout() {
        account = null;
    }

    /** The logged-in account, or null. */
    public String getAccount() {
        return account;
    }
}
