/*
 * Holds the copy/read summary: two counts kept as Strings exactly as delivered, plus the list of
 * ApproveReadBean records. The accessors do no parsing or null checks, so code that shows or
 * computes with the counts must handle null or non-numeric text. Unlike its elements, it is not
 * Serializable.
 */
package com.approvalflow.viewholder.bean;

import java.util.ArrayList;

public class ApproveReadManagerBean {

    /**
     * 抄送或已读数量
     */
    private String informantCount;

    /**
     * 已读数量
     */
    private String readCount;

    /**
     * 抄送信息
     */
    private ArrayList<ApproveReadBean> flowInformantHisList;

    /**
     * Returns the stored list, or null if none was set; a caller that changes it also changes this
     * bean.
     */
    public ArrayList<ApproveReadBean> getFlowInformantHisList() {
        return flowInformantHisList;
    }

    public String getInformantCount() {
        return informantCount;
    }

    public String getReadCount() {
        return readCount;
    }

    public void setFlowInformantHisList(ArrayList<ApproveReadBean> flowInformantHisList) {
        this.flowInformantHisList = flowInformantHisList;
    }

    public void setInformantCount(String informantCount) {
        this.informantCount = informantCount;
    }

    public void setReadCount(String readCount) {
        this.readCount = readCount;
    }
}
