/*
 * Holds the detail of one travel application as a response wrapper around a single ResultBean,
 * which nests a TripInfoDetailBean and lists of check messages, approval-flow node history and
 * informant read records. Values come in through the setters and go out through the getters with
 * no validation, and lists are kept by reference and may be null. The one derived value is
 * getIsRelation, which turns the stored int code into a boolean by comparing it with 6, while
 * getRelation returns the raw code.
 */
package com.daltaza.fkb.saas.android.bean;

import app.quanotec.net.basemoudel.remote.bean.BaseBean;

import com.approvalflow.viewholder.bean.ApproveReadBean;
import com.approvalflow.viewholder.bean.FlowUserInfoBean;
import com.approvalflow.viewholder.bean.NodeHisListBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Null until setResult is called; callers must check it before reading detail fields.
 */
public class ApplyOrderDetailBean extends BaseBean {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    /**
     * Unlike the list row in ApplyListBean, this class is neither Checkable nor Serializable and
     * none of its getters substitute defaults for null, so getAuditState here can return null.
     */
    public static class ResultBean {
        private String orderNo;
        private long startDate;
        private long endDate;
        private String travelCityName;
        private String auditState;
        private boolean canEdit;
        private boolean canGoToPunchIn;
        private boolean canGoToReimbursement;
        private boolean canCancel;
        /**
         * Stored as an int code; getIsRelation reduces it to a boolean and getRelation returns it
         * unchanged.
         */
        private int isRelation;//是否关联审核通过后所有可订出差单
        private String flowStatusDesc;
        private FlowUserInfoBean flowUserInfo;
        /**
         * informantCount and readCount are strings, not numbers, and are not compared with the
         * size of flowInformantHisList.
         */
        private String informantCount;
        private String readCount;
        private boolean canModify;// 可否修改
        private boolean canCopy;// 可否复制
        /**
         * Reached only through getFlowInformantHisInfo and setFlowInformantHisInfo, whose names
         * differ from this field's; the declared type is ArrayList, so the setter must be given an
         * ArrayList rather than any List.
         */
        private ArrayList<ApproveReadBean> flowInformantHisList;//流程信息
        private int batchNo;//出差批次号
        private boolean canViewOverBooking;// 可查看超标单据
        private boolean canOverBooking;// 可超申
        private boolean canBook;// 可订
        private boolean canExportPdf;// 可导出出差单pdf
        private String reason;
        private String serviceType;
        private String accompanyName;
        private String trainingCourseNumber;
        private String proposerName;
        private TripInfoDetailBean tripInfoDetail;//出差基本信息
        /**
         * May be null or empty; nothing here sets it to an empty list by default.
         */
        private List<SystemCheckListBean> bizTripRiskTaskMsgDetailDtoList;//出差单详情系统校验信息
        private List<NodeHisListBean> flowNodeHisVoList;//出差流程
        /**
         * flowIsOK and showFlowHis are independent flags; nothing here makes showFlowHis depend on
         * flowIsOK or on flowNodeHisVoList being non-empty.
         */
        private boolean flowIsOK;//流程
        private boolean showFlowHis;//是否显示流程

