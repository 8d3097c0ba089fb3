/*
 * Holds a room-change price check result: the before and total prices, reserve check text,
 * cancellation policy, per-night prices, cancel type text, reserve policies, message, now price
 * and a business code.
 */
package com.android.sgcc.hotel.bean;

import app.quanotec.net.basemoudel.remote.bean.BaseBean;

import java.io.Serializable;
import java.util.List;

/**
 * 酒店变更bean
 *
 */
public class HotelRoomChangeBean extends BaseBean {
    private static final long serialVersionUID = 3347090973670509749L;
    public DateBean data;


    public static class DateBean implements Serializable {
        /**
         * errmsg : 不存在的验证码
         * reserveCheckInfo : 请提交结束封控订单
         * code : 200
         * errCode : 0
         * reservePolicyList :
         * success : true
         * message : 请提交结束封控订单,[房型ID]:1507263,[售价]:35250.0,[保留时间]:2018-07-23 23:59:59+08:00;
         * pluginType : Agent
         * cancelPolicy : 1507263;0.00;0.00;2018-07-22 14:59:59+08:00
         * cancelTypeText :
         * nowPrice :
         */

        private String beforePrice;
        /**
         * totalPrice, cancelPolicy, priceList and reservePolicyList are public; the rest are
         * private, and beforePrice, nowPrice and bizCode have getters only.
         */
        public String totalPrice;
        private String reserveCheckInfo;

        public CancelPolicy cancelPolicy;
        public List<HotelPriceBean> priceList;
        private String cancelTypeText;
        public List<ReservePolicy> reservePolicyList;// 预约政策列表
        private String message;
        private String nowPrice;
        /**
         * A string, so success is tested against "2000" as text; null when absent matches nothing.
         */
        private String bizCode;//2000 控价成功 其他控价失败
        public String getBeforePrice() {
            return beforePrice;
        }

        public String getReserveCheckInfo() {
            return reserveCheckInfo;
        }

        public void setReserveCheckInfo(String reserveCheckInfo) {
            this.reserveCheckInfo = reserveCheckInfo;
        }

        public String getCancelTypeText() {
            return cancelTypeText;
        }

        public void setCancelTypeText(String cancelTypeText) {
            this.cancelTypeText = cancelTypeText;
        }

        public String getMessage() {
            // Returns "" for a null message, so it can be shown or compared without a null check.
            return message == null ? "" : message;
        }

        public String getNowPrice() {
            return nowPrice;
        }

        public String getBizCode() {
            return bizCode;
        }
    }
}
