/*
 * Request body for searching hotels: city, price range, keyword, coordinates, filters, sorting,
 * dates and paging.
 */
package com.evtevia.tmc.hotel.bean;

import java.util.List;

public class HotelListRequestBean {

    public String cityCode;
    public String minPrice;
    public String maxPrice;
    /**
     * The ints default to 0 when not set.
     */
    public int roomCount;
    public String keyword;
    /**
     * A location with lon and lat as strings.
     */
    public HotelLonAndLat hotelLonAndLat;
    public List<ComprehensiveListBean> comprehensiveList;
    public String applicationNum;
    public int sortType;
    public String checkInDate;
    public String checkOutDate;
    public int pageIndex;
    public int pageSize;
    public int inCity;
    /**
     * Star and quick filters sent as string lists.
     */
    public List<String> stars;
    public List<String> quick;
    public String autonaviCityCode;

    public static class HotelLonAndLat {

        public String lon;
        public String lat;
    }

    /**
     * One selected filter given as name, code and type.
     */
    public static class ComprehensiveListBean {

        public String name;
        public String code;
        public String type;
    }
}
