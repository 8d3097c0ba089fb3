package com.android.sgcc.hotel.model;

import callback.SimpleResponseCallback;

import com.android.sgcc.hotel.bean.HotelTrainReimburseBean;

class TrainReimburseCallback extends SimpleResponseCallback<HotelTrainReimburseBean> {
    /**
     * Final: the callback keeps the model it was built with and never points at another one.
     */
    final HotelReimburseModel model;

    TrainReimburseCallback(HotelReimburseModel model) {
        super();
        this.model = model;
    }

    @Override
    public native void onSuccess(HotelTrainReimburseBean response, int id);

    @Override
    public native void onError(Exception e, int id, String source);
}
