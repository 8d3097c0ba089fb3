/*
 * Holds one approval handler's data for a flow node, filled by Gson from JSON, and Serializable so
 * an instance can be passed whole. Every field has a plain getter and setter that do no
 * validation. The one exception is getTaskOwnerName, which returns an empty string instead of
 * null, so callers can use the name without a null check. Status, principal, sponsor and
 * automatic-approval values are raw ints whose meanings come only from the field notes.
 * FlowJointlyItemAdapter hands each instance to a view holder to draw one row.
 */
package com.approvalflow.viewholder.bean;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ActorListBeanX implements java.io.Serializable {
    /**
     * 流程处理人ID
     */
    private  int taskOwnerId;
    /**
     * 流程处理人
     */
    private  String taskOwnerName;
    /**
     * hrid和姓名
     */
    @SerializedName("msg")
    private  String msgX;
    /**
     * 转交提示
     */
    private ArrayList<String> msgTypeList;
    /**
     * 机构名称
     */
    private  String deptName;
    /**
     * 审批结果
     */
    private  int status;
    /**
     * 当前主岗
     */
    private int isPrincipal;
    /**
     * 操作时间
     */
    private long cdate;
    /**
     * 节点ID
     */
    private int nodeId;
    /**
     * 审批状态名称
     */
    private String statusName;
    /**
     * 发起人机构
     */
    private  String submitOperateOrgName;
    /**
     * 发起人部门
     */
    private  String submitOperateDeptName;

    /**
     * 是否发起人 0 不是；1是
     */
    private int sponsorType;

    /**
     * 自动审核状态 0 手动审批；1自动审批
     */
    private int automaticApproval;


    public int getAutomaticApproval() {
        return automaticApproval;
    }

    public long getCdate() {
        return cdate;
    }

    public String getDeptName() {
        return deptName;
    }

    public int getIsPrincipal() {
        return isPrincipal;
    }

    /**
     * Returns the stored list itself, so a caller that changes it also changes this bean; the
     * ArrayList field type keeps the bean Serializable.
     */
    public ArrayList<String> getMsgTypeList() {
        return msgTypeList;
    }

    public String getMsgX() {
        return msgX;
    }

    public int getNodeId() {
        return nodeId;
    }

    public int getSponsorType() {
        return sponsorType;
    }

    public int getStatus() {
        return status;
    }

    public String getStatusName() {
        return statusName;
    }

    public String getSubmitOperateDeptName() {
        return submitOperateDeptName;
    }

    public String getSubmitOperateOrgName() {
        return submitOperateOrgName;
    }

    public int getTaskOwnerId() {
        return taskOwnerId;
    }

    public String getTaskOwnerName() {
        // A null owner name, whether absent from the JSON or set explicitly, is read back as "";
        // the other String getters may return null.
        return taskOwnerName == null ? "" : taskOwnerName;
    }

    public void setAutomaticApproval(int automaticApproval) {
        this.automaticApproval = automaticApproval;
    }

    public void setCdate(long cdate) {
        this.cdate = cdate;
    }

    public void setDeptName(String deptName) {
        this.deptName = deptName;
    }

    public void setIsPrincipal(int isPrincipal) {
        this.isPrincipal = isPrincipal;
    }

    /**
     * Stores the given reference without copying; null is accepted.
     */
    public void setMsgTypeList(ArrayList<String> msgTypeList) {
        this.msgTypeList = msgTypeList;
    }

    public void setMsgX(String msgX) {
        this.msgX = msgX;
    }

    public void setNodeId(int nodeId) {
        this.nodeId = nodeId;
    }

    public void setSponsorType(int sponsorType) {
        this.sponsorType = sponsorType;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setStatusName(String statusName) {
        this.statusName = statusName;
    }

    public void setSubmitOperateDeptName(String submitOperateDeptName) {
        this.submitOperateDeptName = submitOperateDeptName;
    }

    public void setSubmitOperateOrgName(String submitOperateOrgName) {
        this.submitOperateOrgName = submitOperateOrgName;
    }

    public void setTaskOwnerId(int taskOwnerId) {
        this.taskOwnerId = taskOwnerId;
    }

    public void setTaskOwnerName(String taskOwnerName) {
        // Null is stored as given; only the getter maps it to "".
        this.taskOwnerName = taskOwnerName;
    }
}
