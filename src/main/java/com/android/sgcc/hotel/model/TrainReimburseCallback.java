/*
 * Passes the training-centre refund reply, parsed as HotelTrainReimburseBean, to the reimburse
 * model's requestParams as it arrives: onData with the request id (2 from getTrainRefundDetail),
 * or onError3 with that id on failure.
 */
package com.android.sgcc.hotel.model;

import callback.SimpleResponseCallback;

import com.android.sgcc.hotel.bean.HotelTrainReimburseBean;

class TrainReimburseCallback extends SimpleResponseCallback<HotelTrainReimburseBean> {
    final HotelReimburseModel model;

    TrainReimburseCallback(HotelReimburseModel model) {
        super();
        this.model = model;
    }

    @Override
    public void onSuccess(HotelTrainReimburseBean response, int id) {
        model.requestParams.onData(response, id);
    }

    @Override
    public void onError(Exception e, int id, String source) {
        model.requestParams.onError3(id);
    }
}
