package com.lorvaren.fqls.lawyer.utils;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lorvaren.fqls.lawyer.bean.vo.base.BaseParam;
import com.sign.core.SignUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;

import okhttp3.RequestBody;
import okio.Buffer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

@RunWith(RobolectricTestRunner.class)
public class RequestHelperTest {

    private static BaseParam param() {
        BaseParam param = new BaseParam();
        param.setBaseInfo(RequestHelper.getBaseInfo());
        return param;
    }

    private static JsonObject decodeParam(String param) {
        return JsonParser.parseString(new String(Base64.getDecoder().decode(param), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    @Test
    public void signedParamsCarryTheBeanAndASignatureThatChecks() {
        Map<String, Object> signed = RequestHelper.buildSignedParams(param());

        assertEquals("YOUR_APP_ID", signed.get("appid"));
        assertEquals(32, signed.get("nonce_str").toString().length());
        JsonObject baseInfo = decodeParam((String) signed.get("param")).getAsJsonObject("baseInfo");
        assertEquals("AYH-A-PH", baseInfo.get("product").getAsString());
        assertEquals("2.7.6", baseInfo.get("version").getAsString());
        assertEquals("ceshi", baseInfo.get("channel").getAsString());

        Map<String, Object> unsigned = new HashMap<>(signed);
        Object signature = unsigned.remove("signature");
        assertEquals(SignUtils.sign(unsigned), signature);
        unsigned.put("timestamp", "1");
        assertNotEquals(SignUtils.sign(unsigned), signature);
    }

    @Test
    public void signedFormCarriesTheSameFieldsAsParts() throws Exception {
        Map<String, RequestBody> parts = RequestHelper.buildSignedForm(param());

        Map<String, Object> unsigned = new HashMap<>();
        for (String key : new String[]{"param", "appid", "nonce_str", "timestamp"}) {
            Buffer buffer = new Buffer();
            parts.get(key).writeTo(buffer);
            unsigned.put(key, buffer.readUtf8());
        }
        Buffer signature = new Buffer();
        parts.get("signature").writeTo(signature);
        assertEquals(SignUtils.sign(unsigned), signature.readUtf8());
        assertEquals("android", decodeParam((String) unsigned.get("param")).getAsJsonObject("baseInfo").get("device").getAsString());
    }
}
