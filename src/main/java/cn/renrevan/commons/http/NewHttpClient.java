/*
 * Keeps a second lazily built shared OkHttp client, separate from FastHttpClient's and without its
 * logging interceptor. It hands out GET and POST builders that already carry the header
 * Accept-Encoding: identity.
 */
package cn.renrevan.commons.http;

import cn.renrevan.commons.Constants;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public class NewHttpClient {

    /**
     * okHttpClient
     */
    public static OkHttpClient okHttpClient = null;

    /**
     * httpClient
     */
    public static HttpClient httpClient;

    /**
     * 获取okHttpClient单例实例
     *
     * @return okHttpClient实例
     */
    public static  OkHttpClient  getOkHttpClient() {
        // The later connectTimeout call overrides the earlier one, so the connect and read
        // timeouts are both 20 seconds.
        if (okHttpClient == null) {
            // 创建OkHttpClient对象
            OkHttpClient.Builder builder = new OkHttpClient.Builder()
                    .connectTimeout(10 * 1000, TimeUnit.MILLISECONDS)
                    .connectTimeout(20, TimeUnit.SECONDS)
                    .readTimeout(20, TimeUnit.SECONDS)
                    ;

            okHttpClient = builder.build();
        }
        return okHttpClient;
    }

    /**
     * 获取默认的Get请求builder
     *
     * @return GetBuilder
     */
    public static GetBuilder get() {
        if (httpClient == null) {
            httpClient = new HttpClient(getOkHttpClient());
        }
        // Setting Accept-Encoding explicitly stops OkHttp from adding gzip and decompressing on
        // its own, so the server is asked for an uncompressed body.
        return   httpClient.get().addHeader("Accept-Encoding", "identity");
    }

    /**
     * 获取默认的Post请求builder
     *
     * @return PostBuilder
     */
    public static PostBuilder post() {
        if (httpClient == null) {
            httpClient = new HttpClient(getOkHttpClient());
        }
        return    httpClient.post().addHeader("Accept-Encoding", "identity");

    }

}
