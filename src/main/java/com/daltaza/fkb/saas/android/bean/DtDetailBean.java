/*
 * Models the detail response for one record. DtDetailBean adds a String code and a DataBean to
 * BaseBean. DataBean gathers the parts a detail view reads: permission flags, flow and informant
 * history, read and informant counts, subsidy data and a DtContentDetailBean with the stored form
 * content. Most parts reuse types from other beans and from com.approvalflow.viewholder.bean, so
 * this class only aggregates them. Each getter returns its field as stored, with no fallback; only
 * flowStatusDesc and flowIsOK start with non-default values, and the form content stays a raw
 * string that the caller must parse.
 */
package com.daltaza.fkb.saas.android.bean;

import app.quanotec.net.basemoudel.remote.bean.BaseBean;

import com.approvalflow.viewholder.bean.ApproveReadBean;
import com.approvalflow.viewholder.bean.FlowUserInfoBean;
import com.approvalflow.viewholder.bean.NodeHisListBean;

import java.util.ArrayList;
import java.util.List;

public class DtDetailBean extends BaseBean {

    /**
     * Declared as a String, so the code is read as text and must be compared with equals, not as a
     * number.
     */
    private String code;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * showHistory and the other boolean flags, except flowIsOK, default to false, so a payload
         * that omits one leaves that flag off.
         */
        private boolean showHistory;
        /**
         * A raw int with no named constants in this class; it reads 0 when absent.
         */
        private int subsidyComputeWay;
        /**
         * The accessors for this list are named getFlowInformantHisInfo and
         * setFlowInformantHisInfo. Code that maps by field name sees flowInformantHisList, while
         * code that maps by accessor name sees flowInformantHisInfo.
         */
        private ArrayList<ApproveReadBean> flowInformantHisList;
        /**
         * readCount and informantCount are Strings, so they can be null and must be parsed before
         * any arithmetic.
         */
        private String readCount;
        private String informantCount;
        private boolean canEdit;
        /**
         * This list and the other lists stay null, not empty, when the payload omits them; check
         * before iterating.
         */
        private List<SystemCheckListBean> bizReimRiskTaskMsgDetailDtoList;
        private SettlementSheetBean advanCarObj;
        private FlowUserInfoBean flowUserInfo;
        /**
         * histReimbursementListVo and bizTripInfoVo reuse the result types of ReimburseListBean
         * and ApplyListBean, so a list row and this detail share one shape.
         */
        private ReimburseListBean.DataBean.ResultBean histReimbursementListVo;
        private ApplyListBean.DataBean.ResultBean bizTripInfoVo;
        /**
         * An int rather than a boolean; it defaults to 0, and every other value must be tested
         * explicitly.
         */
        private int whetherReadOnly;
        private String auditState;
        private boolean canCancel;
        private String erpStatusDesc;
        /**
         * Preset to a placeholder text, so getFlowStatusDesc returns that text until the payload
         * or setFlowStatusDesc replaces it; setFlowStatusDesc(null) leaves it null.
         */
        private String flowStatusDesc = "审批流程生成中～";
        private String erpApprovalComments;
        private DtContentDetailBean dtContentDetail;
        /**
         * Starts true, unlike the other flags, so the flow counts as OK unless the payload or
         * setFlowIsOK sets it to false.
         */
        private boolean flowIsOK = true;
        private boolean canUpdateBankCard;
        private boolean canExportPdf;
        private List<SubsidyRelationBean> scheduleObjs;
        /**
         * An int, separate from the canUpdateBankCard boolean above; it reads 0 when absent.
         */
        private int payCenterUpdateBankCard;
        private List<NodeHisListBean> flowNodeHisVoList;
        /**
         * subsidyResult and scheduleObjs carry the subsidy data that goes with subsidyComputeWay;
         * both are null when absent.
         */
        private ActSubsidyResultBean subsidyResult;
        private List<ActType> userList;

        public SettlementSheetBean getAdvanCarObj() {
            return advanCarObj;
        }

        public String getAuditState() {
            return auditState;
        }

        public List<SystemCheckListBean> getBizReimRiskTaskMsgDetailDtoList() {
            return bizReimRiskTaskMsgDetailDtoList;
        }

        public ApplyListBean.DataBean.ResultBean getBizTripInfoVo() {
            return bizTripInfoVo;
        }

        public DtContentDetailBean getDtContentDetail() {
            return dtContentDetail;
        }

        public String getErpApprovalComments() {
            return erpApprovalComments;
        }

        public String getErpStatusDesc() {
            return erpStatusDesc;
        }

        /**
         * Returns ArrayList rather than List, matching what setFlowInformantHisInfo takes, so
         * callers get the concrete list type.
         */
        public ArrayList<ApproveReadBean> getFlowInformantHisInfo() {
            return flowInformantHisList;
        }

        public List<NodeHisListBean> getFlowNodeHisVoList() {
            return flowNodeHisVoList;
        }

        public String getFlowStatusDesc() {
            return flowStatusDesc;
        }

        public FlowUserInfoBean getFlowUserInfo() {
            return flowUserInfo;
        }

        public ReimburseListBean.DataBean.ResultBean getHistReimbursementListVo() {
            return histReimbursementListVo;
        }

        public String getInformantCount() {
            return informantCount;
        }

        public int getPayCenterUpdateBankCard() {
            return payCenterUpdateBankCard;
        }

        public String getReadCount() {
            return readCount;
        }

        public List<SubsidyRelationBean> getScheduleObjs() {
            return scheduleObjs;
        }

