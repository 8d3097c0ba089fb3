/*
 * Response of an approval step. Its data nests a status flag, a message, and a result with the
 * flow task key, the approval type and a list of task owners.
 */
package com.jalbevia.trip.reimbursement.bean;

import app.quanotec.net.basemoudel.remote.bean.BaseBean;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class RTSApproveResultBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private ResultBean result;
        /**
         * Gson maps the JSON key msg onto msgX, so renaming this field does not change the key
         * that is read.
         */
        @SerializedName("msg")
        private String msgX;
        private boolean status;

        public ResultBean getResult() {
            return result;
        }

        public String getMsgX() {
            return msgX;
        }

        public boolean isStatus() {
            return status;
        }

        public static class ResultBean implements Serializable {
            private String flowTaskKey;
            /**
             * 0 when the answer has no approveType.
             */
            private int approveType;
            /**
             * Null when the answer carries no owners.
             */
            private List<RTSActorListBean> actorList;

            public String getFlowTaskKey() {
                return flowTaskKey;
            }

            public int getApproveType() {
                return approveType;
            }

            public List<RTSActorListBean> getActorList() {
                return actorList;
            }

        }
    }
}
