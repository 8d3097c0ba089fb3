/*
 * Holds one lazily built, process-wide OkHttp client and a wrapping HttpClient, and hands out GET
 * and POST request builders bound to them. The shared client is created on the first call to
 * getOkHttpClient, get or post, and every request sent through it passes the logging interceptor
 * at BASIC level. get(long) instead derives a separate client on each call from the shared one,
 * with its own timeouts.
 */
package cn.renrevan.commons.http;

import android.util.Log;

import cn.renrevan.commons.Constants;
import cn.renrevan.commons.logger.LocalLogUtil;
import cn.renrevan.commons.logger.LogManager;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public class FastHttpClient {

    public static OkHttpClient okHttpClient = null;
    public static HttpClient httpClient;
    /**
     * Each log line goes to the Android log, to LogManager twice (once with tags, once with empty
     * tags) and once to the local log file.
     */
    public static HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
        @Override
        public void log(String message) {
            Log.i("HttpLog", "message --> " + message);
            LogManager.writeProgramLog(0, "HttpLog " + " message --> " + message, "FastHttpClient", "HttpLog");
            LocalLogUtil.saveLocalLog("HttpLog " + " message --> " + message);
            LogManager.writeProgramLog(0, "HttpLog " + " message --> " + message, "", "");
        }
    });

    /**
     * 获取okHttpClient单例实例
     *
     * @return okHttpClient实例
     */
    public static OkHttpClient getOkHttpClient() {
        // Default of 20 seconds, which only takes effect if this call is the one that creates the
        // client.
        return getOkHttpClient(20);
    }

    /**
     * 获取okHttpClient单例实例
     *
     * @param timeout 设置超时时间（S）
     * @return okHttpClient实例
     */
    public static OkHttpClient getOkHttpClient(long timeout) {
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BASIC);
        // The timeout applies only when the client is first built. Later calls return the cached
        // client whatever timeout they pass, so getOkHttpClient(5) after getOkHttpClient() still
        // gives 20-second timeouts.
        if (okHttpClient == null) {
            OkHttpClient.Builder builder = new OkHttpClient.Builder()
                    //设置超时时间
                    .connectTimeout(timeout, TimeUnit.SECONDS)
                    .readTimeout(timeout, TimeUnit.SECONDS)
                    .addInterceptor(loggingInterceptor)
                    ;

            okHttpClient = builder.build();
        }
        return okHttpClient;
    }

    /**
     * 获取get请求
     *
     * @return get请求
     */
    public static GetBuilder get() {
        if (httpClient == null) {
            httpClient = new HttpClient(getOkHttpClient());
        }
        return httpClient.get();
    }

    /**
     * 获取get请求
     *
     * @param timeout 设置超时时间（S）
     * @return get请求
     */
    public static GetBuilder get(long timeout) {
        // newBuilder keeps the shared client's interceptor and connection pool and only swaps the
        // timeouts. The result is not cached, so each call builds a new client and a new
        // HttpClient.
        OkHttpClient client = getOkHttpClient().newBuilder()
                .connectTimeout(timeout, TimeUnit.SECONDS)
                .readTimeout(timeout, TimeUnit.SECONDS)
                .build();
        return new HttpClient(client).get();
    }

    /**
     * 获取post请求
     *
     * @return post请求
     */
    public static PostBuilder post() {
        if (httpClient == null) {
            httpClient = new HttpClient(getOkHttpClient());
        }
        return httpClient.post();
    }

}
