/*
 * Thin wrapper that forwards calls to an okhttp3.Response and adds string and charset helpers over
 * its body. The body is one-shot: string, string(charsetName), bytes and byteStream all read the
 * same stream, so only one of them can be used per response. peekBody reads a copy without
 * consuming the body.
 */
package cn.renrevan.commons.http;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import okhttp3.Handshake;
import okhttp3.Headers;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.ResponseBody;

public class Response {
    public okhttp3.Response response;

    public Response(okhttp3.Response response) {
        this.response = response;
    }

    public String header(String name) {
        return response.header(name, null);
    }

    public List<String> headers(String name) {
        return response.headers(name);
    }

    /**
     * Decodes using the charset from the Content-Type header, defaulting to UTF-8, and closes the
     * body.
     */
    public final String string() throws IOException {
        return body().string();
    }

    public String header(String name, String defaultValue) {
        return response.header(name, defaultValue);
    }

    public Headers headers() {
        return response.headers();
    }

    /**
     * Ignores the Content-Type charset and decodes all bytes with charsetName. An unknown charset
     * name throws UnsupportedEncodingException.
     */
    public final String string(String charsetName) throws IOException {
        return new String(body().bytes(), charsetName);
    }

    public ResponseBody body() {
        return response.body();
    }

    public final InputStream byteStream() {
        return body().source().inputStream();
    }

    public final byte[] bytes() throws IOException {
        return body().bytes();
    }

    public int code() {
        return response.code();
    }

    public okhttp3.Response getResponse() {
        return response;
    }

    public Handshake handshake() {
        return response.handshake();
    }

    public boolean isSuccessful() {
        return response.isSuccessful();
    }

    public String message() {
        return response.message();
    }


    /**
     * Copies up to byteCount bytes into a separate body and leaves the original readable. A longer
     * body is cut off at byteCount.
     */
    public ResponseBody peekBody(long byteCount) throws IOException {
        return response.peekBody(byteCount);
    }

    public Protocol protocol() {
        return response.protocol();
    }

    public Request request() {
        return response.request();
    }
}
