// Stand-in for the cashier SDK's HTTP sender: posts the body as JSON (headers as HTTP headers) to address + path.
package com.evdara.sop.http.httpImp;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.evdara.sop.http.ApiException;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class HtjcHttpRequestDefault {
    private static final MediaType JSON_TYPE = MediaType.get("application/json; charset=utf-8");
    private static HtjcHttpRequestDefault instance;
    private final OkHttpClient client = new OkHttpClient();

    public static synchronized HtjcHttpRequestDefault getInstance() {
        if (instance == null) {
            instance = new HtjcHttpRequestDefault();
        }
        return instance;
    }

    /** Sends param on an io thread; the reply body (or an ApiException for a failed status or a refusal) arrives on the main thread. */
    public Observable<String> HttpRequest(ApiRequestParam param) {
        return Observable.fromCallable(() -> post(param))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    private String post(ApiRequestParam param) throws Exception {
        String address = param.getAddress() == null ? "" : param.getAddress();
        String url = address.endsWith("/") || param.getPath().startsWith("/") ? address + param.getPath() : address + "/" + param.getPath();
        Request.Builder request = new Request.Builder().url(url).post(RequestBody.create(JSON.toJSONString(param.getBody()), JSON_TYPE));
        for (Map.Entry<String, String> header : param.getHeaders().entrySet()) {
            if (header.getValue() != null) {
                request.header(header.getKey(), header.getValue());
            }
        }
        try (Response response = client.newCall(request.build()).execute()) {
            String text = response.body() == null ? "" : response.body().string();
            if (!response.isSuccessful()) {
                throw new ApiException(response.code(), text.isEmpty() ? response.message() : text);
            }
            // a refused request comes back as the server's failure envelope {statusCode, msg, success: false}
            JSONObject reply = text.startsWith("{") ? JSON.parseObject(text) : null;
            if (reply != null && Boolean.FALSE.equals(reply.getBoolean("success"))) {
                throw new ApiException(reply.getIntValue("statusCode"), reply.getString("msg"));
            }
            return text;
        }
    }
}
