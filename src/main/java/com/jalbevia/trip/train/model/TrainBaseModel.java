package com.jalbevia.trip.train.model;

import android.content.Context;

import adapter.ClientFactory;
import train.TrainDataManager;
import app.callback.ResultListener;
import app.config.ServerConfig;
import app.login.LoginState;
import callback.DataCallback;
import callback.SimpleResponseCallback;
import app.net.headers.CommonHeaders;
import app.quanotec.net.basemoudel.remote.bean.BaseBean;
import app.util.LogUtils2;
import com.google.gson.JsonSyntaxException;
import com.jalbevia.trip.train.R;
import org.json.JSONException;
import org.json.JSONObject;
import toast.ToastUtils2;

/**
 * Base for the train models: holds the context, the DataCallback that receives results and the
 * shared TrainDataManager that subclasses build requests on.
 */
public class TrainBaseModel {
    public TrainBaseModel(Context context, DataCallback view) {
        this.context = context;
        this.view = view;
        requestConfig = TrainDataManager.getInstance();
    }
    /**
     * view stays null with this constructor, and the request callbacks below call view
     * unconditionally, so it must be set before any request is sent.
     */
    public TrainBaseModel(Context context) {
        this.context = context;
        requestConfig = TrainDataManager.getInstance();
    }
    protected Context context;

    protected DataCallback view;
    public TrainDataManager requestConfig;

    /**
     * A DataCallback that hands each result on to a ResultListener: onData as onSuccess2 and
     * onError3 as onFailure2, with the same code.
     */
    protected static DataCallback forward(ResultListener listener) {
        return new DataCallback() {
            @Override
            public void onError3(int id) {
                listener.onFailure2(id);
            }

            @Override
            public void onData(Object data, int id) {
                listener.onSuccess2(data, id);
            }
        };
    }

    private native void i();
    /**
     * True when the device has no network, so a failed request is shown as offline.
     */
    protected boolean isOffline() {
        return !LoginState.INSTANCE.isNetworkConnected2();
    }
    private native void j(String aCode);
    /**
     * A failed request: logged, and unless it is a parse error, the bad-network toast is shown
     * when show is set.
     */
    protected void handleError(Exception e, String msg, String detail, boolean show) {
        LogUtils2.logError("TrainBaseModel " + msg + (detail == null ? "" : " " + detail));
        if (e != null) {
            LogUtils2.logStackTrace(e);
        }
        if (show && e != null && !(e instanceof JsonSyntaxException)) {
            ToastUtils2.showToastRes(R.string.bad_net);
        }
    }

    protected void handleError(Exception e, String msg) {
        handleError(e, msg, null, true);
    }

    /**
     * True when the response is missing or failed (status other than 200 or 201); the server
     * message is shown when isMsgBack is set. Session ends (90001, 90003) are sent to login by the
     * network layer, so no message is shown for them here.
     */
    public boolean hasError(Object response, boolean isMsgBack) {
        if (response == null) {
            return true;
        }
        int statusCode;
        String msg;
        if (response instanceof BaseBean) {
            statusCode = ((BaseBean) response).getStatusCode();
            msg = ((BaseBean) response).getMsg();
        } else if (response instanceof String) {
            try {
                JSONObject json = new JSONObject((String) response);
                statusCode = json.getInt("statusCode");
                msg = json.optString("msg");
            } catch (JSONException ex) {
                LogUtils2.logStackTrace(ex);
                return true;
            }
        } else {
            return true;
        }
        if (statusCode == 200 || statusCode == 201) {
            return false;
        }
        if (isMsgBack && statusCode != 90001 && statusCode != 90003) {
            ToastUtils2.showToast(msg);
        }
        return true;
    }

    public boolean hasError(Object response) {
        return hasError(response, true);
    }

    public boolean checkError(Object response, boolean isMsgBack) {
        return hasError(response, isMsgBack);
    }

    public boolean isInvalidResult(String response) {
        return hasError(response);
    }

    /**
     * Same as sendRequest with isMsgBack set to true.
     */
    public void requestData(int method, String params, String url, Class<?> tClass){
        sendRequest(method, params, url, tClass, true);
    }

    /**
     * url is relative and gets ServerConfig.BASE_URL prepended. Each request ends in exactly one view
     * call: onData with the server code, or onError3 on failure or when hasError returns true.
     */
    public void sendRequest(int method, String params, String url, Class<?> tClass, boolean isMsgBack) {
        ClientFactory.getInstance().createDefault()
                .setHeader(CommonHeaders.getInstance().getHeaders())
                .setClazz(tClass)
                .setId(method)
                .setUrl(ServerConfig.BASE_URL+url)
                .setContent(params)
                .asBuilder()
                .request(new SimpleResponseCallback() {
                    @Override
                    public void onError(Exception e, int code, String msg) {
                        handleError(e, msg);
                        view.onError3(code);
                    }

                    @Override
                    public void onSuccess(Object response, int code) {
                        // hasError's result is treated as an error flag, and isMsgBack is passed to it
                        // unchanged.
                        boolean error = hasError(response, isMsgBack);
                        if (error){
                            view.onError3(code);
                            return;
                        }
                        view.onData(response, code);
                    }
                });
    }

    /**
     * Typed form of sendRequest; hasError always receives true here.
     */
    public <T> void sendGenericRequest(int method, String params, String url, Class<T> clazz) {
        ClientFactory.getInstance().createDefault()
                .setId(method)
                .setUrl(ServerConfig.BASE_URL+url)
                .setHeader(CommonHeaders.getInstance().getHeaders())
                .setContent(params)
                .setClazz(clazz)
                .asBuilder()
                .request(new SimpleResponseCallback<T>() {
                    @Override
                    public void onSuccess(T response, int code) {
                        boolean error = hasError(response, true);
                        if (error){
                            view.onError3(code);
                            return;
                        }
                        view.onData(response, code);
                    }
                    @Override
                    public void onError(Exception e, int code, String msg) {
                        handleError(e, msg);
                        view.onError3(code);
                    }
                });
    }
}
