/*
 * Static string helpers: a non-empty test, phone masking for display, and validation of a money
 * amount.
 */
package com.lorvaren.fqls.lawyer.utils;

import android.text.TextUtils;

import java.util.regex.Pattern;

public class StringUtils {

    /**
     * A positive amount of money with at most two decimals, e.g. "100", "0.5", "12.34".
     */
    private static final Pattern AMOUNT = Pattern.compile("^(0|[1-9]\\d*)(\\.\\d{1,2})?$");

    private StringUtils() {
    }

    public static boolean isNotEmpty(String s) {
        return !TextUtils.isEmpty(s);
    }

    /**
     * An 11-digit phone number with its middle four digits hidden: "13812345678" gives
     * "138****5678". Other values are shown as they are ("" for null).
     */
    public static String maskPhone(String phone) {
        if (phone == null) {
            return "";
        }
        if (phone.length() != 11) {
            return phone;
        }
        // Characters 0 to 2 and 7 to 10 are kept, and four stars replace indices 3 to 6.
        return phone.substring(0, 3) + "****" + phone.substring(7);
    }

    /**
     * True for a withdrawal amount the server accepts: a number above zero with at most two
     * decimals.
     */
    public static boolean isValidAmount(String amount) {
        if (amount == null || !AMOUNT.matcher(amount).matches()) {
            return false;
        }
        // The pattern admits "0" and "0.00", and this check rejects them. "01" and "1." already
        // fail the pattern.
        return Double.parseDouble(amount) > 0;
    }
}
