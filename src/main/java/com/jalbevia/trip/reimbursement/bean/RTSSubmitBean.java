/*
 * Models a nested payload: the outer bean, built on BaseBean, holds one DataBean, and that
 * DataBean holds two numbers (orderNo, reimbNo), a use-car message, a redis key string, an int
 * use-car trip and a FlowObjectBean. The FlowObjectBean describes one node of an approval flow:
 * its ids, type and position, its neighbouring node numbers, batch data, the chosen user ids and
 * the list of actors. Every member is a plain getter or setter, so nothing is checked or worked
 * out here. Both nested classes implement Serializable, so Java serialization of a filled
 * actorList also needs RTSActorListBean to be serializable.
 */
package com.jalbevia.trip.reimbursement.bean;

import app.quanotec.net.basemoudel.remote.bean.BaseBean;

import java.io.Serializable;
import java.util.List;

public class RTSSubmitBean extends BaseBean {

    /**
     * Starts null. It stays null until setData is called or the object is filled in from outside,
     * so callers must check it before reading getData().
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Carries the submit data. String fields default to null and useCarTrip defaults to 0 when no
     * value is set.
     */
    public static class DataBean implements Serializable{

        private String orderNo;
        private String reimbNo;
        private String useCarMsg;
        private String redisKey;
        private int useCarTrip;

        /**
         * Null until setFlowObject is called, so chained calls such as getFlowObject().getId()
         * need a null check first.
         */
        private FlowObjectBean flowObject;

        public String getReimbNo() {
            return reimbNo;
        }

        public void setReimbNo(String reimbNo) {
            this.reimbNo = reimbNo;
        }

        public FlowObjectBean getFlowObject() {
            return flowObject;
        }

        public void setFlowObject(FlowObjectBean flowObject) {
            this.flowObject = flowObject;
        }

        public String getUseCarMsg() {
            return useCarMsg;
        }

        public void setUseCarMsg(String useCarMsg) {
            this.useCarMsg = useCarMsg;
        }

        public String getRedisKey() {
            return redisKey;
        }

        public void setRedisKey(String redisKey) {
            this.redisKey = redisKey;
        }

        public int getUseCarTrip() {
            return useCarTrip;
        }

        public void setUseCarTrip(int useCarTrip) {
            this.useCarTrip = useCarTrip;
        }

        /**
         * One approval-flow node. nextNode and prevNode refer to other nodes by int number rather
         * than by object reference, and actorList carries the people attached to the node.
         */
        public static class FlowObjectBean  implements Serializable{
            private boolean canChooseFirst;
            private int id;
            private int modelId;
            private int nodetype;
            private int position;
            /**
             * The selected users are kept as one String rather than a list, and this class does
             * not fix how several ids are separated.
             */
            private String selectedUsersId;
            private int approveType;

            public int getNextNode() {
                return nextNode;
            }

            public void setNextNode(int nextNode) {
                this.nextNode = nextNode;
            }

            public int getPrevNode() {
                return prevNode;
            }

            public void setPrevNode(int prevNode) {
                this.prevNode = prevNode;
            }

            public int getBatchIndex() {
                return batchIndex;
            }

            public void setBatchIndex(int batchIndex) {
                this.batchIndex = batchIndex;
            }

            public String getBatchNo() {
                return batchNo;
            }

            public void setBatchNo(String batchNo) {
                this.batchNo = batchNo;
            }

            /**
             * These four fields are declared below the accessors that use them. Java resolves
             * field names anywhere in the class body, so the order has no effect.
             */
            private int nextNode;
            private int prevNode;
            private int batchIndex;
            private String batchNo;

            /**
             * Null until set. getActorList returns this same list object, so any change the caller
             * makes to the returned list also changes this bean.
             */
            private List<RTSActorListBean> actorList;

            public boolean isCanChooseFirst() {
                return canChooseFirst;
            }

            public void setCanChooseFirst(boolean canChooseFirst) {
                this.canChooseFirst = canChooseFirst;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public int getModelId() {
                return modelId;
            }

            public void setModelId(int modelId) {
                this.modelId = modelId;
            }

            public int getNodetype() {
                return nodetype;
            }

            public void setNodetype(int nodetype) {
                this.nodetype = nodetype;
            }

            public int getPosition() {
                return position;
            }

            public void setPosition(int position) {
                this.position = position;
            }

            public String getSelectedUsersId() {
                return selectedUsersId;
            }

            public void setSelectedUsersId(String selectedUsersId) {
                this.selectedUsersId = selectedUsersId;
            }

            public List<RTSActorListBean> getActorList() {
                return actorList;
            }

            public void setActorList(List<RTSActorListBean> actorList) {
                this.actorList = actorList;
            }

            public int getApproveType() {
                return approveType;
            }

            public void setApproveType(int approveType) {
                this.approveType = approveType;
            }
        }


    }
}
