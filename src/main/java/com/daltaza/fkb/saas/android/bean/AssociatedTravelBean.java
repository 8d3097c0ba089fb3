/*
 * Holds a list of travel orders. Each DataBean row carries an amount, a city and a destination
 * city, start and end times, port names, an order id and name, a ticket type and an approval
 * number. The top-level data is an ArrayList of these rows, null until set. Setters store what
 * they are given without copying.
 */
package com.daltaza.fkb.saas.android.bean;

import app.quanotec.net.basemoudel.remote.bean.BaseBean;

import java.util.ArrayList;

public class AssociatedTravelBean extends BaseBean {
    /**
     * data : [{"amount":2400,"city":"北京","endDate":1588352401000,"endPortName":"No1机场","orderId":"4144778619987968","orderName":"北京-上海","startDate":1588266001000,"startPortName":"No1机场","ticketType":2},{"amount":0,"city":"北京","endDate":1588455600000,"endPortName":"No2机场","orderId":"4144795003842560","orderName":"上海-北京","startDate":1588352401000,"startPortName":"No1机场","ticketType":2}]
     */

    private ArrayList<DataBean> data;

    public ArrayList<DataBean> getData() {
        return data;
    }

    public void setData(ArrayList<DataBean> data) {
        // Keeps the given list itself, so later edits to it show through getData.
        this.data = data;
    }

    public static class DataBean {
        /**
         * amount : 2400
         * city : 北京
         * endDate : 1588352401000
         * endPortName : No1机场
         * orderId : 4144778619987968
         * orderName : 北京-上海
         * startDate : 1588266001000
         * startPortName : No1机场
         * ticketType : 2
         */

        private double amount;
        private String city;
        /**
         * endDate and startDate are primitive longs, so an absent time reads as 0 rather than
         * null.
         */
        private long endDate;
        private String endPortName;
        /**
         * orderId is kept as text, so no numeric conversion is applied to it.
         */
        private String orderId;
        private String orderName;
        private long startDate;
        private String startPortName;
        /**
         * ticketType is an int code that reads as 0 when unset. Nothing here checks which values
         * it may take.
         */
        private int ticketType;
        private String approvalNo;  //审批单号
        /**
         * toCity, like approvalNo, is not in the sample data above, so it reads as null when not
         * provided.
         */
        private String toCity;

        public String getToCity() {
            return toCity;
        }

        public void setToCity(String toCity) {
            this.toCity = toCity;
        }

        public String getApprovalNo() {
            return approvalNo;
        }

        public void setApprovalNo(String approvalNo) {
            this.approvalNo = approvalNo;
        }

        /**
         * amount is a double, so the sample value 2400 reads back as 2400.0. Sums of fractional
         * amounts may not be exact.
         */
        public double getAmount() {
            return amount;
        }

        public void setAmount(double amount) {
            this.amount = amount;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public long getEndDate() {
            return endDate;
        }

        public void setEndDate(long endDate) {
            this.endDate = endDate;
        }

        public String getEndPortName() {
            return endPortName;
        }

        public void setEndPortName(String endPortName) {
            this.endPortName = endPortName;
        }

        public String getOrderId() {
            return orderId;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public String getOrderName() {
            return orderName;
        }

        public void setOrderName(String orderName) {
            this.orderName = orderName;
        }

        public long getStartDate() {
            return startDate;
        }

        public void setStartDate(long startDate) {
            this.startDate = startDate;
        }

        public String getStartPortName() {
            return startPortName;
        }

        public void setStartPortName(String startPortName) {
            this.startPortName = startPortName;
        }

        public int getTicketType() {
            return ticketType;
        }

        public void setTicketType(int ticketType) {
            this.ticketType = ticketType;
        }
    }
}
