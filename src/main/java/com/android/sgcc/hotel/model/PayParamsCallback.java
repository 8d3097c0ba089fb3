/*
 * Typed for pay-parameter replies (HotelGetPayParamsBean) on behalf of a HotelPayModel; both of
 * its handlers are native, and submitPay answers its reply with an inline callback.
 */
package com.android.sgcc.hotel.model;

import callback.SimpleResponseCallback;

import com.android.sgcc.hotel.bean.HotelGetPayParamsBean;

//订单支付页
class PayParamsCallback extends SimpleResponseCallback<HotelGetPayParamsBean> {
    final HotelPayModel model;
    PayParamsCallback(HotelPayModel model) {
        super();
        this.model = model;
    }

    @Override
    public native void onSuccess(HotelGetPayParamsBean response, int id);

    @Override
    public native void onError(Exception e, int id, String source);
}
