/*
 * Gathers the data for one reimbursement into a single holder: the list-row head, apply detail
 * data, subsidy settings, approval history and informant lists, permission flags, and settlement,
 * subsidy and risk-check results. Each member is a stored field with a getter and a setter, and
 * the only member with logic is getCanEditCostInfo, which reads an unset flag as true. Some values
 * also appear on the head row, such as reimType and flowIsOK; the copies here are separate fields
 * and are not kept in step with the head. The class does not extend BaseBean and does not declare
 * Serializable.
 */
package com.daltaza.fkb.saas.android.bean;

import com.approvalflow.viewholder.bean.ApproveReadBean;
import com.approvalflow.viewholder.bean.NodeHisListBean;

import java.util.ArrayList;
import java.util.List;

public class ReimbursementResultBean {

    /**
     * Its getter is named getResultReimburseHeadBean while its setter is setReimburseHeadBean, so
     * search for both names when tracing where this field is used.
     */
    private  ReimburseListBean.DataBean.ResultBean reimburseHeadBean;
    private ApplyDetailBean.DataBean modelData;
    private List<ApplyDetailBean.DataBean.OrgSettingSubsidyVoBean> orgSettingSubsidyVoList;


    /**
     * The getter returns this list itself, not a copy.
     */
    private List<NodeHisListBean> flowNodeHisVoList;
    private String flowStatusDesc;
    private String erpStatusDesc;
    private String erpApprovalComments;
    /**
     * A primitive, so it reads as false until it is set.
     */
    private boolean flowIsOK;
    /**
     * The informant and read counts are held as strings, so no arithmetic happens here and a
     * caller must parse them before comparing or adding them.
     */
    private String informantCount ;
    private String readCount;
    private boolean showHistory;

    /**
     * Three separate lists of the same element type; each is set and read on its own, and none is
     * derived from another.
     */
    private List<ActType> actList;
    private List<ActType> supplementUserList;
    private List<ActType> userList;
    /**
     * Defaults to 0 when unset.
     */
    private int templateId ;
    private boolean canCancel;
    private  boolean canEdit;
    private  int  subsidyComputeWay;
    private SettlementSheetBean settlementSheetBean;
    /**
     * An ApplyListBean row, a different class from the ReimburseListBean row held in
     * reimburseHeadBean, although both classes are named ResultBean.
     */
    private ApplyListBean.DataBean.ResultBean resultBean;
    private  List<SubsidyRelationBean> subsidyRelationBeanList;

    /**
     * Typed as the concrete ArrayList, so the setter accepts only an ArrayList and not any other
     * List.
     */
    private  ArrayList<ApproveReadBean> flowInformantHisList;
    private int reimType;
    private List<SystemCheckListBean> riskListBean;//风险控制

    private ActSubsidyResultBean actSubsidyResultBean;

    /**
     * Boxed so that an unset value stays null. The getter reads null as true, which is the
     * opposite of ResultBean.getCanShowCancel, where null reads as false.
     */
    private Boolean canEditCostInfo ;

    public Boolean getCanEditCostInfo() {
        return canEditCostInfo == null ? true : canEditCostInfo;
    }

    public void setCanEditCostInfo(Boolean canEditCostInfo) {
        this.canEditCostInfo = canEditCostInfo;
    }
    public ReimburseListBean.DataBean.ResultBean getResultReimburseHeadBean() {
        return reimburseHeadBean;
    }

    public void setReimburseHeadBean(ReimburseListBean.DataBean.ResultBean reimburseHeadBean) {
        this.reimburseHeadBean = reimburseHeadBean;
    }

    public ApplyDetailBean.DataBean getModelData() {
        return modelData;
    }

    public void setModelData(ApplyDetailBean.DataBean modelData) {
        this.modelData = modelData;
    }

    public List<NodeHisListBean> getFlowNodeHisVoList() {
        return flowNodeHisVoList;
    }

    public void setFlowNodeHisVoList(List<NodeHisListBean> flowNodeHisVoList) {
        this.flowNodeHisVoList = flowNodeHisVoList;
    }

    public  int getReimType() {
        return reimType;
    }

    public void setReimType(int reimType) {
        this.reimType = reimType;
    }
    public String getInformantCount() {
        return informantCount;
    }

