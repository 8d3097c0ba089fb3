package com.android.sgcc.hotel.model;

import com.android.sgcc.hotel.bean.HotelContactsBean;

import callback.SimpleResponseCallback;

/**
 * @describe 获取常用联系人的回调
 */
class ContactsCallback extends SimpleResponseCallback<HotelContactsBean> {
    final HotelReserveModel model;
    /**
     * Set instead of model when the order filling page's model asks for the contacts.
     */
    final HotelOrderModel3 orderModel;

    ContactsCallback(HotelReserveModel reserveModel) {
        model = reserveModel;
        orderModel = null;
    }

    ContactsCallback(HotelOrderModel3 orderModel) {
        model = null;
        this.orderModel = orderModel;
    }

    /**
     * Empty body, so a failed contacts request is not passed on.
     */
    @Override
    public void onError(Exception e, int statusCode, String msg) {

    }

    /** The answer goes to the screen of whichever model asked. */
    @Override
    public void onSuccess(final HotelContactsBean responseBean, int statusCode) {
        (orderModel != null ? orderModel.requestParams : model.requestParams).onData(responseBean, statusCode);
    }
}
