// Stand-in for the NetEase IM SDK's local anti-spam matcher used by com.netease.nimlib.b.c: holds
// the thesaurus keys of one operate type and reports that type when the content contains a key.
package com.netease.nimlib.b;

import android.text.TextUtils;

import com.netease.nimlib.sdk.msg.model.LocalAntiSpamResult;

import java.util.List;

final class a {
    private final int operate;
    private final List<d.a> keys;

    a(int operate, List<d.a> keys) {
        this.operate = operate;
        this.keys = keys;
    }

    LocalAntiSpamResult a(String content, String id) {
        if (content == null) {
            return null;
        }
        for (d.a key : keys) {
            if (!TextUtils.isEmpty(key.a()) && content.contains(key.a())) {
                return new LocalAntiSpamResult(operate, content);
            }
        }
        return null;
    }
}
