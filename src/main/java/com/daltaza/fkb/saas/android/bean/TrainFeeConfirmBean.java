/*
 * Holds a fee record returned under data, on top of the fields BaseBean provides: ids, training
 * name and class dates, fee amounts, stay and meal details, and a list of per-date prices. Every
 * value is copied in and out as-is and no method derives one from another, so totals and their
 * parts are only as consistent as whatever filled them. Amounts and dates are strings, while id,
 * trainCenterType and userExamineStatus are ints that read as 0 when absent.
 */
package com.daltaza.fkb.saas.android.bean;

import app.quanotec.net.basemoudel.remote.bean.BaseBean;

import java.util.List;

public class TrainFeeConfirmBean extends BaseBean {

    /**
     * data is null until set, so readers must check it before calling its getters.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * id is an int while requestOrderNum and billNum are strings, so these identifiers cannot
         * be swapped for one another without conversion.
         */
        private int id;
        private String requestOrderNum;
        private String trainName;
        /**
         * Kept exactly as given; nothing here adds fixedTrainFee, nonFixedTrainFee,
         * accommodationTotalFee or mealFee to produce or check it.
         */
        private String trainTotalFee;
        private String trainClassNum;
        /**
         * The class dates and startTime and endTime are separate strings with no ordering check,
         * so an end earlier than its start is stored without complaint.
         */
        private String trainClassStartDate;
        private String trainClassEndDate;
        private int trainCenterType;
        private String joinTrainPersonName;
        /**
         * Reads as 0 when absent, which looks the same as an explicit status of 0.
         */
        private int userExamineStatus;
        private String accommodationTotalFee;
        private String mealFee;
        private String remark;
        private String nonFixedTrainFee;
        private String fixedTrainFee;
        private String startTime;
        private String endTime;
        private String trainType;
        private String billNum;
        /**
         * checkOutMeal, delayOutEarly and checkInEarly are strings, not booleans, so their
         * accepted values depend entirely on whatever fills them.
         */
        private String checkOutMeal;
        private String delayOutEarly;
        private String checkInEarly;
        /**
         * Each entry pairs one checkInDate with one price; nothing sums these into
         * accommodationTotalFee or rejects repeated dates, and the list is null when unset.
         */
        private List<DayPriceListBean> dayPriceList;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getRequestOrderNum() {
            return requestOrderNum;
        }

        public void setRequestOrderNum(String requestOrderNum) {
            this.requestOrderNum = requestOrderNum;
        }

        public String getTrainName() {
            return trainName;
        }

        public void setTrainName(String trainName) {
            this.trainName = trainName;
        }

        public String getTrainTotalFee() {
            return trainTotalFee;
        }

        public void setTrainTotalFee(String trainTotalFee) {
            this.trainTotalFee = trainTotalFee;
        }

        public String getTrainClassNum() {
            return trainClassNum;
        }

        public void setTrainClassNum(String trainClassNum) {
            this.trainClassNum = trainClassNum;
        }

        public String getTrainClassStartDate() {
            return trainClassStartDate;
        }

        public void setTrainClassStartDate(String trainClassStartDate) {
            this.trainClassStartDate = trainClassStartDate;
        }

        public String getTrainClassEndDate() {
            return trainClassEndDate;
        }

        public void setTrainClassEndDate(String trainClassEndDate) {
            this.trainClassEndDate = trainClassEndDate;
        }

        public int getTrainCenterType() {
            return trainCenterType;
        }

        public void setTrainCenterType(int trainCenterType) {
            this.trainCenterType = trainCenterType;
        }

        public String getJoinTrainPersonName() {
            return joinTrainPersonName;
        }

        public void setJoinTrainPersonName(String joinTrainPersonName) {
            this.joinTrainPersonName = joinTrainPersonName;
        }

        public int getUserExamineStatus() {
            return userExamineStatus;
        }

        public void setUserExamineStatus(int userExamineStatus) {
            this.userExamineStatus = userExamineStatus;
        }

        public String getAccommodationTotalFee() {
            return accommodationTotalFee;
        }

        public void setAccommodationTotalFee(String accommodationTotalFee) {
            this.accommodationTotalFee = accommodationTotalFee;
        }

        public String getMealFee() {
            return mealFee;
        }

        public void setMealFee(String mealFee) {
            this.mealFee = mealFee;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getNonFixedTrainFee() {
            return nonFixedTrainFee;
        }

        public void setNonFixedTrainFee(String nonFixedTrainFee) {
            this.nonFixedTrainFee = nonFixedTrainFee;
        }

        public String getFixedTrainFee() {
            return fixedTrainFee;
        }

        public void setFixedTrainFee(String fixedTrainFee) {
            this.fixedTrainFee = fixedTrainFee;
        }

        public String getStartTime() {
            return startTime;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public String getTrainType() {
            return trainType;
        }

        public void setTrainType(String trainType) {
            this.trainType = trainType;
        }

        public String getBillNum() {
            return billNum;
        }

        public void setBillNum(String billNum) {
            this.billNum = billNum;
        }

        public String getCheckOutMeal() {
            return checkOutMeal;
        }

        public void setCheckOutMeal(String checkOutMeal) {
            this.checkOutMeal = checkOutMeal;
        }

        public String getDelayOutEarly() {
            return delayOutEarly;
        }

        public void setDelayOutEarly(String delayOutEarly) {
            this.delayOutEarly = delayOutEarly;
        }

        public String getCheckInEarly() {
            return checkInEarly;
        }

        public void setCheckInEarly(String checkInEarly) {
            this.checkInEarly = checkInEarly;
        }

        public List<DayPriceListBean> getDayPriceList() {
            return dayPriceList;
        }

        public void setDayPriceList(List<DayPriceListBean> dayPriceList) {
            this.dayPriceList = dayPriceList;
        }

        /**
         * Static and without a custom constructor, so entries can be created with new and filled
         * through the setters; price stays text like the other amounts.
         */
        public static class DayPriceListBean {

            private String checkInDate;
            private String price;

            public String getCheckInDate() {
                return checkInDate;
            }

            public void setCheckInDate(String checkInDate) {
                this.checkInDate = checkInDate;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }
        }
    }
}
