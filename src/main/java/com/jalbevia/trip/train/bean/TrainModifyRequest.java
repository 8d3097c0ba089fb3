/*
 * Collects the parameters of a train ticket change request: the query key, order and application
 * numbers, train and seat codes, passenger numbers and parameter beans, seat and bed choices, and
 * price figures. Each field is read and written through a plain getter and setter with no checks,
 * and every list field starts null.
 */
package com.jalbevia.trip.train.bean;

import java.util.List;

public class TrainModifyRequest {
    private String queryTrainKey;
    private String orderNum;
    private String applicationCode;
    private String trainCode;
    private String seatCode;
    /**
     * Two passenger lists travel together: plain number strings here and PersonnelParamBean
     * entries in personnelList. Nothing in this class keeps them in step.
     */
    private List<String> personnelNumList;
    /**
     * A primitive boolean defaulting to false. Its getter is isExceedStandard and its setter
     * setExceedStandard, so under JavaBeans naming the property is exceedStandard, not the field
     * name.
     */
    private boolean isExceedStandard;
    private String silentCoach;
    private String chooseSeats;
    private String chooseBeds;
    /**
     * The rate and the three money amounts are strings, so no rounding or parsing happens in this
     * class and the caller chooses their format.
     */
    private String rate;
    private String totalPrice;
    private String expectedRefund;
    private String expectedPay;
    private List<PersonnelParamBean> personnelList;

    public String getQueryTrainKey() {
        return queryTrainKey;
    }

    public void setQueryTrainKey(String queryTrainKey) {
        this.queryTrainKey = queryTrainKey;
    }

    public String getOrderNum() {
        return orderNum;
    }

    public void setOrderNum(String orderNum) {
        this.orderNum = orderNum;
    }

    public String getApplicationCode() {
        return applicationCode;
    }

    public void setApplicationCode(String applicationCode) {
        this.applicationCode = applicationCode;
    }

    public String getTrainCode() {
        return trainCode;
    }

    public void setTrainCode(String trainCode) {
        this.trainCode = trainCode;
    }

    public String getSeatCode() {
        return seatCode;
    }

    public void setSeatCode(String seatCode) {
        this.seatCode = seatCode;
    }

    public List<String> getPersonnelNumList() {
        return personnelNumList;
    }

    public void setPersonnelNumList(List<String> personnelNumList) {
        this.personnelNumList = personnelNumList;
    }

    public boolean isExceedStandard() {
        return isExceedStandard;
    }

    /**
     * Assigns the field without this, which works because the parameter is named exceedStandard.
     */
    public void setExceedStandard(boolean exceedStandard) {
        isExceedStandard = exceedStandard;
    }

    public String getSilentCoach() {
        return silentCoach;
    }

    public void setSilentCoach(String silentCoach) {
        this.silentCoach = silentCoach;
    }

    public String getChooseSeats() {
        return chooseSeats;
    }

    public void setChooseSeats(String chooseSeats) {
        this.chooseSeats = chooseSeats;
    }

    public String getChooseBeds() {
        return chooseBeds;
    }

    public void setChooseBeds(String chooseBeds) {
        this.chooseBeds = chooseBeds;
    }

    public String getRate() {
        return rate;
    }

    public void setRate(String rate) {
        this.rate = rate;
    }

    public String getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(String totalPrice) {
        this.totalPrice = totalPrice;
    }

    public String getExpectedRefund() {
        return expectedRefund;
    }

    public void setExpectedRefund(String expectedRefund) {
        this.expectedRefund = expectedRefund;
    }

    public String getExpectedPay() {
        return expectedPay;
    }

    public void setExpectedPay(String expectedPay) {
        this.expectedPay = expectedPay;
    }

    public List<PersonnelParamBean> getPersonnelList() {
        return personnelList;
    }

    public void setPersonnelList(List<PersonnelParamBean> personnelList) {
        this.personnelList = personnelList;
    }
}
