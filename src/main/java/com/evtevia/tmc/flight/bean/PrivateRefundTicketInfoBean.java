/*
 * Carries the data for a refund request: the order number, the main order number, a price summary,
 * the flight segments and the passengers on the order. It only stores what it is given; both lists
 * are held by reference and may be null.
 */
package com.evtevia.tmc.flight.bean;

import app.quanotec.net.basemoudel.remote.bean.BaseBean;

import java.util.List;

public class PrivateRefundTicketInfoBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Passenger entries are PrivatePassengerInfoBean objects, whose Checkable flag can record a
     * per-passenger selection without affecting their equality.
     */
    public static class DataBean {

        private String orderNum;
        private String mainOrderNum;

        private PriceInfoBean priceInfo;
        /**
         * The setters store the given list itself, so later changes to that list show through
         * getFlightInfoList and getPassengerList.
         */
        private List<FlightInfoBean> flightInfoList;
        private List<PrivatePassengerInfoBean> passengerList;

        public List<FlightInfoBean> getFlightInfoList() {
            return flightInfoList;
        }

        public String getMainOrderNum() {
            return mainOrderNum;
        }

        public String getOrderNum() {
            return orderNum;
        }

        public List<PrivatePassengerInfoBean> getPassengerList() {
            return passengerList;
        }

        public PriceInfoBean getPriceInfo() {
            return priceInfo;
        }

        public void setFlightInfoList(List<FlightInfoBean> flightInfoList) {
            this.flightInfoList = flightInfoList;
        }

        public void setMainOrderNum(String mainOrderNum) {
            this.mainOrderNum = mainOrderNum;
        }

        public void setOrderNum(String orderNum) {
            this.orderNum = orderNum;
        }

        public void setPassengerList(List<PrivatePassengerInfoBean> passengerList) {
            this.passengerList = passengerList;
        }

        public void setPriceInfo(PriceInfoBean priceInfo) {
            this.priceInfo = priceInfo;
        }
    }
}
