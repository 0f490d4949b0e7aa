/*
 * Reads each reply as a JSON envelope and takes the payload string from zipData. It decompresses
 * that string as many times as compressionNum says, and only then lets the Gson adapter parse the
 * result into T. Both the raw text and the decoded text are logged.
 */
package com.lorvaren.fqls.lawyer.converter;

import android.text.TextUtils;

import com.lorvaren.fqls.lawyer.R;
import com.lorvaren.fqls.lawyer.utils.CompressUtils;
import com.lorvaren.fqls.lawyer.utils.LogUtils;
import com.lorvaren.fqls.lawyer.utils.ResourceUtils;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Converter;

/**
 * Gson response body converter
 */
public class GsonResponseBodyConverter<T> implements Converter<ResponseBody, T> {
	private final Gson gson;
	private final TypeAdapter<T> adapter;

	public GsonResponseBodyConverter(Gson gson, TypeAdapter<T> adapter) {
		this.gson = gson;
		this.adapter = adapter;
	}

	/**
	 * 自定义解析body
	 */
	public T fromResponseBody(ResponseBody responseBody) throws IOException {
		// Stays null when the body is null or its text is empty, so convert returns null in those
		// cases.
		T result = null;
		if (responseBody != null) {
			String jsonString = responseBody.string();
			LogUtils.d("convert", "请求回来的jsonString: " +jsonString);

			if (!TextUtils.isEmpty(jsonString)) {
				try {
					JSONObject jsonObject = new JSONObject(jsonString);
					// A missing zipData or compressionNum key, or text that is not a JSON object,
					// throws JSONException. That exception becomes a RuntimeException carrying the
					// localized request-failure message.
					String zipData = jsonObject.getString("zipData");
					int compressionCount = jsonObject.getInt("compressionNum");
					String json = zipData;
					// A count of zero or less leaves zipData as the payload. With compressionNum
					// 2, the loop calls decompress twice, and each pass undoes one layer.
					if (compressionCount >= 1) {
						// 按压缩次数逐层解压
						for (int i = 0; i < compressionCount; i++) {
							json = CompressUtils.decompress(json);
						}
					}
					LogUtils.d("convert", "jsonData: " + json);
					result = adapter.fromJson(json);
				} catch (JSONException e) {
					e.printStackTrace();
					throw new RuntimeException(ResourceUtils.getString(R.string.request_fail));
				} finally {
					// string() has already read the body text, but closing here releases the
					// body's resources even when decoding or parsing throws.
					responseBody.close();
				}
			}
		}
		return result;
	}

	@Override
	public T convert(ResponseBody value) throws IOException {
		return fromResponseBody(value);
	}
}
