package com.jalbevia.trip.train.model;

import android.content.Context;

import adapter.ClientFactory;
import adapter.StateListener;
import app.config.ServerConfig;
import callback.DataCallback;
import callback.SimpleResponseCallback;
import com.google.gson.Gson;
import com.jalbevia.trip.train.bean.SimpleBean;
import app.net.headers.CommonHeaders;

import java.util.Map;

/**
 * passengerListener is read by PassengerListCallback and may be null there.
 */
public class PassengerModel extends TrainBaseModel {
    StateListener passengerListener;
    public PassengerModel(Context context, DataCallback view) {
        super(context, view);
    }

    public native void p(StateListener listener);

    public native void n(String personId, int type);

    // 编辑乘客
    public void updatePerson(Map<String, Object> inParams){
        // Body is built with a fresh Gson, so every map value must be Gson-serialisable; the path
        // goes through ServerConfig.buildApiUrl rather than BASE_URL concatenation.
        String params = new Gson().toJson(inParams);
        ClientFactory.getInstance().createDefault()
                .setHeader(CommonHeaders.getInstance().getHeaders())
                .setId(3)
                .setClazz(SimpleBean.class)
                .setUrl(ServerConfig.buildApiUrl("person/personUpdate"))
                .setContent(params)
                .asBuilder()
                .request(new SimpleResponseCallback<SimpleBean>() {
                    @Override
                    public void onError(Exception e, int code, String msg) {
                        d(e, msg);
                        view.onError3(code);
                    }

                    @Override
                    public void onSuccess(SimpleBean response, int code) {
                        // A true result from g sends onError3 instead of onData, with the same
                        // code.
                        boolean error = g(response, true);
                        if (error){
                            view.onError3(code);
                            return;
                        }
                        view.onData(response, code);
                    }
                });
    }

    public native void l();
    public native void m(String query, String current, String page);
}
