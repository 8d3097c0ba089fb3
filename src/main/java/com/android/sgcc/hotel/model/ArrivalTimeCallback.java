/*
 * Response callback for a HotelArrivalTimeBean reply. It holds the HotelReserveModel passed to its
 * constructor, whose requestParams is how sibling callbacks reach the screen.
 */
package com.android.sgcc.hotel.model;

import com.android.sgcc.hotel.bean.HotelArrivalTimeBean;

import callback.SimpleResponseCallback;

/*
 *预计到达时间的回调
 */
class ArrivalTimeCallback extends SimpleResponseCallback<HotelArrivalTimeBean> {
    final HotelReserveModel model;

    ArrivalTimeCallback(HotelReserveModel reserveModel) {
        model = reserveModel;
    }

    @Override
    public void onError(Exception e, int statusCode, String msg) {

    }

    @Override
    public native void onSuccess(final HotelArrivalTimeBean hotelArrivalTimeBean, int statusCode);
}
