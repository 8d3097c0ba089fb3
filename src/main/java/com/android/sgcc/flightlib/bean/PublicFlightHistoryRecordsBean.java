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
}
