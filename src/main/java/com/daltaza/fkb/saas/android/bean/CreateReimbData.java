/*
 * Holds the data of one reimbursement order as plain fields with getters and setters: order number
 * and id, result code and message, form and template lists, check lists, approval history,
 * informant list, counters, and the flags that decide which buttons show. No method does more than
 * read or assign its field, so nothing is validated, copied or computed. Lists are stored and
 * returned by reference and stay null until set. Two getters and two setters reach the same
 * informant list field, so a write through either name is seen by both.
 */
package com.daltaza.fkb.saas.android.bean;

import com.approvalflow.viewholder.bean.ApproveReadBean;
import com.approvalflow.viewholder.bean.FlowUserInfoBean;
import com.approvalflow.viewholder.bean.NodeHisListBean;

import java.util.ArrayList;
import java.util.List;

public class CreateReimbData {
    private String reimOrderNo;
    private int bizCode;
    private String message;
    private int id;
    private String flowUserId;
    /**
     * Declared without an access modifier, like systemCheckList and templateData, so code in the
     * same package can read or replace these lists directly without going through the setters.
     */
    List<FromBody> formData;
    /**
     * Shares its element type with dtClockRiskTaskMsgList, but the two lists are kept apart and
     * neither setter touches the other.
     */
    List<SystemCheckListBean> systemCheckList;
    private List<NodeHisListBean> approvalList;
    /**
     * Starts at 2 rather than the int default of 0, so an object whose source never sets this
     * field still reports 2 from getDataSources.
     */
    private int dataSources = 2;
    List<Template> templateData;
    private boolean showEditButton;
    private boolean showRecallButton;
    private boolean showHistory;
    private FlowUserInfoBean flowUserInfo;
    private int readButton;
    /**
     * Declared as ArrayList, not List, so both informant setters need an ArrayList argument and a
     * caller holding another List type must convert it first.
     */
    private ArrayList<ApproveReadBean> flowInformantHisList;
    /**
     * Counts are kept as text and nothing here parses them, so a caller wanting a number must
     * handle null or non-numeric values itself.
     */
    private String readCount;
    private String informantCount;
    private String financialStatusDesc;
    private String financialStatusMsg;
    private List<SystemCheckListBean> dtClockRiskTaskMsgList;
    private int whetherReadOnly;

    /**
     * Given explicitly the boolean default, so it stays false unless the setter is called.
     */
    private boolean showChangeBankCardButton=false;//是否展示更换银行卡按钮


    public List<NodeHisListBean> getApprovalList() {
        return approvalList;
    }

    public int getBizCode() {
        return bizCode;
    }

    public int getDataSources() {
        return dataSources;
    }

    public List<SystemCheckListBean> getDtClockRiskTaskMsgList() {
        return dtClockRiskTaskMsgList;
    }

    public String getFinancialStatusDesc() {
        return financialStatusDesc;
    }

    public String getFinancialStatusMsg() {
        return financialStatusMsg;
    }

    /**
     * 返回知会人列表
     */
    public ArrayList<ApproveReadBean> getFlowInformantHisInfo() {
        return flowInformantHisList;
    }

    /**
     * Returns the same field as getFlowInformantHisInfo, so both names give the same list
     * instance, or both give null.
     */
    public ArrayList<ApproveReadBean> getFlowInformantHisList() {
        return flowInformantHisList;
    }

    public String getFlowUserId() {
        return flowUserId;
    }

    public FlowUserInfoBean getFlowUserInfo() {
        return flowUserInfo;
    }

    /**
     * Returns the stored list itself, so adding to or removing from it changes this object's form
     * data.
     */
    public List<FromBody> getFormData() {
        return formData;
    }

    public int getId() {
        return id;
    }

    public String getInformantCount() {
        return informantCount;
    }

    public String getMessage() {
        return message;
    }

    public int getReadButton() {
        return readButton;
    }

    public String getReadCount() {
        return readCount;
    }

    public String getReimOrderNo() {
        return reimOrderNo;
    }

    public List<SystemCheckListBean> getSystemCheckList() {
        return systemCheckList;
    }

    public List<Template> getTemplateData() {
        return templateData;
    }

    /**
     * Kept as an int and never mapped to a boolean here, so callers decide which values mean
     * read-only.
     */
    public int getWhetherReadOnly() {
        return whetherReadOnly;
    }

    public boolean isShowChangeBankCardButton() {
        return showChangeBankCardButton;
    }

    public boolean isShowEditButton() {
        return showEditButton;
    }

    public boolean isShowHistory() {
        return showHistory;
    }

    public boolean isShowRecallButton() {
        return showRecallButton;
    }

    public void setApprovalList(List<NodeHisListBean> approvalList) {
        this.approvalList = approvalList;
    }

    public void setBizCode(int bizCode) {
        this.bizCode = bizCode;
    }

    public void setDataSources(int dataSources) {
        // Overwrites the starting value of 2; a later call with 0 stores 0, and the 2 is not
        // restored.
        this.dataSources = dataSources;
    }

    public void setDtClockRiskTaskMsgList(List<SystemCheckListBean> dtClockRiskTaskMsgList) {
        this.dtClockRiskTaskMsgList = dtClockRiskTaskMsgList;
    }

    public void setFinancialStatusDesc(String financialStatusDesc) {
        this.financialStatusDesc = financialStatusDesc;
    }

    public void setFinancialStatusMsg(String financialStatusMsg) {
        this.financialStatusMsg = financialStatusMsg;
    }

    /**
     * Assigns the same field as setFlowInformantHisList, so whichever of the two runs last decides
     * the stored list.
     */
    public void setFlowInformantHisInfo(ArrayList<ApproveReadBean> flowInformantHisList) {
        this.flowInformantHisList = flowInformantHisList;
    }

    public void setFlowInformantHisList(ArrayList<ApproveReadBean> flowInformantHisList) {
        this.flowInformantHisList = flowInformantHisList;
    }

    public void setFlowUserId(String flowUserId) {
        this.flowUserId = flowUserId;
    }

    public void setFlowUserInfo(FlowUserInfoBean flowUserInfo) {
        this.flowUserInfo = flowUserInfo;
    }

    public void setFormData(List<FromBody> formData) {
        this.formData = formData;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setInformantCount(String informantCount) {
        this.informantCount = informantCount;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setReadButton(int readButton) {
        this.readButton = readButton;
    }

    public void setReadCount(String readCount) {
        this.readCount = readCount;
    }

    public void setReimOrderNo(String reimOrderNo) {
        this.reimOrderNo = reimOrderNo;
    }

    public void setShowChangeBankCardButton(boolean showChangeBankCardButton) {
        this.showChangeBankCardButton = showChangeBankCardButton;
    }

    public void setShowEditButton(boolean showEditButton) {
        this.showEditButton = showEditButton;
    }

    public void setShowHistory(boolean showHistory) {
        this.showHistory = showHistory;
    }

    public void setShowRecallButton(boolean showRecallButton) {
        this.showRecallButton = showRecallButton;
    }

    public void setSystemCheckList(List<SystemCheckListBean> systemCheckList) {
        this.systemCheckList = systemCheckList;
    }

    public void setTemplateData(List<Template> templateData) {
        this.templateData = templateData;
    }

    public void setWhetherReadOnly(int whetherReadOnly) {
        this.whetherReadOnly = whetherReadOnly;
    }
}
