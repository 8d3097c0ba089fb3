/*
 * Holds the server's reply for an order's cancellation terms and booking result. It carries the
 * order number, the cancel amount and times, the old and new prices, per-day room entries, booking
 * notes, a price list of HotelPriceBean entries, a CancelPolicy object and payment details in a
 * HotelPayMentInfo. Prices and amounts are strings, and success is the only boolean. The payment
 * details sit behind a private field with accessors, while every other field is public.
 */
package com.evtevia.tmc.hotel.bean;

import app.quanotec.net.basemoudel.remote.bean.BaseBean;

import java.util.List;

/**
 * 查看取消政策实体接口
 */
public class HotelOrderNumberBean extends BaseBean {

    private static final long serialVersionUID = 502713408953852625L;
    public DataBean data;

    @Override
    public String toString() {
        return "HotelOrderNumberBean{data=" + data + '}';
    }

    public static class DataBean {
        public String cancelDescribe;
        public String orderNum;
        public String cancelAmount;
        public String lastCancelTime;
        public boolean success; // 是否成功
        /**
         * oldPrice and newPrice are separate strings, and nothing in this class compares them.
         */
        public String oldPrice;
        public String newPrice;
        public String lastArrivalTime;
        public String bizCode;
        public String message;
        /**
         * Stays null unless filled in; each entry holds one day's date, currency, breakfast and
         * amount as strings.
         */
        public List<RoomDInfoBean> roomDInfo;
        public String reserveCheckInfo; //预定须知，多个换行
        /**
         * Each entry is a HotelPriceBean holding five strings.
         */
        public List<HotelPriceBean> priceList;
        public String totalPrice;
        public String errmsg;
        public String cancelTypeText;  //取消规则文案
        public String cancelType;      //取消规则类型
        /**
         * Null unless set. The HotelPayMentInfo getters turn missing values into empty strings,
         * but this reference itself can still be null.
         */
        private HotelPayMentInfo paymentInfo;   //银联支付时后台返回的数据
        public CancelPolicy cancelPolicy; //取消政策

        public HotelPayMentInfo getPaymentInfo() {
            return paymentInfo;
        }

        public void setPaymentInfo(HotelPayMentInfo paymentInfo) {
            this.paymentInfo = paymentInfo;
        }

        /**
         * Prints only the cancellation, price-change and room-day fields.
         */
        @Override
        public String toString() {
            return "DataBean{" +
                    "cancelDescribe='" + cancelDescribe + '\'' +
                    ", orderNum='" + orderNum + '\'' +
                    ", cancelAmount='" + cancelAmount + '\'' +
                    ", lastCancelTime='" + lastCancelTime + '\'' +
                    ", success=" + success +
                    ", oldPrice=" + oldPrice +
                    ", newPrice=" + newPrice +
                    ", lastArrivalTime='" + lastArrivalTime + '\'' +
                    ", roomDInfo=" + roomDInfo +
                    '}';
        }

        public static class RoomDInfoBean {
            public String effectDate;
            public String currency;
            public String breakfast;
            public String cnyAmount;

            @Override
            public String toString() {
                return "RoomDInfoBean{" +
                        "effectDate='" + effectDate + '\'' +
                        ", currency='" + currency + '\'' +
                        ", breakfast='" + breakfast + '\'' +
                        ", cnyAmount=" + cnyAmount +
                        '}';
            }
        }
    }

}
