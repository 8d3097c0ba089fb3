/*
 * Stores an order's refund records in the reimburse model and tells its listener. A reply with no
 * data counts as an error. Otherwise the listener gets the model itself with
 * Constant.STATE_SUCCESS, not the bean.
 */
package com.android.sgcc.hotel.model;

import callback.SimpleResponseCallback;

import com.android.sgcc.hotel.activity.Constant;
import com.android.sgcc.hotel.bean.HotelReimburseBean;

class ReimburseBeanCallback extends SimpleResponseCallback<HotelReimburseBean> {

    final HotelReimburseModel model;
    ReimburseBeanCallback(HotelReimburseModel model) {
        super();
        this.model = model;
    }

    @Override
    public void onSuccess(HotelReimburseBean response, int id) {
        if (response == null || response.getData() == null) {
            model.requestParams.onError3(id);
            return;
        }
        // Clearing first means records from an earlier query do not pile up alongside the new
        // ones.
        model.refundLists.clear();
        model.refundLists.addAll(response.getData().getRecordList());
        model.requestParams.onData(model, Constant.STATE_SUCCESS);
    }

    @Override
    public void onError(Exception e, int id, String source) {
        model.requestParams.onError3(id);
    }
}
