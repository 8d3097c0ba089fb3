/*
 * Wraps a single DayClockInDetailBean as body, beside a bizCode and message text, on top of
 * BaseBean. DataBean has the same shape as ClockInBean.DataBean plus message and messageTitle, but
 * its body is the detail itself rather than a BodyBean.
 */
package com.daltaza.fkb.saas.android.bean;

import app.quanotec.net.basemoudel.remote.bean.BaseBean;

public class ClockInDayWrapperBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private int bizCode;
        private String message;
        private String messageTitle;
        private DayClockInDetailBean body;

        public int getBizCode() {
            return bizCode;
        }

        public void setBizCode(int bizCode) {
            this.bizCode = bizCode;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public String getMessageTitle() {
            return messageTitle;
        }

        public void setMessageTitle(String messageTitle) {
            this.messageTitle = messageTitle;
        }

        public DayClockInDetailBean getBody() {
            return body;
        }

        public void setBody(DayClockInDetailBean body) {
            this.body = body;
        }

        @Override
        public String toString() {
            // Strings are wrapped in single quotes, so a null message prints as message='null'.
            // For example, bizCode 0 with nothing else set gives DataBean{bizCode=0,
            // message='null', messageTitle='null', body=null}.
            return "DataBean{" +
                    "bizCode=" + bizCode +
                    ", message='" + message + '\'' +
                    ", messageTitle='" + messageTitle + '\'' +
                    ", body=" + body +
                    '}';
        }

    }
}
