/*
 * Carries a clock-in summary result as nested plain holders: the BaseBean subclass keeps one
 * DataBean, which keeps a status code, two message texts and a BodyBean with a day count, a type
 * code and a fee list. Nothing here computes anything, and callers reach the body through
 * getData().getBody(). Either level stays null until its setter runs, and canSubmitCount is the
 * only field given a starting value.
 */
package com.daltaza.fkb.saas.android.bean;

import app.quanotec.net.basemoudel.remote.bean.BaseBean;

import com.evtevia.jalbevia.calendar.bean.ClockInFeeInfoListBean;

import java.util.List;

/**
 * 打卡汇总bean
 */
public class ClockInSummaryBean extends BaseBean{
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private int bizCode;
        private BodyBean body;
        private String message;
        private String messageTitle;

        public int getBizCode() {
            return bizCode;
        }

        public BodyBean getBody() {
            return body;
        }

        public String getMessage() {
            return message;
        }

        public String getMessageTitle() {
            return messageTitle;
        }

        public void setBizCode(int bizCode) {
            this.bizCode = bizCode;
        }

        public void setBody(BodyBean body) {
            this.body = body;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public void setMessageTitle(String messageTitle) {
            this.messageTitle = messageTitle;
        }

        public static class BodyBean {

            private int clockInDaysCount;
            private int linePatrolAutoReimbursType;
            private List<ClockInFeeInfoListBean> clockInFeeInfoList;
            /**
             * Boxed so that the Integer overload can store it as given. It starts at 31, which
             * getCanSubmitCount returns until either setter runs.
             */
            private Integer canSubmitCount = 31;

            /**
             * There are two overloads, one for a boxed count and one for a primitive count. A call
             * with an int argument binds to the int version and a call with an Integer binds to
             * this one; both write the same field.
             */
            public void setCanSubmitCount(Integer canSubmitCount) {
                this.canSubmitCount = canSubmitCount;
            }
            public void setCanSubmitCount(int canSubmitCount) {
                this.canSubmitCount = canSubmitCount;
            }

            /**
             * Unboxes the stored Integer into the int result.
             */
            public int getCanSubmitCount() {
                return canSubmitCount;
            }


            public int getClockInDaysCount() {
                return clockInDaysCount;
            }

            public List<ClockInFeeInfoListBean> getClockInFeeInfoList() {
                return clockInFeeInfoList;
            }

            public int getLinePatrolAutoReimbursType() {
                return linePatrolAutoReimbursType;
            }

            public void setClockInDaysCount(int clockInDaysCount) {
                this.clockInDaysCount = clockInDaysCount;
            }

            public void setClockInFeeInfoList(List<ClockInFeeInfoListBean> clockInFeeInfoList) {
                this.clockInFeeInfoList = clockInFeeInfoList;
            }
        }
    }
}
