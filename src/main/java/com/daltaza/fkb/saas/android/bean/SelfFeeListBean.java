/*
 * Carries one person's stay entry as six Strings, each null until set, with no parsing of dates,
 * day counts or amounts. It implements Serializable and all its fields are Strings, so Java
 * serialization can write it whole. Nothing checks that hotelDay matches the span from inTime to
 * outTime.
 */
package com.daltaza.fkb.saas.android.bean;

import java.io.Serializable;

public class SelfFeeListBean implements Serializable {
    private String personId;
    private String personName;
    private String inTime;//入住日期
    private String outTime;//离开日期
    private String hotelDay;//入住天数
    private String amount;//总金额

    public String getAmount() {
        return amount;
    }

    public String getHotelDay() {
        return hotelDay;
    }

    public String getInTime() {
        return inTime;
    }

    public String getOutTime() {
        return outTime;
    }

    public String getPersonId() {
        return personId;
    }

    public String getPersonName() {
        return personName;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setHotelDay(String hotelDay) {
        this.hotelDay = hotelDay;
    }

    public void setInTime(String inTime) {
        this.inTime = inTime;
    }

    public void setOutTime(String outTime) {
        this.outTime = outTime;
    }

    public void setPersonId(String personId) {
        this.personId = personId;
    }

    public void setPersonName(String personName) {
        this.personName = personName;
    }
}
