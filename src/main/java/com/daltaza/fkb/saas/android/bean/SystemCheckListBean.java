/*
 * Describes one system-check result as a risk message with level, type and reason, plus two nested
 * lists of ChildListBean entries that carry the same four fields. The outer class does not extend
 * ChildListBean, so code walking the tree reads the top entry and each nested entry through
 * separate but matching accessors. Both the class and its nested type are Serializable, so the
 * tree can be serialized as long as the list implementations are too.
 */
package com.daltaza.fkb.saas.android.bean;

import java.io.Serializable;
import java.util.List;

public class SystemCheckListBean implements Serializable{

    private String repeatOrderNo;
    /**
     * hierarchy has a getter but no setter, so it stays 0 unless a field-based mapper writes it
     * directly.
     */
    private int hierarchy;
    private String riskMsg;
    private String riskReason;
    private int msgLevel;
    private int msgType;
    /**
     * childList and grandsonList hold the same entry type; nothing here ties grandsonList entries
     * to childList entries, and either list may be null.
     */
    private List<ChildListBean> childList;
    private List<ChildListBean> grandsonList;

    public String getRepeatOrderNo() {
        return repeatOrderNo;
    }

    public void setRepeatOrderNo(String repeatOrderNo) {
        this.repeatOrderNo = repeatOrderNo;
    }

    public int getHierarchy() {
        return hierarchy;
    }

    public List<ChildListBean> getChildList() {
        return childList;
    }

    public void setChildList(List<ChildListBean> childList) {
        this.childList = childList;
    }

    public List<ChildListBean> getGrandsonList() {
        return grandsonList;
    }

    public void setGrandsonList(List<ChildListBean> grandsonList) {
        this.grandsonList = grandsonList;
    }

    public int getMsgLevel() {
        return msgLevel;
    }

    public void setMsgLevel(int msgLevel) {
        this.msgLevel = msgLevel;
    }

    public int getMsgType() {
        return msgType;
    }

    public void setMsgType(int msgType) {
        this.msgType = msgType;
    }

    public String getRiskMsg() {
        return riskMsg;
    }

    public void setRiskMsg(String riskMsg) {
        this.riskMsg = riskMsg;
    }

    public String getRiskReason() {
        return riskReason;
    }

    public void setRiskReason(String riskReason) {
        this.riskReason = riskReason;
    }

    public static class ChildListBean implements Serializable {

        private int msgLevel;
        private int msgType;
        private String riskMsg;
        private String riskReason;

        /**
         * The only constructor takes riskMsg, so there is no no-arg constructor; code must supply
         * the message, while msgLevel and msgType start at 0 and riskReason at null until set.
         */
        public ChildListBean(String riskMsg){
            this.riskMsg = riskMsg;
        }

        public int getMsgLevel() {
            return msgLevel;
        }

        public void setMsgLevel(int msgLevel) {
            this.msgLevel = msgLevel;
        }

        public int getMsgType() {
            return msgType;
        }

        public void setMsgType(int msgType) {
            this.msgType = msgType;
        }

        public String getRiskMsg() {
            return riskMsg;
        }

        public void setRiskMsg(String riskMsg) {
            this.riskMsg = riskMsg;
        }

        public String getRiskReason() {
            return riskReason;
        }

        public void setRiskReason(String riskReason) {
            this.riskReason = riskReason;
        }
    }
}
