/*
 * Delivers the guests the booker may choose to the CheckInModel's screen. A reply the server
 * refused goes on with code 4 instead of the request id.
 */
package com.android.sgcc.hotel.model;

import com.android.sgcc.hotel.bean.HotelCheckInUserBean;

import callback.SimpleResponseCallback;

/*
 *入住信息获取回调
 */
class CheckInUserCallback extends SimpleResponseCallback<HotelCheckInUserBean> {
    final CheckInModel model;

    CheckInUserCallback(CheckInModel checkInModel) {
        model = checkInModel;
    }

    @Override
    public void onError(Exception e, int statusCode, String msg) {
    }

    /** The guests (3), or the server's refusal with its message (4). */
    @Override
    public void onSuccess(HotelCheckInUserBean hotelCheckInUserBean, int statusCode) {
        // statusCode is the request id 3 set by queryCheckIn. A reply whose own status is 200
        // keeps 3; any other, say 500, reaches onData as 4, with the bean still attached so the
        // screen can read the server's message.
        model.requestParams.onData(hotelCheckInUserBean, hotelCheckInUserBean.getStatusCode() == 200 ? statusCode : 4);
    }
}
