/*
 * Describes one step in an approval flow's history: its name, id and status code, its handlers,
 * the starter's info, copy/read counts and records, and layout codes for merged display.
 * flowNodeOrderList holds further NodeHisListBean entries, so one instance can be the root of a
 * tree of steps. Accessors are plain field reads and writes with no defaults, so every list and
 * object field stays null until set. Being Serializable, the whole tree serializes only if every
 * nested object is Serializable too.
 */
package com.approvalflow.viewholder.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 *  开始结束数据类型
 */
public class NodeHisListBean implements Serializable {

    /**
     * 审批节点名称
     */
    private String nodeName;
    /**
     * 节点ID
     */
    private int nodeId;
    /**
     * 审批结果  0进行中，1  未开始，2 通过，3 拒绝，4已撤回，5自动审批
     */
    private int status;
    /**
     * 流程处理人信息
     */
    private List<ActorListBeanX> actorList;

    /**
     * 流程发起人信息
     */
    private FlowUserInfoBean flowUserInfo;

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
     * 流程流转顺序
     */
    private List<NodeHisListBean> flowNodeOrderList;

    /**
     * 合并发起标志  0不合并 1 合并  统一展示终点用
     */
    private int bussType;

    /**
     * 合并展示的排版顺序 用于和下一个做对比 例如 2，1，3，2  显示为   【2-1】  【3-2】   【3-1】
     */
    private int batchIndex;

    /**
     * 同意或驳回按钮显示方式  0 全部显示   1 共同审批时 展示驳回（只能一个人点）    2 全部不显示（等结果）
     */
    private int approveType;


    /**
     * ApprovalFlowMergeItemAdapter picks its row type by this size, so it must not be null there.
     */
    public List<ActorListBeanX> getActorList() {
        return actorList;
    }

    public int getApproveType() {
        return approveType;
    }

    public int getBatchIndex() {
        return batchIndex;
    }

    /**
     * Raw int returned as stored; 0 and 1 are the only values listed in the field note.
     */
    public int getBussType() {
        return bussType;
    }

    /**
     * The accessor pair is named ...Info but reads and writes the flowInformantHisList field;
     * search by the field name when tracing data.
     */
    public ArrayList<ApproveReadBean> getFlowInformantHisInfo() {
        return flowInformantHisList;
    }

    /**
     * Nested nodes of the same type. ApprovalFlowMergeParentAdapter picks the row type by this
     * size, exactly one entry meaning a ParentViewHolder row.
     */
    public List<NodeHisListBean> getFlowNodeOrderList() {
        // Returns the live list, so changes through it alter this node's tree.
        return flowNodeOrderList;
    }

    public FlowUserInfoBean getFlowUserInfo() {
        return flowUserInfo;
    }

    public String getInformantCount() {
        return informantCount;
    }

    public int getNodeId() {
        return nodeId;
    }

    public String getNodeName() {
        return nodeName;
    }

    public String getReadCount() {
        return readCount;
    }

    /**
     * Not validated, so values outside 0 to 5 pass through unchanged.
     */
    public int getStatus() {
        return status;
    }


    public void setActorList(List<ActorListBeanX> actorList) {
        this.actorList = actorList;
    }

    public void setApproveType(int approveType) {
        this.approveType = approveType;
    }

    /**
     * The parameter is named batchNumber but sets batchIndex, the value compared with the next
     * node's index when merged layouts are built.
     */
    public void setBatchIndex(int batchNumber) {
        this.batchIndex = batchNumber;
    }

    public void setBussType(int bussType) {
        this.bussType = bussType;
    }

    public void setFlowInformantHisInfo(ArrayList<ApproveReadBean> flowInformantHisList) {
        this.flowInformantHisList = flowInformantHisList;
    }

    /**
     * Stores the reference without copying; a list that contains this node itself would give an
     * endless tree.
     */
    public void setFlowNodeOrderList(List<NodeHisListBean> flowNodeOrderList) {
        this.flowNodeOrderList = flowNodeOrderList;
    }

    public void setFlowUserInfo(FlowUserInfoBean flowUserInfo) {
        this.flowUserInfo = flowUserInfo;
    }

    public void setInformantCount(String informantCount) {
        this.informantCount = informantCount;
    }

    public void setNodeId(int nodeId) {
        this.nodeId = nodeId;
    }

    public void setNodeName(String nodeName) {
        this.nodeName = nodeName;
    }

    public void setReadCount(String readCount) {
        this.readCount = readCount;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
