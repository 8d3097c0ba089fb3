/*
 * Response callback for the training hotel's room list. It passes each reply to the
 * HotelDetailsModel's screen.
 */
package com.android.sgcc.hotel.model;

import com.android.sgcc.hotel.bean.HotelTrainRoomsListBean;

import callback.SimpleResponseCallback;

/**
 * @describe 获取福利房及秒杀房
 */
class TrainRoomsListCallback extends SimpleResponseCallback<HotelTrainRoomsListBean> {
    final HotelDetailsModel model;

    TrainRoomsListCallback(HotelDetailsModel baseDetailsModel) {
        model = baseDetailsModel;
    }

    @Override
    public void onError(Exception e, int statusCode, String msg) {
    }

    @Override
    public void onSuccess(HotelTrainRoomsListBean bean, int statusCode) {
        // statusCode is the request id 2 set by queryTrainRooms, so the screen gets onData(bean,
        // 2).
        model.requestParams.onData(bean, statusCode);
    }
}
