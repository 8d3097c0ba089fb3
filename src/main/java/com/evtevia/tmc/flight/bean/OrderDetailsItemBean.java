/*
 * Wraps an order's flight details in three levels. The BaseBean subclass holds a DataBean, which
 * holds one OrderFlightDetailsBean carrying a status code and text, a change type, the old and the
 * changed FlightInfoBean, and a PriceInfoBean. Reaching the changed flight takes
 * getData().getOrderFlightDetails().getChangeFlightInfo(), and each step can return null because
 * nothing is created by default. The three toString methods nest, so printing the outer bean
 * prints the whole chain.
 */
package com.evtevia.tmc.flight.bean;

import app.quanotec.net.basemoudel.remote.bean.BaseBean;

public class OrderDetailsItemBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "OrderDetailsItemBean{" +
                "data=" + data +
                '}';
    }

    public static class DataBean {

        private OrderFlightDetailsBean orderFlightDetails;

        public OrderFlightDetailsBean getOrderFlightDetails() {
            return orderFlightDetails;
        }

        public void setOrderFlightDetails(OrderFlightDetailsBean orderFlightDetails) {
            this.orderFlightDetails = orderFlightDetails;
        }

        @Override
        public String toString() {
            return "DataBean{" +
                    "orderFlightDetails=" + orderFlightDetails +
                    '}';
        }

        public static class OrderFlightDetailsBean {

            private String changeType;
            /**
             * A primitive int, so a missing status reads as 0. orderStatusDesc is kept separately,
             * and nothing here keeps the two in step.
             */
            private int orderStatus;
            private String orderStatusDesc;
            /**
             * oldFlightInfo and changeFlightInfo share the FlightInfoBean type, so its
             * empty-string fallbacks for the cabin and rate fields apply to both.
             */
            private FlightInfoBean oldFlightInfo;
            private FlightInfoBean changeFlightInfo;
            private PriceInfoBean priceInfo;

            public FlightInfoBean getChangeFlightInfo() {
                return changeFlightInfo;
            }

            public String getChangeType() {
                return changeType;
            }

            public FlightInfoBean getOldFlightInfo() {
                return oldFlightInfo;
            }

            public int getOrderStatus() {
                return orderStatus;
            }

            public String getOrderStatusDesc() {
                return orderStatusDesc;
            }

            public PriceInfoBean getPriceInfo() {
                return priceInfo;
            }

            public void setChangeFlightInfo(FlightInfoBean changeFlightInfo) {
                this.changeFlightInfo = changeFlightInfo;
            }

            public void setChangeType(String changeType) {
                this.changeType = changeType;
            }

            public void setOldFlightInfo(FlightInfoBean oldFlightInfo) {
                this.oldFlightInfo = oldFlightInfo;
            }

            public void setOrderStatus(int orderStatus) {
                this.orderStatus = orderStatus;
            }

            public void setOrderStatusDesc(String orderStatusDesc) {
                this.orderStatusDesc = orderStatusDesc;
            }

            public void setPriceInfo(PriceInfoBean priceInfo) {
                this.priceInfo = priceInfo;
            }

            @Override
            public String toString() {
                // FlightInfoBean defines no toString, so the two flight entries print as class
                // name plus hash code rather than their fields. priceInfo prints through whatever
                // its own class provides.
                return "OrderFlightDetailsBean{" +
                        "changeType='" + changeType + '\'' +
                        ", orderStatus=" + orderStatus +
                        ", orderStatusDesc='" + orderStatusDesc + '\'' +
                        ", oldFlightInfo=" + oldFlightInfo +
                        ", changeFlightInfo=" + changeFlightInfo +
                        ", priceInfo=" + priceInfo +
                        '}';
            }
        }
    }
}
