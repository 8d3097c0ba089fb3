/*
 * Holds a message, a status code and a payload of two opinion lists, agree and refuse, each made
 * of id and text pairs. Unlike the other response classes here it does not extend BaseBean, and it
 * declares msg and statusCode itself.
 */
package com.jalbevia.trip.reimbursement.bean;

import java.io.Serializable;
import java.util.List;

public class ApprovalOpinionBean {

    private DataBean data;
    private String msg;
    /**
     * Primitive int, so it reads 0 when never set.
     */
    private int statusCode;


    public DataBean getData() {
        return data;
    }
    public String getMsg() {
        return msg;
    }
    public int getStatusCode() {
        return statusCode;
    }
    public void setData(DataBean data) {
        this.data = data;
    }
    public void setMsg(String msg) {
        this.msg = msg;
    }
    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }




    public static class DataBean {
        /**
         * Agree and refuse are separate lists stored as passed; either may be null until set.
         */
        private List<OpinionBean> agree;
        private List<OpinionBean> refuse;

        public List<OpinionBean> getAgree() {
            return agree;
        }
        public List<OpinionBean> getRefuse() {
            return refuse;
        }
        public void setAgree(List<OpinionBean> agree) {
            this.agree = agree;
        }
        public void setRefuse(List<OpinionBean> refuse) {
            this.refuse = refuse;
        }

        /**
         * Only this innermost class is Serializable, so an OpinionBean can be serialized on its
         * own while the enclosing DataBean and ApprovalOpinionBean cannot be serialized this way.
         */
        public static class OpinionBean implements Serializable {
            private int id;
            private String opinion;

            public int getId() {
                return id;
            }
            public String getOpinion() {
                return opinion;
            }
            public void setId(int id) {
                this.id = id;
            }
            public void setOpinion(String opinion) {
                this.opinion = opinion;
            }
        }
    }
}
