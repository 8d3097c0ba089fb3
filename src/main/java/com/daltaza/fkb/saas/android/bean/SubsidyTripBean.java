/*
 * Wraps a code string and a DataBean with a calendar message, start and end times, fee totals, a
 * TripType, a list of TripCitiesBean cities and a list of AutoFeeResultDtosBean results. It also
 * holds ids and flags matching those in SubsidyComputeAllBean. Most accessors only read or write a
 * field, but getTripCities creates and stores an empty list on first read, so that list is never
 * null to callers. TripCitiesBean returns its cityName from toString, so a city's text form is
 * just its name.
 */
package com.daltaza.fkb.saas.android.bean;

import app.quanotec.net.basemoudel.remote.bean.BaseBean;

import java.util.ArrayList;
import java.util.List;

public class SubsidyTripBean extends BaseBean {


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

        private String calendarMessage;
        /**
         * Held as a long and 0 when unset, the same form AutoTotalFeeResultDtosBean uses.
         */
        private long calendarRealEndTime;
        private long calendarRealStartTime;
        private double cityTrafficFeeTotal;
        private double economizeTotalFee;
        /**
         * An int here, while foodFlagAll below is a boolean, and neither field is derived from the
         * other.
         */
        private int foodFlagTotal;
        private double foodTotalFee;
        private double publicTotalFee;
        private double totalFee;

        /**
         * Null until set, so a chain such as getTripType().getTripTypeCode() needs a null check
         * first.
         */
        private TripType tripType;

        public String getCalendarMessage() {
            return calendarMessage;
        }

        public void setCalendarMessage(String calendarMessage) {
            this.calendarMessage = calendarMessage;
        }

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

        public int getFoodFlagTotal() {
            return foodFlagTotal;
        }

        public void setFoodFlagTotal(int foodFlagTotal) {
            this.foodFlagTotal = foodFlagTotal;
        }

        public double getFoodTotalFee() {
            return foodTotalFee;
        }

        public void setFoodTotalFee(double foodTotalFee) {
            this.foodTotalFee = foodTotalFee;
        }

        public double getPublicTotalFee() {
            return publicTotalFee;
        }

        public void setPublicTotalFee(double publicTotalFee) {
            this.publicTotalFee = publicTotalFee;
        }

        public double getTotalFee() {
            return totalFee;
        }

        public void setTotalFee(double totalFee) {
            this.totalFee = totalFee;
        }

        public TripType getTripType() {
            return tripType;
        }

        public void setTripType(TripType tripType) {
            this.tripType = tripType;
        }

        /**
         * Pairs tripTypeCode with tripTypeStr, and both stay null until set.
         */
        public static class TripType {
            private String tripTypeCode;
            private String tripTypeStr;

            public String getTripTypeCode() {
                return tripTypeCode;
            }

            public void setTripTypeCode(String tripTypeCode) {
                this.tripTypeCode = tripTypeCode;
            }

            public String getTripTypeStr() {
                return tripTypeStr;
            }

            public void setTripTypeStr(String tripTypeStr) {
                this.tripTypeStr = tripTypeStr;
            }
        }

        private boolean autoFeeResultFlag;

        private List<AutoFeeResultDtosBean> autoFeeResultDtos;

        public boolean isAutoFeeResultFlag() {
            return autoFeeResultFlag;
        }

        public void setAutoFeeResultFlag(boolean autoFeeResultFlag) {
            this.autoFeeResultFlag = autoFeeResultFlag;
        }

        /**
         * Returns the same field as isAutoFeeResultFlag, so the two getters can never disagree.
         */
        public boolean getAutoFeeResultFlag() {
            return autoFeeResultFlag;
        }

        /**
         * Stores a new empty ArrayList when the field is null, so additions to the returned list
         * stay in this bean. For example, a fresh DataBean returns an empty list, and after
         * add(city) a second call returns that same list with one element.
         */
        public List<TripCitiesBean> getTripCities() {
            if (tripCities == null) {
                tripCities = new ArrayList<>();
            }
            return tripCities;
        }

        /**
         * Null is accepted, and the next getTripCities call replaces it with a new empty list.
         */
        public void setTripCities(List<TripCitiesBean> tripCities) {
            this.tripCities = tripCities;
        }

        public List<AutoFeeResultDtosBean> getAutoFeeResultDtos() {
            return autoFeeResultDtos;
        }

        public void setAutoFeeResultDtos(List<AutoFeeResultDtosBean> autoFeeResultDtos) {
            this.autoFeeResultDtos = autoFeeResultDtos;
        }

        /**
         * The same ids and flags as SubsidyComputeAllBean.DataBean, with reimUserId also held as a
         * String.
         */
        private String reimUserId;
        private String scheduleRelationId;
        private boolean foodFlagAll;
        private int followCarAllInt;

        private List<TripCitiesBean> tripCities;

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

        public int getFollowCarTotal() {
            return followCarTotal;
        }

        public void setFollowCarTotal(int followCarTotal) {
            this.followCarTotal = followCarTotal;
        }

        public double getOtherPublicFeeTotal() {
            return otherPublicFeeTotal;
        }

        public void setOtherPublicFeeTotal(double otherPublicFeeTotal) {
            this.otherPublicFeeTotal = otherPublicFeeTotal;
        }

        /**
         * Backing fields for getFollowCarTotal and getOtherPublicFeeTotal above, and both start at
         * 0.
         */
        private int followCarTotal;
        private double otherPublicFeeTotal;

        /**
         * Plain holder for one city's code, name and type.
         */
        public static class TripCitiesBean {
            private String cityCode;
            private String cityName;
            /**
             * Set to 1 for every new instance until setCityType changes it, while code and name
             * start null.
             */
            private int cityType = 1;

            public int getCityType() {
                return cityType;
            }

            public void setCityType(int cityType) {
                this.cityType = cityType;
            }

            public String getCityCode() {
                return cityCode;
            }

            public void setCityCode(String cityCode) {
                this.cityCode = cityCode;
            }

            public String getCityName() {
                return cityName;
            }

            public void setCityName(String cityName) {
                this.cityName = cityName;
            }

            /**
             * Returns cityName alone, so string concatenation shows just the name, and a null
             * cityName makes this return null.
             */
            @Override
            public String toString() {
                return cityName;
            }
        }


    }
}
