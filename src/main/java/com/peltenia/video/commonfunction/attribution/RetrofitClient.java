/*
 * Builds and holds the Retrofit instance used for the attribution endpoints. getRetrofit lets one
 * caller in at a time and passes the stored instance and the configured base URL plus "/" to
 * getOrCreateRetrofit. It stores the result, so the first call builds the client and later calls
 * reuse it. The client caches on disk, logs each call's URL, time, headers and body, and returns
 * RxJava2 Observables parsed by Gson. The static block only creates a cache interceptor local to
 * that block.
 */
package com.peltenia.video.commonfunction.attribution;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.peltenia.video.app.YoYoApplication;
import com.peltenia.video.config.AppConfig;

import java.io.File;
import java.nio.charset.Charset;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.CacheControl;
import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitClient {


    /**
     * Null until the first getRetrofit call, and written only inside that synchronized method.
     */
    private static volatile Retrofit retrofit;

    static {
        // 网络缓存拦截器（未使用）：无网络时强制读取缓存
        Interceptor cacheInterceptor = chain -> {
            Request request = chain.request();
            boolean connected = NetworkUtils.isConnected();
            if (!connected) {
                request = request.newBuilder().cacheControl(CacheControl.FORCE_CACHE).build();
            }
            Response response = chain.proceed(request);
            if (connected) {
                String cacheControl = request.cacheControl() != null ? request.cacheControl().toString() : "";
                return response.newBuilder().header("Cache-Control", cacheControl).removeHeader("Pragma").build();
            }
            return response.newBuilder()
                    .header("Cache-Control", "public, only-if-cached, max-stale=" + 10000)
                    .removeHeader("Pragma").build();
        };
    }

    @NonNull
    public static synchronized Retrofit getRetrofit() {
        // Writing the result back to the static field is what makes later calls reuse the instance
        // instead of building a new one; one caller at a time, so that only one is built.
        retrofit = getOrCreateRetrofit(retrofit, AppConfig.INSTANCE.getAttributionBaseUrl() + "/");
        return retrofit;
    }

    @NonNull
    public static Retrofit getOrCreateRetrofit(Retrofit current, String baseUrl) {

        // Returns current unchanged when it is non-null and then ignores baseUrl. Otherwise it
        // builds a new instance but does not store it, so the caller must keep the result.
        if (current == null) {
            synchronized (RetrofitClient.class) {
                if (current == null) {
                    //设置缓存路径
                    File httpCacheDirectory = new File(YoYoApplication.instance.getCacheDir(), "HttpCache");
                    // 50 * 1024 * 1024 is 52,428,800 bytes, within int range before widening to
                    // long.
                    long cacheSize = 50 * 1024 * 1024; //50M缓存大小
                    //创建cache对象
                    Cache cache = new Cache(httpCacheDirectory, cacheSize);

                    OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();

                    Interceptor interceptor = chain -> {
                        Request request = chain.request();
                        // 设置公共头部等 setHeader 会覆盖 ，addHeader，则是保留原有的头部，再增加新的头部
                        request.newBuilder().addHeader("Cookie", "aaaa");//不新增头部
                        //日志输出
                        logMessage("url:" + request.url());
                        if (request.body() != null) {
                            logMessage("request-body:" + request.body().toString());
                        }
                        // Times only chain.proceed; for example, 1,500,000,000 ns converts to 1500
                        // ms.
                        long t1 = System.nanoTime();
                        Response response = chain.proceed(request);
                        long t2 = System.nanoTime();
                        long duration = TimeUnit.NANOSECONDS.toMillis(t2 - t1);

                        logMessage("耗时:" + duration + "ms");
                        logMessage("headers==========");
                        Headers headers = response.headers();

                        if (null != headers) {
                            logMessage(headers.toString());
                        }

                        ResponseBody responseBody = response.body();
                        BufferedSource source = responseBody.source();
                        source.request(Long.MAX_VALUE); // Buffer the entire body.
                        Buffer buffer = source.buffer();
                        // Reading from a clone leaves the buffered bytes unread, so the Gson
                        // converter still gets the whole body after logging.
                        Buffer clone = buffer.clone();
                        //解析response content
                        String resultData = clone.readString(Charset.forName("UTF-8"));
                        logMessage("response:" + resultData);
                        return response ;
                    };

                    // Connect waits up to 30 seconds, and read and write wait up to 15 seconds
                    // each.
                    clientBuilder.cache(cache).addInterceptor(interceptor)
                            .connectTimeout(30, TimeUnit.SECONDS)
                            .readTimeout(15, TimeUnit.SECONDS)
                            .writeTimeout(15, TimeUnit.SECONDS)
                            .retryOnConnectionFailure(true);

                    // Retrofit rejects a base URL whose path does not end in '/', which is why
                    // getRetrofit appends one. The RxJava2 adapter makes each AttributionApi
                    // method return an Observable.
                    current = new Retrofit.Builder()
                            .baseUrl(baseUrl)
                            .client(clientBuilder.build())
                            .addConverterFactory(GsonConverterFactory.create())//设置数据解析器
                            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                            .build();
                }
            }
        }
        return current;

    }

    private static void logMessage(String message) {
        LogUtils.i(message);
    }



}
