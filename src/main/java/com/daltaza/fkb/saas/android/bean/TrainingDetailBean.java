/*
 * Holds the response for one training's detail: a status code string and a nested DataBean of the
 * training's state fields. Every member is a plain getter or setter with no logic of its own.
 * TrainingDetailBean extends BaseBean and adds only code and data. Callers reach the detail values
 * through getData(), which returns null until setData has been called.
 */
package com.daltaza.fkb.saas.android.bean;

import app.quanotec.net.basemoudel.remote.bean.BaseBean;

public class TrainingDetailBean extends BaseBean {

    /**
     * Stored as a String, so checks against it must use string equality rather than numeric
     * comparison.
     */
    private String code;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Flat holder for the detail fields. Int fields start at 0 and String fields at null, except
     * qrCodeStatus, so reading a field that was never set gives those defaults.
     */
    public static class DataBean {

        private int auditState;
        private int buttonStatus;
        private String dtContent;
        private int enrollId;
        private String orderNo;
        /**
         * An instance whose setQrCodeStatus is never called reports 1 here, while every other int
         * field in DataBean reports 0. Code that tests for an unset status cannot rely on 0 for
         * this field.
         */
        private int qrCodeStatus = 1; //默认传1
        private String qrCodeStatusMsg;
        private int reachStatus;
        private String reportRecord;
        private String reportTime;
        /**
         * Kept apart from buttonStatus: the two ints are set and read independently, and nothing
         * here ties one to the other.
         */
        private int trainListDetailButtonType;
        private String trainNo;
        private int trainingType;

        public int getAuditState() {
            return auditState;
        }

        public int getButtonStatus() {
            return buttonStatus;
        }

        public String getDtContent() {
            return dtContent;
        }

        public int getEnrollId() {
            return enrollId;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public int getQrCodeStatus() {
            return qrCodeStatus;
        }

        public String getQrCodeStatusMsg() {
            return qrCodeStatusMsg;
        }

        public int getReachStatus() {
            return reachStatus;
        }

        public String getReportRecord() {
            return reportRecord;
        }

        public String getReportTime() {
            return reportTime;
        }

        public int getTrainListDetailButtonType() {
            return trainListDetailButtonType;
        }

        public String getTrainNo() {
            return trainNo;
        }

        public int getTrainingType() {
            return trainingType;
        }

        public void setAuditState(int auditState) {
            this.auditState = auditState;
        }

        public void setButtonStatus(int buttonStatus) {
            this.buttonStatus = buttonStatus;
        }

        public void setDtContent(String dtContent) {
            this.dtContent = dtContent;
        }

        public void setEnrollId(int enrollId) {
            this.enrollId = enrollId;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public void setQrCodeStatus(int qrCodeStatus) {
            this.qrCodeStatus = qrCodeStatus;
        }

        public void setQrCodeStatusMsg(String qrCodeStatusMsg) {
            this.qrCodeStatusMsg = qrCodeStatusMsg;
        }

        public void setReachStatus(int reachStatus) {
            this.reachStatus = reachStatus;
        }

        public void setReportRecord(String reportRecord) {
            this.reportRecord = reportRecord;
        }

        public void setReportTime(String reportTime) {
            this.reportTime = reportTime;
        }

        public void setTrainListDetailButtonType(int trainListDetailButtonType) {
            this.trainListDetailButtonType = trainListDetailButtonType;
        }

        public void setTrainNo(String trainNo) {
            this.trainNo = trainNo;
        }

        public void setTrainingType(int trainingType) {
            this.trainingType = trainingType;
        }
    }
}
