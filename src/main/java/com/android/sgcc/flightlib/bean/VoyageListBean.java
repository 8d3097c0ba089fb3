/*
 * Holds one voyage's display data: depart and arrive times as long values, airport codes and
 * names, cities, duration, stop and transfer text, cabin and rate strings, logo URLs, meal, shared
 * and stop flags, and an optional list of PublicFlightSegmentBean segments. It is a plain mutable
 * bean in which every field has a getter and a setter. Nothing is validated or derived, and
 * toString is its only logic. Because times are longs while flightDate and week are strings, the
 * two can disagree when set independently.
 */
package com.android.sgcc.flightlib.bean;

import java.util.List;

public class VoyageListBean {

    /**
     * A long whose unit and epoch are fixed by whatever fills the bean; this class never converts
     * or formats it.
     */
    private long departTime;
    /**
     * Airport codes and names are stored separately, and nothing ties a code to its name.
     */
    private String departAirportCode;
    private String departAirportName;
    private String departCityName;
    private String arriveCityName;
    /**
     * Same representation as departTime; no check keeps it later than departTime.
     */
    private long arriveTime;
    private String arriveAirportName;
    private String arriveAirportCode;
    /**
     * Duration as display text, not derived from departTime and arriveTime.
     */
    private String flightDuration;
    private String stopCityName;
    private String subclass;
    private String flightDate;
    private String logoUrl;
    /**
     * Airline short name and code combined in one string that this bean never splits.
     */
    private String airlineShortNameAndCode;
    private String craftInfo;
    /**
     * Counterpart text for the sharing carrier; it sits beside sharedFlight, but neither is
     * checked against the other.
     */
    private String shareShortNameAndCode;
    private String cabinTypeStr;
    /**
     * Rate values are strings, so any percent sign or formatting is whatever the source supplied.
     */
    private String rateStr;
    private String week;
    private boolean hasMeal;
    /**
     * An int distinct from segmentList; nothing keeps it equal to the list's size.
     */
    private int segment;
    private String punctualityRate;
    /**
     * sharedFlight and stopFlight are set independently of the related text fields, so a true
     * stopFlight with a null stopCityName is accepted.
     */
    private boolean sharedFlight;
    private boolean stopFlight;
    private String garyLogoUrl;
    /**
     * Transfer city text, independent of stopCityName.
     */
    private String transferCityInfo;

    public long getDepartTime() {
        return departTime;
    }

    public void setDepartTime(long departTime) {
        this.departTime = departTime;
    }

    public String getDepartAirportCode() {
        return departAirportCode;
    }

    public void setDepartAirportCode(String departAirportCode) {
        this.departAirportCode = departAirportCode;
    }

    public String getArriveAirportCode() {
        return arriveAirportCode;
    }

    public void setArriveAirportCode(String arriveAirportCode) {
        this.arriveAirportCode = arriveAirportCode;
    }

    public String getFlightDuration() {
        return flightDuration;
    }

    public void setFlightDuration(String flightDuration) {
        this.flightDuration = flightDuration;
    }

    public String getFlightDate() {
        return flightDate;
    }

