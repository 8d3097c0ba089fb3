package com.android.sgcc.hotel.model;

import android.content.Context;
import android.text.TextUtils;

import app.hotel.HotelSearchStore;

import adapter.ClientFactory;
import callback.DataCallback;
import com.android.sgcc.hotel.bean.HotelReimburseBean;
import com.android.sgcc.hotel.bean.HotelTrainReimburseBean;
import com.google.gson.Gson;
import hotel.common.EnvironmentConfig;
import app.headers.RequestHeaders;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Context and callback go to HotelBaseModel unchanged; the three reimbursement callbacks hold this
 * model.
 */
public class HotelReimburseModel extends HotelBaseModel {
    /** The refund records of the last answered refund-detail query. */
    public ArrayList<HotelReimburseBean.ReimburseBean.ReimburseItemBean> refundLists = new ArrayList<>();

    public HotelReimburseModel() {
        super(null);
    }

    public HotelReimburseModel(Context context, DataCallback callback) {
        super(context, callback);
    }

    /**
     * Refund records of an order (api/order/queryRefundDetail); on an answer refundLists holds them
     * and callback gets this model with Constant.STATE_SUCCESS, else onError3.
     */
    public void getRefundDetail(String orderNum, DataCallback callback) {
        requestParams = callback;
        Map<String, String> paramMap = new HashMap<>();
        // An empty number asks for the order the hotel screens hold.
        paramMap.put("orderNum", TextUtils.isEmpty(orderNum) ? HotelSearchStore.getOrderNum() : orderNum);
        ClientFactory.getInstance().createStandardClientB()
                .setHeader(RequestHeaders.getInstance().getHeaders()).setClazz(HotelReimburseBean.class).setId(1)
                .setUrl(EnvironmentConfig.hotelUrl("api/order/queryRefundDetail")).setContent(new Gson().toJson(paramMap))
                .asBuilder().request(new ReimburseBeanCallback(this));
    }

    /** The refunds of the training-centre order the hotel screens hold (answers the callback as 2). */
    public void getTrainRefundDetail() {
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("orderNum", HotelSearchStore.getOrderNum());
        ClientFactory.getInstance().createStandardClientB()
                .setHeader(RequestHeaders.getInstance().getHeaders()).setClazz(HotelTrainReimburseBean.class).setId(2)
                .setUrl(EnvironmentConfig.hotelUrl("api/order/queryTrainRefundDetail")).setContent(new Gson().toJson(paramMap))
                .asBuilder().request(new TrainReimburseCallback(this));
    }

    public native void i();

    public native void j(String arrivedTime);
}
