/*
 * Builds Retrofit clients that share one OkHttp setup: a 50 MB disk cache under
 * CacheConfig.externalCacheRoot, an interceptor that serves cached responses while the device is
 * offline, fixed timeouts and a Gson converter. Callers get a client through getInstance or
 * getInstanceForUrl, then call createService for an API interface bound to that client's base url.
 * Each distinct url gets its own client with its own OkHttpClient and Retrofit instance.
 */
package com.lorvaren.fqls.lawyer.api;

import com.lorvaren.fqls.lawyer.converter.GsonConverterFactory;
import com.lorvaren.fqls.lawyer.config.CacheConfig;
import com.lorvaren.fqls.lawyer.base.BaseApplication;
import com.lorvaren.fqls.lawyer.utils.NetworkUtil;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.CacheControl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import retrofit2.Retrofit;

public class ApiClient {

    private static final boolean DEBUG = true;
    /**
     * The client for the default base url, created on first use; clients for other urls
     * passed to getInstanceForUrl are kept in urlInstances.
     */
    private static ApiClient instance = null;
    /**
     * Keyed by the exact url string, so two urls that differ only by a trailing slash get separate
     * clients.
     */
    private static final Map<String, ApiClient> urlInstances = new HashMap<>();
    private Retrofit retrofit = null;

    private ApiClient(String url) {
        if (url!=null){
            initRetrofit(url);
        }else{
            initRetrofit("https://api.example");
        }
    }

    public static ApiClient getInstance() {
        return getInstanceForUrl(null);
    }

    /**
     * url 不传默认BaseUrl
     */
    public static ApiClient getInstanceForUrl(String url) {
        // Non-null urls are looked up and created inside one lock, so two threads asking for the
        // same url get the same client.
        if (url != null) {
            synchronized (ApiClient.class) {
                ApiClient client = urlInstances.get(url);
                if (client == null) {
                    client = new ApiClient(url);
                    urlInstances.put(url, client);
                }
                return client;
            }
        }
        // The default client uses double-checked locking: the outer test skips the lock once the
        // client exists, and the inner test stops two waiting threads from both creating one.
        if (instance == null) {
            synchronized (ApiClient.class) {
                if (instance == null) {
                    instance = new ApiClient(url);
                }
            }
        }
        return instance;
    }

    private void initRetrofit(String url) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        File cacheDirectory = new File(CacheConfig.externalCacheRoot);
        Cache cache = new Cache(cacheDirectory, 50 * 1024 * 1024);
        //缓存拦截器
        Interceptor cacheInterceptor = new Interceptor() {

            @Override
            public Response intercept(Chain chain) throws IOException {
                Request request = chain.request();
                // Offline, the request is rebuilt with FORCE_CACHE so OkHttp answers from the disk
                // cache and does not go to the network.
                if (!NetworkUtil.isNetworkAvailable(BaseApplication.getContext())) {
                    request = request.newBuilder()
                            .addHeader("Content-Type", "application/x-www-form-urlencoded")
                            .cacheControl(CacheControl.FORCE_CACHE) // 强制从缓存读取
                            .build();
                }
                Response originalResponse = chain.proceed(request);
                // Connectivity is checked again after the call, so the response branch can differ
                // from the request branch if the state changed in between.
                if (NetworkUtil.isNetworkAvailable(BaseApplication.getContext())) {
                    originalResponse = originalResponse.newBuilder()
                            .addHeader("Content-Type", "application/x-www-form-urlencoded")
                            .build();
                } else {
                    //无网情况下：4周得缓存
                    int maxStale = 60 * 60 * 24 * 28;
                    // maxStale is 60*60*24*28 = 2,419,200 seconds, 28 days; header() replaces any
                    // Cache-Control the response already had instead of adding a second one.
                    originalResponse = originalResponse.newBuilder()
                            .header("Cache-Control", "public, only-if-cached, max-stale=" + maxStale)
                            .removeHeader("nyn")
                            .build();
                }
                return originalResponse;
            }

        };

        // Added with addInterceptor, so it sees the request before the cache and the final
        // response after it.
        builder.cache(cache).addInterceptor(cacheInterceptor);

        builder.connectTimeout(15, TimeUnit.SECONDS);
        builder.readTimeout(20, TimeUnit.SECONDS);
        builder.writeTimeout(20, TimeUnit.SECONDS);
        builder.retryOnConnectionFailure(true);

        OkHttpClient client = builder.build();

        retrofit = new Retrofit.Builder()
                .baseUrl(url)
                .addConverterFactory(GsonConverterFactory.create())
                .client(client)
                .build();
    }

    public <T> T createService(final Class<T> service) {
        return retrofit.create(service);
    }

}
