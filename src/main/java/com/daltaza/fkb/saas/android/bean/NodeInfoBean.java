/*
 * Models one node's settings as plain int, long and String fields, each with a matching getter and
 * setter. It does not extend BaseBean and has no logic. Neighbouring nodes are referenced by int
 * through prevNode and nextNode rather than by object, so following a chain means looking those
 * ids up among other NodeInfoBean instances.
 */
package com.daltaza.fkb.saas.android.bean;

/**
 * 节点详情Bean
 */
public class NodeInfoBean {
    /**
     * approveType and nodetype are plain ints with no fixed set of allowed values here.
     */
    private int approveType;
    /**
     * canBack, canChooseFirst and canMove are ints, not booleans, so any int set is kept as is.
     * The class maps no value to a meaning.
     */
    private int canBack;
    private int canChooseFirst;
    private int canMove;
    private int id;
    /**
     * A plain int that defaults to 0. No unit or range is enforced here.
     */
    private int killmeTime;
    private int modelId;
    /**
     * These neighbour links are int ids, not references, and an unset link reads as 0. Nothing
     * checks that prevNode and nextNode point back to this node's id.
     */
    private int nextNode;
    private String nodeName;
    private int nodetype;
    /**
     * Ordering value, held as an int and not checked against the neighbour links.
     */
    private int position;
    private int prevNode;
    /**
     * Raw long with 0 when absent, and no unit conversion is done here.
     */
    private long updateTime;
    private int updater;

    public int getApproveType() {
        return approveType;
    }

    public int getCanBack() {
        return canBack;
    }

    public int getCanChooseFirst() {
        return canChooseFirst;
    }

    public int getCanMove() {
        return canMove;
    }

    public int getId() {
        return id;
    }

    public int getKillmeTime() {
        return killmeTime;
    }

    public int getModelId() {
        return modelId;
    }

    public int getNextNode() {
        return nextNode;
    }

    public String getNodeName() {
        return nodeName;
    }

    public int getNodetype() {
        return nodetype;
    }

    public int getPosition() {
        return position;
    }

    public int getPrevNode() {
        return prevNode;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public int getUpdater() {
        return updater;
    }

    public void setApproveType(int approveType) {
        this.approveType = approveType;
    }

    public void setCanBack(int canBack) {
        this.canBack = canBack;
    }

    public void setCanChooseFirst(int canChooseFirst) {
        this.canChooseFirst = canChooseFirst;
    }

    public void setCanMove(int canMove) {
        this.canMove = canMove;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setKillmeTime(int killmeTime) {
        this.killmeTime = killmeTime;
    }

    public void setModelId(int modelId) {
        this.modelId = modelId;
    }

    public void setNextNode(int nextNode) {
        this.nextNode = nextNode;
    }

    public void setNodeName(String nodeName) {
        this.nodeName = nodeName;
    }

    public void setNodetype(int nodetype) {
        this.nodetype = nodetype;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setPrevNode(int prevNode) {
        this.prevNode = prevNode;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public void setUpdater(int updater) {
        this.updater = updater;
    }
}
