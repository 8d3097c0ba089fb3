package com.android.sgcc.hotel.model;

import callback.SimpleResponseCallback;

/**
 * @describe 文字查询回调
 */
class HotelTextCallback extends SimpleResponseCallback<String> {
    /**
     * Typed on String rather than a bean. Both outcomes are handled natively.
     */
    final HotelTextModel model;

    HotelTextCallback(HotelTextModel baseDetailsModel) {
        model = baseDetailsModel;
    }

    @Override
    public native void onError(Exception e, int statusCode, String msg);

    @Override
    public native void onSuccess(String text, int statusCode);
}
