/*
 * Holds a document detail: audit state, approval history, read and unread counts with the
 * informant history list, edit and cancel flags, ERP status and comments, an advance balance
 * string and an individInfoDetail whose dtContent is a single string. The classes only store
 * values set through their setters; nothing derives one field from another, so readCount and
 * informantCount are not checked against flowInformantHisList.
 */
package com.daltaza.fkb.saas.android.bean;

import app.quanotec.net.basemoudel.remote.bean.BaseBean;

import com.approvalflow.viewholder.bean.ApproveReadBean;
import com.approvalflow.viewholder.bean.NodeHisListBean;

import java.util.ArrayList;
import java.util.List;

public class BusinessNewDetailBean extends BaseBean {

    private Data data;
    
    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }


    /**
     * Data is an inner (non-static) class, so each instance holds a reference to an outer
     * BusinessNewDetailBean and must be created through one, as outer.new Data().
     */
    public class Data {

        private int auditState; //单据状态
        private List<NodeHisListBean> flowNodeHisVoList;//审批记录
        private boolean showHistory;
        private String tempName;
        private String xmlOrderNo;
        private String erpStatusName;
        private String erpApprovalComments;
        /**
         * advanceBalance is kept as text; no parsing or formatting happens here.
         */
        private String advanceBalance;

        /**
         * The counts are strings, so they must be parsed before any arithmetic, and nothing here
         * checks that they are numeric or non-null.
         */
        private String readCount;//已阅
        private String informantCount;//未阅

        /**
         * Declared as ArrayList rather than List, so the setter requires an ArrayList and callers
         * get the concrete type back.
         */
        private ArrayList<ApproveReadBean> flowInformantHisList;//已阅

        /**
         * Defaults to false until set, as does canCancel.
         */
        private boolean canEdit;

        private boolean canCancel;

        private IndividInfoDetailBean individInfoDetail;

        public String getAdvanceBalance() {
            return advanceBalance;
        }

        public void setAdvanceBalance(String advanceBalance) {
            this.advanceBalance = advanceBalance;
        }

        public boolean isCanEdit() {
            return canEdit;
        }

        public boolean isCanCancel() {
            return canCancel;
        }

        public void setCanEdit(boolean canEdit) {
            this.canEdit = canEdit;
        }

        public void setCanCancel(boolean canCancel) {
            this.canCancel = canCancel;
        }

        public int getAuditState() {
            return auditState;
        }

        public IndividInfoDetailBean getIndividInfoDetail() {
            return individInfoDetail;
        }

        public void setIndividInfoDetail(IndividInfoDetailBean individInfoDetail) {
            this.individInfoDetail = individInfoDetail;
        }

        public String getErpStatusName() {
            return erpStatusName;
        }

        public void setErpStatusName(String erpStatusName) {
            this.erpStatusName = erpStatusName;
        }

        public String getErpApprovalComments() {
            return erpApprovalComments;
        }

        public void setErpApprovalComments(String erpApprovalComments) {
            this.erpApprovalComments = erpApprovalComments;
        }

        public String getInformantCount() {
            return informantCount;
        }

        public void setInformantCount(String informantCount) {
            this.informantCount = informantCount;
        }

        public String getReadCount() {
            return readCount;
        }

        public void setReadCount(String readCount) {
            this.readCount = readCount;
        }

        /**
         * The accessors use the name FlowInformantHisInfo while the field is flowInformantHisList,
         * so code that works through getters and setters sees a property name different from the
         * field's.
         */
        public ArrayList<ApproveReadBean> getFlowInformantHisInfo() {
            return flowInformantHisList;
        }

        public void setFlowInformantHisInfo(ArrayList<ApproveReadBean> flowInformantHisList) {
            this.flowInformantHisList = flowInformantHisList;
        }

        public List<NodeHisListBean> getFlowNodeHisVoList() {
            return flowNodeHisVoList;
        }

        public void setFlowNodeHisVoList(List<NodeHisListBean> flowNodeHisVoList) {
            this.flowNodeHisVoList = flowNodeHisVoList;
        }

        public boolean isShowHistory() {
            return showHistory;
        }

        public void setShowHistory(boolean showHistory) {
            this.showHistory = showHistory;
        }

        public String getTempName() {
            return tempName;
        }

        public void setTempName(String tempName) {
            this.tempName = tempName;
        }

        public String getXmlOrderNo() {
            return xmlOrderNo;
        }

        public void setXmlOrderNo(String xmlOrderNo) {
            this.xmlOrderNo = xmlOrderNo;
        }

        /**
         * Also inner, so creating one needs a Data instance, which in turn needs a
         * BusinessNewDetailBean.
         */
        public class IndividInfoDetailBean {
            private String dtContent;

            public String getDtContent() {
                return dtContent;
            }

            public void setDtContent(String dtContent) {
                this.dtContent = dtContent;
            }
        }
    }

}
