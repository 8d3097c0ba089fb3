package com.jalbevia.trip.train.bean;

import app.quanotec.net.basemoudel.remote.bean.BaseBean;
import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class DetailSeatsBean implements Serializable {
    private String seatCode;
    private boolean exceedStandard;
    private String silentCoach;
    private String seatName;
    private String ticketPrice;
    private String discountRate;
    private String discount;
    private int chooseSeatsType;
    private String ticketNum;
    private boolean click;

    public String getSeatCode() {
        return seatCode;
    }

    public boolean isExceedStandard() {
        return exceedStandard;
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

    public String isDiscount() {
        return discount;
    }

    public int getChooseSeatsType() {
        return chooseSeatsType;
    }

    public String getTicketNum() {
        return ticketNum;
    }

    public boolean isClick() {
        return click;
    }

}
