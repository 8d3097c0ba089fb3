/*
 * Response to a cancel-payment check: a boolean flag plus a text describing the cancellation
 * policy.
 */
package com.evtevia.tmc.hotel.bean;

import app.quanotec.net.basemoudel.remote.bean.BaseBean;

public class HotelCancelPayBean extends BaseBean {

    private static final long serialVersionUID = -4369260159032502896L;
    public DataBean data;

    @Override
    public String toString() {
        return "HotelCancelPayBean{" +
                "data=" + data +
                '}';
    }

    public static class DataBean {

        @Override
        public String toString() {
            return "DataBean{" +
                    "flag=" + flag +
                    ", cancelPolicyDescribe='" + cancelPolicyDescribe + '\'' +
                    '}';
        }

        /**
         * Declared after toString, but still an ordinary public field; defaults to false when
         * missing.
         */
        public boolean flag;
        /**
         * Null when the response gives no text; toString prints it as "null".
         */
        public String cancelPolicyDescribe;
    }
}
