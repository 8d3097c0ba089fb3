/*
 * Models a BaseBean response whose data object carries an int canCancelCheckin and a message;
 * message is changed from null to an empty string on both read and write.
 */
package com.jalbevia.trip.checkinonline.bean;

import app.quanotec.net.basemoudel.remote.bean.BaseBean;

public class CIOCheckCancelBean extends BaseBean {

    private DataBean data;

    /**
     * Returns null when no data object was set.
     */
    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * This is a primitive, so it reads as 0 when never set.
         */
        private int canCancelCheckin;
        private String message;

        public int getCanCancelCheckin() {
            return canCancelCheckin;
        }



        public String getMessage() {
            return this.message == null ? "" : this.message;
        }

        public void setCanCancelCheckin(int canCancelCheckin) {
            this.canCancelCheckin = canCancelCheckin;
        }

        public void setMessage(String message) {
            this.message = message == null ? "" : message;
        }


    }
}
