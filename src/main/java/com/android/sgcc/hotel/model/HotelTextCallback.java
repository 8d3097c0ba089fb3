package com.android.sgcc.hotel.model;

import callback.SimpleResponseCallback;

import org.json.JSONObject;

/**
 * @describe 文字查询回调
 */
class HotelTextCallback extends SimpleResponseCallback<String> {
    /**
     * Typed on String rather than a bean.
     */
    final HotelTextModel model;

    HotelTextCallback(HotelTextModel baseDetailsModel) {
        model = baseDetailsModel;
    }

    @Override
    public void onError(Exception e, int statusCode, String msg) {
        model.requestParams.onError3(statusCode);
    }

    @Override
    public void onSuccess(String text, int statusCode) {
        // The reply's data is either the text itself or an object holding it as title.
        String title = text;
        try {
            JSONObject json = new JSONObject(text);
            Object data = json.opt("data");
            if (data instanceof JSONObject) {
                title = ((JSONObject) data).optString("title", "");
            } else if (data != null) {
                title = String.valueOf(data);
            }
        } catch (Exception ignored) {
            // not JSON: the reply is the text
        }
        model.requestParams.onData(new HotelTextModel.HotelTextResult(title), 0);
    }
}
