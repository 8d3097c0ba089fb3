/*
 * Holds the server's reply to a hotel order cancellation: the inherited base response plus a
 * nested record of a business code, a message and an order check string. Accessors on that record
 * turn null into an empty string on both read and write, so callers never see null from them.
 */
package com.evtevia.tmc.hotel.bean;

import app.quanotec.net.basemoudel.remote.bean.BaseBean;

public class CancelHotelOrderBean extends BaseBean {

    private static final long serialVersionUID = 4584791940482153667L;
    public DataBean data;


    @Override
    public String toString() {
        // The empty literal leaves the output starting with ", data=" right after the brace.
        return "CancelHotelOrderBean{" +
                "" +
                ", data=" + data +
                '}';
    }

    /**
     * A non-static inner class, so each instance is tied to an enclosing CancelHotelOrderBean.
     */
    public class DataBean {

        private String bizCode;
        private String bizMessage;
        private String orderCheckInfo;

        /**
         * With a null field, this returns "" rather than null.
         */
        public String getBizCode() {
            return bizCode == null ? "" : bizCode;
        }

        public void setBizCode(String bizCode) {
            this.bizCode = bizCode == null ? "" : bizCode;
        }

        public String getBizMessage() {
            return bizMessage == null ? "" : bizMessage;
        }

        public void setBizMessage(String bizMessage) {
            this.bizMessage = bizMessage == null ? "" : bizMessage;
        }

        public String getOrderCheckInfo() {
            return orderCheckInfo == null ? "" : orderCheckInfo;
        }

        public void setOrderCheckInfo(String orderCheckInfo) {
            this.orderCheckInfo = orderCheckInfo == null ? "" : orderCheckInfo;
        }
    }
}
