package com.android.sgcc.hotel.model;

import android.content.Context;

import callback.DataCallback;

/**
 * 修改订单信息
 */
public class HotelUpdateInfoModel extends HotelBaseModel {
    /**
     * The context and DataCallback are passed straight to HotelBaseModel. The request method is
     * native.
     */
    public HotelUpdateInfoModel(Context context, DataCallback callBack) {
        super(context, callBack);
    }

    public native void h(String orderNumber, String docType, String docNo, int nationality, String otherDoc,
                         int orderPassengerId, String userName, String userPhone);
}
