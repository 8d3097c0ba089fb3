package app.navigation;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.internal.$Gson$Types;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.concurrent.TimeUnit;

import vr.a0_2;
import vr.c0_2;
import vr.e0_2;
import vr.e_2;
import vr.f_2;

/**
 * Shared HTTP client that parses responses with Gson and always delivers its callbacks on the main
 * thread.
 */
public class JsonHttpClient {
    private static JsonHttpClient instance;
    private Gson gson;
    private a0_2 httpClient;
    private Handler mainHandler;

    /**
     * Subclass this with a concrete type argument, for example new ResponseCallback<List<Foo>>()
     * {}. The response body is parsed into that type.
     */
    public static abstract class ResponseCallback<T> {
        Type type;

        public ResponseCallback() {
            this.type = resolveType(getClass());
        }

        /**
         * Reads the type argument from the direct superclass. A raw subclass, or a subclass of a
         * non-generic subclass, has a plain Class there and throws.
         */
        static Type resolveType(Class<?> cls) {
            Type genericSuperclass = cls.getGenericSuperclass();
            if (genericSuperclass instanceof Class) {
                throw new RuntimeException("Missing type parameter.");
            }
            return $Gson$Types.canonicalize(((ParameterizedType) genericSuperclass).getActualTypeArguments()[0]);
        }

        public abstract void onError(Exception exc);

        public abstract void onSuccess(T t);
    }

    private JsonHttpClient() {
        a0_2.a_2 b = new a0_2.a_2();
        // client timeouts of 10, 10 and 30 seconds
        this.httpClient = b.f(10L, TimeUnit.SECONDS)
                .O(10L, TimeUnit.SECONDS)
                .L(30L, TimeUnit.SECONDS).c();
        this.gson = new Gson();
        this.mainHandler = new Handler(Looper.getMainLooper());
    }

    public static void get(String url, ResponseCallback callback) {
        getInstance().fetch(url, callback);
    }

    private void fetch(String url, ResponseCallback callback) {
        c0_2 request = new c0_2.a_2().l(url).b();
        execute(callback, request);
    }

    /**
     * Lazily creates the one instance that every get call shares.
     */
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

    private void execute(ResponseCallback callback, c0_2 request) {
        httpClient.a(request).h(new f_2() {
            @Override
            public void onFailure(e_2 call, IOException e) {
                deliverError(callback, e);
            }

            @Override
            public void onResponse(e_2 call, e0_2 resp) throws IOException {
                try {
                    // The body is read whatever the status code, so an error response is parsed
                    // like a success one.
                    String body = resp.a().string();
                    // A String callback gets the raw body and skips Gson.
                    if (callback.type == String.class) {
                        deliverResult(callback, body);
                        return;
                    }
                    // A Gson parse failure is caught below and goes to onError, not onSuccess.
                    Object obj = gson.fromJson(body, callback.type);
                    deliverResult(callback, obj);
                } catch (Exception e) {
                    deliverError(callback, e);
                }
            }
        });
    }

    private void deliverError(final ResponseCallback callback, final Exception e) {
        // Posting to the main looper lets onError and onSuccess touch views. A null callback is
        // dropped here.
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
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
