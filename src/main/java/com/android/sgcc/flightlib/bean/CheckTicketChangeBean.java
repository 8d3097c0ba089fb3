/*
 * Holds a reply for a ticket change: departure and return dates as raw long values and an int
 * timeStatus, under the status fields inherited from BaseBean. Every member is a plain accessor
 * with no checks, and fields the reply leaves out read as zero.
 */
package com.android.sgcc.flightlib.bean;

import app.quanotec.net.basemoudel.remote.bean.BaseBean;

/**
 * 改签 is显示日历 什么类型的航班
 */
public class CheckTicketChangeBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private long departureDate;
        private long returnDate;
        private int timeStatus;

        public long getDepartureDate() {
            return departureDate;
        }

        public void setDepartureDate(long departureDate) {
            this.departureDate = departureDate;
        }

        public long getReturnDate() {
            return returnDate;
        }

        public void setReturnDate(long returnDate) {
            this.returnDate = returnDate;
        }

        public int getTimeStatus() {
            return timeStatus;
        }

        public void setTimeStatus(int timeStatus) {
            this.timeStatus = timeStatus;
        }
    }
}
