/*
 * Receives WantHotelOrderInvoiceBean replies for one HotelOrderModel2 that is set at construction.
 * Both of its handlers are native methods, so their handling sits outside Java.
 */
package com.android.sgcc.hotel.model;

import com.android.sgcc.hotel.bean.WantHotelOrderInvoiceBean;

import callback.SimpleResponseCallback;

class WantInvoiceCallback extends SimpleResponseCallback<WantHotelOrderInvoiceBean> {
    final HotelOrderModel2 model;

    @Override
    public native void onSuccess(WantHotelOrderInvoiceBean response, int statusCode);

    @Override
    public native void onError(Exception ex, int statusCode, String errorMessage);

    WantInvoiceCallback(HotelOrderModel2 model) {
        this.model = model;
    }
}
