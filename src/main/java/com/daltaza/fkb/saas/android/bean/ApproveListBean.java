/*
 * Holds one page of an approval list response. Below the BaseBean fields sits a DataBean with
 * paging counters and two lists of the same row type, list and tripList. Each row is a ListBean
 * carrying ids, numeric status codes, names, dates and flags. Nothing is computed: getters return
 * fields and setters store values as given, without copying lists. Gson's SerializedName maps the
 * JSON key msg onto the row field msgX. Primitive fields read as 0 or false when absent, and
 * reference fields, including the boxed start and end dates, read as null.
 */
package com.daltaza.fkb.saas.android.bean;

import app.quanotec.net.basemoudel.remote.bean.BaseBean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ApproveListBean extends BaseBean {
    /**
     * data is null until set, so readers must check it before reaching the page counters or lists.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * The paging counters are all primitive ints, so a missing counter reads as 0. An absent
         * page therefore shows totalPage 0 and pageIndex 0. Nothing here checks that the counters
         * agree with each other or with the list sizes.
         */
        private int pageSize;
        private int orderFlag;
        private int totalPage;
        private int totalSize;
        private int usePage;
        private int pageIndex;
        private int totalReadSize;
        /**
         * list and tripList hold the same ListBean type but are set independently. Either can be
         * null or empty while the other is filled.
         */
        private List<ListBean> list;
        private List<ListBean> tripList;

        public List<ListBean> getTripList() {
            return tripList;
        }

        public void setTripList(List<ListBean> tripList) {
            // Stores the caller's list itself, not a copy.
            this.tripList = tripList;
        }

        public int getPageSize() {
            return pageSize;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public int getOrderFlag() {
            return orderFlag;
        }

        public void setOrderFlag(int orderFlag) {
            this.orderFlag = orderFlag;
        }

        public int getTotalPage() {
            return totalPage;
        }

        public void setTotalPage(int totalPage) {
            this.totalPage = totalPage;
        }

        public int getTotalSize() {
            return totalSize;
        }

        public void setTotalSize(int totalSize) {
            this.totalSize = totalSize;
        }

        public int getUsePage() {
            return usePage;
        }

        public void setUsePage(int usePage) {
            this.usePage = usePage;
        }

        public int getPageIndex() {
            return pageIndex;
        }

        public void setPageIndex(int pageIndex) {
            this.pageIndex = pageIndex;
        }

        public int getTotalReadSize() {
            return totalReadSize;
        }

        public void setTotalReadSize(int totalReadSize) {
            this.totalReadSize = totalReadSize;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            // Stores the caller's list itself, so adding rows to it later also changes what
            // getList returns.
            this.list = list;
        }

        /**
         * One row of the list. Its ids use mixed types: dtId, userId, modeId and nodeId are ints,
         * while id, bussId and accompanyId are strings. Comparing ids across these fields needs a
         * conversion.
         */
        public static class ListBean {
            /**
             * holidaysFlag is text, not a boolean, so any check on it compares strings.
             */
            private String holidaysFlag;
            private int dtId;
            /**
             * endDate and startDate are boxed Long, so they can be null when absent. Unboxing a
             * null one into a long throws NullPointerException. updateTime is a primitive long and
             * reads as 0 instead.
             */
            private Long endDate;
            private int approveOrBeapproveFlag;
            /**
             * status is the numeric code. statusName and statusColor are separate strings set on
             * their own, and nothing here keeps the three in step.
             */
            private int status;
            private int bussType;
            private int sponsorType;
            private String statusColor;
            private int owner;
            private int readStatus;
            private int batchNo;
            private String orderNo;
            private String submitTime;
            /**
             * Gson reads and writes this field under the key msg. Because the Java name differs,
             * renaming the field leaves the JSON key unchanged, and getMsgX returns whatever
             * arrived under msg.
             */
            @SerializedName("msg")
            private String msgX;
            private String id;
            /**
             * isNextCanChooseNode is an int, not a boolean, so tests on it compare numbers, and an
             * unset value is 0.
             */
            private int isNextCanChooseNode;
            private long updateTime;
            /**
             * Starts false when the object is built and stays false unless setDynamicFormFlag
             * changes it.
             */
            private boolean dynamicFormFlag = false;
            private int userId;
            private String ownerName;
            private String proposerName;
            /**
             * updateFlag is a primitive boolean, so absence and false look the same.
             */
            private boolean updateFlag;
            private String userName;
            private int modeId;
            private int nodeId;
            private String statusName;
            private String reason;
            private String bussId;
            private Long startDate;
            /**
             * isRelation is an int code, like isNextCanChooseNode, and reads as 0 when unset.
             */
            private int isRelation;
            private String accompanyId;
            private String accompanyName;
            private String serviceType;
            private String travelCityName; //出差城市
            /**
             * reimburseStatus is a numeric code that reads as 0 when unset.
             */
            private int reimburseStatus;
            /**
             * bussJson holds JSON as plain text. Nothing here parses it, so readers decode it
             * themselves and must allow for null.
             */
            private String bussJson;
            /**
             * noReimbursement defaults to false, so an absent value reads the same as an explicit
             * false.
             */
            private boolean noReimbursement;
            /**
             * auditState is a string, separate from the numeric status and reimburseStatus codes.
             */
            private String auditState;
            private String trainingCourseNumber;

            public String getServiceType() {
                return serviceType;
            }

            public void setServiceType(String serviceType) {
                this.serviceType = serviceType;
            }

            public String getTravelCityName() {
                return travelCityName;
            }

            public void setTravelCityName(String travelCityName) {
                this.travelCityName = travelCityName;
            }

            public int getReimburseStatus() {
                return reimburseStatus;
            }

            public void setReimburseStatus(int reimburseStatus) {
                this.reimburseStatus = reimburseStatus;
            }

            public String getBussJson() {
                return bussJson;
            }

            public void setBussJson(String bussJson) {
                this.bussJson = bussJson;
            }

            public boolean isNoReimbursement() {
                return noReimbursement;
            }

            public void setNoReimbursement(boolean noReimbursement) {
                this.noReimbursement = noReimbursement;
            }

            public String getAuditState() {
                return auditState;
            }

            public void setAuditState(String auditState) {
                this.auditState = auditState;
            }

            public String getTrainingCourseNumber() {
                return trainingCourseNumber;
            }

            public void setTrainingCourseNumber(String trainingCourseNumber) {
                this.trainingCourseNumber = trainingCourseNumber;
            }

            public String getHolidaysFlag() {
                return holidaysFlag;
            }

            public void setHolidaysFlag(String holidaysFlag) {
                this.holidaysFlag = holidaysFlag;
            }

            public int getDtId() {
                return dtId;
            }

            public void setDtId(int dtId) {
                this.dtId = dtId;
            }

            public Long getEndDate() {
                return endDate;
            }

            public void setEndDate(Long endDate) {
                this.endDate = endDate;
            }

            public int getApproveOrBeapproveFlag() {
                return approveOrBeapproveFlag;
            }

            public void setApproveOrBeapproveFlag(int approveOrBeapproveFlag) {
                this.approveOrBeapproveFlag = approveOrBeapproveFlag;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public int getSponsorType() {
                return sponsorType;
            }

            public void setSponsorType(int sponsorType) {
                this.sponsorType = sponsorType;
            }

            public int getBussType() {
                return bussType;
            }

            public void setBussType(int bussType) {
                this.bussType = bussType;
            }

            public String getStatusColor() {
                return statusColor;
            }

            public void setStatusColor(String statusColor) {
                this.statusColor = statusColor;
            }

            public int getOwner() {
                return owner;
            }

            public void setOwner(int owner) {
                this.owner = owner;
            }

            public int getReadStatus() {
                return readStatus;
            }

            public void setReadStatus(int readStatus) {
                this.readStatus = readStatus;
            }

            public int getBatchNo() {
                return batchNo;
            }

            public void setBatchNo(int batchNo) {
                this.batchNo = batchNo;
            }

            public String getOrderNo() {
                return orderNo;
            }

            public void setOrderNo(String orderNo) {
                this.orderNo = orderNo;
            }

            public String getSubmitTime() {
                return submitTime;
            }

            public void setSubmitTime(String submitTime) {
                this.submitTime = submitTime;
            }

            /**
             * Returns the value that arrived under the JSON key msg.
             */
            public String getMsgX() {
                return msgX;
            }

            public void setMsgX(String msgX) {
                this.msgX = msgX;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public int getIsNextCanChooseNode() {
                return isNextCanChooseNode;
            }

            public void setIsNextCanChooseNode(int isNextCanChooseNode) {
                this.isNextCanChooseNode = isNextCanChooseNode;
            }

            public long getUpdateTime() {
                return updateTime;
            }

            public void setUpdateTime(long updateTime) {
                this.updateTime = updateTime;
            }

            public boolean isDynamicFormFlag() {
                return dynamicFormFlag;
            }

            public void setDynamicFormFlag(boolean dynamicFormFlag) {
                this.dynamicFormFlag = dynamicFormFlag;
            }

            public int getUserId() {
                return userId;
            }

            public void setUserId(int userId) {
                this.userId = userId;
            }

            public String getOwnerName() {
                return ownerName;
            }

            public void setOwnerName(String ownerName) {
                this.ownerName = ownerName;
            }

            public String getProposerName() {
                return proposerName;
            }

            public void setProposerName(String proposerName) {
                this.proposerName = proposerName;
            }

            public boolean isUpdateFlag() {
                return updateFlag;
            }

            public void setUpdateFlag(boolean updateFlag) {
                this.updateFlag = updateFlag;
            }

            public String getUserName() {
                return userName;
            }

            public void setUserName(String userName) {
                this.userName = userName;
            }

            public int getModeId() {
                return modeId;
            }

            public void setModeId(int modeId) {
                this.modeId = modeId;
            }

            public int getNodeId() {
                return nodeId;
            }

            public void setNodeId(int nodeId) {
                this.nodeId = nodeId;
            }

            public String getStatusName() {
                return statusName;
            }

            public void setStatusName(String statusName) {
                this.statusName = statusName;
            }

            public String getReason() {
                return reason;
            }

            public void setReason(String reason) {
                this.reason = reason;
            }

            public String getBussId() {
                return bussId;
            }

            public void setBussId(String bussId) {
                this.bussId = bussId;
            }

            /**
             * May return null, because the field is a boxed Long.
             */
            public Long getStartDate() {
                return startDate;
            }

            public void setStartDate(Long startDate) {
                this.startDate = startDate;
            }

            public int getIsRelation() {
                return isRelation;
            }

            public void setIsRelation(int isRelation) {
                this.isRelation = isRelation;
            }

            public String getAccompanyId() {
                return accompanyId;
            }

            public void setAccompanyId(String accompanyId) {
                this.accompanyId = accompanyId;
            }

            public String getAccompanyName() {
                return accompanyName;
            }

            public void setAccompanyName(String accompanyName) {
                this.accompanyName = accompanyName;
            }
        }
    }
}
