/*
 * Downloads an image over HTTP, decodes it, re-encodes it as PNG in the external cache directory,
 * and reports the saved path or an error through the listener.
 */
package com.lorvaren.fqls.lawyer.api;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.lorvaren.fqls.lawyer.config.CacheConfig;
import com.lorvaren.fqls.lawyer.utils.LogUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class ImageDownloader {

    public interface DownloadListener{
        void onSuccess(String filePath);
        void onError();
    }

    public void download(String url, final DownloadListener downloadListener){
        // A new OkHttpClient is made for each download, so it shares none of ApiClient's cache,
        // interceptor or timeouts.
        OkHttpClient client = new OkHttpClient();
        Request request = new Request.Builder()
                .url(url)
                .build();
        // enqueue returns at once; the listener is called later on an OkHttp worker thread, not on
        // the caller's thread.
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                downloadListener.onError();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                InputStream inputStream = response.body().byteStream();
                // decodeStream returns null for data it cannot decode, which is reported as an
                // error.
                Bitmap bitmap = BitmapFactory.decodeStream(inputStream);
                if (bitmap == null) {
                    downloadListener.onError();
                    return;
                }
                // The millisecond timestamp is appended straight to the cache root with no
                // separator added, giving root + <millis>.png; two saves in the same millisecond
                // write to the same file.
                String filePath = CacheConfig.externalCacheRoot + System.currentTimeMillis() + ".png";
                LogUtils.d("filePath" + filePath);
                File imageFile = new File(filePath);
                imageFile.createNewFile();
                FileOutputStream fos = new FileOutputStream(imageFile);
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
                fos.flush();
                fos.close();
                downloadListener.onSuccess(filePath);
            }
        });
    }

}
