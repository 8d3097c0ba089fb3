/*
 * Carries a code string and a DataBean that groups check, business and use-car results, several
 * order identifiers and an optional approval flow. DataBean and its two nested types implement
 * Serializable, so a DataBean can go through Java serialization whole as long as every object it
 * references is serializable too. FlowObjectBean holds a list of further FlowObjectBean instances,
 * so a flow can form a tree of any depth. Every getter returns the stored field as is, so object
 * and string fields stay null until set.
 */
package com.daltaza.fkb.saas.android.bean;

import app.quanotec.net.basemoudel.remote.bean.BaseBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Adds its own code and data fields to whatever BaseBean holds, and both are null until their
 * setters run.
 */
public class SubmitBean extends BaseBean {
    public String getCode() {
        return code;
    }

    private String code;
    private DataBean data;

    public void setCode(String code) {
        this.code = code;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * The int and boolean fields here start at 0 or false when never set, with showPersonList as
     * the one exception.
     */
    public static class DataBean implements Serializable {
        private String checkIscMsg;
        private int checkIscCode;
        private int businessCode;
        private String businessMsg;
        private String orderNo;
        private String redisKey;
        private String xmlOrderNo;
        /**
         * Starts true, so an instance whose setter is never called reports true, and only an
         * explicit setShowPersonList(false) turns it off.
         */
        private boolean showPersonList = true;

        /**
         * Null unless set, so callers must check it before reading its message or level.
         */
        private BizTripInfoSaveResultMsg bizTripInfoSaveResultMsg;

        public BizTripInfoSaveResultMsg getBizTripInfoSaveResultMsg() {
            return bizTripInfoSaveResultMsg;
        }

        public void setBizTripInfoSaveResultMsg(BizTripInfoSaveResultMsg bizTripInfoSaveResultMsg) {
            this.bizTripInfoSaveResultMsg = bizTripInfoSaveResultMsg;
        }

        public int getBusinessCode() {
            return businessCode;
        }

        public void setBusinessCode(int businessCode) {
            this.businessCode = businessCode;
        }

        public String getBusinessMsg() {
            return businessMsg;
        }

        public void setBusinessMsg(String businessMsg) {
            this.businessMsg = businessMsg;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public String getRedisKey() {
            return redisKey;
        }

        public void setRedisKey(String redisKey) {
            this.redisKey = redisKey;
        }

        public boolean isShowPersonList() {
            return showPersonList;
        }

        public void setShowPersonList(boolean showPersonList) {
            this.showPersonList = showPersonList;
        }

        public int getCheckIscCode() {
            return checkIscCode;
        }

        public void setCheckIscCode(int checkIscCode) {
            this.checkIscCode = checkIscCode;
        }

        public String getCheckIscMsg() {
            return checkIscMsg;
        }

        public void setCheckIscMsg(String checkIscMsg) {
            this.checkIscMsg = checkIscMsg;
        }



        /**
         * Defaults to false, and useCarMsg is a separate string that is neither cleared nor
         * checked when the flag changes.
         */
        private boolean useCarFlag;
        private String useCarMsg;

        public boolean isUseCarFlag() {
            return useCarFlag;
        }

        public void setUseCarFlag(boolean useCarFlag) {
            this.useCarFlag = useCarFlag;
        }

        public String getUseCarMsg() {
            return useCarMsg;
        }

        public void setUseCarMsg(String useCarMsg) {
            this.useCarMsg = useCarMsg;
        }

        /**
         * Root of the flow and null unless set, and its own list field can hold child
         * FlowObjectBean nodes.
         */
        private FlowObjectBean flowObject;

        public FlowObjectBean getFlowObject() {
            return flowObject;
        }

        public void setFlowObject(FlowObjectBean flowObject) {
            this.flowObject = flowObject;
        }

        public String getXmlOrderNo() {
            return xmlOrderNo;
        }

        public void setXmlOrderNo(String xmlOrderNo) {
            this.xmlOrderNo = xmlOrderNo;
        }

        /**
         * Pairs a message text with an int level, and the level reads 0 when never set.
         */
        public static class BizTripInfoSaveResultMsg implements Serializable {
            private String msg;
            private int msgLevel;

            public String getMsg() {
                return msg;
            }

            public void setMsg(String msg) {
                this.msg = msg;
            }

            public int getMsgLevel() {
                return msgLevel;
            }

            public void setMsgLevel(int msgLevel) {
                this.msgLevel = msgLevel;
            }
        }

        /**
         * One node of the flow; its int fields, including nextNode and prevNode, start at 0 and
         * its references at null, so 0 is what a reader sees for any link that was never set.
         */
        public static class FlowObjectBean implements Serializable {
            private int approveType;
            private int batchIndex;
            private String batchNo;
            private boolean canChooseFirst;
            private String flowTaskKey;
            private String flowUserName;
            private int id;
            private int modelId;
            private int nextNode;
            private int nodeOrder;
            private int nodetype;
            private int position;
            private int prevNode;
            /**
             * Kept as a single String, and this class does not parse or split it.
             */
            private String selectedUsersId;
            /**
             * The getter hands back this same list object, so changes made through it change this
             * node.
             */
            private List<ActorListBean> actorList;
            /**
             * Typed as ArrayList rather than List, so setList accepts only ArrayList instances,
             * and each entry is itself a FlowObjectBean, which lets nodes nest.
             */
            private ArrayList<FlowObjectBean> list;

            public int getApproveType() {
                return approveType;
            }

            public void setApproveType(int approveType) {
                this.approveType = approveType;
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

            public boolean isCanChooseFirst() {
                return canChooseFirst;
            }

            public void setCanChooseFirst(boolean canChooseFirst) {
                this.canChooseFirst = canChooseFirst;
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

            public int getNextNode() {
                return nextNode;
            }

            public void setNextNode(int nextNode) {
                this.nextNode = nextNode;
            }

            public int getNodeOrder() {
                return nodeOrder;
            }

            public void setNodeOrder(int nodeOrder) {
                this.nodeOrder = nodeOrder;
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

            public int getPrevNode() {
                return prevNode;
            }

            public void setPrevNode(int prevNode) {
                this.prevNode = prevNode;
            }

            public String getSelectedUsersId() {
                return selectedUsersId;
            }

            public void setSelectedUsersId(String selectedUsersId) {
                this.selectedUsersId = selectedUsersId;
            }

            public List<ActorListBean> getActorList() {
                return actorList;
            }

            public void setActorList(List<ActorListBean> actorList) {
                this.actorList = actorList;
            }

            /**
             * Returns null when no child list was set, so code walking the tree must check before
             * iterating.
             */
            public ArrayList<FlowObjectBean> getList() {
                return list;
            }

            public void setList(ArrayList<FlowObjectBean> list) {
                this.list = list;
            }
        }
    }

}
