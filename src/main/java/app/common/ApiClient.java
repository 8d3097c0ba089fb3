/*
 * Keeps one shared OkHttp client that runs asynchronous GET requests and delivers each result on
 * the Android main thread. get passes through requestGet to enqueue. When the response arrives,
 * its text is handed over unchanged if the callback's type argument is String, and otherwise is
 * parsed by Gson into that type. Both outcomes are posted through a main-looper Handler, so
 * callback code may touch views. ResponseCallback works out its target type once, in its
 * constructor, from the generic superclass of the concrete subclass.
 */
package app.common;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.internal.$Gson$Types;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * API请求客户端
 *
 */

public class ApiClient {
    private OkHttpClient client;
    private Gson gson;
    /**
     * Created lazily by getInstance, which holds the class lock, so concurrent first calls still
     * produce one client.
     */
    private static ApiClient instance;
    private Handler handler;

    private ApiClient() {
        client = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .writeTimeout(10, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .build();
        gson = new Gson();
        // OkHttp calls back on its own worker threads, and this main-looper handler moves every
        // onSuccess and onError onto the UI thread.
        handler = new Handler(Looper.getMainLooper());
    }

    public static void get(String path,  ResponseCallback callback) {
        getInstance().requestGet( path,  callback);
    }


    private void requestGet(String path,  ResponseCallback callback) {
        Request.Builder requestBuilder = new Request.Builder().url(path);
        Request request = requestBuilder.build();

        enqueue(callback, request);
    }


    private void enqueue( ResponseCallback callback, Request request) {
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                notifyFailure(callback, e);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Any exception while reading or parsing the body, such as malformed JSON, is
                // routed to onError rather than escaping to OkHttp's thread.
                try {
                    if (!response.isSuccessful()) {
                        response.body().close();
                        notifyFailure(callback, new IOException("HTTP " + response.code()));
                        return;
                    }
                    String responseString = response.body().string();
                    // Identity comparison works because resolveType returns String.class itself
                    // for ResponseCallback<String>, so plain-text bodies skip Gson.
                    if (callback.type == String.class) {
                        notifySuccess(callback, responseString);
                    } else {
                        Object object = gson.fromJson(responseString, callback.type);
                        notifySuccess(callback, object);
                    }
                } catch (Exception e) {
                    notifyFailure(callback, e);
                }
            }
        });
    }




    private void notifyFailure(final ResponseCallback callback, final Exception e) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onError(e);
                }
            }
        });
    }

    private void notifySuccess(final  ResponseCallback callback, final Object object) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onSuccess(object);
                }
            }
        });
    }

    /**
     * Synchronized so two threads calling get before the first instance exists cannot build two
     * clients.
     */
    private static synchronized ApiClient getInstance() {
        if (instance == null) {
            instance = new ApiClient();
        }

        return instance;
    }


    /**
     * Must be subclassed with a concrete type argument, usually as an anonymous class, because the
     * constructor reads that argument through reflection.
     */
    public static abstract class ResponseCallback<T> {
        Type type;

        public ResponseCallback() {
            type = resolveType(getClass());
        }

        public abstract void onSuccess(T data);

        public abstract void onError(Exception e);

        /**
         * Reads only the immediate superclass; for new ResponseCallback<List<Foo>>() {} it returns
         * List<Foo> with its generics intact, which Gson needs for collections, while a raw
         * subclass yields a plain Class and the constructor throws.
         */
        static Type resolveType(Class<?> subclass) {
            Type superclass = subclass.getGenericSuperclass();
            if (superclass instanceof Class) {
                throw new RuntimeException("Missing type parameter.");
            }
            ParameterizedType parameterizedType = (ParameterizedType) superclass;
            return $Gson$Types.canonicalize(parameterizedType.getActualTypeArguments()[0]);
        }
    }
}
