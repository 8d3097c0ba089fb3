/*
 * Issues four requests through the shared ClientFactory client, each with a host URL from
 * ServerEnvironment, the DeviceHeaders headers and a JSON body, and reports the results to the
 * DataCallback kept by the base class. Every successful response first goes through the base error
 * check. A response judged an error reaches view.onError3 and a clean one reaches view.onData,
 * each with the requestType supplied by the client. All four methods dereference view, so this
 * model needs a non-null DataCallback.
 */
package com.jalbevia.trip.checkinonline.model;

import android.content.Context;

import app.config5.ServerEnvironment;
import app.ext.JsonObjectExtensionsKt;
import app.header.DeviceHeaders;

import adapter.ClientFactory;

import callback.DataCallback;
import callback.SimpleResponseCallback;

import com.google.gson.Gson;
import com.evtevia.trip.cio.bean.KCIOFlightListBean;
import com.evtevia.trip.cio.bean.KCIOServiceAgreementBean;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class FlightDynamicModel extends CIOBaseModel {
    public FlightDynamicModel(Context context, DataCallback view) {
        super(context, view);
    }

    public void refreshToken(String ssoToken) {
        // The body is a one-key JSON object, {"token": ssoToken}.
        JSONObject params = new JSONObject();
        JsonObjectExtensionsKt.putObject(params, "token", ssoToken);

        // The response is kept as a raw String, so isError parses it through the String branch of
        // checkResult and onData receives the JSON text.
        ClientFactory.getInstance().createDefault().setId(69633)
                .setUrl(ServerEnvironment.buildHostUrl("/wap/flightdynamicloginapi/api/business/token/refresh/flightDynamic/token"))
                .setHeader(DeviceHeaders.getInstance().getHeaders())
                .setContent(params.toString())
                .setClazz(String.class)
                .asBuilder()
                .request(new SimpleResponseCallback<String>() {
                    @Override
                    public void onSuccess(String data, int requestType) {
                        // A 200 status or the cio_dt_error_0009 code leads to onData; anything
                        // else, including unparseable text, leads to onError3 after any toast or
                        // token handling.
                        if (isError(data)) {
                            view.onError3(requestType);
                        } else {
                            view.onData(data, requestType);
                        }
                    }

                    @Override
                    public void onError(Exception ex, int requestType, String ext) {
                        // Transport failures go straight to onError3 without a toast, unlike in
                        // queryFlightInfoList.
                        view.onError3(requestType);
                    }
                });
    }

    /**
     * 获取用户航班信息
     */
    public void queryFlightInfoList(String type) {
        Map<String, String> map = new HashMap<>();
        map.put("type", type);
        Gson gson = new Gson();
        // Gson serialises the map to a one-key object; for example, type A becomes {"type":"A"}.
        String body = gson.toJson(map);
        ClientFactory.getInstance().createDefault().setId(69636)
                .setUrl(ServerEnvironment.buildHostUrl("/wap/flightdynamicapi/api/flightInfo/flightInfoList"))
                .setHeader(DeviceHeaders.getInstance().getHeaders())
                .setContent(body)
                .setClazz(KCIOFlightListBean.class)
                .asBuilder()
                .request(new SimpleResponseCallback<KCIOFlightListBean>() {
                    @Override
                    public void onError(Exception e, int requestType, String ret) {
                        // Only this request shows a toast on failure: a JSON syntax error shows
                        // the msg in the body, and any other error shows the generic network
                        // message.
                        handleException(e, ret);
                        view.onError3(requestType);
                    }

                    @Override
                    public void onSuccess(KCIOFlightListBean data, int requestType) {
                        // Calling checkResult with true behaves exactly like the isError calls in
                        // the other methods.
                        if (checkResult(data, true)) {
                            view.onError3(requestType);
                        } else {
                            view.onData(data, requestType);
                        }
                    }
                });
    }

    /**
     * 同意服务协议
     */
    public void agreeServiceAgreement() {
        // Sends an empty JSON object and keeps the response as a String, so success is judged by
        // the statusCode and code fields in the text.
        ClientFactory.getInstance().createDefault().setId(69635)
                .setUrl(ServerEnvironment.buildHostUrl("/wap/flightdynamicapi/api/newcheckin/agreeAgreement"))
                .setHeader(DeviceHeaders.getInstance().getHeaders())
                .setContent("{}")
                .setClazz(String.class)
                .asBuilder()
                .request(new SimpleResponseCallback<String>() {
                    @Override
                    public void onSuccess(String data, int requestType) {
                        if (isError(data)) {
                            view.onError3(requestType);
                        } else {
                            view.onData(data, requestType);
                        }
                    }

                    @Override
                    public void onError(Exception ex, int requestType, String ext) {
                        view.onError3(requestType);
                    }
                });
    }

    /**
     * 查询服务协议
     */
    public void queryServiceAgreement() {
        // Sends the same empty body as agreeServiceAgreement, but the response is parsed into
        // KCIOServiceAgreementBean, so isError checks the object rather than parsing text.
        ClientFactory.getInstance().createDefault().setId(69634)
                .setUrl(ServerEnvironment.buildHostUrl("/wap/flightdynamicapi/api/newcheckin/queryServiceAgreement"))
                .setHeader(DeviceHeaders.getInstance().getHeaders())
                .setContent("{}")
                .setClazz(KCIOServiceAgreementBean.class)
                .asBuilder()
                .request(new SimpleResponseCallback<KCIOServiceAgreementBean>() {
                    @Override
                    public void onSuccess(KCIOServiceAgreementBean data, int requestType) {
                        if (isError(data)) {
                            view.onError3(requestType);
                        } else {
                            view.onData(data, requestType);
                        }
                    }

                    @Override
                    public void onError(Exception e, int requestType, String ret) {
                        // No toast is shown here; the view only learns the requestType.
                        view.onError3(requestType);
                    }
                });
    }
}
