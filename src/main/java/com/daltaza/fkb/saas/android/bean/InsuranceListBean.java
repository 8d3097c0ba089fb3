/*
 * Response bean for a paged list of insurance orders. data holds a DataBean with page counters
 * stored as Strings and a list of row objects. Every getter on DataBean, and every row getter
 * except getOrderToken, replaces null with an empty string or a new empty list, so display code
 * can read them without null checks. Within this file, InsuranceBean names the nested row class,
 * which shadows the top-level InsuranceBean in the same package.
 */
package com.daltaza.fkb.saas.android.bean;

import app.quanotec.net.basemoudel.remote.bean.BaseBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class InsuranceListBean extends BaseBean {

    /**
     * Unlike the getters below it, getData has no null guard, so a response without data gives
     * null here.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Page data with its counters kept as Strings. The bean stores them as given and does not
     * check them against each other; for example, with totalSize 54 and pageSize 6 it does not
     * confirm that totalPage is 9.
     */
    public static class DataBean implements Serializable {
        /**
         * pageIndex : 2
         * pageSize : 6
         * totalSize : 54
         * totalPage : 9
         */

        private String pageIndex;
        private String pageSize;
        private String totalSize;
        private String totalPage;
        /**
         * Holds the nested DataBean.InsuranceBean rows declared below.
         */
        private List<InsuranceBean> list;

        /**
         * When the field is null, each call builds a new ArrayList without storing it, so anything
         * added to the returned list is lost. Call setList to keep a list.
         */
        public List<InsuranceBean> getList() {

            return list == null ? new ArrayList<>() : list;
        }

        /**
         * Turns null into an empty string, so code that parses the page number must handle an
         * empty result as well as digits.
         */
        public String getPageIndex() {
            return pageIndex == null ? "" : pageIndex;
        }

        public String getPageSize() {
            return pageSize == null ? "" : pageSize;
        }

        public String getTotalPage() {
            return totalPage == null ? "" : totalPage;
        }

        public String getTotalSize() {
            return totalSize == null ? "" : totalSize;
        }

        public void setList(List<InsuranceBean> list) {
            this.list = list;
        }

        public void setPageIndex(String pageIndex) {
            this.pageIndex = pageIndex;
        }

        public void setPageSize(String pageSize) {
            this.pageSize = pageSize;
        }

        public void setTotalPage(String totalPage) {
            this.totalPage = totalPage;
        }

        public void setTotalSize(String totalSize) {
            this.totalSize = totalSize;
        }

        /**
         * A non-static inner class. Each row holds a hidden reference to the DataBean that
         * encloses it, so creating a row in code needs an enclosing instance (dataBean.new
         * InsuranceBean()), and Java serialization of a row also writes that DataBean.
         */
        public class InsuranceBean implements Serializable {
            /**
             * policyNo : 保单审核中请耐心等待
             * insuranceId : 83525474876928
             * policyStatus : 0
             * premium : 0
             * startDateStr : 2019-08-23
             * endTimeStr : 2019-08-23 至 2019-08-24
             */

            private String orderId;
            private String orderToken;
            /**
             * handleShow and the other fields are raw strings from the response; this class does
             * not parse or interpret them.
             */
            private String handleShow;
            private String policyNo;
            private String insuranceId;
            private String policyStatus;
            private String premium;
            private String startDateStr;
            /**
             * No setter for this field is declared here, so only its getter reads it.
             */
            private String startTimeStr;
            private String endTimeStr;
            private String startPortName;
            private String endPortName;
            private String name;
            private String orderName;

            /**
             * Returns an empty string in place of null, like every getter in this class except
             * getOrderToken.
             */
            public String getOrderId() {
                return orderId == null ? "" : orderId;
            }

            /**
             * Returns the field unchanged, so this is the one row getter that can give null.
             */
            public String getOrderToken() {
                return orderToken;
            }

            public String getHandleShow() {
                return handleShow == null ? "" : handleShow;
            }

            public String getPolicyNo() {
                return policyNo == null ? "" : policyNo;
            }

            public String getInsuranceId() {
                return insuranceId == null ? "" : insuranceId;
            }

            public String getPolicyStatus() {
                return policyStatus == null ? "" : policyStatus;
            }

            public String getPremium() {
                return premium == null ? "" : premium;
            }

            public String getStartDateStr() {
                return startDateStr == null ? "" : startDateStr;
            }

            public String getStartTimeStr() {
                return startTimeStr == null ? "" : startTimeStr;
            }

            /**
             * Returns whatever text was stored, unparsed; the class does not split it into start
             * and end parts.
             */
            public String getEndTimeStr() {
                return endTimeStr == null ? "" : endTimeStr;
            }

            public String getStartPortName() {
                return startPortName == null ? "" : startPortName;
            }

            public String getEndPortName() {
                return endPortName == null ? "" : endPortName;
            }

            public String getName() {
                return name == null ? "" : name;
            }

            /**
             * Returns an empty string when orderName was never set, so it can go straight into a
             * display.
             */
            public String getOrderName() {
                return orderName == null ? "" : orderName;
            }

            public void setOrderId(String orderId) {
                this.orderId = orderId;
            }

            public void setOrderToken(String orderToken) {
                this.orderToken = orderToken;
            }

            public void setHandleShow(String handleShow) {
                this.handleShow = handleShow;
            }

            public void setPolicyNo(String policyNo) {
                this.policyNo = policyNo;
            }

            public void setInsuranceId(String insuranceId) {
                this.insuranceId = insuranceId;
            }

            public void setPolicyStatus(String policyStatus) {
                this.policyStatus = policyStatus;
            }

            public void setPremium(String premium) {
                this.premium = premium;
            }

            public void setStartDateStr(String startDateStr) {
                this.startDateStr = startDateStr;
            }

            public void setEndTimeStr(String endTimeStr) {
                this.endTimeStr = endTimeStr;
            }

            public void setStartPortName(String startPortName) {
                this.startPortName = startPortName;
            }

            public void setEndPortName(String endPortName) {
                this.endPortName = endPortName;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setOrderName(String orderName) {
                this.orderName = orderName;
            }
        }
    }
}
