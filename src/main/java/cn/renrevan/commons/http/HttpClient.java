/*
 * Pairs one OkHttpClient with factory methods that start GET or POST builders on that client.
 */
package cn.renrevan.commons.http;

import okhttp3.OkHttpClient;

public class HttpClient {

    public OkHttpClient okHttpClient;

    public HttpClient(OkHttpClient okHttpClient) {
        this.okHttpClient = okHttpClient;
    }

    /**
     * 获取OKHttpClient
     * @return okHttpClient
     */
    public OkHttpClient getOkHttpClient() {
        return okHttpClient;
    }

    /**
     * 设置OkHttpClient
     * @param okHttpClient okHttpClient
     */
    public void setOkHttpClient(OkHttpClient okHttpClient) {
        // Only builders created after this call use the new client; builders made earlier keep the
        // client they were given.
        this.okHttpClient = okHttpClient;
    }

    /**
     * 初始化Get请求
     * @return getBuilder
     */
    public GetBuilder get() {
        return new GetBuilder(okHttpClient);
    }

    /**
     * 初始化Post请求
     * @return postBuilder
     */
    public PostBuilder post() {
        return new PostBuilder(okHttpClient);
    }

}
