/*
 * Represents one travel-standard entry, with departure and arrival stations and cities, the travel
 * date as a timestamp, seat, passenger and excess fields as strings, and selection and display
 * flags. equals and hashCode look only at trainDate, personnelNums and no. So two entries with the
 * same date, passengers and number but different stations or seats compare equal, and a HashSet or
 * HashMap treats them as one key.
 */
package com.jalbevia.trip.train.bean;

import java.io.Serializable;
import java.util.Objects;

public class TrainStandardBean implements Serializable {
    private Station deptStationList;
    private Station arriveStationList;
    /**
     * 时间戳
     */
    private long trainDate;
    /**
     * seatCodes, personnelNums, personnelNames, excessiveNum and seatNames are strings taken as
     * given; this class neither splits nor counts them.
     */
    private String seatCodes;
    private String personnelNums;
    private String personnelNames;
    private String excessiveNum;
    private String seatNames;
    /**
     * 是否选择
     */
    private boolean isSelected = false;
    /**
     * Both flags start false; they have no part in equality, so selecting an entry does not change
     * its hash.
     */
    private boolean isExceedStandard = false;

    /**
     * 展示时候序号，用于第一次选择标识展示
     */
    private int no = 0;
    private String deptCityName;
    private String arriveCityName;

    public String getDeptCityName() {
        return deptCityName;
    }

    public void setDeptCityName(String deptCityName) {
        this.deptCityName = deptCityName;
    }

    public String getArriveCityName() {
        return arriveCityName;
    }

    public void setArriveCityName(String arriveCityName) {
        this.arriveCityName = arriveCityName;
    }

    /**
     * no starts at 0 and is part of equality and hashing, so changing it while the bean sits in a
     * hash-based collection hides it from lookups.
     */
    public int getNo() {
        return no;
    }

    public void setNo(int no) {
        this.no = no;
    }

    public Station getDeptStationList() {
        return deptStationList;
    }

    public void setDeptStationList(Station deptStationList) {
        this.deptStationList = deptStationList;
    }

    public Station getArriveStationList() {
        return arriveStationList;
    }

    public void setArriveStationList(Station arriveStationList) {
        this.arriveStationList = arriveStationList;
    }

    /**
     * trainDate starts at 0 until set; it is compared numerically in equals.
     */
    public long getTrainDate() {
        return trainDate;
    }

    public void setTrainDate(long trainDate) {
        this.trainDate = trainDate;
    }

    public String getSeatCodes() {
        return seatCodes;
    }

    public void setSeatCodes(String seatCodes) {
        this.seatCodes = seatCodes;
    }

    public String getPersonnelNums() {
        return personnelNums;
    }

    public void setPersonnelNums(String personnelNums) {
        this.personnelNums = personnelNums;
    }

    public String getPersonnelNames() {
        return personnelNames;
    }

    public void setPersonnelNames(String personnelNames) {
        this.personnelNames = personnelNames;
    }

    public String getExcessiveNum() {
        return excessiveNum;
    }

    public void setExcessiveNum(String excessiveNum) {
        this.excessiveNum = excessiveNum;
    }

    public String getSeatNames() {
        return seatNames;
    }

    public void setSeatNames(String seatNames) {
        this.seatNames = seatNames;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public boolean isExceedStandard() {
        return isExceedStandard;
    }

    public void setExceedStandard(boolean exceedStandard) {
        isExceedStandard = exceedStandard;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // instanceof also accepts subclasses, so a subclass instance with the same three fields
        // compares equal.
        if (!(o instanceof TrainStandardBean)) return false;
        TrainStandardBean that = (TrainStandardBean) o;
        // For example, two beans with trainDate 1000, no 1 and personnelNums "A" are equal even if
        // one has seatCodes "X" and the other "Y"; a null personnelNums matches only another null.
        return trainDate == that.trainDate &&
                no == that.no &&
                Objects.equals(personnelNums, that.personnelNums);
    }

    @Override
    public int hashCode() {

        // Hashes the same three fields that equals compares, which keeps equal beans on equal hash
        // codes.
        return Objects.hash(trainDate, personnelNums, no);
    }
}
