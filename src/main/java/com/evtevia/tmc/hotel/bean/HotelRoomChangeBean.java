/*
 * Holds one result object in the public data field: a bizCode, a message, before and current
 * prices, a total price, cancellation text and policy objects. DateBean mixes private fields
 * behind accessors with public fields that are read directly. Only getBizCode substitutes "" for a
 * missing value; the other getters return null as stored.
 */
package com.evtevia.tmc.hotel.bean;

import android.text.TextUtils;

import app.quanotec.net.basemoudel.remote.bean.BaseBean;

import java.io.Serializable;
import java.util.List;

public class HotelRoomChangeBean extends BaseBean {
    private static final long serialVersionUID = 2197002352744010930L;

    public DateBean data;

    public static class DateBean implements Serializable {
        private static final long serialVersionUID = 5908656808356405110L;

        private String bizCode;
        private String cancelTypeText;
        private String message;
        private String beforePrice;
        private String nowPrice;
        public String totalPrice;
        public String reserveCheckInfo;
        public List<ReservePolicy> reservePolicyList;
        public CancelPolicy cancelPolicy;
        /**
         * Public with no accessor or default, so callers must check it for null before iterating.
         */
        public List<HotelPriceBean> priceList;


        public String getBizCode() {
            // TextUtils.isEmpty covers both null and "", so the result is never null.
            return TextUtils.isEmpty(bizCode) ? "" : bizCode;
        }

        public String getBeforePrice() {
            return beforePrice;
        }

        public String getCancelTypeText() {
            return cancelTypeText;
        }

        public String getMessage() {
            return message;
        }

        public String getNowPrice() {
            return nowPrice;
        }

        public void setBeforePrice(String beforePrice) {
            this.beforePrice = beforePrice;
        }

        public void setBizCode(String bizCode) {
            this.bizCode = bizCode;
        }

        public void setCancelTypeText(String cancelTypeText) {
            this.cancelTypeText = cancelTypeText;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public void setNowPrice(String nowPrice) {
            this.nowPrice = nowPrice;
        }
    }
}
