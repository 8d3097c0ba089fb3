/*
 * Holds an order's amount breakdown: total, nights, room count, the personal and company shares,
 * and one entry per night with its date and price. Amounts are strings, so summing needs parsing;
 * in the sample, nights of 180.0 and 160.0 give the total of 340.0, all paid personally with
 * companyPay 0.
 */
package com.android.sgcc.hotel.bean;

import app.quanotec.net.basemoudel.remote.bean.BaseBean;

import java.util.List;

/**
 * 订单金额详情bean
 *
 */
public class HotelOrderMoneyDetailsBean extends BaseBean {
    private static final long serialVersionUID = -2752868526268124316L;
    public DataBean data;

    public static class DataBean {
        /**
         * totalPrice : 340.0
         * checkStayedDay : 2
         * roomNum : 2
         * personalPay : 340.0
         * companyPay : 0
         * list : [{"checkInDates":"2020-06-01","prices":"180.0"},{"checkInDates":"2020-06-02","prices":"160.0"}]
         */
        public String totalPrice;         //总价
        public int checkStayedDay;        //入住天数
        public int roomNum;               //房间数量
        public String personalPay;        //个人支付
        public String companyPay;         //公司支付
        /**
         * One entry per check-in date; the sample has two entries for checkStayedDay 2.
         */
        public List<ListBean> list;

        public static class ListBean {
            /**
             * checkInDates : 2020-06-01
             * prices : 180.0
             */

            public String checkInDates;
            /**
             * Text such as "180.0"; null if absent.
             */
            public String prices;

            @Override
            public String toString() {
                return "ListBean{" +
                        "checkInDates='" + checkInDates + '\'' +
                        ", prices='" + prices + '\'' +
                        '}';
            }
        }

        @Override
        public String toString() {
            return "DataBean{" +
                    "totalPrice='" + totalPrice + '\'' +
                    ", checkStayedDay=" + checkStayedDay +
                    ", roomNum=" + roomNum +
                    ", personalPay='" + personalPay + '\'' +
                    ", companyPay='" + companyPay + '\'' +
                    ", list=" + list +
                    '}';
        }
    }

    @Override
    public String toString() {
        return "HotelOrderMoneyDetailsBean{" +
                "data=" + data +
                '}';
    }
}
