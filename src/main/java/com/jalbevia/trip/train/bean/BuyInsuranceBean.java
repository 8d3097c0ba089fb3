package com.jalbevia.trip.train.bean;

import app.quanotec.net.basemoudel.remote.bean.BaseBean;
import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * Write-only request body for buying insurance. The caller sets a nonce, a rule and a timestamp,
 * then fills and attaches three nested parts. No getters exist, so everything is read only through
 * reflective serialization.
 */
public class BuyInsuranceBean implements Serializable {
    private String nonce;
    private String rule;
    private String timestamp;
    /**
     * Left null unless setApplicantInfo is called.
     */
    private ApplicantInfo applicantInfo;
    private BbrApplicantInfo bbrApplicantInfo;
    private MoreInfo moreInfo;

    public void setNonce(String nonce) {
        this.nonce = nonce;
    }

    public void setRule(String rule) {
        this.rule = rule;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public void setApplicantInfo(ApplicantInfo applicantInfo) {
        this.applicantInfo = applicantInfo;
    }

    public void setBbrApplicantInfo(BbrApplicantInfo bbrApplicantInfo) {
        this.bbrApplicantInfo = bbrApplicantInfo;
    }

    public void setMoreInfo(MoreInfo moreInfo) {
        this.moreInfo = moreInfo;
    }

    /**
     * Applicant part. The phone number goes through setPhone, not setMobileTelephone, which
     * belongs to the other person part.
     */
    public static class ApplicantInfo implements Serializable {
        private String name;
        private String phone;
        private String certificateType;
        private String certificateNo;

        public void setName(String name) {
            this.name = name;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public void setCertificateType(String certificateType) {
            this.certificateType = certificateType;
        }

        public void setCertificateNo(String certificateNo) {
            this.certificateNo = certificateNo;
        }

    }
    /**
     * Second person part. It uses mobileTelephone where ApplicantInfo uses phone, so values must
     * go to the matching setter on each type.
     */
    public static class BbrApplicantInfo implements Serializable {
        private String name;
        private String certificateNo;
        private String certificateType;
        private String mobileTelephone;

        public void setName(String name) {
            this.name = name;
        }

        public void setCertificateNo(String certificateNo) {
            this.certificateNo = certificateNo;
        }

        public void setCertificateType(String certificateType) {
            this.certificateType = certificateType;
        }

        public void setMobileTelephone(String mobileTelephone) {
            this.mobileTelephone = mobileTelephone;
        }

    }
    /**
     * Ticket, request order number and a start and end time, all kept as strings, so the caller
     * chooses their format.
     */
    public static class MoreInfo implements Serializable {
        private String ticketNo;
        private String reqOrderNo;
        private String startTime;
        private String endTime;

        public void setTicketNo(String ticketNo) {
            this.ticketNo = ticketNo;
        }

        public void setReqOrderNo(String reqOrderNo) {
            this.reqOrderNo = reqOrderNo;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

    }
}
