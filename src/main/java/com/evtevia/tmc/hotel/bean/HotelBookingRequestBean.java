/*
 * Request body for booking a hotel room: the stay dates, hotel and room codes, the priced days,
 * the guests and the contact details. Prices, flags and codes are all sent as strings.
 */
package com.evtevia.tmc.hotel.bean;

import java.util.List;

public class HotelBookingRequestBean {

    public List<HotelPriceBean> orderDayPriceList;
    public String reserveCheckInfo;
    /**
     * Reuses the check-in guest record from HotelCheckInUserBean, so guests chosen there go here
     * unchanged.
     */
    public List<HotelCheckInUserBean.DataBean.ListBean> userList;
    public String checkInDate;
    public String phone;
    public String hotelCode;
    public String roomCode;
    public String isWindow;
    public String checkOutDate;
    public String cityCode;
    public String totalPrice;
    /**
     * Named tMCPrice with a lowercase t. A serializer that maps field names would use that
     * spelling.
     */
    public String tMCPrice;
    public String averagePrice;
    public String roomType;
    public String needIdNo;
    public String cancelType;
    public String priceName;
    public String name;
    public String email;
    public String estimatedArrivalTime;
    public String paymentChannel;
}
