// Stand-in for an unidentified obfuscated helper (com.a.a.b). Its only caller,
// bean.vo.base.ParamContent.setParam, stores the decoded form of a "param" value, which the
// signing library produces as Base64 of UTF-8 JSON (see com.sign.core.ParamEncoder); b(String)
// is taken to be that decoding.
package com.a.a;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

public class b {

    /** Base64-decodes the text and returns it as a UTF-8 string. */
    public static String b(String encoded) {
        return new String(Base64.decode(encoded, Base64.DEFAULT), StandardCharsets.UTF_8);
    }
}
