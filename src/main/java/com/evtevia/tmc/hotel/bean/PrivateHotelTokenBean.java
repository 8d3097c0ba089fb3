/*
 * Wraps a response carrying a token; DataBean turns null into an empty string on both set and get,
 * so getToken never returns null, though data itself can still be null.
 */
package com.evtevia.tmc.hotel.bean;

import app.quanotec.net.basemoudel.remote.bean.BaseBean;

public class PrivateHotelTokenBean extends BaseBean {

    public DataBean data;

    public static class DataBean {

        private String token;

        public String getToken() {
            if (token == null) {
                return "";
            } else {
                return token;
            }
        }

        public void setToken(String tokens) {
            if (tokens == null) {
                this.token = "";
            } else {
                token = tokens;
            }

        }
    }
}
