/*
 * Turns a count of seconds into a countdown label in three forms: with a caller-given suffix, with
 * a fixed prefix, and as HTML with colored numbers. Each method splits the seconds the same way
 * and drops the hour part when it is zero.
 */
package com.lorvaren.fqls.lawyer.utils;

/**
 * 时间的封装工具类
 */

public class TimeUtils {

    /**
     * 将秒数格式化为时分秒显示
     * <p>
     * 超过一小时：多少时多少分多少秒
     * 不足一小时：多少分多少秒
     */

    public static String formatTimeWithSuffix(int time, String suffix) {
        // Integer division splits the total; e.g. 3725 gives hour 1, min 2, sec 5, returned as
        // 1时02分05秒 followed by suffix. Minutes and seconds are padded to two digits, hours are
        // not.
        int hour = time / 60 / 60;

        int min = (time / 60) % 60;

        int sec = time % 60;
        String stringMin = "";
        String stringSec = "";

        if (min < 10) {
            stringMin = "0" + min;
        } else {
            stringMin = "" + min;
        }
        if (sec < 10) {
            stringSec = "0" + sec;
        } else {
            stringSec = "" + sec;
        }

        if (hour > 0) {
            return hour + "时" + stringMin + "分" + stringSec + "秒" + suffix;
        } else {
            return stringMin + "分" + stringSec + "秒" + suffix;
        }
    }

    public static String formatConfirmHtml(int time) {
        int hour = time / 60 / 60;

        int min = (time / 60) % 60;

        int sec = time % 60;
        String stringMin = "";
        String stringSec = "";

        if (min < 10) {
            stringMin = "0" + min;
        } else {
            stringMin = "" + min;
        }
        if (sec < 10) {
            stringSec = "0" + sec;
        } else {
            stringSec = "" + sec;
        }

        if (hour > 0) {
            // The color only appears if the string is rendered as HTML; shown as plain text, the
            // font tags appear literally.
            return "完成确认中<font color=#F98488>" + hour + "</font>时<font color=#F98488>" + stringMin + "</font>分<font color=#F98488>" + stringSec + "</font>秒";
        } else {
            return "完成确认中<font color=#F98488>" + stringMin + "</font>分<font color=#F98488>" + stringSec + "</font>秒";
        }
    }

    public static String formatConfirmText(int time) {
        int hour = time / 60 / 60;
        int min = (time / 60) % 60;
        int sec = time % 60;
        String stringMin = "";
        String stringSec = "";

        if (min < 10) {
            stringMin = "0" + min;
        } else {
            stringMin = "" + min;
        }
        if (sec < 10) {
            stringSec = "0" + sec;
        } else {
            stringSec = "" + sec;
        }
        // Same text as formatConfirmHtml without the font tags, so 59 gives 完成确认中00分59秒.
        if (hour > 0) {
            return "完成确认中" + hour + "时" + stringMin + "分" + stringSec + "秒";
        } else {
            return "完成确认中" + stringMin + "分" + stringSec + "秒";
        }
    }
}
