/*
 * Groups the two halves of an approval summary: copy/read data in an ApproveReadManagerBean and
 * the ordered node history list. The accessors set no defaults, so either part is null when it was
 * never set.
 */
package com.approvalflow.viewholder.bean;

import java.util.List;

public class ApprovalProcessSummaryBean {
    /**
     * 抄送/已读人员信息
     */
    private ApproveReadManagerBean approveReadManagerBean;

    /**
     * 审批流信息
     */
    private List<NodeHisListBean> flowNodeHisVoList;

    public ApproveReadManagerBean getApproveReadManagerBean() {
        return approveReadManagerBean;
    }

    public List<NodeHisListBean> getFlowNodeHisVoList() {
        return flowNodeHisVoList;
    }

    public void setApproveReadManagerBean(ApproveReadManagerBean approveReadManagerBean) {
        this.approveReadManagerBean = approveReadManagerBean;
    }

    public void setFlowNodeHisVoList(List<NodeHisListBean> flowNodeHisVoList) {
        this.flowNodeHisVoList = flowNodeHisVoList;
    }
}
