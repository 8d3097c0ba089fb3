/*
 * Carries a code string and a DataBean holding two result lists, one of AutoFeeResultDtosBean
 * items and one of AutoTotalFeeResultDtosBean totals. Alongside them sit a result flag, a food
 * flag, a follow-car count and a reimUserId. Every accessor reads or writes one field with no
 * computation, so the lists are null until set and the primitives start at false or 0. Each
 * AutoTotalFeeResultDtosBean gathers, for one reimUserId and scheduleRelationId, a start and end
 * time as longs and a set of fee totals as doubles.
 */
package com.daltaza.fkb.saas.android.bean;

import app.quanotec.net.basemoudel.remote.bean.BaseBean;

import java.util.List;

public class SubsidyComputeAllBean extends BaseBean {

    private String code;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Starts false, and nothing here ties this flag to whether autoFeeResultDtos is null or
         * empty.
         */
        private boolean autoFeeResultFlag;
        private List<AutoFeeResultDtosBean> autoFeeResultDtos;

        public boolean isAutoFeeResultFlag() {
            return autoFeeResultFlag;
        }

        public void setAutoFeeResultFlag(boolean autoFeeResultFlag) {
            this.autoFeeResultFlag = autoFeeResultFlag;
        }

        /**
         * A plain flag like autoFeeResultFlag, defaulting to false.
         */
        private boolean foodFlagAll;

        /**
         * Held as an int, so an unset value reads as 0 and cannot be told apart from a real zero.
         */
        private int followCarAllInt;

        public boolean isFoodFlagAll() {
            return foodFlagAll;
        }

        public void setFoodFlagAll(boolean foodFlagAll) {
            this.foodFlagAll = foodFlagAll;
        }

        public int getFollowCarAllInt() {
            return followCarAllInt;
        }

        public void setFollowCarAllInt(int followCarAllInt) {
            this.followCarAllInt = followCarAllInt;
        }

        /**
         * Stored as a String here, while SubsidyRelationBean keeps reimUserId as a long, so
         * matching the two needs a conversion.
         */
        private String reimUserId;

        /**
         * Null until set, so check it before iterating.
         */
        private List<AutoTotalFeeResultDtosBean> autoTotalFeeResultDtos;

        public String getReimUserId() {
            return reimUserId;
        }

        public void setReimUserId(String reimUserId) {
            this.reimUserId = reimUserId;
        }

        public List<AutoFeeResultDtosBean> getAutoFeeResultDtos() {
            return autoFeeResultDtos;
        }

        public void setAutoFeeResultDtos(List<AutoFeeResultDtosBean> autoFeeResultDtos) {
            this.autoFeeResultDtos = autoFeeResultDtos;
        }

        public List<AutoTotalFeeResultDtosBean> getAutoTotalFeeResultDtos() {
            return autoTotalFeeResultDtos;
        }

        public void setAutoTotalFeeResultDtos(List<AutoTotalFeeResultDtosBean> autoTotalFeeResultDtos) {
            this.autoTotalFeeResultDtos = autoTotalFeeResultDtos;
        }

        /**
         * One totals row in which no field is derived from another, so totalFee is whatever was
         * set, not a sum of the other fees held here.
         */
        public static class AutoTotalFeeResultDtosBean {
            /**
             * Both times are long values and read 0 when unset.
             */
            private long calendarRealEndTime;
            private long calendarRealStartTime;
            /**
             * Fee totals are held as double and read 0.0 until set.
             */
            private double cityTrafficFeeTotal;
            private double economizeTotalFee;
            /**
             * A count held as an int, unlike the double fee fields around it.
             */
            private int followCarTotal;
            private double foodTotalFee;
            private double otherPublicFeeTotal;
            private double publicTotalFee;
            /**
             * Uses the same String form as DataBean.reimUserId, so the two can be compared with
             * equals.
             */
            private String reimUserId;
            private String scheduleRelationId;
            private double totalFee;

            public long getCalendarRealEndTime() {
                return calendarRealEndTime;
            }

            public void setCalendarRealEndTime(long calendarRealEndTime) {
                this.calendarRealEndTime = calendarRealEndTime;
            }

            public long getCalendarRealStartTime() {
                return calendarRealStartTime;
            }

            public void setCalendarRealStartTime(long calendarRealStartTime) {
                this.calendarRealStartTime = calendarRealStartTime;
            }

            public double getCityTrafficFeeTotal() {
                return cityTrafficFeeTotal;
            }

            public void setCityTrafficFeeTotal(double cityTrafficFeeTotal) {
                this.cityTrafficFeeTotal = cityTrafficFeeTotal;
            }

            public double getEconomizeTotalFee() {
                return economizeTotalFee;
            }

            public void setEconomizeTotalFee(double economizeTotalFee) {
                this.economizeTotalFee = economizeTotalFee;
            }

            public int getFollowCarTotal() {
                return followCarTotal;
            }

            public void setFollowCarTotal(int followCarTotal) {
                this.followCarTotal = followCarTotal;
            }

            public double getFoodTotalFee() {
                return foodTotalFee;
            }

            public void setFoodTotalFee(double foodTotalFee) {
                this.foodTotalFee = foodTotalFee;
            }

            public double getOtherPublicFeeTotal() {
                return otherPublicFeeTotal;
            }

            public void setOtherPublicFeeTotal(double otherPublicFeeTotal) {
                this.otherPublicFeeTotal = otherPublicFeeTotal;
            }

            public double getPublicTotalFee() {
                return publicTotalFee;
            }

            public void setPublicTotalFee(double publicTotalFee) {
                this.publicTotalFee = publicTotalFee;
            }

            public String getReimUserId() {
                return reimUserId;
            }

            public void setReimUserId(String reimUserId) {
                this.reimUserId = reimUserId;
            }

            public String getScheduleRelationId() {
                return scheduleRelationId;
            }

            public void setScheduleRelationId(String scheduleRelationId) {
                this.scheduleRelationId = scheduleRelationId;
            }

            public double getTotalFee() {
                return totalFee;
            }

            public void setTotalFee(double totalFee) {
                this.totalFee = totalFee;
            }
        }
    }
}
