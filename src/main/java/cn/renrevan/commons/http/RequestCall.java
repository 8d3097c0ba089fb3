/*
 * Wraps one OkHttp Call made from a finished request and runs it either synchronously or on
 * OkHttp's dispatcher, passing results to an HttpCallback on the Android main thread. executeAsync
 * reads the body as a string on the background thread before posting, while executeAsyncPure hands
 * over the response with its body unread. An OkHttp Call can run only once, so each RequestCall
 * supports a single execute or asynchronous execution.
 */
package cn.renrevan.commons.http;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;

public class RequestCall {

    /**
     * Bound to the main Looper, so every callback runs on the UI thread whichever thread the
     * response arrived on.
     */
    public Handler mainHandler = new Handler(Looper.getMainLooper());

    public Call call;

    /**
     * Holds the body text read by executeAsync; it is reset to null at the start of each response.
     */
    public String json;

    /**
     * 外部构造函数
     */
    public RequestCall(OkHttpClient client, Request requetst) {
        // Creating the Call sends nothing; the request goes out only on execute or enqueue.
        this.call = client.newCall(requetst);
    }

    /**
     * 取消请求
     */
    public void cancel() {
        // Cancelling a call in flight makes the asynchronous paths report onFailure and makes
        // execute return null.
        if (call != null) {
            call.cancel();
        }
    }


    /**
     * 获取底层call
     *
     * @return call对象
     */
    public Call getCall() {
        return this.call;
    }

    /**
     * 执行同步请求
     *
     * @return Response返回对象
     */
    public Response execute() {
        // Any exception, including network errors and cancellation, is printed and turned into a
        // null return, so callers must check for null. The caller must also close the body of the
        // returned Response.
        Response resp = null;
        try {
            resp = new Response(call.execute());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return resp;
    }

    /**
     * 执行异步请求
     *
     * @param httpCallback 回调
     */
    public void executeAsync(HttpCallback httpCallback) {
        execute(this, new Callback() {

            @Override
            public void onResponse(Call call, okhttp3.Response response) throws IOException {
                json = null;
                if (response != null && response.body() != null && response.isSuccessful()) {
                    // The body is read here on OkHttp's thread because reading it is blocking I/O.
                    // string() also closes the body.
                    json = response.body().string();

                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                if (httpCallback != null) {
                                    // The body has already been consumed, so callbacks should use
                                    // responseData rather than read the body again.
                                    httpCallback.onResponse(call, response, json);
                                }
                            } catch (Exception e) {
                                // If the callback throws, the same callback then receives
                                // onFailure with the body text as the exception message, so one
                                // request can reach both methods.
                                if (httpCallback != null) {
                                    httpCallback.onFailure(call, new IOException(json));
                                }
                                e.printStackTrace();
                            }
                        }
                    });
                } else {
                    // Unsuccessful or bodiless responses have their body closed to release the
                    // connection. The status is reported only through this fixed message, so an
                    // HTTP 404, for example, reaches onFailure with that generic text.
                    if (response != null && response.body() != null) response.body().close();
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                if (httpCallback != null) {
                                    httpCallback.onFailure(call, new IOException("response = null or response.body() = null or response fail"));
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                // Network failures, timeouts and cancellation arrive here and are passed unchanged
                // to the main thread.
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            if (httpCallback != null) {
                                httpCallback.onFailure(call, e);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        });
    }

    /**
     * 执行异步请求
     *
     * @param httpCallback 回调
     */
    public void executeAsyncPure(HttpCallback httpCallback) {
        execute(this, new Callback() {

            @Override
            public void onResponse(Call call, okhttp3.Response response) throws IOException {
                json = null;
                if (response != null && response.body() != null && response.isSuccessful()) {

                    // The body is left unread and unclosed. The callback receives the live
                    // response and an empty string, and must read or close the body itself.
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                if (httpCallback != null) {
                                    httpCallback.onResponse(call, response, "");
                                }
                            } catch (Exception e) {
                                if (httpCallback != null) {
                                    httpCallback.onFailure(call, new IOException(json));
                                }
                                e.printStackTrace();
                            }
                        }
                    });
                } else {
                    if (response != null && response.body() != null) response.body().close();
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                if (httpCallback != null) {
                                    httpCallback.onFailure(call, new IOException("response = null or response.body() = null or response fail"));
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            if (httpCallback != null) {
                                httpCallback.onFailure(call, e);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        });
    }

    /**
     * enqueue runs the call on OkHttp's dispatcher threads. Calling it on a call that has already
     * been executed throws IllegalStateException.
     */
    private void execute(RequestCall requestCall, Callback callback) {
        requestCall.getCall().enqueue(callback);
    }

    /**
     * Both methods are invoked on the main thread. If onResponse throws, executeAsync and
     * executeAsyncPure turn that into an onFailure call.
     */
    public interface HttpCallback {
        /**
         * 当请求失败时回调
         */
        void onFailure(Call call, IOException e);

        /**
         * 当请求成功时回调
         */
        void onResponse(Call call, okhttp3.Response response, String responseData) throws IOException;
    }
}
