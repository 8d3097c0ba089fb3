/*
 * Holds one price line with name, value, date, room count, breakfast and price.
 */
package com.android.sgcc.hotel.bean;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 *
 * 订单页面酒店价格信息实体类
 */
public class HotelPriceBean implements Serializable {
    private static final long serialVersionUID = -7253310395544032011L;
    //price : 0.01
    //name : 1
    //value : 1
    //roomDay : 2018-08-10
    //roomCount : 1
    public String name;
    public String value;
    public String roomDay;
    public String roomCount;
    public String breakfast;
    /**
     * Starts at zero, so a line without a price still sums as 0 instead of throwing.
     */
    public BigDecimal price = BigDecimal.valueOf(0);

}
