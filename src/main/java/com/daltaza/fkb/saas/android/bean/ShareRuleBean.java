/*
 * Carries five String labels for check-in, check-out, share amount, hotel day and share user name,
 * through getters and setters with no logic of its own.
 */
package com.daltaza.fkb.saas.android.bean;

import java.io.Serializable;

/**
 * Implements Serializable, and because every field is a String, Java serialization can write the
 * whole object. Adding a field of a non-serializable type would make that write throw
 * NotSerializableException.
 */
public class ShareRuleBean implements Serializable{

    private String checkInLabel;
    private String checkOutLabel;
    private String shareAmountLabel;
    private String hotelDayLabel;
    private String shareUserNameLabel;

    public String getCheckInLabel() {
        return checkInLabel;
    }

    public String getCheckOutLabel() {
        return checkOutLabel;
    }

    public String getHotelDayLabel() {
        return hotelDayLabel;
    }

    public String getShareAmountLabel() {
        return shareAmountLabel;
    }

    public String getShareUserNameLabel() {
        return shareUserNameLabel;
    }

    public void setCheckInLabel(String checkInLabel) {
        this.checkInLabel = checkInLabel;
    }

    public void setCheckOutLabel(String checkOutLabel) {
        this.checkOutLabel = checkOutLabel;
    }

    public void setHotelDayLabel(String hotelDayLabel) {
        this.hotelDayLabel = hotelDayLabel;
    }

    public void setShareAmountLabel(String shareAmountLabel) {
        this.shareAmountLabel = shareAmountLabel;
    }

    public void setShareUserNameLabel(String shareUserNameLabel) {
        this.shareUserNameLabel = shareUserNameLabel;
    }
}
