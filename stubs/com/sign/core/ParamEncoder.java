// Stand-in for the request-signing library com.sign.core: encodes the JSON request body.
package com.sign.core;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

public class ParamEncoder {

    /** Standard Base64 (no line wraps) of the UTF-8 bytes of the JSON text. */
    public static String encode(String json) {
        return Base64.encodeToString(json.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }
}
