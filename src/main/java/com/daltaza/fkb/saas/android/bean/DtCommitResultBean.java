/*
 * Models the response to a submit call. The outer bean adds a data object to BaseBean, DataBean
 * carries a numeric business code, a message and a title, and BodyBean carries the order number
 * and a flow object. Reading the order number goes getData, then getBody, then getOrderNo, and any
 * level can be null if the payload leaves it out.
 */
package com.daltaza.fkb.saas.android.bean;

import app.quanotec.net.basemoudel.remote.bean.BaseBean;

public class DtCommitResultBean extends BaseBean {

    /**
     * code : 0
     * data : {"bizCode":10000,"body":{"flowObject":{},"orderNo":"R191115CQHREE000009"},"message":"提交成功","messageTitle":"提交成功"}
     * msg : null
     */


    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Declared static, so instances can be built without an enclosing DtCommitResultBean.
     */
    public static class DataBean {

        /**
         * bizCode : 10000
         * body : {"flowObject":{},"orderNo":"R191115CQHREE000009"}
         * message : 提交成功
         * messageTitle : 提交成功
         */

        private int bizCode;
        /**
         * Holds the order number and flow object; it is null when the payload has no body, so
         * check it before calling getBody().getOrderNo().
         */
        private BodyBean body;
        private String message;
        private String messageTitle;

        public int getBizCode() {
            return bizCode;
        }

        public BodyBean getBody() {
            return body;
        }

        public String getMessage() {
            return message;
        }

        public String getMessageTitle() {
            return messageTitle;
        }

        public void setBizCode(int bizCode) {
            this.bizCode = bizCode;
        }

        public void setBody(BodyBean body) {
            this.body = body;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public void setMessageTitle(String messageTitle) {
            this.messageTitle = messageTitle;
        }

        /**
         * Its flowObject field uses SubmitBean.DataBean.FlowObjectBean, not a type of its own, so
         * a change to that class changes what this response can hold.
         */
        public static class BodyBean {
            /**
             * flowObject : {}
             * orderNo : R191115CQHREE000009
             */

            private SubmitBean.DataBean.FlowObjectBean flowObject;
            /**
             * Kept as a String because the sample value mixes letters and digits.
             */
            private String orderNo;

            public SubmitBean.DataBean.FlowObjectBean getFlowObject() {
                return flowObject;
            }

            public String getOrderNo() {
                return orderNo;
            }

            public void setFlowObject(SubmitBean.DataBean.FlowObjectBean flowObject) {
                this.flowObject = flowObject;
            }

            public void setOrderNo(String orderNo) {
                this.orderNo = orderNo;
            }
        }
    }
}
