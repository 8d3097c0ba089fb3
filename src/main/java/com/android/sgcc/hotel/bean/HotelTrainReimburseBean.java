/*
 * Holds a refund result over BaseBean. ReimburseBean carries a total refund amount, a description
 * and a list of ReimburseItemBean entries. Each entry has an order number, an int status, and
 * total, user and company amounts. Amounts are strings, so no sums are checked here; for example,
 * that item totals add up to the top-level total, or that user and company parts match an item's
 * total. getList returns the stored list as is, so it is null when not set.
 */
package com.android.sgcc.hotel.bean;

import app.quanotec.net.basemoudel.remote.bean.BaseBean;

import java.io.Serializable;
import java.util.List;

/**
 * @explain 火车退票返回的bean
 */
public class HotelTrainReimburseBean extends BaseBean {
    private static final long serialVersionUID = -8857713631098880542L;

    private ReimburseBean data;

    public static class ReimburseBean implements Serializable {
        private static final long serialVersionUID = -1851531352853643633L;

        /**
         * Shares its name with the per-item field, but this one sits at the result level.
         */
        private String totalRefundAmount;
        private String refundDescribe;
        private List<ReimburseItemBean> list;

        public String getTotalRefundAmount() {
            return totalRefundAmount;
        }

        public void setTotalRefundAmount(String totalRefundAmount) {
            this.totalRefundAmount = totalRefundAmount;
        }

        public String getRefundDescribe() {
            return refundDescribe;
        }

        public void setRefundDescribe(String refundDescribe) {
            this.refundDescribe = refundDescribe;
        }

        public List<ReimburseItemBean> getList() {
            return list;
        }

        public void setList(List<ReimburseItemBean> list) {
            this.list = list;
        }

        public static class ReimburseItemBean implements Serializable {
            private static final long serialVersionUID = -3279708276491848825L;

            private String refundOrderNum;
            /**
             * An int, so it reads 0 when never set; nothing here maps its values to meanings.
             */
            private int refundStatus;
            private String totalRefundAmount;
            /**
             * Together with refundCompanyAmount, holds the split of one item's refund, kept as
             * text.
             */
            private String refundUserAmount;
            private String refundCompanyAmount;

            public String getRefundOrderNum() {
                return refundOrderNum;
            }

            public void setRefundOrderNum(String refundOrderNum) {
                this.refundOrderNum = refundOrderNum;
            }

            public int getRefundStatus() {
                return refundStatus;
            }

            public void setRefundStatus(int refundStatus) {
                this.refundStatus = refundStatus;
            }

            public String getTotalRefundAmount() {
                return totalRefundAmount;
            }

            public void setTotalRefundAmount(String totalRefundAmount) {
                this.totalRefundAmount = totalRefundAmount;
            }

            public String getRefundUserAmount() {
                return refundUserAmount;
            }

            public void setRefundUserAmount(String refundUserAmount) {
                this.refundUserAmount = refundUserAmount;
            }

            public String getRefundCompanyAmount() {
                return refundCompanyAmount;
            }

            public void setRefundCompanyAmount(String refundCompanyAmount) {
                this.refundCompanyAmount = refundCompanyAmount;
            }
        }
    }

    public ReimburseBean getData() {
        return data;
    }

    public void setData(ReimburseBean data) {
        this.data = data;
    }
}
