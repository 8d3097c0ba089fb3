/*
 * Sends a passenger's changed details for an order to api/order/updatePassengerInfo.
 * getHotelUpdatePassengerApi stores the callback it receives as requestParams, so
 * UpdateInfoCallback, which reads model.requestParams, answers whichever callback the last call
 * passed. getRequestParam reads the four public fields, so they must be set before it is called;
 * it only builds a body and sends nothing.
 */
package com.android.sgcc.hotel.model;

import android.content.Context;

import adapter.ClientFactory;
import callback.DataCallback;
import com.android.sgcc.hotel.bean.HotelCheckInUserBean;
import com.android.sgcc.hotel.bean.HotelUpdateInfoBean;
import com.google.gson.Gson;
import hotel.common.EnvironmentConfig;
import network.HeaderProvider;

import java.util.HashMap;
import java.util.Map;

/**
 * 修改订单信息
 */
public class HotelUpdateInfoModel extends HotelBaseModel {
    /** The passenger's certificate number, name parts and chosen certificate type code. */
    public String certificateNumber;
    public String surname;
    public String givenName;
    public String credentialType;

    /**
     * The context and DataCallback are passed straight to HotelBaseModel.
     */
    public HotelUpdateInfoModel(Context context, DataCallback callBack) {
        super(context, callBack);
    }

    /**
     * Packs the eight arguments into one JSON body. nationality and orderPassengerId go as JSON
     * numbers, and the rest go as strings.
     */
    public void updatePassengerInfo(String orderNumber, String docType, String docNo, int nationality, String otherDoc,
                         int orderPassengerId, String userName, String userPhone) {
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("orderNum", orderNumber);
        paramMap.put("docType", docType);
        paramMap.put("docNo", docNo);
        paramMap.put("nationality", nationality);
        paramMap.put("otherDoc", otherDoc);
        paramMap.put("orderPassengerId", orderPassengerId);
        paramMap.put("userName", userName);
        paramMap.put("userPhone", userPhone);
        // The model's own requestParams is passed, so on this path the reassignment in
        // getHotelUpdatePassengerApi keeps the same callback.
        getHotelUpdatePassengerApi(new Gson().toJson(paramMap), requestParams);
    }

    /** The update request body for user with this model's name parts, type and number. */
    public String getRequestParam(HotelCheckInUserBean.DataBean.ListBean.UserListBean user) {
        Map<String, Object> paramMap = new HashMap<>();
        // Without a user, only the name parts and certificate fields are sent.
        if (user != null) {
            paramMap.put("userCode", user.userCode);
            paramMap.put("name", user.name);
        }
        paramMap.put("surname", surname);
        paramMap.put("givenName", givenName);
        paramMap.put("credentialsType", credentialType);
        paramMap.put("credentialsCode", certificateNumber);
        return new Gson().toJson(paramMap);
    }

    /**
     * Sends the update (api/order/updatePassengerInfo); callback gets the answer with
     * Constant.STATE_UPDATE_PASSENGER_INFO_SUCCESS, or onError3.
     */
    public void getHotelUpdatePassengerApi(String params, DataCallback callback) {
        // The given callback replaces requestParams for this model's later requests as well.
        requestParams = callback;
        ClientFactory.getInstance().createStandardClientB()
                .setHeader(HeaderProvider.getInstance().getHeaders()).setClazz(HotelUpdateInfoBean.class).setId(1)
                .setUrl(EnvironmentConfig.hotelUrl("api/order/updatePassengerInfo")).setContent(params)
                .asBuilder().request(new UpdateInfoCallback(this));
    }
}
