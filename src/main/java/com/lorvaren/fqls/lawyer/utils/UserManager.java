/*
 * Read access to the logged-in lawyer stored by SharedPrefs, through the application context.
 * Every call goes back to SharedPrefs instead of caching a copy here, and the derived getters fall
 * back to defaults when nothing is stored.
 */
package com.lorvaren.fqls.lawyer.utils;

import com.lorvaren.fqls.lawyer.base.BaseApplication;
import com.lorvaren.fqls.lawyer.bean.vo.lawyer.LawyerVO;

/**
 * The logged-in lawyer, as SharedPrefs keeps it under "key_new_user2.7.5" (written at login and
 * after every profile refresh, removed at logout).
 */
public class UserManager {

    private UserManager() {
    }

    /**
     * True while a lawyer is saved, i.e. between login and logout.
     */
    public static boolean isLoggedIn() {
        return SharedPrefs.hasLawyer(BaseApplication.getContext());
    }

    /**
     * The saved lawyer, or null when logged out.
     */
    public static LawyerVO getLawyer() {
        return SharedPrefs.getLawyer(BaseApplication.getContext());
    }

    /**
     * The lawyer's uid, or 0 when logged out.
     */
    public static int getUid() {
        // Fetches the lawyer on each call; null maps to the documented default.
        LawyerVO lawyer = getLawyer();
        return lawyer == null ? 0 : lawyer.getUid();
    }

    /**
     * The lawyer's ucode (appended to share and web page links), or "" when logged out.
     */
    public static String getUcode() {
        LawyerVO lawyer = getLawyer();
        // A stored lawyer with a null ucode also gives "", so callers can append the result to a
        // link without a null check.
        return lawyer == null || lawyer.getUcode() == null ? "" : lawyer.getUcode();
    }
}
