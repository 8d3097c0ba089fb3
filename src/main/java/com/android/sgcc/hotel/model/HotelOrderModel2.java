package com.android.sgcc.hotel.model;

import android.content.Context;

import adapter.ClientFactory;
import app.headers.RequestHeaders;
import app.hotel.HotelSearchStore;
import callback.DataCallback;
import com.android.sgcc.hotel.bean.HotelCancelOrderBean;
import com.android.sgcc.hotel.bean.HotelOrderDetailsBean;
import com.android.sgcc.hotel.bean.HotelOrderMoneyDetailsBean;
import com.android.sgcc.hotel.bean.HotelPayForOrderBean;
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

    /** Sends the stored order to the hotel again (the details' 提交订单); the reply reaches the callback as code 6. */
    public void submitOrder() {
        post(6, "api/order/confirmOrder", orderNum(), String.class, new OrderStringCallback(this));
    }

    /**
     * The context and DataCallback are passed to HotelBaseModel.
     */
    public HotelOrderModel2(Context context, DataCallback callBack) {
        super(context, callBack);
    }

    /**
     * Cancels the order with the reason type and text the cancel screen holds; the reply reaches
     * the callback as code 2.
     */
    public void cancelOrder(String orderNo, String type, String reason) {
        Map<String, String> params = new HashMap<>();
        params.put("orderNum", orderNo);
        params.put("type", type);
        params.put("reason", reason);
        ClientFactory.getInstance().createStandardClientB()
                .setId(2)
                .setUrl(EnvironmentConfig.hotelUrl("api/hotelReserveData/cancelOrder"))
                .setHeader(RequestHeaders.getInstance().getHeaders())
                .setContent(new Gson().toJson(params))
                .setClazz(HotelCancelOrderBean.class)
                .asBuilder().request(new CancelOrderCallback(this));
    }

    /** Confirms the stored training-centre order; the reply reaches the callback as code 7. */
    public void submitTrainOrder() {
        post(7, "api/order/confirmTrainOrder", orderNum(), String.class, new OrderStringCallback(this));
    }

    /** Asks the hotel to hurry the stored order's confirmation; the reply reaches the callback as code 4. */
    public void remind() {
        post(4, "api/order/remindOrder", orderNum(), String.class, new OrderStringCallback(this));
    }

    /** Opens the stored order's payment (the cashier's nonce); the reply reaches the callback as code 3. */
    public void payForOrder() {
        post(3, "api/order/payForOrder", orderNum(), HotelPayForOrderBean.class, new PayForOrderCallback(this));
    }

    /** The stored order's price by night; the reply reaches the callback as code 5. */
    public void queryMoneyDetails() {
        post(5, "api/order/getMoneyDetail", orderNum(), HotelOrderMoneyDetailsBean.class, new OrderMoneyDetailsCallback(this));
    }

    /** The stored order's number, as the order requests send it. */
    private static Map<String, String> orderNum() {
        Map<String, String> params = new HashMap<>();
        params.put("orderNum", HotelSearchStore.getOrderNum());
        return params;
    }

    public native void o();

    public native void p();

    public native void q();
}
