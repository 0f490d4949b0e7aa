/*
 * Validates a typed mobile number against an 11-digit pattern and tells the user, through a toast,
 * why a number was rejected.
 */
package com.lorvaren.fqls.lawyer.utils;

import android.content.Context;
import android.text.TextUtils;

import java.util.regex.Pattern;

public class PhoneUtils {

    /**
     * A mainland mobile number: 11 digits starting with 13 to 19.
     */
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");

    private PhoneUtils() {
    }

    /**
     * Checks a mobile number typed by the user and, when it is not acceptable, tells the user why
     * with a toast.
     */
    public static boolean isValidPhone(Context context, String phone) {
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showShort("请输入手机号");
            return false;
        }
        // The match is anchored: "12812345678" fails on its second digit and "1381234567" on its
        // length, and both get this toast.
        if (!MOBILE.matcher(phone).matches()) {
            ToastUtils.showShort("请输入正确的手机号！");
            return false;
        }
        return true;
    }
}
