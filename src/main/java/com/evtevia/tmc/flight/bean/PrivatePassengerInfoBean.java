/*
 * Describes one passenger on a ticket: name, display and complete ID numbers, price and price
 * type, ticket number and phone. It carries a selection flag through Android's Checkable
 * interface, so list views can check and toggle it. Equality and hashing cover the eight data
 * fields and leave the selection flag out, so a passenger's identity does not change when it is
 * checked or unchecked.
 */
package com.evtevia.tmc.flight.bean;

import android.widget.Checkable;

import java.util.Objects;

/**
 * 乘机人信息
 */
public class PrivatePassengerInfoBean implements Checkable {

    private String name;
    private String cardNum;
    private String totalPrice;
    private String priceType;
    private String priceTypeDesc;
    private String ticketNum;
    /**
     * Selection state only. It is excluded from equals and hashCode, so toggling it keeps an
     * object's place as a HashSet member or HashMap key.
     */
    private boolean isSelect;

     private String phone;
     // 完整的证件号码 (非展示用的)
     private String completeCardNum;

    /**
     * Requires the exact same class, so a subclass instance never equals a base instance. Fields
     * are compared with Objects.equals, so two null values count as equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        PrivatePassengerInfoBean that = (PrivatePassengerInfoBean) o;
        return Objects.equals(name, that.name) &&
                Objects.equals(cardNum, that.cardNum) &&
                Objects.equals(totalPrice, that.totalPrice) &&
                Objects.equals(priceType, that.priceType) &&
                Objects.equals(priceTypeDesc, that.priceTypeDesc) &&
                Objects.equals(ticketNum, that.ticketNum)&&
                Objects.equals(phone, that.phone)&&
                Objects.equals(completeCardNum, that.completeCardNum);
    }

    public String getCardNum() {
        return cardNum;
    }

    public String getCompleteCardNum() {
        return completeCardNum;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public String getPriceType() {
        return priceType;
    }

    public String getPriceTypeDesc() {
        return priceTypeDesc;
    }

    public String getTicketNum() {
        return ticketNum;
    }

    public String getTotalPrice() {
        return totalPrice;
    }

    @Override
    public int hashCode() {
        // Hashes the same eight fields that equals compares, so equal objects always get equal
        // hash codes.
        return Objects.hash(name, cardNum, totalPrice, priceType, priceTypeDesc, ticketNum,phone, completeCardNum);
    }

    @Override
    public boolean isChecked() {
        return isSelect;
    }

    public void setCardNum(String cardNum) {
        this.cardNum = cardNum;
    }

    @Override
    public void setChecked(boolean checked) {
        this.isSelect = checked;
    }

    public void setCompleteCardNum(String completeCardNum) {
        this.completeCardNum = completeCardNum;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPriceType(String priceType) {
        this.priceType = priceType;
    }

    public void setPriceTypeDesc(String priceTypeDesc) {
        this.priceTypeDesc = priceTypeDesc;
    }

    public void setTicketNum(String ticketNum) {
        this.ticketNum = ticketNum;
    }

    public void setTotalPrice(String totalPrice) {
        this.totalPrice = totalPrice;
    }

    @Override
    public String toString() {
        return "PrivatePassengerInfoBean{" +
                "name='" + name + '\'' +
                ", cardNum='" + cardNum + '\'' +
                ", totalPrice='" + totalPrice + '\'' +
                ", priceType='" + priceType + '\'' +
                ", priceTypeDesc='" + priceTypeDesc + '\'' +
                ", ticketNum='" + ticketNum + '\'' +
                ", phone='" + phone + '\'' +
                ", completeCardNum='" + completeCardNum + '}';
    }

    /**
     * Goes through isChecked and setChecked rather than the field, so a subclass overriding either
     * method still sees the change. false becomes true and true becomes false.
     */
    @Override
    public void toggle() {
        setChecked(!isChecked());
    }
}
