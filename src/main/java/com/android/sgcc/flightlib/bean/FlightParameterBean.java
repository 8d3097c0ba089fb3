/*
 * Gathers the values that identify one chosen flight: flight number, price, the cabin and flight
 * query keys, segment and oil fee. It has plain accessors and a toString that prints them all.
 * FlightListBean keeps its segment as an int and its price as a double, but this type holds
 * segment and grossPrice as strings, so values copied across need converting.
 */
package com.android.sgcc.flightlib.bean;

public class FlightParameterBean {

    private String flightNumber;
    private String grossPrice;
    private String queryCabinKey;
    private String queryFlightKey;
    private String segment;
    /**
     * This is the only numeric field here. It is stored as a double, so sums of fees can carry
     * binary rounding; 0.1 + 0.2, for example, gives 0.30000000000000004.
     */
    private double oilFee;

    public String getFlightNumber() {
        return flightNumber;
    }

    public void setFlightNumber(String flightNumber) {
        this.flightNumber = flightNumber;
    }

    public String getGrossPrice() {
        return grossPrice;
    }

    public void setGrossPrice(String grossPrice) {
        this.grossPrice = grossPrice;
    }

    public String getQueryCabinKey() {
        return queryCabinKey;
    }

    public void setQueryCabinKey(String queryCabinKey) {
        this.queryCabinKey = queryCabinKey;
    }

    public String getQueryFlightKey() {
        return queryFlightKey;
    }

    public void setQueryFlightKey(String queryFlightKey) {
        this.queryFlightKey = queryFlightKey;
    }

    public String getSegment() {
        return segment;
    }

    public void setSegment(String segment) {
        this.segment = segment;
    }

    public double getOilFee() {
        return oilFee;
    }

    public void setOilFee(double oilFee) {
        this.oilFee = oilFee;
    }

    @Override
    public String toString() {
        return "FlightParameterBean{" +
                "flightNumber='" + flightNumber + '\'' +
                ", grossPrice='" + grossPrice + '\'' +
                ", queryCabinKey='" + queryCabinKey + '\'' +
                ", queryFlightKey='" + queryFlightKey + '\'' +
                ", segment='" + segment + '\'' +
                ", oilFee=" + oilFee +
                '}';
    }
}
