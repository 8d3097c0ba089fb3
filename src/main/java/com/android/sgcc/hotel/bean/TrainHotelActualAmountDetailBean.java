/*
 * Reply for a training hotel's actual amount. The BaseBean envelope carries data, which holds the
 * nights stayed, the room count, a total price kept as text, and a list of check-in entries, each
 * a date string and a price string. All fields are private and reached only through the getters
 * and setters.
 */
package com.android.sgcc.hotel.bean;

import app.quanotec.net.basemoudel.remote.bean.BaseBean;

import java.util.List;

public class TrainHotelActualAmountDetailBean  extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Primitive, so a reply without this value reads as 0, not null.
         */
        private int checkStayedDay;
        private int roomNum;
        /**
         * Text rather than a number, so any arithmetic needs parsing first; a missing value stays
         * null.
         */
        private String totalPrice;
        /**
         * Null when the reply has no list; callers iterating it must check for that first.
         */
        private List<CheckInBean> list;

        public int getCheckStayedDay() {
            return checkStayedDay;
        }

        public void setCheckStayedDay(int checkStayedDay) {
            this.checkStayedDay = checkStayedDay;
        }

        public int getRoomNum() {
            return roomNum;
        }

        public void setRoomNum(int roomNum) {
            this.roomNum = roomNum;
        }

        public String getTotalPrice() {
            return totalPrice;
        }

        public void setTotalPrice(String totalPrice) {
            this.totalPrice = totalPrice;
        }

        public List<CheckInBean> getList() {
            return list;
        }

        public void setList(List<CheckInBean> list) {
            this.list = list;
        }

        public static class CheckInBean {

            private String checkInDates;
            private String prices;

            public String getCheckInDates() {
                return checkInDates;
            }

            public void setCheckInDates(String checkInDates) {
                this.checkInDates = checkInDates;
            }

            public String getPrices() {
                return prices;
            }

            public void setPrices(String prices) {
                this.prices = prices;
            }
        }
    }
}