    public void setFlightDate(String flightDate) {
        this.flightDate = flightDate;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public void setLogoUrl(String logoUrl) {
        this.logoUrl = logoUrl;
    }

    public String getAirlineShortNameAndCode() {
        return airlineShortNameAndCode;
    }

    public void setAirlineShortNameAndCode(String airlineShortNameAndCode) {
        this.airlineShortNameAndCode = airlineShortNameAndCode;
    }

    public String getCraftInfo() {
        return craftInfo;
    }

    public void setCraftInfo(String craftInfo) {
        this.craftInfo = craftInfo;
    }

    public String getShareShortNameAndCode() {
        return shareShortNameAndCode;
    }

    public void setShareShortNameAndCode(String shareShortNameAndCode) {
        this.shareShortNameAndCode = shareShortNameAndCode;
    }

    public String getRateStr() {
        return rateStr;
    }

    public void setRateStr(String rateStr) {
        this.rateStr = rateStr;
    }

    public boolean isHasMeal() {
        return hasMeal;
    }

    public void setHasMeal(boolean hasMeal) {
        this.hasMeal = hasMeal;
    }

    public int getSegment() {
        return segment;
    }

    public void setSegment(int segment) {
        this.segment = segment;
    }

    public String getPunctualityRate() {
        return punctualityRate;
    }

    public void setPunctualityRate(String punctualityRate) {
        this.punctualityRate = punctualityRate;
    }

    public boolean isSharedFlight() {
        return sharedFlight;
    }

    public void setSharedFlight(boolean sharedFlight) {
        this.sharedFlight = sharedFlight;
    }

    public boolean isStopFlight() {
        return stopFlight;
    }

    public void setStopFlight(boolean stopFlight) {
        this.stopFlight = stopFlight;
    }

    public String getDepartAirportName() {
        return departAirportName;
    }

    public void setDepartAirportName(String departAirportName) {
        this.departAirportName = departAirportName;
    }

    public String getDepartCityName() {
        return departCityName;
    }

    public void setDepartCityName(String departCityName) {
        this.departCityName = departCityName;
    }

    public String getArriveCityName() {
        return arriveCityName;
    }

    public void setArriveCityName(String arriveCityName) {
        this.arriveCityName = arriveCityName;
    }

    public long getArriveTime() {
        return arriveTime;
    }

    public void setArriveTime(long arriveTime) {
        this.arriveTime = arriveTime;
    }

    public String getArriveAirportName() {
        return arriveAirportName;
    }

    public void setArriveAirportName(String arriveAirportName) {
        this.arriveAirportName = arriveAirportName;
    }

    public String getStopCityName() {
        return stopCityName;
    }

    public void setStopCityName(String stopCityName) {
        this.stopCityName = stopCityName;
    }

    public String getSubclass() {
        return subclass;
    }

    public void setSubclass(String subclass) {
        this.subclass = subclass;
    }

    public String getGaryLogoUrl() {
        return garyLogoUrl;
    }

    public void setGaryLogoUrl(String garyLogoUrl) {
        this.garyLogoUrl = garyLogoUrl;
    }

    public String getWeek() {
        return week;
    }

    public void setWeek(String week) {
        this.week = week;
    }

    /**
     * Declared after the accessors but part of the same state; it may be null, and nothing here
     * replaces null with an empty list.
     */
    private List<PublicFlightSegmentBean> segmentList;

    public List<PublicFlightSegmentBean> getSegmentList() {
        return segmentList;
    }

    /**
     * Keeps the caller's list reference rather than a copy.
     */
    public void setSegmentList(List<PublicFlightSegmentBean> segmentList) {
        this.segmentList = segmentList;
    }

    public String getCabinTypeStr() {
        return cabinTypeStr;
    }

    public void setCabinTypeStr(String cabinTypeStr) {
        this.cabinTypeStr = cabinTypeStr;
    }


    public String getTransferCityInfo() {
        return transferCityInfo;
    }

    public void setTransferCityInfo(String transferCityInfo) {
        this.transferCityInfo = transferCityInfo;
    }

    @Override
    public String toString() {
        // Prints only some fields. Airport names, cities, arriveTime, week, cabin, punctuality,
        // the booleans and the second logo URL are left out, so two beans can print alike yet
        // differ. segmentList prints through each element's own toString.
        return "VoyageListBean{" +
                "departTime=" + departTime +
                ", departAirportCode='" + departAirportCode + '\'' +
                ", arriveAirportCode='" + arriveAirportCode + '\'' +
                ", flightDuration='" + flightDuration + '\'' +
                ", flightDate='" + flightDate + '\'' +
                ", logoUrl='" + logoUrl + '\'' +
                ", airlineShortNameAndCode='" + airlineShortNameAndCode + '\'' +
                ", craftInfo='" + craftInfo + '\'' +
                ", shareShortNameAndCode='" + shareShortNameAndCode + '\'' +
                ", rateStr='" + rateStr + '\'' +
                ", segment=" + segment +
                ", segmentList=" + segmentList +
                ", transferCityInfo=" + transferCityInfo +
                '}';
    }
}
