/*
 * Wraps the result of the room-guest check. Its data holds a boolean flag, a message, an exceeded
 * amount as text, and a separate sexMessage with an int sexStatus.
 */
package com.android.sgcc.hotel.bean;

import app.quanotec.net.basemoudel.remote.bean.BaseBean;

public class HotelCheckRoomUserResponseBean extends BaseBean {

    private static final long serialVersionUID = 9077005489784023513L;

    public DataBean data;

    @Override
    public String toString() {
        return "HotelCheckRoomUserResponseBean{" +
                "data=" + data +
                '}';
    }

    public static class DataBean {
        @Override
        public String toString() {
            return "DataBean{" +
                    "exceedMoney='" + exceedMoney + '\'' +
                    ", flag=" + flag +
                    ", message='" + message + '\'' +
                    ", sexMessage='" + sexMessage + '\'' +
                    ", sexStatus=" + sexStatus +
                    '}';
        }

        public String exceedMoney;
        public boolean flag;
        public String message;
        public String sexMessage;
        /**
         * Defaults to 0 when not set, just as flag defaults to false.
         */
        public int sexStatus;

    }
}
