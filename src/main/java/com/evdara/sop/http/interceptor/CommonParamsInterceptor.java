/*
 * Rebuilds each GET URL and each POST form body before passing the request on. No parameters are
 * added, so the request that proceeds carries the same values. Other methods and non-form POST
 * bodies go through unchanged.
 */
package com.evdara.sop.http.interceptor;

import java.io.IOException;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 公共参数拦截器：GET 请求重建 URL，POST 表单请求重建表单体
 */
public class CommonParamsInterceptor implements Interceptor {


    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        if (request.method().equals("GET")) {
            HttpUrl httpUrl = request.url()
                    .newBuilder().build();
            request = request.newBuilder().url(httpUrl).build();
        } else if (request.method().equals("POST")) {
            if (request.body() instanceof FormBody) {
                FormBody.Builder bodyBuilder = new FormBody.Builder();
                FormBody formBody = (FormBody) request.body();
                for (int i = 0; i < formBody.size(); i++) {
                    // Pairs are copied in their original order, duplicates included.
                    bodyBuilder.add(formBody.name(i), formBody.value(i));
                }
                formBody = bodyBuilder.build();
                // post() replaces only the body and keeps the URL and headers of the original
                // request.
                request = request.newBuilder().post(formBody).build();
            }
        }

        return chain.proceed(request);
    }
}
