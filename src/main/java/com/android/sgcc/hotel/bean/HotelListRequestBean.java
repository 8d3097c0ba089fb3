/*
 * Carries the query for one page of the hotel list: city, dates, paging, sort, price bounds,
 * stars, quick filters and the places picked from search, each read by field name when the request
 * is serialized.
 */
package com.android.sgcc.hotel.bean;

import java.util.List;

/**
 * 酒店列表请求bean
 *
 */
public class HotelListRequestBean {
    public String productType;          //当前产品
    public String cityCode;             //城市编码
    /**
     * pageIndex, pageSize, sortType and roomCount are primitives, so an unset one goes out as 0
     * rather than being left out.
     */
    public int pageIndex;               //第几页
    public int pageSize;                //每页展示数量
    public String autonaviCityCode;    //高德城市编码，可选
    public String keyword;              //综合名称，搜个地址时必传
    public String checkInDate;          //入住日期
    public String checkOutDate;         //离店日期
    public String applicationNum;      //申请单号
    public int sortType;         //排序依据：1-默认地标距离排序（综合排）， 2-普通升序（价格，距离），3-普通降序（价格，评分，距离）
    public HotelLonAndLat hotelLonAndLat;  //经纬度，按地标可选， 按品牌非必传
    public int roomCount;    //房间数量
    /**
     * The price bounds, stars, quick and comprehensiveList stay null unless set, unlike the int
     * fields.
     */
    public String maxPrice;
    public String minPrice;
    public List<String> stars;
    public List<String> quick;
    public List<ComprehensiveListBean> comprehensiveList;

    public static class HotelLonAndLat {
        public String lon;
        public String lat;
    }

    public static class ComprehensiveListBean {
        /**
         * name : 静安向日葵酒店(新闸桥店)
         * type : HOTEL
         */
        public String type;
        public String code;
        public double lon;
        public double lat;
        public String name;
    }
}
