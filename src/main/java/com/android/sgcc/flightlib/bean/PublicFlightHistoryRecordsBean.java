package com.android.sgcc.flightlib.bean;

/**
 * One search history entry: departure city, arrival city and a departure timestamp.
 */
public class PublicFlightHistoryRecordsBean {
    private CityBean departureCity;
    private CityBean arriveCity;
    private long departureTimeStamp;

    /**
     * The only constructor, so all three values must be supplied. There is no no-argument form.
     */
    public PublicFlightHistoryRecordsBean(CityBean departureCity, CityBean arriveCity, long departureTimeStamp) {
        this.departureCity = departureCity;
        this.arriveCity = arriveCity;
        this.departureTimeStamp = departureTimeStamp;
    }

    public CityBean getDepartureCity() {
        return departureCity;
    }

    public void setDepartureCity(CityBean departureCity) {
        this.departureCity = departureCity;
    }

    public CityBean getArriveCity() {
        return arriveCity;
    }

    public void setArriveCity(CityBean arriveCity) {
        this.arriveCity = arriveCity;
    }

    public long getDepartureTimeStamp() {
        return departureTimeStamp;
    }

    public void setDepartureTimeStamp(long departureTimeStamp) {
        this.departureTimeStamp = departureTimeStamp;
    }

    /**
     * Text of this record's history tag on the query screen: the departure city's name.
     */
    public String getKeyWords() {
        return departureCity == null ? null : departureCity.getCityName();
    }

    /**
     * City code of the record's tag (the departure city), used to query again.
     */
    public String getCode() {
        return departureCity == null ? null : departureCity.getCityCode();
    }
}
