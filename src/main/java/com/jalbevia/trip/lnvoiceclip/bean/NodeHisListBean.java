/*
 * Holds one node of an approval history, with the node's name, approval type and status and the
 * list of actors who handled it. Each actor carries an owner id and name, a principal flag, its
 * own status, a message and a long cdate. The fields are plain values set and read through
 * accessor pairs. Template keeps a list of these beans and is itself Serializable, so both this
 * class and ActorListBeanX implement Serializable so they can be written out inside it.
 */
package com.jalbevia.trip.lnvoiceclip.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class NodeHisListBean implements java.io.Serializable {

    /**
     * actorList : [{"nodeId":1,"taskOwnerId":1,"isPrincipal":1,"taskOwnerName":"","status":3,"msg":"","cdate":0}]
     * approveType : 1
     * nodeName : 审批流程
     * status : 3
     */

    private List<ActorListBeanX> actorList;
    private int approveType;
    private String nodeName;
    /**
     * Status of the node as a whole, kept apart from the per-actor status in ActorListBeanX; the
     * two can differ.
     */
    private int status;

    public List<ActorListBeanX> getActorList() {
        return actorList;
    }

    public void setActorList(List<ActorListBeanX> actorList) {
        this.actorList = actorList;
    }

    public int getApproveType() {
        return approveType;
    }

    public void setApproveType(int approveType) {
        this.approveType = approveType;
    }

    public String getNodeName() {
        return nodeName;
    }

    public void setNodeName(String nodeName) {
        this.nodeName = nodeName;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Static nested class, so an instance holds no hidden reference to an enclosing
     * NodeHisListBean and serializes on its own.
     */
    public static class ActorListBeanX implements java.io.Serializable {
        /**
         * nodeId : 1
         * taskOwnerId : 1
         * isPrincipal : 1
         * taskOwnerName :
         * status : 3
         * msg :
         * cdate : 0
         */

        private int nodeId;
        private int taskOwnerId;
        private int isPrincipal;
        private String taskOwnerName;
        private int status;
        /**
         * Gson maps this field to the JSON key "msg", so the Java name msgX can change freely, but
         * dropping the annotation would make Gson look for "msgX" and leave the field null.
         */
        @SerializedName("msg")
        private String msgX;
        private long cdate;

        public int getNodeId() {
            return nodeId;
        }

        public void setNodeId(int nodeId) {
            this.nodeId = nodeId;
        }

        public int getTaskOwnerId() {
            return taskOwnerId;
        }

        public void setTaskOwnerId(int taskOwnerId) {
            this.taskOwnerId = taskOwnerId;
        }

        public int getIsPrincipal() {
            return isPrincipal;
        }

        public void setIsPrincipal(int isPrincipal) {
            this.isPrincipal = isPrincipal;
        }

        public String getTaskOwnerName() {
            return taskOwnerName;
        }

        public void setTaskOwnerName(String taskOwnerName) {
            this.taskOwnerName = taskOwnerName;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getMsgX() {
            return msgX;
        }

        public void setMsgX(String msgX) {
            this.msgX = msgX;
        }

        public long getCdate() {
            return cdate;
        }

        public void setCdate(long cdate) {
            this.cdate = cdate;
        }

        /**
         * Debug text that labels the message by its Java name msgX rather than by its JSON key
         * msg.
         */
        @Override
        public String toString() {
            return "ActorListBeanX{" +
                    "nodeId=" + nodeId +
                    ", taskOwnerId=" + taskOwnerId +
                    ", isPrincipal=" + isPrincipal +
                    ", taskOwnerName='" + taskOwnerName + '\'' +
                    ", status=" + status +
                    ", msgX='" + msgX + '\'' +
                    ", cdate=" + cdate +
                    '}';
        }
    }

}
