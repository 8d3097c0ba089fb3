/*
 * Response callback for the hourly-room arrival-time reply. It holds the HotelReserveModel passed
 * in, whose requestParams is how sibling callbacks reach the screen.
 */
package com.android.sgcc.hotel.model;

import com.android.sgcc.hotel.bean.HotelHourTimeBean;

import callback.SimpleResponseCallback;

/*
 *钟点房预抵时间的回调
 */
class HourTimeCallback extends SimpleResponseCallback<HotelHourTimeBean> {
    final HotelReserveModel model;

    HourTimeCallback(HotelReserveModel reserveModel) {
        model = reserveModel;
    }

    @Override
    public void onError(Exception e, int statusCode, String msg) {

    }

    @Override
    public native void onSuccess(final HotelHourTimeBean hotelHourTimeBean, int statusCode);
}
