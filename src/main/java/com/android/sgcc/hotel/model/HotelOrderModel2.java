package com.android.sgcc.hotel.model;

import android.content.Context;

import adapter.ClientFactory;
import app.headers.RequestHeaders;
import app.hotel.HotelSearchStore;
import callback.DataCallback;
import com.android.sgcc.hotel.bean.HotelCancelOrderBean;
import com.android.sgcc.hotel.bean.HotelOrderDetailsBean;
import com.google.gson.Gson;
import hotel.common.EnvironmentConfig;

import java.util.HashMap;
import java.util.Map;

/**
 * 订单相关的请求
 */
public class HotelOrderModel2 extends HotelBaseModel {

    /**
     * Loads the stored order (HotelSearchStore's order number); the reply reaches the callback as
     * code 1.
     */
    public void refresh() {
        Map<String, String> params = new HashMap<>();
        params.put("orderNum", HotelSearchStore.getOrderNum());
        ClientFactory.getInstance().createStandardClientB()
                .setId(1)
                .setUrl(EnvironmentConfig.hotelUrl("api/order/getOrderDetail"))
                .setHeader(RequestHeaders.getInstance().getHeaders())
                .setContent(new Gson().toJson(params))
                .setClazz(HotelOrderDetailsBean.class)
                .asBuilder().request(new OrderDetailsCallback(this));
    }

    public native void submitOrder();

    /**
     * The context and DataCallback are passed to HotelBaseModel. Every request method of this
     * class is native.
     */
    public HotelOrderModel2(Context context, DataCallback callBack) {
        super(context, callBack);
    }

    /**
     * Cancels the order with the reason type and text the cancel screen holds; the reply reaches
     * the callback as code 2.
     */
    public void i(String orderNo, String type, String headName) {
        Map<String, String> params = new HashMap<>();
        params.put("orderNum", orderNo);
        params.put("type", type);
        params.put("reason", headName);
        ClientFactory.getInstance().createStandardClientB()
                .setId(2)
                .setUrl(EnvironmentConfig.hotelUrl("api/hotelReserveData/cancelOrder"))
                .setHeader(RequestHeaders.getInstance().getHeaders())
                .setContent(new Gson().toJson(params))
                .setClazz(HotelCancelOrderBean.class)
                .asBuilder().request(new CancelOrderCallback(this));
    }

    public native void submitTrainOrder();

    public native void remind();

    public native void m();

    public native void n();

    public native void o();

    public native void p();

    public native void q();
}
