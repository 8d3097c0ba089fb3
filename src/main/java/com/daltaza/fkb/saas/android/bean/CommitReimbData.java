/*
 * Plain holder for the data part of a submit result: a status code, message texts, a flow type, a
 * list of ActType entries and a flow object whose type is borrowed from SubmitBean. It has no
 * logic, and each getter returns exactly what its setter stored.
 */
package com.daltaza.fkb.saas.android.bean;

import java.util.List;

public class CommitReimbData {
    /**
     * Defaults to 0 when never set; every other field defaults to null.
     */
    private int bizCode;
    private String flowMsg;
    private String flowType;
    private String message;
    /**
     * Stored by reference; getFlowUserList returns null, not an empty list, when unset.
     */
    private List<ActType> flowUserList;
    private String flowUserPrompt;
    /**
     * Reuses the nested FlowObjectBean type from SubmitBean, so changing that type changes this
     * field's shape too.
     */
    private SubmitBean.DataBean.FlowObjectBean flowObject;
    private String reimOrderNo;

    public int getBizCode() {
        return bizCode;
    }

    public String getFlowMsg() {
        return flowMsg;
    }

    public SubmitBean.DataBean.FlowObjectBean getFlowObject() {
        return flowObject;
    }

    public String getFlowType() {
        return flowType;
    }

    public List<ActType> getFlowUserList() {
        return flowUserList;
    }

    public String getFlowUserPrompt() {
        return flowUserPrompt;
    }

    public String getMessage() {
        return message;
    }

    public String getReimOrderNo() {
        return reimOrderNo;
    }

    public void setBizCode(int bizCode) {
        this.bizCode = bizCode;
    }

    public void setFlowMsg(String flowMsg) {
        this.flowMsg = flowMsg;
    }

    public void setFlowObject(SubmitBean.DataBean.FlowObjectBean flowObject) {
        this.flowObject = flowObject;
    }

    public void setFlowType(String flowType) {
        this.flowType = flowType;
    }

    public void setFlowUserList(List<ActType> flowUserList) {
        this.flowUserList = flowUserList;
    }

    public void setFlowUserPrompt(String flowUserPrompt) {
        this.flowUserPrompt = flowUserPrompt;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setReimOrderNo(String reimOrderNo) {
        this.reimOrderNo = reimOrderNo;
    }
}
