/*
 * Requests one hotel's pictures and hands the parsed HotelDetailsImglistBean to the DataCallback
 * that HotelBaseModel keeps. requestHotelPictures sends hotelCode as the only JSON field. An
 * inline callback answers with the fixed id 1 on both success and failure and ignores the
 * transport status code. The constructor only forwards its arguments.
 */
package com.android.sgcc.hotel.model;

import android.content.Context;

import callback.DataCallback;

/**
 * Asks for a hotel's pictures by category.
 */
public class HotelImageModel extends HotelBaseModel {
    public HotelImageModel(Context context, DataCallback callBack) {
        super(context, callBack);
    }

    /** The hotel's pictures by category (answers request 1). */
    public void requestHotelPictures(String hotelCode) {
        java.util.Map<String, Object> params = new java.util.HashMap<>();
        params.put("hotelCode", hotelCode);
        adapter.ClientFactory.getInstance()
                .createStandardClientB()
                .setId(1)
                .setUrl(hotel.common.EnvironmentConfig.hotelUrl("api/hotelData/getMorePicturesOfHotels"))
                .setHeader(app.headers.RequestHeaders.getInstance().getHeaders())
                .setContent(new com.google.gson.Gson().toJson(params))
                .setClazz(com.android.sgcc.hotel.bean.HotelDetailsImglistBean.class)
                .asBuilder()
                .request(new callback.SimpleResponseCallback<com.android.sgcc.hotel.bean.HotelDetailsImglistBean>() {
                    @Override
                    public void onSuccess(com.android.sgcc.hotel.bean.HotelDetailsImglistBean bean, int statusCode) {
                        // The bean is passed on as received, with no check of any status field
                        // inside it.
                        requestParams.onData(bean, 1);
                    }

                    @Override
                    public void onError(Exception e, int statusCode, String msg) {
                        requestParams.onError3(1);
                    }
                });
    }
}
