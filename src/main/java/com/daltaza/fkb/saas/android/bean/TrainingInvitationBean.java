/*
 * Holds a training invitation message: data carries a numeric bizCode, a message with its title,
 * and a BodyData with the training's details. BodyData is the only part with behaviour. isTRAIN
 * classifies the message by templateType, and the name and number getters turn null into an empty
 * string so callers can show them without null checks. Everything else is plain getters and
 * setters over the stored values.
 */
package com.daltaza.fkb.saas.android.bean;

import app.quanotec.net.basemoudel.remote.bean.BaseBean;

public class TrainingInvitationBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Kept as a double, so an equality check against a whole-number code works only when the
         * stored value is exact, for example 1.0.
         */
        private double bizCode;
        private BodyData body;
        private String message;
        private String messageTitle;

        public double getBizCode() {
            return bizCode;
        }

        public BodyData getBody() {
            return body;
        }

        public String getMessage() {
            return message;
        }

        public String getMessageTitle() {
            return messageTitle;
        }

        public void setBizCode(double bizCode) {
            this.bizCode = bizCode;
        }

        public void setBody(BodyData body) {
            this.body = body;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public void setMessageTitle(String messageTitle) {
            this.messageTitle = messageTitle;
        }

        public static class BodyData {
            /**
             * Calls "TRAIN".equals rather than templateType.equals, so a null templateType returns
             * false instead of throwing. The match is exact and case-sensitive, so "train" or
             * "TRAIN " also return false.
             */
            public boolean isTRAIN() {
                return "TRAIN".equals(templateType);
            }

            /**
             * busTravel, forwardRecord, oa and participatingUnits are ints that read 0 when never
             * set; nothing in this class gives their values any meaning.
             */
            private int busTravel;
            private String content;
            private String costType;
            private int forwardRecord;
            private int oa;
            private int participatingUnits;
            private String templateType;
            private String trainName;
            private String trainNo;
            /**
             * Start and end times are longs that default to 0, and nothing here checks that the
             * end comes after the start.
             */
            private long trainingEndTime;
            private long trainingStartTime;
            private String url;

            public int getBusTravel() {
                return busTravel;
            }

            public String getContent() {
                return content;
            }

            public String getCostType() {
                return costType;
            }

            public int getForwardRecord() {
                return forwardRecord;
            }

            public int getOa() {
                return oa;
            }

            public int getParticipatingUnits() {
                return participatingUnits;
            }

            public String getTemplateType() {
                return templateType;
            }

            public String getTrainName() {
                // Returns "" when trainName is null, so a missing name shows as blank; an empty
                // string stored by the setter comes back unchanged.
                return trainName == null ? "" : trainName;
            }

            public String getTrainNo() {
                // Same null-to-empty rule as getTrainName. By contrast, getTemplateType,
                // getContent and getUrl hand back null as stored.
                return trainNo == null ? "" : trainNo;
            }

            public long getTrainingEndTime() {
                return trainingEndTime;
            }

            public long getTrainingStartTime() {
                return trainingStartTime;
            }

            public String getUrl() {
                return url;
            }

            public void setBusTravel(int busTravel) {
                this.busTravel = busTravel;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public void setCostType(String costType) {
                this.costType = costType;
            }

            public void setForwardRecord(int forwardRecord) {
                this.forwardRecord = forwardRecord;
            }

            public void setOa(int oa) {
                this.oa = oa;
            }

            public void setParticipatingUnits(int participatingUnits) {
                this.participatingUnits = participatingUnits;
            }

            public void setTemplateType(String templateType) {
                this.templateType = templateType;
            }

            public void setTrainName(String trainName) {
                this.trainName = trainName;
            }

            public void setTrainNo(String trainNo) {
                this.trainNo = trainNo;
            }

            public void setTrainingEndTime(long trainingEndTime) {
                this.trainingEndTime = trainingEndTime;
            }

            public void setTrainingStartTime(long trainingStartTime) {
                this.trainingStartTime = trainingStartTime;
            }

            public void setUrl(String url) {
                this.url = url;
            }
        }
    }
}
