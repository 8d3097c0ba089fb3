/*
 * Holds refund details reached through data: a summary with a total refund amount, a description
 * and a list of per-order refund items. ReimburseBean and ReimburseItemBean implement Serializable
 * with fixed serialVersionUID values, so the nested objects go through Java serialization along
 * with the outer bean. Only three getters turn null into "": refundCompanyAmount, refundStatusTxt
 * and refundUserAmount. The order number, status and both total amounts come back exactly as
 * stored, null included.
 */
package com.evtevia.tmc.hotel.bean;

import app.quanotec.net.basemoudel.remote.bean.BaseBean;

import java.io.Serializable;
import java.util.List;

/**
 * 退款类bean
 */

public class HotelReimburseBean extends BaseBean {

    /**
     * Fixed serialVersionUID; changing it makes already serialized instances fail to read back
     * with InvalidClassException.
     */
    private static final long serialVersionUID = -8857713631098880542L;
    private ReimburseBean data;

    public ReimburseBean getData() {
        return data;
    }

    public void setData(ReimburseBean data) {
        this.data = data;
    }

    public static class ReimburseBean implements Serializable {

        private static final long serialVersionUID = -1851531352853643633L;

        /**
         * No default; getList returns it as stored, so callers that iterate must check it for
         * null.
         */
        private List<ReimburseItemBean> list;
        private String refundDescribe;
        /**
         * Summary-level total, kept apart from the per-item totalRefundAmount field of the same
         * name in ReimburseItemBean.
         */
        private String totalRefundAmount;

        public List<ReimburseItemBean> getList() {
            return list;
        }

        public String getRefundDescribe() {
            return refundDescribe;
        }

        public String getTotalRefundAmount() {
            return totalRefundAmount;
        }

        public void setList(List<ReimburseItemBean> list) {
            this.list = list;
        }

        public void setRefundDescribe(String refundDescribe) {
            this.refundDescribe = refundDescribe;
        }

        public void setTotalRefundAmount(String totalRefundAmount) {
            this.totalRefundAmount = totalRefundAmount;
        }

        /**
         * One refund entry. Amounts and status stay strings exactly as set, with no parsing or
         * arithmetic in this class.
         */
        public static class ReimburseItemBean implements Serializable {

            private static final long serialVersionUID = -3279708276491848825L;

            private String refundCompanyAmount;
            private String refundOrderNum;
            private String refundStatus;
            private String refundStatusTxt;
            private String refundUserAmount;
            private String totalRefundAmount;

            /**
             * Returns "" for null even though setRefundCompanyAmount stores null as given, so the
             * field can be null while this getter never returns null.
             */
            public String getRefundCompanyAmount() {
                return refundCompanyAmount == null ? "" : refundCompanyAmount;
            }

            public String getRefundOrderNum() {
                return refundOrderNum;
            }

            public String getRefundStatus() {
                return refundStatus;
            }

            public String getRefundStatusTxt() {
                return refundStatusTxt == null ? "" : refundStatusTxt;
            }

            public String getRefundUserAmount() {
                return refundUserAmount == null ? "" : refundUserAmount;
            }

            public String getTotalRefundAmount() {
                return totalRefundAmount;
            }

            public void setRefundCompanyAmount(String refundCompanyAmount) {
                this.refundCompanyAmount = refundCompanyAmount;
            }

            public void setRefundOrderNum(String refundOrderNum) {
                this.refundOrderNum = refundOrderNum;
            }

            public void setRefundStatus(String refundStatus) {
                this.refundStatus = refundStatus;
            }

            /**
             * Turns null into "" when storing, matching getRefundStatusTxt, so the field stays
             * non-null once this setter has run.
             */
            public void setRefundStatusTxt(String refundStatusTxt) {
                this.refundStatusTxt = refundStatusTxt == null ? "" : refundStatusTxt;
            }

            public void setRefundUserAmount(String refundUserAmount) {
                this.refundUserAmount = refundUserAmount;
            }

            public void setTotalRefundAmount(String totalRefundAmount) {
                this.totalRefundAmount = totalRefundAmount;
            }
        }
    }
}
