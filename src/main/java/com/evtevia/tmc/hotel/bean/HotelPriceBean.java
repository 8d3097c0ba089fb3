/*
 * Holds one price line of a hotel booking as five strings, and HotelOrderNumberBean lists these in
 * its priceList. It implements Serializable with a fixed serialVersionUID, and toString prints all
 * five fields.
 */
package com.evtevia.tmc.hotel.bean;

import java.io.Serializable;

public class HotelPriceBean implements Serializable {

    private static final long serialVersionUID = -3345395951185999879L;
    /**
     * A string like the other four fields, so parse it before doing arithmetic.
     */
    public String price;
    public String roomDay;
    public String breakfast;
    public String name;
    public String value;

    @Override
    public String toString() {
        return "HotelPriceBean{" +
                "price='" + price + '\'' +
                ", roomDay='" + roomDay + '\'' +
                ", breakfast='" + breakfast + '\'' +
                ", name='" + name + '\'' +
                ", value='" + value + '\'' +
                '}';
    }
}
