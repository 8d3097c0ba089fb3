/*
 * One seat class of a train: its prices, rates and counts are strings, alongside an int and three
 * boolean flags. There are no setters, so everything arrives through deserialization.
 */
package com.jalbevia.trip.train.bean;

import app.quanotec.net.basemoudel.remote.bean.BaseBean;
import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class DetailSeatsBean implements Serializable {
    private String seatCode;
    private String silentCoach;
    private String seatName;
    /**
     * Price and rate are strings, so any arithmetic needs parsing first.
     */
    private String ticketPrice;
    private String discountRate;
    private String ticketNum;
    /**
     * 0 when absent, the int default.
     */
    private int chooseSeatsType;
    private boolean discount;
    private boolean click;
    private boolean exceedStandard;

    public String getSeatCode() {
        return seatCode;
    }

    public String getSilentCoach() {
        return silentCoach;
    }

    public String getSeatName() {
        return seatName;
    }

    public String getTicketPrice() {
        return ticketPrice;
    }

    public String getDiscountRate() {
        return discountRate;
    }

    public String getTicketNum() {
        return ticketNum;
    }

    public int getChooseSeatsType() {
        return chooseSeatsType;
    }

    public boolean isDiscount() {
        return discount;
    }

    public boolean isClick() {
        return click;
    }

    public boolean isExceedStandard() {
        return exceedStandard;
    }

}
