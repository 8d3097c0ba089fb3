/*
 * Models a list of employee invitation records. NewEmployeeBean extends BaseBean and wraps a list
 * of DataBean entries, each carrying invitee identity, company, department and position details,
 * plus a check status and the inviter's id. There is no logic beyond accessors. Values are stored
 * and returned as given, and anything never set keeps its Java default.
 */
package com.daltaza.fkb.saas.android.bean;

import app.quanotec.net.basemoudel.remote.bean.BaseBean;

import java.util.ArrayList;
import java.util.List;

public class NewEmployeeBean extends BaseBean {

    /**
     * Declared as a List, but setData accepts only an ArrayList. getData returns the stored
     * reference itself, or null when nothing was set.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * The parameter type is narrower than the field's List type, so a LinkedList or another
     * non-ArrayList List cannot be passed here without copying it into an ArrayList first.
     */
    public void setData(ArrayList<DataBean> data) {
        this.data = data;
    }

    /**
     * One invitation record. A missing int id reads as 0 and a missing text field reads as null,
     * so an absent id cannot be told apart from a real 0.
     */
    public static class DataBean {

        /**
         审核状态
         */
        private int checkStatus;
        /**
         * costCenterCode and profitCenterCode are plain strings, with no format check here.
         */
        private String costCenterCode;
        private int id;
        /**
         * Stored as a plain String and returned unchanged by getInitPwd.
         */
        private String initPwd;
        private String inviteeCard;
        private String inviteeCompany;
        /**
         * Each company and department is held as both a name and an int id. Nothing keeps an id in
         * step with its name, so setting one leaves the other unchanged.
         */
        private int inviteeCompanyId;
        /**
         入职日期
         */
        private long inviteeDate;
        private String inviteeDepartment;
        private int inviteeDepartmentId;
        private String inviteeEMail;
        private String inviteeMobile;
        private String inviteeName;
        private String inviteePosition;
        /**
         * The position level and position are each held as a value plus a name. Each pair is set
         * separately, and either half can be null on its own.
         */
        private String inviteePositionLevel;
        private String inviteePositionLevelName;
        private String inviteePositionName;
        /**
         * Held as an int, with 0 when absent.
         */
        private int inviterId;
        private String profitCenterCode;

        /**
         * Returns the raw int, and this class maps no value to a meaning.
         */
        public int getCheckStatus() {
            return checkStatus;
        }

        public String getCostCenterCode() {
            return costCenterCode;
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

        /**
         * Returns the raw long with no conversion, or 0 when no date was set.
         */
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

        public String getInviteePosition() {
            return inviteePosition;
        }

        public String getInviteePositionLevel() {
            return inviteePositionLevel;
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


        public void setCheckStatus(int checkStatus) {
            this.checkStatus = checkStatus;
        }

        public void setCostCenterCode(String costCenterCode) {
            this.costCenterCode = costCenterCode;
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

        /**
         * Stores the long unchanged, with no range check.
         */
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
    }
}
