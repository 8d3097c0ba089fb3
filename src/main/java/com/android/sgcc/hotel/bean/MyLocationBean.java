/*
 * Holds a location as plain public strings: city and its code, latitude and longitude text, a
 * place name and a district. Coordinates are not parsed here, so any numeric use needs a
 * conversion first.
 */
package com.android.sgcc.hotel.bean;

/**
 * 我的位置bean
 */
public class MyLocationBean {
    public String city;
    public String code; //	城市编码
    public String myLatitude;//纬度
    public String myLontitude;//经度
    public String poiName;//地点名称
    public String district;//省市区

    @Override
    public String toString() {
        return "MyLocationBean{" +
                "city='" + city + '\'' +
                ", code='" + code + '\'' +
                ", myLatitude='" + myLatitude + '\'' +
                ", myLontitude='" + myLontitude + '\'' +
                ", poiName='" + poiName + '\'' +
                ", district='" + district + '\'' +
                '}';
    }
}
