/*
 * Gathers the fields of a train booking request: the train, the seat or berth code, an application
 * code, the quiet-coach choice, the query key, the chosen seats and beds, the total price, an
 * over-standard flag and two passenger lists. It only stores values. Every field except
 * isExceedStandard starts null, and lists are stored by reference exactly as passed in.
 */
package com.jalbevia.trip.train.bean;

import java.util.List;

public class TrainRequest {
    private String trainCode;
    //seatCode / bed
    private String seatCode;
    private String applicationCode;
    private String silentCoach;
    //查询车次key
    private String queryTrainKey;
    private String chooseSeats;
    private String chooseBeds;
    //总金额
    private String totalPrice;
    //是否超标
    private boolean isExceedStandard = false;
    //下单乘机人信息
    private List<PersonnelParamBean> personnelList;
    //乘机人信息
    private List<String> personnelNumList;

    /**
     * isExceedStandard starts false, so a request on which setExceedStandard was never called
     * reports false here.
     */
    public boolean isExceedStandard() {
        return isExceedStandard;
    }

    public void setExceedStandard(boolean exceedStandard) {
        isExceedStandard = exceedStandard;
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

    public String getApplicationCode() {
        return applicationCode;
    }

    public void setApplicationCode(String applicationCode) {
        this.applicationCode = applicationCode;
    }

    public String getSilentCoach() {
        return silentCoach;
    }

    public void setSilentCoach(String silentCoach) {
        this.silentCoach = silentCoach;
    }

    public String getQueryTrainKey() {
        return queryTrainKey;
    }

    public void setQueryTrainKey(String queryTrainKey) {
        this.queryTrainKey = queryTrainKey;
    }

    public String getTotalPrice() {
        return totalPrice;
    }

    /**
     * The total price stays a string and is not checked against seats or passengers here.
     */
    public void setTotalPrice(String totalPrice) {
        this.totalPrice = totalPrice;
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

    /**
     * Returns the stored list itself, so changes made to it after setPersonnelList show up in the
     * request.
     */
    public List<PersonnelParamBean> getPersonnelList() {
        return personnelList;
    }

    public void setPersonnelList(List<PersonnelParamBean> personnelList) {
        this.personnelList = personnelList;
    }

    /**
     * personnelNumList holds plain number strings next to the full entries in personnelList;
     * nothing in this class keeps the two lists consistent in length or content.
     */
    public List<String> getPersonnelNumList() {
        return personnelNumList;
    }

    public void setPersonnelNumList(List<String> personnelNumList) {
        this.personnelNumList = personnelNumList;
    }
}
