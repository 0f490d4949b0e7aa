/*
 * Tests the app's GsonConverterFactory on bodies wrapped in a zipData envelope: the converter
 * unpacks the payload as many times as compressionNum says and parses the result into a
 * BaseResult, while a body without the envelope fails with a user-facing message. The helpers
 * build wire strings and run them through the converter as Retrofit would.
 */
package com.lorvaren.fqls.lawyer.converter;

import com.lorvaren.fqls.lawyer.bean.vo.base.BaseResult;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.lang.annotation.Annotation;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.zip.GZIPOutputStream;

import okhttp3.MediaType;
import okhttp3.ResponseBody;
import retrofit2.Converter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

@RunWith(RobolectricTestRunner.class)
public class GsonConverterFactoryTest {

    private static final String BODY = "{\"code\":\"success\",\"msg\":\"好\",\"total_page\":3}";

    private static String zip(String text) throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (GZIPOutputStream gzip = new GZIPOutputStream(bytes)) {
            gzip.write(text.getBytes(StandardCharsets.UTF_8));
        }
        // Each zip pass is gzip followed by Base64, so zip(zip(BODY)) gives two layers, which
        // compressionNum 2 asks the converter to remove.
        return Base64.getEncoder().encodeToString(bytes.toByteArray());
    }

    private static BaseResult convert(String wire) throws Exception {
        Converter<ResponseBody, ?> converter = GsonConverterFactory.create()
                .responseBodyConverter(BaseResult.class, new Annotation[0], null);
        // The media type names no charset, so OkHttp encodes the string as UTF-8, which keeps the
        // Chinese text intact for the converter.
        return (BaseResult) converter.convert(ResponseBody.create(MediaType.parse("application/json"), wire));
    }

    @Test
    public void zipDataIsUnpackedAsOftenAsCompressionNumSays() throws Exception {
        String[] wires = {
                "{\"zipData\":" + new com.google.gson.Gson().toJson(BODY) + ",\"compressionNum\":0}",
                "{\"zipData\":\"" + zip(zip(BODY)) + "\",\"compressionNum\":2}"};
        for (String wire : wires) {
            BaseResult result = convert(wire);
            assertEquals("success", result.getCode());
            assertEquals("好", result.getMsg());
            assertEquals(3, result.getTotal_page());
        }
    }

    @Test
    public void aBodyWithoutTheWrapperFailsWithTheRequestFailText() throws Exception {
        try {
            // This body has a code but no zipData field, so it counts as unwrapped.
            convert("{\"code\":\"success\"}");
            fail();
        } catch (RuntimeException e) {
            assertEquals("请求失败，请稍后重试", e.getMessage());
        }
    }
}
