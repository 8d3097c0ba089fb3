/*
 * Holds a clock-in response two levels deep. data holds a bizCode and a body, and the body holds
 * two day counts, a per-day CalendarClockInBean list and one DayClockInDetailBean. The same
 * DayClockInDetailBean type is the body of ClockInDayWrapperBean, so a detail object can come from
 * either wrapper. The toString methods chain from DataBean into BodyBean and on into the list and
 * detail objects.
 */
package com.daltaza.fkb.saas.android.bean;

import app.quanotec.net.basemoudel.remote.bean.BaseBean;

import com.evtevia.jalbevia.calendar.bean.CalendarClockInBean;

import java.util.List;

public class ClockInBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        @Override
        public String toString() {
            // Prints bizCode and then the body through BodyBean.toString; a null body prints as
            // body=null.
            return "DataBean{" +
                    "bizCode=" + bizCode +
                    ", body=" + body +
                    '}';
        }

        private int bizCode;
        private BodyBean body;

        public int getBizCode() {
            return bizCode;
        }

        public void setBizCode(int bizCode) {
            this.bizCode = bizCode;
        }

        public BodyBean getBody() {
            return body;
        }

        public void setBody(BodyBean body) {
            this.body = body;
        }

        public static class BodyBean {

            @Override
            public String toString() {
                // Prints the list before the detail, the reverse of field order, and leaves out
                // accountant.
                return "BodyBean{" +
                        "clockInDaysCount=" + clockInDaysCount +
                        ", postClockInDaysCount=" + postClockInDaysCount +
                        ", dayClockInList=" + dayClockInList +
                        ", dayClockInDetail=" + dayClockInDetail +
                        '}';
            }

            /**
             * Final, initialised to false and without a setter, so every instance reads false.
             */
            public final boolean accountant = false;
            /**
             * The two counts and the list size are stored separately and none is derived from
             * another, so a count of 5 can sit beside a list of any length.
             */
            private int clockInDaysCount;
            private int postClockInDaysCount;
            private DayClockInDetailBean dayClockInDetail;
            private List<CalendarClockInBean> dayClockInList;

            public int getClockInDaysCount() {
                return clockInDaysCount;
            }

            public void setClockInDaysCount(int clockInDaysCount) {
                this.clockInDaysCount = clockInDaysCount;
            }

            public int getPostClockInDaysCount() {
                return postClockInDaysCount;
            }

            public void setPostClockInDaysCount(int postClockInDaysCount) {
                this.postClockInDaysCount = postClockInDaysCount;
            }

            public DayClockInDetailBean getDayClockInDetail() {
                return dayClockInDetail;
            }

            public void setDayClockInDetail(DayClockInDetailBean dayClockInDetail) {
                this.dayClockInDetail = dayClockInDetail;
            }

            public List<CalendarClockInBean> getDayClockInList() {
                return dayClockInList;
            }

            public void setDayClockInList(List<CalendarClockInBean> dayClockInList) {
                this.dayClockInList = dayClockInList;
            }

        }

    }
}
