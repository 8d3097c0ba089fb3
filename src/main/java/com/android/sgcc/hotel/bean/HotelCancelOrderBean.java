/*
 * Wraps the reply to an order-cancel request. Its data holds a boolean flag and a message, and
 * both toString methods print them.
 */
package com.android.sgcc.hotel.bean;

import app.quanotec.net.basemoudel.remote.bean.BaseBean;

public class HotelCancelOrderBean extends BaseBean {
    private static final long serialVersionUID = 4584791940482153667L;

    public DataBean data;


    @Override
    public String toString() {
        return "HotelCancelOrderBean{" +
                "data=" + data +
                '}';
    }

    public static class DataBean {

        /**
         * False until set.
         */
        public boolean flag;
        public String message;


        @Override
        public String toString() {
            return "DataBean{" +
                    "flag=" + flag +
                    ", message='" + message + '\'' +
                    '}';
        }
    }
}
