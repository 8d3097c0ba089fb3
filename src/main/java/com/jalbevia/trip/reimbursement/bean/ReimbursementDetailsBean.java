/*
 * Reimbursement detail payload: the outer bean, built on BaseBean, holds one DataBean. That
 * DataBean gathers audit text and status, company and operator ids, ERP code and name, cost and
 * profit centres, and the reimbursement status with its colour and text. It also carries UI flags
 * (cancel, history, urge button, edit, read button) and several lists: form data, approval history
 * nodes, template components, budget-year options, system check results and informant history.
 * Every member stores or returns a field without derivation, and the lists are handed out by
 * reference. The form-data list is reached through getContent and setContent, and the template
 * list through getTemplateDate.
 */
package com.jalbevia.trip.reimbursement.bean;

import app.quanotec.net.basemoudel.remote.bean.BaseBean;

import com.approvalflow.viewholder.bean.ApproveReadBean;
import com.approvalflow.viewholder.bean.NodeHisListBean;

import java.util.ArrayList;
import java.util.List;

public class ReimbursementDetailsBean extends BaseBean {

    /**
     * Null until set, so callers must check getData() before reading any detail field.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Does not implement Serializable, so as declared it cannot go through Java object
     * serialization, even though some of the types it holds can.
     */
    public static class DataBean {

        private String auditOpinion;
        private String auditStatus;
        private boolean cancel;
        /**
         * Stored as a double, so an integer value such as 42 reads back as 42.0 and needs a cast
         * wherever an int or long is expected.
         */
        private double companyId;
        private String erpCode;
        private String erpName;
        private String firstCostTypeCode;
        /**
         * Also a double. The same cast applies when this value is used as an integer key.
         */
        private double id;
        /**
         * An int rather than a boolean, unlike the other button and visibility flags in this bean.
         * The meaning of its values is not fixed here.
         */
        private int readButton;
        /**
         * readCount and informantCount are Strings, so they must be parsed before any numeric
         * comparison.
         */
        private String readCount;
        private String reimbNo;
        /**
         * A double here, while Reimbursement keeps its status code as a String. Code moving
         * between the two types must convert.
         */
        private double reimbStatus;
        private String reimbStatusColor;
        private String reimbStatusDesc;
        private boolean showHistory;
        private boolean showUrgeButton;
        /**
         * A double with no unit or format fixed by this class. Its conversion to a date is left to
         * the caller.
         */
        private double submitDate;
        /**
         * Exposed as getContent and setContent rather than under its own field name.
         */
        private List<FromBody> formData;
        /**
         * Approval history entries, each a NodeHisListBean.
         */
        private List<NodeHisListBean> approvalList;
        private String profitCenter;
        private String costCenter;
        private double operatorId;
        private String operatorCode;
        private boolean edit;
        private String profitCenterName;
        /**
         * Read through getTemplateDate. This class declares no setter for it.
         */
        private List<Template> templateData;

        private String orgName;
        private String orgCode;

        /**
         * Options for choosing a budget year, reusing the ComponentOptions type that Template uses
         * for its option lists.
         */
        private List<ComponentOptions> budgetYearList;
        private String informantCount;

        /**
         * System check results. Template holds the same element type for its own check list.
         */
        private List<SystemCheckListBean> systemCheckList;

        public List<SystemCheckListBean> getSystemCheckList() {
            return systemCheckList;
        }