        public String getTravelCityName() {
            return travelCityName;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public String getProposerName() {
            return proposerName;
        }

        public String getServiceType() {
            return serviceType;
        }

        public String getReason() {
            return reason;
        }

        public String getAccompanyName() {
            return accompanyName;
        }

        public String getAuditState() {
            return auditState;
        }

        public boolean isShowFlowHis() {
            return showFlowHis;
        }

        /**
         * Returns the stored list by reference, possibly null.
         */
        public ArrayList<ApproveReadBean> getFlowInformantHisInfo() {
            return flowInformantHisList;
        }

        public int getBatchNo() {
            return batchNo;
        }

        public String getFlowStatusDesc() {
            return flowStatusDesc;
        }

        public List<NodeHisListBean> getFlowNodeHisVoList() {
            return flowNodeHisVoList;
        }

        public boolean isFlowIsOK() {
            return flowIsOK;
        }

        public String getTrainingCourseNumber() {
            return trainingCourseNumber;
        }

        public boolean isCanViewOverBooking() {
            return canViewOverBooking;
        }

        public boolean isCanOverBooking() {
            return canOverBooking;
        }

        public boolean isCanBook() {
            return canBook;
        }

        public boolean isCanExportPdf() {
            return canExportPdf;
        }

        public long getStartDate() {
            return startDate;
        }

        public long getEndDate() {
            return endDate;
        }


        public boolean isCanEdit() {
            return canEdit;
        }

        public boolean isCanGoToPunchIn() {
            return canGoToPunchIn;
        }

        public boolean isCanGoToReimbursement() {
            return canGoToReimbursement;
        }

        public boolean isCanCancel() {
            return canCancel;
        }


        public boolean isCanModify() {
            return canModify;
        }

        public boolean isCanCopy() {
            return canCopy;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public void setTravelCityName(String travelCityName) {
            this.travelCityName = travelCityName;
        }

        public void setAuditState(String auditState) {
            this.auditState = auditState;
        }

        public void setCanEdit(boolean canEdit) {
            this.canEdit = canEdit;
        }

        public void setCanGoToPunchIn(boolean canGoToPunchIn) {
            this.canGoToPunchIn = canGoToPunchIn;
        }

        public void setCanGoToReimbursement(boolean canGoToReimbursement) {
            this.canGoToReimbursement = canGoToReimbursement;
        }

        public void setCanCancel(boolean canCancel) {
            this.canCancel = canCancel;
        }

        public void setCanModify(boolean canModify) {
            this.canModify = canModify;
        }

        public void setCanCopy(boolean canCopy) {
            this.canCopy = canCopy;
        }


        public void setReason(String reason) {
            this.reason = reason;
        }

        public void setProposerName(String proposerName) {
            this.proposerName = proposerName;
        }

        public void setServiceType(String serviceType) {
            this.serviceType = serviceType;
        }

        public void setAccompanyName(String accompanyName) {
            this.accompanyName = accompanyName;
        }

        public void setStartDate(long startDate) {
            this.startDate = startDate;
        }

        public void setEndDate(long endDate) {
            this.endDate = endDate;
        }

        public void setBizTripRiskTaskMsgDetailDtoList(List<SystemCheckListBean> bizTripRiskTaskMsgDetailDtoList) {
            this.bizTripRiskTaskMsgDetailDtoList = bizTripRiskTaskMsgDetailDtoList;
        }

        public void setFlowUserInfo(FlowUserInfoBean flowUserInfo) {
            this.flowUserInfo = flowUserInfo;
        }

        public void setInformantCount(String informantCount) {
            this.informantCount = informantCount;
        }

        public void setReadCount(String readCount) {
            this.readCount = readCount;
        }

        public void setFlowInformantHisInfo(ArrayList<ApproveReadBean> flowInformantHisVoList) {
            this.flowInformantHisList = flowInformantHisVoList;
        }

        public void setBatchNo(int batchNo) {
            this.batchNo = batchNo;
        }

        public void setFlowStatusDesc(String flowStatusDesc) {
            this.flowStatusDesc = flowStatusDesc;
        }

        public void setFlowNodeHisVoList(List<NodeHisListBean> flowNodeHisVoList) {
            this.flowNodeHisVoList = flowNodeHisVoList;
        }

        public void setTrainingCourseNumber(String trainingCourseNumber) {
            this.trainingCourseNumber = trainingCourseNumber;
        }

        public void setCanViewOverBooking(boolean canViewOverBooking) {
            this.canViewOverBooking = canViewOverBooking;
        }

        public void setCanOverBooking(boolean canOverBooking) {
            this.canOverBooking = canOverBooking;
        }

        public void setCanBook(boolean canBook) {
            this.canBook = canBook;
        }

        public void setCanExportPdf(boolean canExportPdf) {
            this.canExportPdf = canExportPdf;
        }

        public void setFlowIsOK(boolean flowIsOK) {
            this.flowIsOK = flowIsOK;
        }

        public void setShowFlowHis(boolean showFlowHis) {
            this.showFlowHis = showFlowHis;
        }

        public void setTripInfoDetail(TripInfoDetailBean tripInfoDetail) {
            this.tripInfoDetail = tripInfoDetail;
        }

        public void setIsRelation(int isRelation) {
            this.isRelation = isRelation;
        }

        /**
         * Null until setTripInfoDetail is called.
         */
        public TripInfoDetailBean getTripInfoDetail() {
            return tripInfoDetail;
        }

        public List<SystemCheckListBean> getBizTripRiskTaskMsgDetailDtoList() {
            return bizTripRiskTaskMsgDetailDtoList;
        }

        public FlowUserInfoBean getFlowUserInfo() {
            return flowUserInfo;
        }

        public String getInformantCount() {
            return informantCount;
        }

        public String getReadCount() {
            return readCount;
        }


        /**
         * True only when isRelation equals 6, so a value of 6 yields true while 5 or the default 0
         * yields false. The matching setter setIsRelation takes an int, so setting and reading
         * this property use different types.
         */
        public boolean getIsRelation() {
            return isRelation == 6;
        }

        /**
         * Raw counterpart of getIsRelation, for callers that need the exact code.
         */
        public int getRelation() {
            return isRelation;
        }

        /**
         * Basic trip information: dtContent is held as a single string and is not parsed here, and
         * the paging and id fields are plain ints stored as given.
         */
        public static class TripInfoDetailBean {
            private String dtContent;
            private long createTime;
            private String relationId;
            private int start;
            private int pageSize;
            private int usePage;
            private int pageIndex;
            /**
             * An int id, while relationId is a String; the two are independent and not
             * cross-checked.
             */
            private int id;
            private int templateId;

            public String getDtContent() {
                return dtContent;
            }

            public long getCreateTime() {
                return createTime;
            }

            public String getRelationId() {
                return relationId;
            }

            public int getStart() {
                return start;
            }

            public int getPageSize() {
                return pageSize;
            }

            public int getUsePage() {
                return usePage;
            }

            public int getPageIndex() {
                return pageIndex;
            }

            public int getId() {
                return id;
            }

            public int getTemplateId() {
                return templateId;
            }

            public void setDtContent(String dtContent) {
                this.dtContent = dtContent;
            }

            public void setCreateTime(long createTime) {
                this.createTime = createTime;
            }

            public void setRelationId(String relationId) {
                this.relationId = relationId;
            }

            public void setStart(int start) {
                this.start = start;
            }

            public void setPageSize(int pageSize) {
                this.pageSize = pageSize;
            }

            public void setUsePage(int usePage) {
                this.usePage = usePage;
            }

            public void setPageIndex(int pageIndex) {
                this.pageIndex = pageIndex;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setTemplateId(int templateId) {
                this.templateId = templateId;
            }

        }
    }


}
