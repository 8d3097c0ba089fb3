/*
 * Holds the result of a ticket change fee query: an old flight, a new flight, the passengers
 * involved, a business code and the total price. The old and new flight share one type, so only
 * the getter used tells them apart.
 */
package com.evtevia.tmc.flight.bean;

import app.quanotec.net.basemoudel.remote.bean.BaseBean;

import java.util.List;

public class PrivateTicketChangeFeeBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Both flights are the same FlightInfoBean type, so mixing up flightInfoOld and
         * flightInfoNew compiles fine and shows the two routes reversed.
         */
        private FlightInfoBean flightInfoOld;
        private FlightInfoBean flightInfoNew;
        private String bizCode;
        private List<PrivatePassengerInfoBean> passengers;
        /**
         * Kept as a String exactly as received; any arithmetic on it needs parsing by the caller.
         */
        private String totalPrice;

        public String getBizCode() {
            return bizCode;
        }

        public FlightInfoBean getFlightInfoNew() {
            return flightInfoNew;
        }

        public FlightInfoBean getFlightInfoOld() {
            return flightInfoOld;
        }

        public List<PrivatePassengerInfoBean> getPassengers() {
            return passengers;
        }

        public String getTotalPrice() {
            return totalPrice;
        }

        public void setBizCode(String bizCode) {
            this.bizCode = bizCode;
        }

        public void setFlightInfoNew(FlightInfoBean flightInfoNew) {
            this.flightInfoNew = flightInfoNew;
        }

        public void setFlightInfoOld(FlightInfoBean flightInfoOld) {
            this.flightInfoOld = flightInfoOld;
        }

        public void setPassengers(List<PrivatePassengerInfoBean> passengers) {
            this.passengers = passengers;
        }

        public void setTotalPrice(String totalPrice) {
            this.totalPrice = totalPrice;
        }

    }
}
