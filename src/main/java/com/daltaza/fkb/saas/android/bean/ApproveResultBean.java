/*
 * Holds the response to an approval action. A DataBean carries a message, a boolean status and a
 * ResultBean. The ResultBean holds a task key, a user name, a selected user id, a node order, a
 * list of ActorListBean and a list of further ResultBean objects, so results can nest to any
 * depth. Gson's SerializedName maps the JSON key msg onto msgX. Accessors only read and write
 * fields.
 */
package com.daltaza.fkb.saas.android.bean;

import app.quanotec.net.basemoudel.remote.bean.BaseBean;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class ApproveResultBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        @SerializedName("msg")
        private String msgX;
        private ResultBean result;
        /**
         * status is a primitive boolean, so an absent value reads as false, the same as an
         * explicit false.
         */
        private boolean status;

        public String getMsgX() {
            return msgX;
        }

        public void setMsgX(String msgX) {
            this.msgX = msgX;
        }

        public ResultBean getResult() {
            return result;
        }

        public void setResult(ResultBean result) {
            this.result = result;
        }

        public boolean isStatus() {
            return status;
        }

        public void setStatus(boolean status) {
            this.status = status;
        }

        public static class ResultBean {

            private String flowTaskKey;
            private String flowUserName;
            /**
             * selectedUsersId and nodeOrder hold single ints and read as 0 when unset.
             */
            private int selectedUsersId;
            private int nodeOrder;
            private List<ActorListBean> actorList;
            /**
             * This list has the same type as its enclosing class, so a result can hold child
             * results that hold their own. Code walking the tree must stop at a null or empty
             * list.
             */
            private ArrayList<ResultBean> list;

            public ArrayList<ResultBean> getList() {
                return list;
            }

            public void setList(ArrayList<ResultBean> list) {
                this.list = list;
            }

            public String getFlowTaskKey() {
                return flowTaskKey;
            }

            public void setFlowTaskKey(String flowTaskKey) {
                this.flowTaskKey = flowTaskKey;
            }

            public String getFlowUserName() {
                return flowUserName;
            }

            public void setFlowUserName(String flowUserName) {
                this.flowUserName = flowUserName;
            }

            public int getSelectedUsersId() {
                return selectedUsersId;
            }

            public void setSelectedUsersId(int selectedUsersId) {
                this.selectedUsersId = selectedUsersId;
            }

            public int getNodeOrder() {
                return nodeOrder;
            }

            public void setNodeOrder(int nodeOrder) {
                this.nodeOrder = nodeOrder;
            }

            public List<ActorListBean> getActorList() {
                return actorList;
            }

            public void setActorList(List<ActorListBean> actorList) {
                this.actorList = actorList;
            }


        }
    }
}
