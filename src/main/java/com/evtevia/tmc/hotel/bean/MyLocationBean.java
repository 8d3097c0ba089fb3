/*
 * Plain holder for location strings: code, city, district, poiName, myLatitude and myLontitude.
 * Fields are public with no defaults, and toString quotes each one, so unset fields print as
 * 'null'.
 */
package com.evtevia.tmc.hotel.bean;

public class MyLocationBean{
	public String code, city, district, poiName, myLatitude, myLontitude;

        @Override
        public String toString() {
                return "MyLocationBean{" +
                        "code='" + code + '\'' +
                        ", city='" + city + '\'' +
                        ", district='" + district + '\'' +
                        ", poiName='" + poiName + '\'' +
                        ", myLatitude='" + myLatitude + '\'' +
                        ", myLontitude='" + myLontitude + '\'' +
                        '}';
        }
}
