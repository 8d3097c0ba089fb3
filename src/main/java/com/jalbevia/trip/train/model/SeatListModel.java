package com.jalbevia.trip.train.model;

import android.content.Context;

import com.google.gson.Gson;
import com.jalbevia.trip.train.bean.PassengerListBean;

import java.util.HashMap;
import java.util.Map;

import app.callback.ResultListener;

/**
 * The passengers a seat can be booked for; the list reaches the listener under code 110.
 */
public class SeatListModel extends TrainBaseModel {

    public SeatListModel(Context context, ResultListener listener) {
        super(context, forward(listener));
    }

    public void setListener(ResultListener listener) {
        view = forward(listener);
    }

    // 乘客列表 person/personList；type 1 为候补订单，-1 为普通订单
    public void queryPassengerList(String personId, int type) {
        Map<String, Object> params = new HashMap<>();
        params.put("personId", personId);
        params.put("type", type);
        sendRequest(110, new Gson().toJson(params), "person/personList", PassengerListBean.class, false);
    }
}
