/*
 * Holds display and lookup data for one flight as plain fields, with a nested StopFlightInfoBean
 * and a numeric departure timestamp. Three getters, for cabinType, cabinTypeStr and rateStr, turn
 * null or empty values into an empty string, so callers can use them without a null check. Every
 * other getter returns the stored value, which may be null. No toString is defined, so printing an
 * instance gives Object's default class-and-hash text. There is no validation or cross-field
 * logic.
 */
package com.evtevia.tmc.flight.bean;

import android.text.TextUtils;

public class FlightInfoBean {

    //飞机型号
    private String craftDesc;
    private String shareType;
    //航班级别
    private String cabinTypeStr;
    private String grayLogoUrl;
    private String flightDate;
    private String airlineFlightCode;
    //是否被共享
    private String shareDesc;
    //是否经停
    private String stopFlightType;
    private String departTime;
    private String departAirportDesc;
    //到达时间
    private String arriveTime;
    private String arriveAirportDesc;
    private String alternateDayType;
    //是否隔天到达
    private String alternateDay;
    private String hasMealDesc;
    private String logoUrl;
    //这个是航班的唯一标识
    private String queryFlightKey;
    private String flightCode;
    private String rateStr;
    private String cabinType;
    /**
     * Null until setStopFlightInfo is called; no default instance is created, so readers must
     * check for null.
     */
    private StopFlightInfoBean stopFlightInfo;
    /**
     * The unit and epoch are not fixed by this class. As a primitive it reads 0 when never set,
     * which cannot be told apart from a real zero.
     */
    private long departTimeStamp;

    public String getCabinType() {
        // TextUtils.isEmpty is true for both null and a zero-length string, so a null cabinType
        // and "" both return "". A single space is not empty and passes through unchanged.
        if(TextUtils.isEmpty(cabinType)){
            return "";
        }
        return cabinType;
    }

    public String getCabinTypeStr() {
        // Same fallback as getCabinType: null or "" yields "", and anything else is returned
        // untouched.
        if(TextUtils.isEmpty(cabinTypeStr)){
            return "";
        }
        return cabinTypeStr;
    }

    public String getRateStr() {
        // Same fallback again; any non-empty value is returned as is, with no trimming or parsing.
        if(TextUtils.isEmpty(rateStr)){
            return "";
        }
        return rateStr;
    }

    /**
     * From here on the getters return raw fields, so unlike the three above they can yield null.
     */
    public String getAirlineFlightCode() {
        return airlineFlightCode;
    }

    public String getAlternateDay() {
        return alternateDay;
    }

    public String getAlternateDayType() {
        return alternateDayType;
    }

    public String getArriveAirportDesc() {
        return arriveAirportDesc;
    }

    public String getArriveTime() {
        return arriveTime;
    }

    public String getCraftDesc() {
        return craftDesc;
    }

    public String getDepartAirportDesc() {
        return departAirportDesc;
    }

    public String getDepartTime() {
        return departTime;
    }

    public long getDepartTimeStamp() {
        return departTimeStamp;
    }

    public String getFlightCode() {
        return flightCode;
    }

    public String getFlightDate() {
        return flightDate;
    }

    public String getGrayLogoUrl() {
        return grayLogoUrl;
    }

    public String getHasMealDesc() {
        return hasMealDesc;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public String getQueryFlightKey() {
        return queryFlightKey;
    }


    public String getShareDesc() {
        return shareDesc;
    }

    public String getShareType() {
        return shareType;
    }

    public StopFlightInfoBean getStopFlightInfo() {
        return stopFlightInfo;
    }

    public String getStopFlightType() {
        return stopFlightType;
    }

    public void setAirlineFlightCode(String airlineFlightCode) {
        this.airlineFlightCode = airlineFlightCode;
    }

    public void setAlternateDay(String alternateDay) {
        this.alternateDay = alternateDay;
    }

    public void setAlternateDayType(String alternateDayType) {
        this.alternateDayType = alternateDayType;
    }

    public void setArriveAirportDesc(String arriveAirportDesc) {
        this.arriveAirportDesc = arriveAirportDesc;
    }

    public void setArriveTime(String arriveTime) {
        this.arriveTime = arriveTime;
    }

    /**
     * Setters store values verbatim. The empty-string substitution happens only when reading
     * through the three guarded getters, so the field itself can still hold null.
     */
    public void setCabinType(String cabinType) {
        this.cabinType = cabinType;
    }

    public void setCabinTypeStr(String cabinTypeStr) {
        this.cabinTypeStr = cabinTypeStr;
    }

    public void setCraftDesc(String craftDesc) {
        this.craftDesc = craftDesc;
    }

    public void setDepartAirportDesc(String departAirportDesc) {
        this.departAirportDesc = departAirportDesc;
    }

    public void setDepartTime(String departTime) {
        this.departTime = departTime;
    }

    public void setDepartTimeStamp(long departTimeStamp) {
        this.departTimeStamp = departTimeStamp;
    }

    public void setFlightCode(String flightCode) {
        this.flightCode = flightCode;
    }

    public void setFlightDate(String flightDate) {
        this.flightDate = flightDate;
    }

    public void setGrayLogoUrl(String grayLogoUrl) {
        this.grayLogoUrl = grayLogoUrl;
    }

    public void setHasMealDesc(String hasMealDesc) {
        this.hasMealDesc = hasMealDesc;
    }

    public void setLogoUrl(String logoUrl) {
        this.logoUrl = logoUrl;
    }

    public void setQueryFlightKey(String queryFlightKey) {
        this.queryFlightKey = queryFlightKey;
    }

    public void setRateStr(String rateStr) {
        this.rateStr = rateStr;
    }

    public void setShareDesc(String shareDesc) {
        this.shareDesc = shareDesc;
    }

    public void setShareType(String shareType) {
        this.shareType = shareType;
    }

    /**
     * Stores the reference without copying, so later edits to the passed StopFlightInfoBean are
     * visible through this bean.
     */
    public void setStopFlightInfo(StopFlightInfoBean stopFlightInfo) {
        this.stopFlightInfo = stopFlightInfo;
    }

    public void setStopFlightType(String stopFlightType) {
        this.stopFlightType = stopFlightType;
    }
}