        public int getSubsidyComputeWay() {
            return subsidyComputeWay;
        }

        public ActSubsidyResultBean getSubsidyResult() {
            return subsidyResult;
        }

        public List<ActType> getUserList() {
            return userList;
        }

        public int getWhetherReadOnly() {
            return whetherReadOnly;
        }

        public boolean isCanCancel() {
            return canCancel;
        }

        public boolean isCanEdit() {
            return canEdit;
        }

        public boolean isCanExportPdf() {
            return canExportPdf;
        }

        public boolean isCanUpdateBankCard() {
            return canUpdateBankCard;
        }

        public boolean isFlowIsOK() {
            return flowIsOK;
        }

        public boolean isShowHistory() {
            return showHistory;
        }

        public void setAdvanCarObj(SettlementSheetBean advanCarObj) {
            this.advanCarObj = advanCarObj;
        }

        public void setAuditState(String auditState) {
            this.auditState = auditState;
        }

        public void setBizReimRiskTaskMsgDetailDtoList(List<SystemCheckListBean> bizReimRiskTaskMsgDetailDtoList) {
            this.bizReimRiskTaskMsgDetailDtoList = bizReimRiskTaskMsgDetailDtoList;
        }

        public void setBizTripInfoVo(ApplyListBean.DataBean.ResultBean bizTripInfoVo) {
            this.bizTripInfoVo = bizTripInfoVo;
        }

        public void setCanCancel(boolean canCancel) {
            this.canCancel = canCancel;
        }

        public void setCanEdit(boolean canEdit) {
            this.canEdit = canEdit;
        }

        public void setCanExportPdf(boolean canExportPdf) {
            this.canExportPdf = canExportPdf;
        }

        public void setCanUpdateBankCard(boolean canUpdateBankCard) {
            this.canUpdateBankCard = canUpdateBankCard;
        }

        public void setDtContentDetail(DtContentDetailBean dtContentDetail) {
            this.dtContentDetail = dtContentDetail;
        }

        public void setErpApprovalComments(String erpApprovalComments) {
            this.erpApprovalComments = erpApprovalComments;
        }

        public void setErpStatusDesc(String erpStatusDesc) {
            this.erpStatusDesc = erpStatusDesc;
        }

        public void setFlowInformantHisInfo(ArrayList<ApproveReadBean> flowInformantHisList) {
            this.flowInformantHisList = flowInformantHisList;
        }

        public void setFlowIsOK(boolean flowIsOK) {
            this.flowIsOK = flowIsOK;
        }

        public void setFlowNodeHisVoList(List<NodeHisListBean> flowNodeHisVoList) {
            this.flowNodeHisVoList = flowNodeHisVoList;
        }

        public void setFlowStatusDesc(String flowStatusDesc) {
            this.flowStatusDesc = flowStatusDesc;
        }

        public void setFlowUserInfo(FlowUserInfoBean flowUserInfo) {
            this.flowUserInfo = flowUserInfo;
        }

        public void setHistReimbursementListVo(ReimburseListBean.DataBean.ResultBean histReimbursementListVo) {
            this.histReimbursementListVo = histReimbursementListVo;
        }

        public void setInformantCount(String informantCount) {
            this.informantCount = informantCount;
        }

        public void setPayCenterUpdateBankCard(int payCenterUpdateBankCard) {
            this.payCenterUpdateBankCard = payCenterUpdateBankCard;
        }

        public void setReadCount(String readCount) {
            this.readCount = readCount;
        }

        public void setScheduleObjs(List<SubsidyRelationBean> scheduleObjs) {
            this.scheduleObjs = scheduleObjs;
        }

        public void setShowHistory(boolean showHistory) {
            this.showHistory = showHistory;
        }

        public void setSubsidyComputeWay(int subsidyComputeWay) {
            this.subsidyComputeWay = subsidyComputeWay;
        }

        public void setSubsidyResult(ActSubsidyResultBean subsidyResult) {
            this.subsidyResult = subsidyResult;
        }

        public void setUserList(List<ActType> userList) {
            this.userList = userList;
        }

        public void setWhetherReadOnly(int whetherReadOnly) {
            this.whetherReadOnly = whetherReadOnly;
        }

        /**
         * Holds the stored form content. templateId and relationId tie it to a template and a
         * record, and dtContent keeps all component values as one string.
         */
        public static class DtContentDetailBean {
            /**
             * id : 0
             * templateId : 995
             * dtContent : [{  componentId:7621, attributes:[ {  value: 1289212, originValue: 1289212},{  value: 应该大c,originValue:应该大cid: 5246}]},{  componentId: 7622,attributes:[{  value: 1,originValue: 1}]},{  componentId:7623, attributes:[{  id:5985, value: 32342.34533,  originValue:32342.34533}]}]
             * relationId : R191207CQHBEU000006
             */

            private int id;
            /**
             * templateId and the id above are ints, so each reads 0 when the payload omits it.
             */
            private int templateId;
            /**
             * A String even though the sample shows an array of components, each with value and
             * originValue attributes; callers parse it themselves.
             */
            private String dtContent;
            private String relationId;

            public String getDtContent() {
                return dtContent;
            }

            public int getId() {
                return id;
            }

            public String getRelationId() {
                return relationId;
            }

            public int getTemplateId() {
                return templateId;
            }

            public void setDtContent(String dtContent) {
                this.dtContent = dtContent;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setRelationId(String relationId) {
                this.relationId = relationId;
            }

            public void setTemplateId(int templateId) {
                this.templateId = templateId;
            }
        }
    }
}