        public void setSystemCheckList(List<SystemCheckListBean> systemCheckList) {
            this.systemCheckList = systemCheckList;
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
         * Declared as ArrayList rather than List, so setFlowInformantHisList only accepts an
         * ArrayList and callers get ArrayList-specific methods back.
         */
        private ArrayList<ApproveReadBean> flowInformantHisList;

        public ArrayList<ApproveReadBean> getFlowInformantHisList() {
            return flowInformantHisList;
        }

        public void setFlowInformantHisList(ArrayList<ApproveReadBean> flowInformantHisList) {
            this.flowInformantHisList = flowInformantHisList;
        }


        public int getReadButton() {
            return readButton;
        }

        public void setReadButton(int readButton) {
            this.readButton = readButton;
        }

        public List<ComponentOptions> getBudgetYearList() {
            return budgetYearList;
        }

        public void setBudgetYearList(List<ComponentOptions> budgetYearList) {
            this.budgetYearList = budgetYearList;
        }

        public String getOrgName() {
            return orgName;
        }

        public void setOrgName(String orgName) {
            this.orgName = orgName;
        }

        public String getOrgCode() {
            return orgCode;
        }

        public void setOrgCode(String orgCode) {
            this.orgCode = orgCode;
        }

        public String getProfitCenterName() {
            return profitCenterName;
        }

        public void setProfitCenterName(String profitCenterName) {
            this.profitCenterName = profitCenterName;
        }

        public String getProfitCenter() {
            return profitCenter;
        }

        public void setProfitCenter(String profitCenter) {
            this.profitCenter = profitCenter;
        }

        public String getCostCenter() {
            return costCenter;
        }

        public void setCostCenter(String costCenter) {
            this.costCenter = costCenter;
        }

        public double getOperatorId() {
            return operatorId;
        }

        public void setOperatorId(double operatorId) {
            this.operatorId = operatorId;
        }

        public String getOperatorCode() {
            return operatorCode;
        }

        public void setOperatorCode(String operatorCode) {
            this.operatorCode = operatorCode;
        }

        public String getAuditOpinion() {
            return auditOpinion;
        }

        public void setAuditOpinion(String auditOpinion) {
            this.auditOpinion = auditOpinion;
        }

        public String getAuditStatus() {
            return auditStatus;
        }

        public void setAuditStatus(String auditStatus) {
            this.auditStatus = auditStatus;
        }

        public boolean isCancel() {
            return cancel;
        }

        public void setCancel(boolean cancel) {
            this.cancel = cancel;
        }

        public double getCompanyId() {
            return companyId;
        }

        public void setCompanyId(double companyId) {
            this.companyId = companyId;
        }


        public String getErpCode() {
            return erpCode;
        }

        public void setErpCode(String erpCode) {
            this.erpCode = erpCode;
        }

        public String getErpName() {
            return erpName;
        }

        public void setErpName(String erpName) {
            this.erpName = erpName;
        }

        public String getFirstCostTypeCode() {
            return firstCostTypeCode;
        }

        public void setFirstCostTypeCode(String firstCostTypeCode) {
            this.firstCostTypeCode = firstCostTypeCode;
        }

        public double getId() {
            return id;
        }

        public void setId(double id) {
            this.id = id;
        }


        public String getReimbNo() {
            return reimbNo;
        }

        public void setReimbNo(String reimbNo) {
            this.reimbNo = reimbNo;
        }

        public double getReimbStatus() {
            return reimbStatus;
        }

        public void setReimbStatus(double reimbStatus) {
            this.reimbStatus = reimbStatus;
        }

        public String getReimbStatusColor() {
            return reimbStatusColor;
        }

        public void setReimbStatusColor(String reimbStatusColor) {
            this.reimbStatusColor = reimbStatusColor;
        }

        public String getReimbStatusDesc() {
            return reimbStatusDesc;
        }

        public void setReimbStatusDesc(String reimbStatusDesc) {
            this.reimbStatusDesc = reimbStatusDesc;
        }

        public boolean isShowHistory() {
            return showHistory;
        }

        public void setShowHistory(boolean showHistory) {
            this.showHistory = showHistory;
        }

        public boolean isShowUrgeButton() {
            return showUrgeButton;
        }

        public void setShowUrgeButton(boolean showUrgeButton) {
            this.showUrgeButton = showUrgeButton;
        }

        public double getSubmitDate() {
            return submitDate;
        }

        public void setSubmitDate(double submitDate) {
            this.submitDate = submitDate;
        }

        /**
         * Returns the formData list itself, so additions or removals through the result change
         * this bean.
         */
        public List<FromBody> getContent() {
            return formData;
        }

        public void setContent(List<FromBody> formData) {
            this.formData = formData;
        }

        public List<NodeHisListBean> getApprovalList() {
            return approvalList;
        }

        public void setApprovalList(List<NodeHisListBean> approvalList) {
            this.approvalList = approvalList;
        }


        /**
         * edit defaults to false here, while Template's isEdit defaults to true.
         */
        public boolean isEdit() {
            return edit;
        }

        public void setEdit(boolean edit) {
            this.edit = edit;
        }

        /**
         * Returns templateData, which stays null unless it is filled by some means other than
         * these accessors.
         */
        public List<Template> getTemplateDate() {
            return templateData;
        }
    }

}
