/*
 * Takes a reply kept as a raw String, with no bean parsing, for a HotelKeywordSearchModel; both
 * its success and error handlers are native methods.
 */
package com.android.sgcc.hotel.model;

import callback.SimpleResponseCallback;

//搜索页
class StringCallback extends SimpleResponseCallback<String> {
    final HotelKeywordSearchModel model;
    StringCallback(HotelKeywordSearchModel model) {
        super();
        this.model = model;
    }

    @Override
    public native void onSuccess(String response, int id);

    @Override
    public native void onError(Exception e, int id, String source);
}