    public void setInformantCount(String informantCount) {
        this.informantCount = informantCount;
    }

    public boolean isFlowIsOK() {
        return flowIsOK;
    }

    public void setFlowIsOK(boolean flowIsOK) {
        this.flowIsOK = flowIsOK;
    }

    public String getReadCount() {
        return readCount;
    }

    public void setReadCount(String readCount) {
        this.readCount = readCount;
    }

    public boolean isShowHistory() {
        return showHistory;
    }

    public void setShowHistory(boolean showHistory) {
        this.showHistory = showHistory;
    }

    public List<ApplyDetailBean.DataBean.OrgSettingSubsidyVoBean> getOrgSettingSubsidyVoList() {
        return orgSettingSubsidyVoList;
    }

    public void setOrgSettingSubsidyVoList(List<ApplyDetailBean.DataBean.OrgSettingSubsidyVoBean> orgSettingSubsidyVoList) {
        this.orgSettingSubsidyVoList = orgSettingSubsidyVoList;
    }

    public List<ActType> getActList() {
        return actList;
    }

    public void setActList(List<ActType> actList) {
        this.actList = actList;
    }

    public List<ActType> getSupplementUserList() {
        return supplementUserList;
    }

    public void setSupplementUserList(List<ActType> supplementUserList) {
        this.supplementUserList = supplementUserList;
    }

    public int getTemplateId() {
        return templateId;
    }

    public void setTemplateId(int templateId) {
        this.templateId = templateId;
    }

    public List<ActType> getUserList() {
        return userList;
    }

    public void setUserList(List<ActType> userList) {
        this.userList = userList;
    }

    public boolean isCanCancel() {
        return canCancel;
    }

    public void setCanCancel(boolean canCancel) {
        this.canCancel = canCancel;
    }

    public boolean isCanEdit() {
        return canEdit;
    }

    public void setCanEdit(boolean canEdit) {
        this.canEdit = canEdit;
    }

    public String getFlowStatusDesc() {
        return flowStatusDesc;
    }

    public void setFlowStatusDesc(String flowStatusDesc) {
        this.flowStatusDesc = flowStatusDesc;
    }

    public String getErpStatusDesc() {
        return erpStatusDesc;
    }

    public void setErpStatusDesc(String erpStatusDesc) {
        this.erpStatusDesc = erpStatusDesc;
    }

    public String getErpApprovalComments() {
        return erpApprovalComments;
    }

    public void setErpApprovalComments(String erpApprovalComments) {
        this.erpApprovalComments = erpApprovalComments;
    }

    public int getSubsidyComputeWay() {
        return subsidyComputeWay;
    }

    public void setSubsidyComputeWay(int subsidyComputeWay) {
        this.subsidyComputeWay = subsidyComputeWay;
    }

    public SettlementSheetBean getSettlementSheetBean() {
        return settlementSheetBean;
    }

    public void setSettlementSheetBean(SettlementSheetBean settlementSheetBean) {
        this.settlementSheetBean = settlementSheetBean;
    }

    public ApplyListBean.DataBean.ResultBean getResultBean() {
        return resultBean;
    }

    public void setResultBean(ApplyListBean.DataBean.ResultBean resultBean) {
        this.resultBean = resultBean;
    }

    public List<SubsidyRelationBean> getSubsidyRelationBeanList() {
        return subsidyRelationBeanList;
    }

    public void setSubsidyRelationBeanList(List<SubsidyRelationBean> subsidyRelationBeanList) {
        this.subsidyRelationBeanList = subsidyRelationBeanList;
    }

    public ArrayList<ApproveReadBean> getFlowInformantHisList() {
        return flowInformantHisList;
    }

    public void setFlowInformantHisList(ArrayList<ApproveReadBean> flowInformantHisList) {
        this.flowInformantHisList = flowInformantHisList;
    }

    public List<SystemCheckListBean> getRiskListBean() {
        return riskListBean;
    }

    public void setRiskListBean(List<SystemCheckListBean> riskListBean) {
        this.riskListBean = riskListBean;
    }

    public ActSubsidyResultBean getActSubsidyResultBean() {
        return actSubsidyResultBean;
    }

    public void setActSubsidyResultBean(ActSubsidyResultBean actSubsidyResultBean) {
        this.actSubsidyResultBean = actSubsidyResultBean;
    }
}
