/*
 * Holds one flight segment of an order: departure and arrival airports and cities, times, airline,
 * flight number and identifiers, with plain getters and setters and no logic.
 */
package com.daltaza.fkb.saas.android.bean;

public class TripInfo {

     /**
      * Fields have no access modifier, so any class in this package can read or write them
      * directly and bypass the setters.
      */
     String arriveAirportName;
     String arriveCityName;
     /**
      * Times are held as long values that default to 0 when unset; this class does not fix their
      * unit.
      */
     long arriveTime;
     String departAirportName;
     String departCityName;
     long departTime;
     String airlineName;
     /**
      * departTimeStr is a separate string that nothing here derives from departTime, so the two
      * can disagree unless the caller sets both.
      */
     String departTimeStr;
     String flightNo;
     String orderNum;
     String parClass;
     String orderId;
     /**
      * segmentIndex and orderId are strings, so the caller must parse them to order segments by
      * number; compared as text, "10" sorts before "2".
      */
     String segmentIndex;

    public String getAirlineName() {
        return airlineName;
    }

    public String getArriveAirportName() {
        return arriveAirportName;
    }

    public String getArriveCityName() {
        return arriveCityName;
    }

    public long getArriveTime() {
        return arriveTime;
    }

    public String getDepartAirportName() {
        return departAirportName;
    }

    public String getDepartCityName() {
        return departCityName;
    }

    public long getDepartTime() {
        return departTime;
    }

    public String getDepartTimeStr() {
        return departTimeStr;
    }

    public String getFlightNo() {
        return flightNo;
    }

    public String getOrderNum() {
        return orderNum;
    }

    public String getParClass() {
        return parClass;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getSegmentIndex() {
        return segmentIndex;
    }
    /**
     * Setters only assign, and null strings are stored as given.
     */
    public void setAirlineName(String airlineName) {
        this.airlineName = airlineName;
    }

    public void setArriveAirportName(String arriveAirportName) {
        this.arriveAirportName = arriveAirportName;
    }

    public void setArriveCityName(String arriveCityName) {
        this.arriveCityName = arriveCityName;
    }

    public void setArriveTime(long arriveTime) {
        this.arriveTime = arriveTime;
    }

    public void setDepartAirportName(String departAirportName) {
        this.departAirportName = departAirportName;
    }

    public void setDepartCityName(String departCityName) {
        this.departCityName = departCityName;
    }

    public void setDepartTime(long departTime) {
        this.departTime = departTime;
    }

    public void setDepartTimeStr(String departTimeStr) {
        this.departTimeStr = departTimeStr;
    }

    public void setFlightNo(String flightNo) {
        this.flightNo = flightNo;
    }

    public void setOrderNum(String orderNum) {
        this.orderNum = orderNum;
    }

    public void setParClass(String parClass) {
        this.parClass = parClass;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setSegmentIndex(String segmentIndex) {
        this.segmentIndex = segmentIndex;
    }
}
