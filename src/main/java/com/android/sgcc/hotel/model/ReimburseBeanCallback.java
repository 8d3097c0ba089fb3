package com.android.sgcc.hotel.model;

import callback.SimpleResponseCallback;

import com.android.sgcc.hotel.bean.HotelReimburseBean;

class ReimburseBeanCallback extends SimpleResponseCallback<HotelReimburseBean> {

    /**
     * Final, so this callback stays bound to the one model passed at construction.
     */
    final HotelReimburseModel model;
    ReimburseBeanCallback(HotelReimburseModel model) {
        super();
        this.model = model;
    }

    @Override
    public native void onSuccess(HotelReimburseBean response, int id);

    @Override
    public native void onError(Exception e, int id, String source);
}
