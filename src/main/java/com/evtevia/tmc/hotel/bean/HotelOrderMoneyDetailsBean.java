/*
 * Holds the money breakdown of a hotel order: the company and personal shares and the total as
 * strings, the stay length and room count as ints, and a list of per-date price entries. Neither
 * nested class implements Serializable or Parcelable, and nothing here derives the total from the
 * per-date prices.
 */
package com.evtevia.tmc.hotel.bean;

import app.quanotec.net.basemoudel.remote.bean.BaseBean;

import java.util.List;

/**
 * 订单金额明细实体类
 */
public class HotelOrderMoneyDetailsBean extends BaseBean {


    private static final long serialVersionUID = -2752868526268124316L;
    public DataBean data;


    @Override
    public String toString() {
        return "HotelOrderMoneyDetailsBean{" +
                ", data=" + data +
                '}';
    }

    public static class DataBean {
        public String companyPay;
        public String personalPay;
        public String totalPrice;
        /**
         * The stay length as an int; together with roomNum it sizes the booking, but this class
         * computes nothing from the two.
         */
        public int checkStayedDay;
        public int roomNum;
        /**
         * Stays null unless filled in; each entry pairs check-in dates with prices.
         */
        public List<ListBean> list;

        @Override
        public String toString() {
            return "DataBean{" +
                    "companyPay=" + companyPay +
                    ", personalPay=" + personalPay +
                    ", totalPrice=" + totalPrice +
                    ", checkStayedDay=" + checkStayedDay +
                    ", roomNum=" + roomNum +
                    ", list=" + list +
                    '}';
        }

        public static class ListBean {
            /**
             * Both the date text and its price stay raw strings, so parse them before sorting or
             * summing.
             */
            public String checkInDates;
            public String prices;

            @Override
            public String toString() {
                return "ListBean{" +
                        "checkInDates='" + checkInDates + '\'' +
                        ", prices='" + prices + '\'' +
                        '}';
            }
        }
    }

}
