// Stand-in for the NetEase IM UI kit's PinYin table (contact search by pinyin). The stand-in has no
// contact search, so there is no table to load or check.
package com.netease.nim.uikit.business.contact.core.query;

import android.content.Context;

public class PinYin {
    public static void init(Context context) {
    }

    public static void validate() {
    }
}
