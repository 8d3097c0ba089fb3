/*
 * Turns the collected URL, path pieces, query parameters and headers into a GET request and wraps
 * it in a RequestCall. Path pieces are joined onto the URL as they are, and parameters are
 * URL-encoded into a query string. An empty URL falls back first to the configured API base URL
 * and then to a fixed default.
 */
package cn.renrevan.commons.http;

import cn.renrevan.commons.Constants;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.List;
import java.util.Map;

import okhttp3.OkHttpClient;
import okhttp3.Request;

public class GetBuilder extends OkHttpRequestBuilder<GetBuilder> {

    public Request.Builder builder = new Request.Builder();

    public GetBuilder(OkHttpClient client) {
        super(client);
    }


    public String appendParams(String url, List<String> paths, Map<String, String> params) {
        if (url == null) return url;
        StringBuilder builder0 = new StringBuilder();
        if (paths != null && paths.size() > 0) {
            for (String key : paths) {
                builder0.append(key);
            }
        }

        StringBuilder builder = new StringBuilder();
        if (params != null && params.size() > 0) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                if (entry.getValue() == null) {
                    continue;
                }
                if (builder.length() == 0) {
                    //连接符
                    builder.append("?");
                } else if (builder.length() > 0) {
                    builder.append("&");
                }
                builder.append(encodeParam(entry.getKey()));
                builder.append("=");
                builder.append(encodeParam(entry.getValue()));
            }
        }
        return url + builder0.toString() + builder.toString();
    }

    /**
     * URLEncoder uses form encoding, so a space becomes "+". If UTF-8 were unavailable, the raw
     * text would be returned instead.
     */
    private static String encodeParam(String s) {
        try {
            return URLEncoder.encode(s, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return s;
        }
    }


    private void addHeaderGets(Map<String, String> headers) {
        if (headers != null && headers.size() > 0) {
            for (Map.Entry<String, String> entry : headers.entrySet()) {
                if (entry.getValue() == null) {
                    continue;
                }
                builder.addHeader(entry.getKey(), entry.getValue());
            }
        }
    }

    public RequestCall build() {
        // Paths are appended only together with params, so a builder whose params were set to null
        // also loses the paths added to it.
        if (params != null) {
            url = appendParams(url, paths, params);
        }
        if (url == null || url.isEmpty()) {
            url = Constants.getApiBaseUrl();
        }
        if (url == null || url.isEmpty()) {
            url = "https://api.example";
        }

        builder.get()
                .url(url);

        addHeaderGets(headers);

        // Any User-Agent the caller supplied is replaced with this fixed value.
        builder.removeHeader("User-Agent").addHeader("User-Agent", "android sample_mobile").build();

        Request request = builder.build();

        return new RequestCall(httpClient, request);
    }

}
