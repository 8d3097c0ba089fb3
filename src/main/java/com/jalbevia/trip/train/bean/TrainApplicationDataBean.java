/*
 * Carries the serializable payload for a train application: control statuses and their time
 * window, the train date, business code and message, presale days, departure and arrival stations,
 * and lists of invoice headers, passengers, standards and stations. Nearly every accessor passes
 * its field through unchanged. Only getPresalesDate converts, turning the stored string into an
 * int with a fallback.
 */
package com.jalbevia.trip.train.bean;

import java.io.Serializable;
import java.util.List;

public class TrainApplicationDataBean implements Serializable {

    private int dateControlStatus; // 分销时间控制状态 0.在控制时间内 1.早于分销时间 2.晚于分销时间
    private int stationControlStatus; // 分销车站控制状态 0.不再控制车站内 1.仅可在北京市内车站下单
    private int chooseInvoiceHeaderFlag; // 是否需要选择发票抬头 0.不需要选择 1.需要选择
    /**
     * Both control bounds are primitive longs, so an absent value reads 0 rather than null.
     */
    private long controlStartDate; // 分销控制开始时间
    private long controlEndDate; // 分销控制结束时间
    private long trainDate; // 车次列表出发时间
    /**
     * bizCode is a String here, unlike the int bizCode of the SurplusTicketBean and
     * TrainDetailBean payloads.
     */
    private String bizCode;
    private String message;
    private String presalesDate; // 车次可预售的天数
    /**
     * Both stations use SimpleStationBean, whose city-code override returns the station code and
     * whose other name overrides return null.
     */
    private SimpleStationBean departStation; // 车次列表的出发车站
    private SimpleStationBean arriveStation; // 车次列表的目的站
    private List<InvoiceBean> invoiceHeaderList; // 发票抬头列表
    /**
     * Starts null like the other lists here. None of the list getters supplies an empty default,
     * so readers must check for null.
     */
    private List<TrainPassengerBean> personnelList = null;
    private List<TrainStandardBean> standardList;
    private List<StationBean> stationList;

    public int getDateControlStatus() {
        return dateControlStatus;
    }

    public void setDateControlStatus(int dateControlStatus) {
        this.dateControlStatus = dateControlStatus;
    }

    public int getStationControlStatus() {
        return stationControlStatus;
    }

    public void setStationControlStatus(int stationControlStatus) {
        this.stationControlStatus = stationControlStatus;
    }

    public int getChooseInvoiceHeaderFlag() {
        return chooseInvoiceHeaderFlag;
    }

    public void setChooseInvoiceHeaderFlag(int chooseInvoiceHeaderFlag) {
        this.chooseInvoiceHeaderFlag = chooseInvoiceHeaderFlag;
    }

    public long getTrainDate() {
        return trainDate;
    }

    public void setTrainDate(long trainDate) {
        this.trainDate = trainDate;
    }

    public String getBizCode() {
        return bizCode;
    }

    public void setBizCode(String bizCode) {
        this.bizCode = bizCode;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public SimpleStationBean getDepartStation() {
        return departStation;
    }

    public void setDepartStation(SimpleStationBean departStation) {
        this.departStation = departStation;
    }

    public SimpleStationBean getArriveStation() {
        return arriveStation;
    }

    public void setArriveStation(SimpleStationBean arriveStation) {
        this.arriveStation = arriveStation;
    }

    public List<InvoiceBean> getInvoiceHeaderList() {
        return invoiceHeaderList;
    }

    public void setInvoiceHeaderList(List<InvoiceBean> invoiceHeaderList) {
        this.invoiceHeaderList = invoiceHeaderList;
    }

    /**
     * Parses the stored string with Integer.parseInt and returns 30 whenever parsing fails. For
     * example, "15" gives 15, while null, "abc" or "3000000000" (which overflows int) all give 30.
     * Leading or trailing spaces also fail, since parseInt does not trim.
     */
    public int getPresalesDate() {
        try {
            return Integer.parseInt(presalesDate);
        } catch (Exception e) {
            return 30;
        }
    }

    /**
     * Takes a String while getPresalesDate returns an int, so the setter and getter types differ;
     * the raw text is kept and parsed again on every read.
     */
    public void setPresalesDate(String presalesDate) {
        this.presalesDate = presalesDate;
    }

    public long getControlStartDate() {
        return controlStartDate;
    }

    public void setControlStartDate(long controlStartDate) {
        this.controlStartDate = controlStartDate;
    }

    public long getControlEndDate() {
        return controlEndDate;
    }

    public void setControlEndDate(long controlEndDate) {
        this.controlEndDate = controlEndDate;
    }

    public List<TrainPassengerBean> getPersonnelList() {
        return personnelList;
    }

    public void setPersonnelList(List<TrainPassengerBean> personnelList) {
        this.personnelList = personnelList;
    }

    public List<TrainStandardBean> getStandardList() {
        return standardList;
    }

    public void setStandardList(List<TrainStandardBean> standardList) {
        this.standardList = standardList;
    }

    public List<StationBean> getStationList() {
        return stationList;
    }

    public void setStationList(List<StationBean> stationList) {
        this.stationList = stationList;
    }
}
