/*
 * Base for the fluent request builders. It collects the URL, path pieces, parameters, headers, a
 * tag and an id, and each setter returns the concrete subclass through the type parameter so that
 * calls can be chained. Subclasses read these public fields in their build methods.
 */
package cn.renrevan.commons.http;

import cn.renrevan.commons.Constants;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Headers;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * T is the subclass itself, and the unchecked (T) casts in every setter depend on that.
 */
public abstract class OkHttpRequestBuilder<T extends OkHttpRequestBuilder> {
    public Object tag;
    public int id;

    public OkHttpClient httpClient;

    public String url = Constants.SEARCH_BASE_API_URL;
    public Map<String, String> params;
    public Map<String, String> encodedParams;

    public List<String> paths;

    public Map<String, String> headers;

    public OkHttpRequestBuilder(OkHttpClient client) {
        this.httpClient = client;
        this.headers = new LinkedHashMap<>();
        this.params = new LinkedHashMap<>();
        this.encodedParams = new LinkedHashMap<>();
        this.paths = new ArrayList<>();
        // Overwrites the value from the field initialiser, so a fresh builder starts at the
        // configured API base URL.
        this.url = Constants.getApiBaseUrl();
    }

    public T url(String url) {
        this.url = url;
        return (T) this;
    }

    /**
     * Replaces the whole map instead of merging into it. Passing null makes the build methods skip
     * the parameters.
     */
    public T params(Map<String, String> params) {
        this.params = params;
        return (T) this;
    }

    public T encodedParams(Map<String, String> encodedParams) {
        this.encodedParams = encodedParams;
        return (T) this;
    }

    public T addPath(String pathStr) {
        this.paths.add(pathStr);
        return (T) this;
    }

    /**
     * Copies every entry, including those with null values, which the subclasses' build methods
     * later skip. If a key repeats, the last value wins.
     */
    public T addHeaders(Map<String, String> headers) {
        for (Map.Entry<String, String> entry : headers.entrySet()) {
            this.headers.put(entry.getKey(), entry.getValue());
        }
        return (T) this;
    }

    /**
     * Null or empty values are ignored, so an existing header with that key keeps its old value.
     */
    public T addHeader(String key, String value) {
        if (value != null && value.length() > 0) {
            this.headers.put(key, value);
        }
        return (T) this;
    }

    public T tag(Object tag) {
        this.tag = tag;
        return (T) this;
    }

    public T id(int id) {
        this.id = id;
        return (T) this;
    }

    /**
     * Replaces all headers on the given Request.Builder with the map's entries. A null or empty
     * map leaves the builder untouched.
     */
    public void appendHeaders(Request.Builder builder, Map<String, String> headers) {
        Headers.Builder headerBuilder = new Headers.Builder();
        if (headers == null || headers.isEmpty()) return;

        for (String key : headers.keySet()) {
            headerBuilder.add(key, headers.get(key));
        }
        builder.headers(headerBuilder.build());
    }

    /**
     * Null or empty strings are dropped, while the numeric and boolean overloads always store a
     * value; for example, addParams("n", 0) stores "0".
     */
    public T addParams(String key, String value) {
        if (value != null && value.length() > 0) {
            this.params.put(key, value);
        }
        return (T) this;
    }

    public T addParams(String key, int value) {
        this.params.put(key, String.valueOf(value));
        return (T) this;
    }

    public T addParams(String key, long value) {
        this.params.put(key, String.valueOf(value));
        return (T) this;
    }

    public T addParams(String key, boolean value) {
        if (value) {
            this.params.put(key, "true");
        } else {
            this.params.put(key, "false");
        }
        return (T) this;
    }


    public T addEncodedParams(String key, String value) {
        this.encodedParams.put(key, value);
        return (T) this;
    }
}
