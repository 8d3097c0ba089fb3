/*
 * Models the response that returns one invitee record for editing. EditChildManagerBean adds a
 * DataBean to BaseBean. DataBean holds the invitee's company, department, cost and profit centres,
 * position and contact fields, together with the inviter's id. Every setter stores its argument as
 * given, and every getter returns its field unchanged except getInviteePosition and
 * getInviteePositionLevel, which turn a null or empty value into "-1". Dates are longs and ids are
 * ints, so absent numbers read as 0.
 */
package com.daltaza.fkb.saas.android.bean;

import android.text.TextUtils;

import app.quanotec.net.basemoudel.remote.bean.BaseBean;

public class EditChildManagerBean extends BaseBean {

    /**
     * Starts null and stays null when the payload has no data object, so every getData caller must
     * check it.
     */
    private DataBean data=null;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * checkDate : 1
         * checkStatus : 2
         * costCenterCode : 14178
         * costCenterName : 调研中心
         * id : 58
         * initPwd :
         * inviteeCard : 22222_1
         * inviteeCompany : 集团总公司0104
         * inviteeCompanyId : 22268
         * inviteeDate : 0
         * inviteeDepartment : 集团总公司033333
         * inviteeDepartmentId : 22294
         * inviteePositionLevel : 高3.1
         * inviteePositionLevelName : 高3.1
         * inviteePositionName : 法务1
         * inviterId : 1
         * profitCenterCode : 14170
         * profitCenterName : 调研中心
         * supplierNo :
         */
        private long checkDate;
        /**
         * A raw int with no constants in this class, 0 when absent; checkDate above and
         * inviteeDate below are longs and also read 0 when absent.
         */
        private int checkStatus;
        private String costCenterCode;
        private String costCenterName;
        private int id;
        private String initPwd;
        private String inviteeCard;
        private String inviteeCompany;
        /**
         * The company and the department each arrive as a display String and a separate int id,
         * and the id reads 0 when absent.
         */
        private int inviteeCompanyId;
        private long inviteeDate;
        private String inviteeDepartment;
        private int inviteeDepartmentId;
        /**
         * inviteeEMail, inviteeMobile and inviteeName are not in the sample above, but they are
         * mapped the same way and are null when absent.
         */
        private String inviteeEMail;
        private String inviteeMobile;
        private String inviteeName;
        /**
         * Read through getInviteePositionLevel, which substitutes "-1" for null or empty;
         * inviteePositionLevelName below has no such fallback.
         */
        private String inviteePositionLevel;
        private String inviteePositionLevelName;
        private String inviteePositionName;
        private int inviterId;
        private String profitCenterCode;
        private String profitCenterName;
        private String supplierNo;
        /**
         * Has no entry in the sample; getInviteePosition reads "-1" for it when it is null or
         * empty.
         */
        private String  inviteePosition;

        public long getCheckDate() {
            return checkDate;
        }

        public int getCheckStatus() {
            return checkStatus;
        }

        public String getCostCenterCode() {
            return costCenterCode;
        }

        public String getCostCenterName() {
            return costCenterName;
        }

        public int getId() {
            return id;
        }

        public String getInitPwd() {
            return initPwd;
        }

        public String getInviteeCard() {
            return inviteeCard;
        }

        public String getInviteeCompany() {
            return inviteeCompany;
        }

        public int getInviteeCompanyId() {
            return inviteeCompanyId;
        }

        public long getInviteeDate() {
            return inviteeDate;
        }

        public String getInviteeDepartment() {
            return inviteeDepartment;
        }

        public int getInviteeDepartmentId() {
            return inviteeDepartmentId;
        }

        public String getInviteeEMail() {
            return inviteeEMail;
        }

        public String getInviteeMobile() {
            return inviteeMobile;
        }

        public String getInviteeName() {
            return inviteeName;
        }

        /**
         * TextUtils.isEmpty is true for null and for a zero-length string, so both give "-1",
         * while a value of only spaces is not empty and comes back as it is. For example,
         * setInviteePosition("") followed by getInviteePosition() gives "-1", and
         * setInviteePosition("12") gives "12".
         */
        public String getInviteePosition() {
            return TextUtils.isEmpty(inviteePosition)?"-1":inviteePosition;
        }

        /**
         * Same rule as getInviteePosition: null or "" becomes "-1" and anything else is returned
         * unchanged, so a returned "-1" cannot tell a missing level from a stored "-1".
         */
        public String getInviteePositionLevel() {
            return TextUtils.isEmpty(inviteePositionLevel)?"-1":inviteePositionLevel;
        }

        public String getInviteePositionLevelName() {
            return inviteePositionLevelName;
        }

        public String getInviteePositionName() {
            return inviteePositionName;
        }

        public int getInviterId() {
            return inviterId;
        }

        public String getProfitCenterCode() {
            return profitCenterCode;
        }

        public String getProfitCenterName() {
            return profitCenterName;
        }

        public String getSupplierNo() {
            return supplierNo;
        }

        public void setCheckDate(long checkDate) {
            this.checkDate = checkDate;
        }

        public void setCheckStatus(int checkStatus) {
            this.checkStatus = checkStatus;
        }

        public void setCostCenterCode(String costCenterCode) {
            this.costCenterCode = costCenterCode;
        }

        public void setCostCenterName(String costCenterName) {
            this.costCenterName = costCenterName;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setInitPwd(String initPwd) {
            this.initPwd = initPwd;
        }

        public void setInviteeCard(String inviteeCard) {
            this.inviteeCard = inviteeCard;
        }

        public void setInviteeCompany(String inviteeCompany) {
            this.inviteeCompany = inviteeCompany;
        }

        public void setInviteeCompanyId(int inviteeCompanyId) {
            this.inviteeCompanyId = inviteeCompanyId;
        }

        public void setInviteeDate(long inviteeDate) {
            this.inviteeDate = inviteeDate;
        }

        public void setInviteeDepartment(String inviteeDepartment) {
            this.inviteeDepartment = inviteeDepartment;
        }

        public void setInviteeDepartmentId(int inviteeDepartmentId) {
            this.inviteeDepartmentId = inviteeDepartmentId;
        }

        public void setInviteeEMail(String inviteeEMail) {
            this.inviteeEMail = inviteeEMail;
        }

        public void setInviteeMobile(String inviteeMobile) {
            this.inviteeMobile = inviteeMobile;
        }

        public void setInviteeName(String inviteeName) {
            this.inviteeName = inviteeName;
        }

        /**
         * Stores the value raw, including null or empty; the "-1" fallback happens only on read.
         */
        public void setInviteePosition(String inviteePosition) {
            this.inviteePosition = inviteePosition;
        }

        public void setInviteePositionLevel(String inviteePositionLevel) {
            this.inviteePositionLevel = inviteePositionLevel;
        }

        public void setInviteePositionLevelName(String inviteePositionLevelName) {
            this.inviteePositionLevelName = inviteePositionLevelName;
        }

        public void setInviteePositionName(String inviteePositionName) {
            this.inviteePositionName = inviteePositionName;
        }

        public void setInviterId(int inviterId) {
            this.inviterId = inviterId;
        }

        public void setProfitCenterCode(String profitCenterCode) {
            this.profitCenterCode = profitCenterCode;
        }

        public void setProfitCenterName(String profitCenterName) {
            this.profitCenterName = profitCenterName;
        }

        public void setSupplierNo(String supplierNo) {
            this.supplierNo = supplierNo;
        }
    }
}
