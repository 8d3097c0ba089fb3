/*
 * Carries the figures shown when a ticket is changed: original and new ticket price, expected
 * payment, expected refund and its rate, and a change fee with its rate. Every amount is kept as a
 * string exactly as received, and nothing here computes or checks the values.
 */
package com.jalbevia.trip.train.bean;

import java.io.Serializable;

/**
 * 订单改签支付信息展示，目前用于改签
 */
public class TrainPayInfoBean implements Serializable {

    /**
     * 原始票价
     */
    private String originalTicketPrice;
    /**
     * 新车票票价
     */
    private String newTicketPrice;
    /**
     * 预计需要支付的金额
     */
    private String expectedPay;
    /**
     * 预计退款
     */
    private String expectedRefund;
    /**
     * 预计退款费率
     */
    private String rate;

    public String getOriginalTicketPrice() {
        return originalTicketPrice;
    }

    public void setOriginalTicketPrice(String originalTicketPrice) {
        this.originalTicketPrice = originalTicketPrice;
    }

    public String getNewTicketPrice() {
        return newTicketPrice;
    }

    public void setNewTicketPrice(String newTicketPrice) {
        this.newTicketPrice = newTicketPrice;
    }

    public String getExpectedPay() {
        return expectedPay;
    }

    public void setExpectedPay(String expectedPay) {
        this.expectedPay = expectedPay;
    }

    public String getExpectedRefund() {
        return expectedRefund;
    }

    public void setExpectedRefund(String expectedRefund) {
        this.expectedRefund = expectedRefund;
    }

    public String getRate() {
        return rate;
    }

    public void setRate(String rate) {
        this.rate = rate;
    }

    /**
     * resignFee and resignRate have getters but no setters, so no method of this class assigns
     * them; they stay null unless the fields are filled directly, for example by a
     * reflection-based JSON reader.
     */
    private String resignFee;
    private String resignRate;

    public String getResignFee() {
        return resignFee;
    }

    public String getResignRate() {
        return resignRate;
    }
}
