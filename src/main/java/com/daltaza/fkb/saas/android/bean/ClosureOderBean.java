/*
 * Holds a detail result as a BaseBean subclass wrapping one DataBean. The DataBean keeps two int
 * marks, a tip text, one SuspensionSub record of user, department and status texts, and a list of
 * SuspensionBillList rows. The only logic is in getSuspensionBillList, which hands back a fresh
 * empty list when none was set, so callers can loop over it without a null check. Every other
 * accessor returns the stored value as is.
 */
package com.daltaza.fkb.saas.android.bean;

import app.quanotec.net.basemoudel.remote.bean.BaseBean;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description:差旅闭环管理 - 差旅报告详情
 */

public class ClosureOderBean extends BaseBean{

    /**
     * Null until setDataBean runs; the accessor names differ from the field name.
     */
    private DataBean data;

    public DataBean getDataBean() {
        return data;
    }

    public void setDataBean(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * grayMark and tipMark are ints that default to 0; no method here interprets them.
         */
        private int grayMark;
        /**
         * A single nested record that stays null until set; unlike the bill list, it gets no empty
         * fallback.
         */
        private SuspensionSub suspensionSub;
        private String tipContent;

        public int getGrayMark() {
            return grayMark;
        }

        public SuspensionSub getSuspensionSub() {
            return suspensionSub;
        }

        public String getTipContent() {
            return tipContent;
        }

        /**
         * Reads tipMark, which is declared further down; Java allows a method to use a field
         * declared later in the class.
         */
        public int getTipMark() {
            return tipMark;
        }

        public void setGrayMark(int grayMark) {
            this.grayMark = grayMark;
        }

        public void setSuspensionSub(SuspensionSub suspensionSub) {
            this.suspensionSub = suspensionSub;
        }

        public void setTipContent(String tipContent) {
            this.tipContent = tipContent;
        }

        public void setTipMark(int tipMark) {
            this.tipMark = tipMark;
        }

        /**
         * Declared after the accessors that use it. Placement makes no difference here, since
         * neither field has an initializer.
         */
        private int tipMark;
        private List<SuspensionBillList> suspensionBillList;

        /**
         * A null field yields a new empty ArrayList instead of null. That list is not stored back,
         * so items added to it are lost; to change the bean's list, call setSuspensionBillList
         * first. When a list has been set, the same reference is returned and edits show up in the
         * bean.
         */
        public List<SuspensionBillList> getSuspensionBillList() {
            if(suspensionBillList==null){
                return new ArrayList<>();
            }else{
                return suspensionBillList;
            }
        }

        /**
         * Accepts null, which getSuspensionBillList then turns into a new empty list on each read.
         */
        public void setSuspensionBillList(List<SuspensionBillList> suspensionBillList) {
            this.suspensionBillList = suspensionBillList;
        }


        /**
         * One row of the bill list. Every field is a String except closureOverdueMark, an int that
         * defaults to 0, and the text values are stored and returned without parsing or
         * formatting.
         */
        public static class SuspensionBillList {

            private String auditColor;
            private String auditStateStr;
            private String auditingAccrueDaysStr;
            private String billTripNo;
            private String bizReimbursementOrderNo;
            /**
             * The only numeric field in the row; no method here interprets it.
             */
            private int closureOverdueMark;
            private String rbCommitDateStr;
            private String untreatedDaysStr;

            public String getAuditColor() {
                return auditColor;
            }

            public String getAuditStateStr() {
                return auditStateStr;
            }

            public String getAuditingAccrueDaysStr() {
                return auditingAccrueDaysStr;
            }

            public String getBillTripNo() {
                return billTripNo;
            }

            public String getBizReimbursementOrderNo() {
                return bizReimbursementOrderNo;
            }

            public int getClosureOverdueMark() {
                return closureOverdueMark;
            }

            public String getRbCommitDateStr() {
                return rbCommitDateStr;
            }

            public String getUntreatedDaysStr() {
                return untreatedDaysStr;
            }

            public void setAuditColor(String auditColor) {
                this.auditColor = auditColor;
            }

            public void setAuditStateStr(String auditStateStr) {
                this.auditStateStr = auditStateStr;
            }

            public void setAuditingAccrueDaysStr(String auditingAccrueDaysStr) {
                this.auditingAccrueDaysStr = auditingAccrueDaysStr;
            }

            public void setBillTripNo(String billTripNo) {
                this.billTripNo = billTripNo;
            }

            public void setBizReimbursementOrderNo(String bizReimbursementOrderNo) {
                this.bizReimbursementOrderNo = bizReimbursementOrderNo;
            }

            public void setClosureOverdueMark(int closureOverdueMark) {
                this.closureOverdueMark = closureOverdueMark;
            }

            public void setRbCommitDateStr(String rbCommitDateStr) {
                this.rbCommitDateStr = rbCommitDateStr;
            }

            public void setUntreatedDaysStr(String untreatedDaysStr) {
                this.untreatedDaysStr = untreatedDaysStr;
            }
        }


        /**
         * Header record for the detail. All ten fields are Strings with no defaults, so each
         * getter returns null until its setter runs.
         */
        public static class SuspensionSub {

            private String accountStatusStr;
            private String closureTypeStr;
            private String costCenter;
            /**
             * The dep-prefixed fields are separate values from accountStatusStr, closureTypeStr
             * and the like; setting one does not change the other.
             */
            private String depAccountStatusStr;
            private String depClosureTypeStr;
            private String depMarkTypeStr;
            private String department;
            private String orgName;
            private String userMaskMobile;
            private String userName;

            public String getAccountStatusStr() {
                return accountStatusStr;
            }

            public String getClosureTypeStr() {
                return closureTypeStr;
            }

            public String getCostCenter() {
                return costCenter;
            }

            public String getDepAccountStatusStr() {
                return depAccountStatusStr;
            }

            public String getDepClosureTypeStr() {
                return depClosureTypeStr;
            }

            public String getDepMarkTypeStr() {
                return depMarkTypeStr;
            }

            public String getDepartment() {
                return department;
            }

            public String getOrgName() {
                return orgName;
            }

            public String getUserMaskMobile() {
                return userMaskMobile;
            }

            public String getUserName() {
                return userName;
            }

            public void setAccountStatusStr(String accountStatusStr) {
                this.accountStatusStr = accountStatusStr;
            }

            public void setClosureTypeStr(String closureTypeStr) {
                this.closureTypeStr = closureTypeStr;
            }

            public void setCostCenter(String costCenter) {
                this.costCenter = costCenter;
            }

            public void setDepAccountStatusStr(String depAccountStatusStr) {
                this.depAccountStatusStr = depAccountStatusStr;
            }

            public void setDepClosureTypeStr(String depClosureTypeStr) {
                this.depClosureTypeStr = depClosureTypeStr;
            }

            public void setDepMarkTypeStr(String depMarkTypeStr) {
                this.depMarkTypeStr = depMarkTypeStr;
            }

            public void setDepartment(String department) {
                this.department = department;
            }

            public void setOrgName(String orgName) {
                this.orgName = orgName;
            }

            public void setUserMaskMobile(String userMaskMobile) {
                this.userMaskMobile = userMaskMobile;
            }

            public void setUserName(String userName) {
                this.userName = userName;
            }
        }
    }
}
