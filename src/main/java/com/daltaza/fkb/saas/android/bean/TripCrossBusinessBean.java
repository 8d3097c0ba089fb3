/*
 * Holds one trip item of a cross-business list in a single flat object. It has order, passenger
 * and header fields, then separate groups of train, hotel and plane fields side by side. Every
 * field is a String set and read through plain accessors with no checks or conversion. The only
 * logic is getItemType, part of the MultiItemEntity interface from BaseRecyclerViewAdapterHelper,
 * which turns productType into the view type an adapter uses to pick a layout, so productType must
 * be set before the item is shown.
 */
package com.daltaza.fkb.saas.android.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class TripCrossBusinessBean implements MultiItemEntity {
    private String orderNum;
    private String passenger;
    /**
     * Raw type code read by getItemType; only the exact strings "1", "2" and "3" map to their own
     * view types, and it must not be null when getItemType runs.
     */
    private String productType;

    /**
     * Same date and week header pair that TripCrossCardBean holds for a whole group of these
     * items; nothing in either class copies the values from one to the other.
     */
    private String headerDate;
    private String headerWeek;

    // Train
    private String trainArriveTime;
    /**
     * Train values, like all others here, stay as the strings received, so times such as
     * trainStartTime and trainTravelTime get no parsing or format checks.
     */
    private String trainFromCityName;
    private String trainFromStationName;
    private String trainName;
    private String reverseName;
    private String trainSeatTypeName;
    private String trainStartTime;
    private String trainToCityName;
    private String trainToStationName;
    private String trainTravelTime;
    private String trainWicket;

    //Hotel
    private String hotelBedName;
    /**
     * Hotel dates are plain strings too, so any check that check-out comes after check-in is left
     * to the caller.
     */
    private String hotelBreakfastName;
    private String hotelCheckInDate;
    private String hotelCheckOutDate;
    private String hotelName;
    //plane
    private String planCabinType;
    private String planeArriveAirportName;
    private String planeDepartAirportName;
    private String planeEndTime;
    private String planeFlightNo;
    private String planeFlightTime;
    private String planeStartTime;
    private String planeTitle;


    /**
     * Getters return stored values unchanged, so any field that was never set comes back null
     * rather than as an empty string.
     */
    public String getOrderNum() {
        return orderNum;
    }

    public String getPassenger() {
        return passenger;
    }

    public String getProductType() {
        return productType;
    }

    public String getHeaderDate() {
        return headerDate;
    }

    public String getHeaderWeek() {
        return headerWeek;
    }

    public String getTrainArriveTime() {
        return trainArriveTime;
    }

    public String getTrainFromCityName() {
        return trainFromCityName;
    }

    public String getTrainFromStationName() {
        return trainFromStationName;
    }

    public String getTrainName() {
        return trainName;
    }

    public String getReverseName() {
        return reverseName;
    }

    public String getTrainSeatTypeName() {
        return trainSeatTypeName;
    }

    public String getTrainStartTime() {
        return trainStartTime;
    }

    public String getTrainToCityName() {
        return trainToCityName;
    }

    public String getTrainToStationName() {
        return trainToStationName;
    }

    public String getTrainTravelTime() {
        return trainTravelTime;
    }

    public String getTrainWicket() {
        return trainWicket;
    }

    public String getHotelBedName() {
        return hotelBedName;
    }

    public String getHotelBreakfastName() {
        return hotelBreakfastName;
    }

    public String getHotelCheckInDate() {
        return hotelCheckInDate;
    }

    public String getHotelCheckOutDate() {
        return hotelCheckOutDate;
    }

    public String getHotelName() {
        return hotelName;
    }

    public String getPlaneArriveAirportName() {
        return planeArriveAirportName;
    }

    public String getPlaneDepartAirportName() {
        return planeDepartAirportName;
    }

    public String getPlaneEndTime() {
        return planeEndTime;
    }

    public String getPlaneFlightNo() {
        return planeFlightNo;
    }

    public String getPlaneFlightTime() {
        return planeFlightTime;
    }

    public String getPlaneTitle() {
        return planeTitle;
    }

    public String getPlaneStartTime() {
        return planeStartTime;
    }

    public String getPlanCabinType() {
        return planCabinType;
    }

    /**
     * Setters only assign and accept null or empty values; of them, only setProductType changes
     * what getItemType returns.
     */
    public void setHeaderDate(String headerDate) {
        this.headerDate = headerDate;
    }

    public void setHeaderWeek(String headerWeek) {
        this.headerWeek = headerWeek;
    }


    public void setPassenger(String passenger) {
        this.passenger = passenger;
    }

    public void setOrderNum(String orderNum) {
        this.orderNum = orderNum;
    }

    public void setProductType(String productType) {
        this.productType = productType;
    }

    public void setTrainArriveTime(String trainArriveTime) {
        this.trainArriveTime = trainArriveTime;
    }

    public void setTrainFromCityName(String trainFromCityName) {
        this.trainFromCityName = trainFromCityName;
    }

    public void setTrainFromStationName(String trainFromStationName) {
        this.trainFromStationName = trainFromStationName;
    }

    public void setTrainName(String trainName) {
        this.trainName = trainName;
    }

    public void setReverseName(String reverseName) {
        this.reverseName = reverseName;
    }

    public void setTrainSeatTypeName(String trainSeatTypeName) {
        this.trainSeatTypeName = trainSeatTypeName;
    }

    public void setTrainStartTime(String trainStartTime) {
        this.trainStartTime = trainStartTime;
    }

    public void setTrainToCityName(String trainToCityName) {
        this.trainToCityName = trainToCityName;
    }

    public void setTrainToStationName(String trainToStationName) {
        this.trainToStationName = trainToStationName;
    }

    public void setTrainTravelTime(String trainTravelTime) {
        this.trainTravelTime = trainTravelTime;
    }

    public void setTrainWicket(String trainWicket) {
        this.trainWicket = trainWicket;
    }

    public void setHotelBedName(String hotelBedName) {
        this.hotelBedName = hotelBedName;
    }

    public void setHotelBreakfastName(String hotelBreakfastName) {
        this.hotelBreakfastName = hotelBreakfastName;
    }

    public void setHotelCheckInDate(String hotelCheckInDate) {
        this.hotelCheckInDate = hotelCheckInDate;
    }

    public void setHotelCheckOutDate(String hotelCheckOutDate) {
        this.hotelCheckOutDate = hotelCheckOutDate;
    }

    public void setHotelName(String hotelName) {
        this.hotelName = hotelName;
    }

    public void setPlaneArriveAirportName(String planeArriveAirportName) {
        this.planeArriveAirportName = planeArriveAirportName;
    }

    public void setPlaneDepartAirportName(String planeDepartAirportName) {
        this.planeDepartAirportName = planeDepartAirportName;
    }

    public void setPlaneEndTime(String planeEndTime) {
        this.planeEndTime = planeEndTime;
    }

    public void setPlaneFlightNo(String planeFlightNo) {
        this.planeFlightNo = planeFlightNo;
    }

    public void setPlaneFlightTime(String planeFlightTime) {
        this.planeFlightTime = planeFlightTime;
    }

    public void setPlaneTitle(String planeTitle) {
        this.planeTitle = planeTitle;
    }

    public void setPlaneStartTime(String planeStartTime) {
        this.planeStartTime = planeStartTime;
    }

    public void setPlanCabinType(String planCabinType) {
        this.planCabinType = planCabinType;
    }

    /**
     * Maps productType to a view type by exact string match: "1" gives 1, "2" gives 2, "3" gives
     * 3, and any other text, such as "01" or "4", gives 0.
     */
    @Override
    public int getItemType() {
        // A switch on a String calls hashCode on it, so a null productType throws
        // NullPointerException here instead of reaching the default case.
        switch (productType) {
            case "1":
                return 1;
            case "2":
                return 2;
            case "3":
                return 3;
            default:
                return 0;
        }
    }

}
