/*
 * Holds a select-person response. A DataBean carries an int bizCode, a message and a BodyBean. The
 * BodyBean holds an order number and a flow object whose type is taken from
 * SubmitBean.DataBean.FlowObjectBean, so both responses share that shape. Accessors only read and
 * write fields.
 */
package com.daltaza.fkb.saas.android.bean;

import app.quanotec.net.basemoudel.remote.bean.BaseBean;

public class ApproveSelectPersonBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * bizCode is a primitive int, so an absent code reads as 0. The message field is null when
         * absent.
         */
        private int bizCode;
        private BodyBean body;
        private String message;

        public int getBizCode() {
            return bizCode;
        }

        public void setBizCode(int bizCode) {
            this.bizCode = bizCode;
        }

        public BodyBean getBody() {
            return body;
        }

        public void setBody(BodyBean body) {
            this.body = body;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public static class BodyBean {
            /**
             * Any change to SubmitBean.DataBean.FlowObjectBean also changes what this body holds.
             */
            private SubmitBean.DataBean.FlowObjectBean flowObject;
            private String orderNo;


            public SubmitBean.DataBean.FlowObjectBean getFlowObject() {
                return flowObject;
            }

            public void setFlowObject(SubmitBean.DataBean.FlowObjectBean flowObject) {
                this.flowObject = flowObject;
            }

            public String getOrderNo() {
                return orderNo;
            }

            public void setOrderNo(String orderNo) {
                this.orderNo = orderNo;
            }
        }
    }
}
