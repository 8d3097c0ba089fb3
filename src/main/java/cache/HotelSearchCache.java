/*
 * One shared instance is created eagerly and reached through getInstance. Its fields are plain and
 * have no checks, so every caller sees whatever value was set last. HotelCacheHelper snapshots the
 * room count, dates and city per hotel, but not the booking info.
 */
package cache;

import com.android.sgcc.hotel.bean.HotelTravelOrderDetailsBean;

/**
 * The corporate hotel search state the hotel screens share: rooms, stay dates, city and the trip's
 * booking limits.
 */
public class HotelSearchCache {
    private static final HotelSearchCache INSTANCE = new HotelSearchCache();

    /**
     * The room count starts at one; the dates, city and booking info stay null until a screen sets
     * them.
     */
    private int houseCount = 1;
    private String checkInDate;
    private String checkOutDate;
    private String cityCode;
    private HotelTravelOrderDetailsBean.DataBean bookingInfo;

    public static HotelSearchCache getInstance() {
        return INSTANCE;
    }

    public int getHouseCount() {
        return houseCount;
    }

    public void setHouseCount(int houseCount) {
        this.houseCount = houseCount;
    }

    public String getCheckInDate() {
        return checkInDate;
    }

    public void setCheckInDate(String checkInDate) {
        this.checkInDate = checkInDate;
    }

    public String getCheckOutDate() {
        return checkOutDate;
    }

    public void setCheckOutDate(String checkOutDate) {
        this.checkOutDate = checkOutDate;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public HotelTravelOrderDetailsBean.DataBean getBookingInfo() {
        return bookingInfo;
    }

    public void setBookingInfo(HotelTravelOrderDetailsBean.DataBean bookingInfo) {
        this.bookingInfo = bookingInfo;
    }
}
