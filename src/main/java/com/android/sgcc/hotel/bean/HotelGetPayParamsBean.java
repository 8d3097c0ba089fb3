/*
 * Wraps the payment-parameters response. Its data carries app id, partner id, prepay id,
 * timestamp, package value, nonce and signature, plus a payment channel code and number. It also
 * holds a single parameter string for the other channel, price fields, an isFlag int with an error
 * message, and a list of per-day amount entries.
 */
package com.android.sgcc.hotel.bean;

import app.quanotec.net.basemoudel.remote.bean.BaseBean;

import java.util.List;

public class HotelGetPayParamsBean extends BaseBean {

    private static final long serialVersionUID = -2075494167851365746L;

    public DataBean data;


    @Override
    public String toString() {
        return "HotelGetPayParamsBean{" +
                "data=" + data +
                '}';
    }

    public static class DataBean {

        /**
         * 微信参数
         */
        public String appid;
        public String partnerid;
        public String prepayid;
        public String timestamp;
        /**
         * Named packageValue because package is a Java keyword and cannot be used as a field name.
         */
        public String packageValue;
        public String noncestr;
        public String sign;

        /**
         * 支付渠道：weChatPay :微信支付  alipay:阿里支付
         */
        public String payChannelCode;
        public String payNo;

        /**
         * 支付宝参数
         */
        public String alipayParamStr;
        public String newPrice;
        public String oldPrice;
        public String userPrice;
        /**
         * An int that defaults to 0, shown next to errmsg.
         */
        public int isFlag;
        public String errmsg;


        /**
         * A non-static inner class, so every instance needs an enclosing DataBean. Outside a
         * DataBean method it can only be created as dataBean.new PayItemDataBean().
         */
        public class PayItemDataBean {
            public String currency;
            public String cnyAmount;
            public String effectDate;
            public String breakfast;
            public String exchange;


            @Override
            public String toString() {
                return "PayItemDataBean{" +
                        "currency='" + currency + '\'' +
                        ", cnyAmount='" + cnyAmount + '\'' +
                        ", effectDate='" + effectDate + '\'' +
                        ", breakfast='" + breakfast + '\'' +
                        ", exchange='" + exchange + '\'' +
                        '}';
            }
        }

        /**
         * Null until set. Each element prints through PayItemDataBean.toString.
         */
        public List<PayItemDataBean> list;

        @Override
        public String toString() {
            // Prints every DataBean field and the whole list. timestamp is the one string printed
            // without quotes.
            return "DataBean{" +
                    "appid='" + appid + '\'' +
                    ", partnerid='" + partnerid + '\'' +
                    ", prepayid='" + prepayid + '\'' +
                    ", timestamp=" + timestamp +
                    ", packageValue='" + packageValue + '\'' +
                    ", noncestr='" + noncestr + '\'' +
                    ", sign='" + sign + '\'' +
                    ", payChannelCode='" + payChannelCode + '\'' +
                    ", payNo='" + payNo + '\'' +
                    ", alipayParamStr='" + alipayParamStr + '\'' +
                    ", newPrice='" + newPrice + '\'' +
                    ", oldPrice='" + oldPrice + '\'' +
                    ", userPrice='" + userPrice + '\'' +
                    ", isFlag=" + isFlag +
                    ", errmsg='" + errmsg + '\'' +
                    ", list=" + list +
                    '}';
        }

    }
}
