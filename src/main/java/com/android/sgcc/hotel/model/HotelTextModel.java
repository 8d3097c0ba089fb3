/*
 * Looks up a text by key. queryText posts {"key": key} and asks for the raw reply as a String.
 * HotelTextCallback pulls the text out of the reply's data or data.title and hands a
 * HotelTextResult to the screen with code 0; a failure goes to onError3.
 */
package com.android.sgcc.hotel.model;

import android.content.Context;

import adapter.ClientFactory;
import callback.DataCallback;
import com.google.gson.Gson;
import hotel.common.EnvironmentConfig;
import app.headers.RequestHeaders;

import java.util.Collections;

/**
 * @describe 文字查询的model层
 */
public class HotelTextModel extends HotelBaseModel {


    public HotelTextModel(Context context, DataCallback requestParams) {
        super(context, requestParams);
    }

    /** A screen that is its own callback. */
    public HotelTextModel(DataCallback requestParams) {
        // If the callback is itself a Context, for example a screen implementing DataCallback, it
        // doubles as the context; otherwise the context is null.
        this(requestParams instanceof Context ? (Context) requestParams : null, requestParams);
    }

    /** The text found for a key, handed to the callback with code 0. */
    public static class HotelTextResult {
        /**
         * Final, so a result never changes after it is built; it is empty when the reply's data
         * object has no title.
         */
        public final String title;

        public HotelTextResult(String title) {
            this.title = title;
        }

        public String getTitle() {
            return title;
        }
    }

    /**
     * The request id is 0, and the callback passes the id it receives to onError3. The String
     * clazz keeps the reply unparsed for HotelTextCallback.
     */
    public void queryText(String key) {
        ClientFactory.getInstance().createStandardClientB()
                .setHeader(RequestHeaders.getInstance().getHeaders()).setClazz(String.class).setId(0)
                .setUrl(EnvironmentConfig.hotelUrl("api/order/queryText"))
                .setContent(new Gson().toJson(Collections.singletonMap("key", key)))
                .asBuilder().request(new HotelTextCallback(this));
    }

}
