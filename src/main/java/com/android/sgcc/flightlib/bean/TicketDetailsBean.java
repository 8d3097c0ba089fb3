/*
 * Models a ticket detail response with a success flag, message, a heading, a total label and total
 * price, a status string, the voyages involved and a list of cost lines. Every field is a plain
 * mutable property with no validation or derived value. Cost and total stay display strings such
 * as a currency code followed by an amount, so nothing here parses or sums them. This
 * CostListBean, unlike the one in TicketChangeFeeBean, is not Parcelable and has a default
 * constructor.
 */
package com.android.sgcc.flightlib.bean;

import app.quanotec.net.basemoudel.remote.bean.BaseBean;

import java.util.List;

public class TicketDetailsBean extends BaseBean {


    /**
     * data : {"flag":true,"message":"","title":"退票信息","totalTitle":"合计金额","totalPrice":"CNY 0.00","costList":[{"title":"改签⼿手续费","cost":"CNY 20.00"},{"title":"航空公司签转费","cost":"CNY 40.00"},{"title":"运运运价差额","cost":"CNY -20.00"}]}
     */

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * statusType and voyageList are absent from the sample above but are read and written like the
     * other fields.
     */
    public static class DataBean {
        /**
         * flag : true
         * message :
         * title : 退票信息
         * totalTitle : 合计金额
         * totalPrice : CNY 0.00
         * costList : [{"title":"改签⼿手续费","cost":"CNY 20.00"},{"title":"航空公司签转费","cost":"CNY 40.00"},{"title":"运运运价差额","cost":"CNY -20.00"}]
         */

        private boolean flag;
        private String message;
        private String title;
        private String totalTitle;
        /**
         * totalPrice is set on its own and never computed from costList, so the two can disagree.
         */
        private String totalPrice;
        private String statusType;
        /**
         * Voyages as VoyageListBean objects; null until set.
         */
        private List<VoyageListBean> voyageList;
        private List<CostListBean> costList;

        public boolean isFlag() {
            return flag;
        }

        public void setFlag(boolean flag) {
            this.flag = flag;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getTotalTitle() {
            return totalTitle;
        }

        public void setTotalTitle(String totalTitle) {
            this.totalTitle = totalTitle;
        }

        public String getTotalPrice() {
            return totalPrice;
        }

        public void setTotalPrice(String totalPrice) {
            this.totalPrice = totalPrice;
        }

        public List<VoyageListBean> getVoyageList() {
            return voyageList;
        }

        public void setVoyageList(List<VoyageListBean> voyageList) {
            this.voyageList = voyageList;
        }

        public List<CostListBean> getCostList() {
            return costList;
        }

        public void setCostList(List<CostListBean> costList) {
            this.costList = costList;
        }

        public String getStatusType() {
            return statusType;
        }

        public void setStatusType(String statusType) {
            this.statusType = statusType;
        }

        /**
         * A cost line with a title and a cost string, a type distinct from TicketChangeFeeBean's
         * CostListBean despite the same fields, so one cannot be passed where the other is
         * expected.
         */
        public static class CostListBean {
            /**
             * title : 改签⼿手续费
             * cost : CNY 20.00
             */

            private String title;
            private String cost;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getCost() {
                return cost;
            }

            public void setCost(String cost) {
                this.cost = cost;
            }
        }
    }
}
