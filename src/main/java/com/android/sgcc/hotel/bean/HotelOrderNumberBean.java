/*
 * Holds the order-submit response: success flag and messages, the new order id, the price check
 * figures newPrice, oldPrice and userPrice, arrival and cancellation terms, the per-night price
 * list and per-day room info with breakfast, currency and amount. All fields are public and bind
 * by name.
 */
package com.android.sgcc.hotel.bean;

import app.quanotec.net.basemoudel.remote.bean.BaseBean;

import java.math.BigDecimal;
import java.util.List;

/**
 * 订单号bean
 */
public class HotelOrderNumberBean extends BaseBean {
    private static final long serialVersionUID = 502713408953852625L;
    public DataBean data;


    public static class DataBean {
        /**
         * errmsg : 系统繁忙，请重试~
         * success : true
         * message : 请提交标准预付单
         * orderId : 20512220615375762204000001295
         * errCode : 0
         * type : 2
         * newPrice : 25.0
         * reserveCheckInfo : 请尽快办理入住
         * lastArrivalTime : 19:00
         * cancelPolicy :
         * cancelDescribe :
         * priceList : [{"price":"25.0","name":"25","value":"1","roomDay":"2019-11-08","roomCount":"1"}]
         * cancelType : 1
         * lastCancelTime : 2018-08-20
         * roomDInfo : [{"breakfast":"0","currency":"CNY","effectDate":"2019-11-12","cnyAmount":"300"},{"breakfast":"0","currency":"CNY","effectDate":"2019-11-13","cnyAmount":"300"}]
         */
        public String errmsg;
        public boolean success;
        public String message;
        public String orderId;
        /**
         * A string code, "2" in the sample, so compare it as text.
         */
        public String type;
        /**
         * newPrice, oldPrice and userPrice are strings such as "25.0" and need parsing before they
         * are compared.
         */
        public String newPrice;
        public String reserveCheckInfo;
        public String lastArrivalTime;
        /**
         * Typed as a CancelPolicy object, not as text.
         */
        public CancelPolicy cancelPolicy;
        public String cancelDescribe;
        public String cancelType;
        public String cancelTypeText;
        public String lastCancelTime;
        /**
         * Reuses HotelPriceBean, whose price starts at zero when absent.
         */
        public List<HotelPriceBean> priceList;
        public List<RoomDInfoBean> roomDInfo;
        public String oldPrice;
        public String userPrice;


        public static class RoomDInfoBean {
            /**
             * breakfast : 0
             * currency : CNY
             * effectDate : 2019-11-12
             * cnyAmount : 300
             */

            public String breakfast;
            public String currency;
            public String effectDate;
            /**
             * Starts at BigDecimal zero, so a day without cnyAmount still adds 0 to a sum instead
             * of throwing; the sample's "300" gives 300.
             */
            public BigDecimal cnyAmount = BigDecimal.valueOf(0);

        }

        /**
         * Leaves out cancelTypeText.
         */
        @Override
        public String toString() {
            return "DataBean{" +
                    "errmsg='" + errmsg + '\'' +
                    ", success=" + success +
                    ", message='" + message + '\'' +
                    ", orderId='" + orderId + '\'' +
                    ", type='" + type + '\'' +
                    ", newPrice='" + newPrice + '\'' +
                    ", reserveCheckInfo='" + reserveCheckInfo + '\'' +
                    ", lastArrivalTime='" + lastArrivalTime + '\'' +
                    ", cancelPolicy=" + cancelPolicy +
                    ", cancelDescribe='" + cancelDescribe + '\'' +
                    ", cancelType='" + cancelType + '\'' +
                    ", lastCancelTime='" + lastCancelTime + '\'' +
                    ", priceList=" + priceList +
                    ", roomDInfo=" + roomDInfo +
                    ", oldPrice='" + oldPrice + '\'' +
                    ", userPrice='" + userPrice + '\'' +
                    '}';
        }
    }

    @Override
    public String toString() {
        return "HotelOrderNumberBean{" +
                "data=" + data +
                '}';
    }
}
