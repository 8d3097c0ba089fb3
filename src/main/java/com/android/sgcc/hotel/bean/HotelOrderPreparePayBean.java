/*
 * Holds the data for the prepare-payment screen: supplier phone, countdown, the day and room
 * texts, room name and the sale and total prices, all public fields bound by name.
 */
package com.android.sgcc.hotel.bean;

import app.quanotec.net.basemoudel.remote.bean.BaseBean;

/**
 * 准备支付详情bean
 */
public class HotelOrderPreparePayBean extends BaseBean {
    private static final long serialVersionUID = -3384282563797971384L;
    public DataBean data;

    public static class DataBean {
        public String supplierPhone;  //供应商电话
        /**
         * An int, 0 when the response omits it.
         */
        public int countDown;        //准备支付界面 倒计时
        public String dayWriting;     //类似 "总xx天,预计离店xx"
        public String roomWriting;    //类似 "准备购买xx间房"
        public String roomName;     //房型名称
        /**
         * Prices are strings, so they are shown as sent and must be parsed before any arithmetic.
         */
        public String userPrice;    //销售价格
        public String totalPrice;    //总价格

        @Override
        public String toString() {
            return "DataBean{" +
                    "supplierPhone='" + supplierPhone + '\'' +
                    ", countDown=" + countDown +
                    ", dayWriting='" + dayWriting + '\'' +
                    ", roomWriting='" + roomWriting + '\'' +
                    ", roomName='" + roomName + '\'' +
                    ", userPrice='" + userPrice + '\'' +
                    ", totalPrice='" + totalPrice + '\'' +
                    '}';
        }
    }

    @Override
    public String toString() {
        return "HotelOrderPreparePayBean{" +
                "data=" + data +
                '}';
    }
}
