/*
 * Proceeds with the request unchanged and swaps the response body for a RetrofitResponseBody that
 * reports read progress to the listener given at construction.
 */
package com.evdara.sop.http.interceptor;

import com.evdara.sop.http.listener.RetrofitDownloadListener;
import com.evdara.sop.http.responsebody.RetrofitResponseBody;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

public class RetrofitDownloadInterceptor implements Interceptor {

    private RetrofitDownloadListener downloadListener;

    public RetrofitDownloadInterceptor(RetrofitDownloadListener downloadListener) {
        this.downloadListener = downloadListener;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {

        Response proceed = chain.proceed(chain.request());
        // Progress is reported only as the caller reads this body; the wrapper skips a null
        // listener.
        return proceed.newBuilder().body(new RetrofitResponseBody(proceed.body(), downloadListener)).build();
    }

}
