/*
 * Holds the result of an order-status poll. The root wraps one DataBean with an integer
 * orderStatus, a total price string and a list of TicketNumberBean entries that pair an employee
 * number with ticket numbers. TicketNumberBean defines value equality and hashing over its four
 * strings, so entries can be compared or deduplicated in hash-based collections.
 */
package com.android.sgcc.flightlib.bean;

import app.quanotec.net.basemoudel.remote.bean.BaseBean;

import java.util.List;

public class PollResultBean extends BaseBean{

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * A primitive int, so it reads 0 until set. It cannot tell "absent" apart from an actual
         * 0.
         */
        private int orderStatus;
        /**
         * Returned as stored, so it may be null.
         */
        private List<TicketNumberBean> ticketList;
        private String totalPrice;

        public int getOrderStatus() {
            return orderStatus;
        }

        public void setOrderStatus(int orderStatus) {
            this.orderStatus = orderStatus;
        }

        public List<TicketNumberBean> getTicketList() {
            return ticketList;
        }

        public void setTicketList(List<TicketNumberBean> ticketList) {
            this.ticketList = ticketList;
        }

        /** The order's total price. */
        public String getTotalPrice() {
            return totalPrice;
        }

        public void setTotalPrice(String totalPrice) {
            this.totalPrice = totalPrice;
        }

        /**
         * Ticket numbers issued for one employee. ticketNum, firstTicketNum and secondTicketNum
         * are kept side by side as raw strings.
         */
        public static class TicketNumberBean {

            private String employeeNo;
            private String ticketNum;
            private String firstTicketNum;
            private String secondTicketNum;

            public String getEmployeeNo() {
                return employeeNo;
            }

            public void setEmployeeNo(String employeeNo) {
                this.employeeNo = employeeNo;
            }

            public String getTicketNum() {
                return ticketNum;
            }

            public void setTicketNum(String ticketNum) {
                this.ticketNum = ticketNum;
            }

            public String getFirstTicketNum() {
                return firstTicketNum;
            }

            public void setFirstTicketNum(String firstTicketNum) {
                this.firstTicketNum = firstTicketNum;
            }

            public String getSecondTicketNum() {
                return secondTicketNum;
            }

            public void setSecondTicketNum(String secondTicketNum) {
                this.secondTicketNum = secondTicketNum;
            }

            /**
             * Equal only when all four strings match. The calls run on this object's fields, so
             * all four must be non-null here or a NullPointerException is thrown. A null field on
             * the other object simply yields false.
             */
            @Override
            public boolean equals(Object obj) {
                if(obj == null || !(obj instanceof TicketNumberBean)) {
                    return false;
                }
                TicketNumberBean o = (TicketNumberBean) obj;
                return employeeNo.equals(o.getEmployeeNo()) && firstTicketNum.equals(o.firstTicketNum)
                        && ticketNum.equals(o.getTicketNum()) && secondTicketNum.equals(o.getSecondTicketNum());
            }

            /**
             * Weights the four string hashes by 10, 100, 1000 and 10000, with int overflow
             * wrapping silently. For example, hashes 1, 2, 3 and 4 for employeeNo, ticketNum,
             * firstTicketNum and secondTicketNum give 10 + 200 + 3000 + 40000 = 43210. All four
             * fields must be non-null. Equal beans always produce the same value because the same
             * fields feed both methods.
             */
            @Override
            public int hashCode() {
                return employeeNo.hashCode() * 10 +
                        ticketNum.hashCode() * 100 +
                        firstTicketNum.hashCode() * 1000 +
                        secondTicketNum.hashCode() * 10000;
            }

            /**
             * Null fields print as the text null and are quoted like any other value.
             */
            @Override
            public String toString() {
                return "TicketNumberBean{" +
                        "employeeNo='" + employeeNo + '\'' +
                        ", ticketNum='" + ticketNum + '\'' +
                        ", firstTicketNum='" + firstTicketNum + '\'' +
                        ", secondTicketNum='" + secondTicketNum + '\'' +
                        '}';
            }
        }
    }
}
