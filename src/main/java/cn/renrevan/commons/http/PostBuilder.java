/*
 * Builds a POST request from the shared builder fields. Path pieces are appended to the URL,
 * headers and the tag are copied, and the body is either the JSON string set through jsonParams or
 * a form made from the parameters. The finished request is wrapped in a RequestCall on the
 * builder's client.
 */
package cn.renrevan.commons.http;

import java.util.List;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

public class PostBuilder extends OkHttpRequestBuilder<PostBuilder> {


    /**
     * An empty string means no JSON body, in which case build sends params as a form instead.
     */
    public String mJsonParams = "";

    public Request.Builder builder = new Request.Builder();

    public PostBuilder(OkHttpClient client) {
        super(client);
    }

    private void addHeaderPosts(Map<String, String> headers) {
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
        // Here params only decides whether paths are appended; the parameters themselves go into
        // the body, not the query string.
        if (params != null) {
            url = appendUrl(url, paths);
        }

        builder.get()
                .url(url);

        addHeaderPosts(headers);

        if (tag != null) {
            builder.tag(tag);
        }

        // Any User-Agent the caller supplied is replaced with this fixed value.
        builder.removeHeader("User-Agent").addHeader("User-Agent", "android sample_mobile").build();

        // A non-empty JSON string takes priority over params, which are then not sent at all.
        if (mJsonParams.length() > 0) {
            RequestBody requestBody;
            if (headers.containsKey("Content-Type") && headers.get("Content-Type") != null) {
                requestBody = RequestBody.create(MediaType.parse(""), mJsonParams);
            } else {
                // The application/json media type is used only when no non-null Content-Type
                // header was set.
                requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), mJsonParams);
            }

            builder.post(requestBody);
        } else {
            FormBody.Builder formBuilder = new FormBody.Builder();
            appendParams(formBuilder, params);
            builder.post(formBuilder.build());
        }

        Request request = builder.build();
        return new RequestCall(httpClient, request);
    }

    public PostBuilder jsonParams(String params) {
        this.mJsonParams = params;
        return this;
    }


    private void appendParams(FormBody.Builder builder, Map<String, String> params) {
        if (params == null || params.isEmpty()) return;

        for (String key : params.keySet()) {
            builder.add(key, params.get(key));
        }

    }

    public String appendUrl(String url, List<String> paths) {
        if (url == null || paths == null || paths.isEmpty()) return url;

        StringBuilder builder0 = new StringBuilder();
        if (paths != null && paths.size() > 0) {
            for (String key : paths) {
                builder0.append(key);
            }
        }
        return url + builder0.toString();
    }

}
