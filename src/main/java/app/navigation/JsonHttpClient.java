/*
 * Fetches a URL with OkHttp on a background thread and hands the body back on the Android main
 * thread, either as the raw string or parsed by Gson into the type that the callback subclass
 * declares. A single lazily created instance holds the client, the Gson parser and a Handler bound
 * to the main looper. The static get builds a GET request and enqueues it. Network failures and
 * parse errors both reach onError through that same Handler, so neither callback method runs on
 * OkHttp's threads.
 */
package app.navigation;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.internal.$Gson$Types;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Call;
import okhttp3.Callback;

public class JsonHttpClient {
    private static JsonHttpClient instance;
    private Gson gson;
    private OkHttpClient httpClient;
    private Handler mainHandler;

    /**
     * Subclass this as an anonymous class with a concrete type argument so that the constructor
     * can capture the target type at runtime.
     */
    public static abstract class ResponseCallback<T> {
        Type type;

        public ResponseCallback() {
            this.type = resolveType(getClass());
        }

        /**
         * Reads the type argument from the subclass's generic superclass, so new
         * ResponseCallback<List<Foo>>(){} yields List<Foo>. A subclass written without a type
         * argument has a plain Class as its superclass and is rejected.
         */
        static Type resolveType(Class<?> cls) {
            Type genericSuperclass = cls.getGenericSuperclass();
            if (genericSuperclass instanceof Class) {
                throw new RuntimeException("Missing type parameter.");
            }
            // Canonicalizing produces a Type that Gson's fromJson accepts, and that can be
            // compared with String.class below.
            return $Gson$Types.canonicalize(((ParameterizedType) genericSuperclass).getActualTypeArguments()[0]);
        }

        public abstract void onError(Exception exc);

        public abstract void onSuccess(T t);
    }

    private JsonHttpClient() {
        OkHttpClient.Builder b = new OkHttpClient.Builder();
        // client timeouts of 10, 10 and 30 seconds
        this.httpClient = b.connectTimeout(10L, TimeUnit.SECONDS)
                .writeTimeout(10L, TimeUnit.SECONDS)
                .readTimeout(30L, TimeUnit.SECONDS).build();
        this.gson = new Gson();
        this.mainHandler = new Handler(Looper.getMainLooper());
    }

    public static void get(String url, ResponseCallback callback) {
        getInstance().fetch(url, callback);
    }

    private void fetch(String url, ResponseCallback callback) {
        Request request = new Request.Builder().url(url).build();
        execute(callback, request);
    }

    private static synchronized JsonHttpClient getInstance() {
        JsonHttpClient jsonHttpClient;
        synchronized (JsonHttpClient.class) {
            if (instance == null) {
                instance = new JsonHttpClient();
            }
            jsonHttpClient = instance;
        }
        return jsonHttpClient;
    }

    private void execute(ResponseCallback callback, Request request) {
        httpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliverError(callback, e);
            }

            @Override
            public void onResponse(Call call, Response resp) throws IOException {
                try {
                    // Reading the body, or a missing body, can throw; the catch below turns this
                    // into onError rather than letting it escape into OkHttp.
                    String body = resp.body().string();
                    // A String target skips Gson, so the body is delivered unchanged instead of
                    // being parsed as a JSON string literal.
                    if (callback.type == String.class) {
                        deliverResult(callback, body);
                        return;
                    }
                    Object parsed = gson.fromJson(body, callback.type);
                    deliverResult(callback, parsed);
                } catch (Exception e) {
                    deliverError(callback, e);
                }
            }
        });
    }

    private void deliverError(final ResponseCallback callback, final Exception e) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                // A null callback already throws at callback.type in onResponse; that exception is
                // routed here and then dropped.
                if (callback != null) {
                    callback.onError(e);
                }
            }
        });
    }

    private void deliverResult(final ResponseCallback callback, final Object obj) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onSuccess(obj);
                }
            }
        });
    }
}
