package com.jalbevia.trip.train.model;

import android.content.Context;

import adapter.ClientFactory;
import api.ApiClient;
import app.config.ServerConfig;
import callback.DataCallback;
import callback.SimpleResponseCallback;
import app.net.headers.CommonHeaders;

/**
 * Base for the train models: holds the context, the DataCallback that receives results and the
 * shared ApiClient that subclasses build requests on.
 */
public class TrainBaseModel {
    public TrainBaseModel(Context context, DataCallback view) {
        this.context = context;
        this.view = view;
        requestConfig = ApiClient.getInstance();
    }
    /**
     * view stays null with this constructor, and the request callbacks below call view
     * unconditionally, so it must be set before any request is sent.
     */
    public TrainBaseModel(Context context) {
        this.context = context;
        requestConfig = ApiClient.getInstance();
    }
    protected Context context;

    protected DataCallback view;
    public ApiClient requestConfig;

    private native void i();
    protected native boolean h();
    private native void j(String aCode);
    protected native void e(Exception e, String msg, String detail, boolean show);

    protected native void d(Exception e, String msg);

    public native boolean g(Object response, boolean isMsgBack);

    public native boolean f(Object response);

    /**
     * Same as sendRequest with isMsgBack set to true.
     */
    public void requestData(int method, String params, String url, Class<?> tClass){
        sendRequest(method, params, url, tClass, true);
    }

    /**
     * url is relative and gets ServerConfig.BASE_URL prepended. Each request ends in exactly one view
     * call: onData with the server code, or onError3 on failure or when g returns true.
     */
    public void sendRequest(int method, String params, String url, Class<?> tClass, boolean isMsgBack) {
        ClientFactory.getInstance().newRequest()
                .headers(CommonHeaders.getInstance().getHeaders())
                .responseClass(tClass)
                .method(method)
                .url(ServerConfig.BASE_URL+url)
                .body(params)
                .build()
                .execute(new SimpleResponseCallback() {
                    @Override
                    public void onError(Exception e, int code, String msg) {
                        d(e, msg);
                        view.onError3(code);
                    }

                    @Override
                    public void onSuccess(Object response, int code) {
                        // g's result is treated as an error flag, and isMsgBack is passed to it
                        // unchanged.
                        boolean error = g(response, isMsgBack);
                        if (error){
                            view.onError3(code);
                            return;
                        }
                        view.onData(response, code);
                    }
                });
    }

    /**
     * Typed form of sendRequest; g always receives true here.
     */
    public <T> void sendGenericRequest(int method, String params, String url, Class<T> clazz) {
        ClientFactory.getInstance().newRequest()
                .method(method)
                .url(ServerConfig.BASE_URL+url)
                .headers(CommonHeaders.getInstance().getHeaders())
                .body(params)
                .responseClass(clazz)
                .build()
                .execute(new SimpleResponseCallback<T>() {
                    @Override
                    public void onSuccess(T response, int code) {
                        boolean error = g(response, true);
                        if (error){
                            view.onError3(code);
                            return;
                        }
                        view.onData(response, code);
                    }
                    @Override
                    public void onError(Exception e, int code, String msg) {
                        d(e, msg);
                        view.onError3(code);
                    }
                });
    }
}
