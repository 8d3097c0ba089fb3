/*
 * Holds the payment parameters the server returns when a booking is submitted, in three groups:
 * common fields, a set marked for WeChat payment, and one prepared string marked for Alipay. Every
 * getter returns an empty string when its field is null, so callers never see null from a getter.
 * Each field stays null until a setter or some other code fills it, because none has an
 * initializer.
 */
package com.evtevia.tmc.hotel.bean;

import java.io.Serializable;

/**
 * 提交预定银联支付时，后台返回的数据
 */
public class HotelPayMentInfo implements Serializable {

    /**
     * Common to the payment channels, along with payOrderId below.
     */
    private String payNo;
    private String payChannelCode;
    private String subject;
    private String totalPrice;
    private String sign;

    //微信支付用
    private String appid;
    /**
     * Part of the group marked above. Each field has its own getter and setter, and nothing here
     * combines or signs them.
     */
    private String noncestr;
    private String nonce;
    private String timestamp;
    private String partnerid;
    private String prepayid;
    private String packageValue;

    //支付宝支付用
    private String alipayParamStr;

    /**
     * Reached through getPayOrderId and setPayOrderId; the setter's parameter is named orderId,
     * but the value is stored here.
     */
    private String payOrderId;

    public String getPayOrderId() {
        // With an empty string for an unset id, callers can pass the result straight into string
        // building without a null check.
        if (payOrderId == null) return "";
        return payOrderId;
    }

    public void setPayOrderId(String orderId) {
        // Null becomes "", so after this call the field is not null.
        this.payOrderId = orderId == null ? "" : orderId;
    }

    public String getPayChannelCode() {
        if (payChannelCode == null) return "";
        return payChannelCode;
    }

    public void setPayChannelCode(String payChannelCode) {
        this.payChannelCode = payChannelCode == null ? "" : payChannelCode;
    }

    public String getPayNo() {
        if (payNo == null) return "";
        return payNo;
    }

    public void setPayNo(String payNo) {
        this.payNo = payNo == null ? "" : payNo;
    }

    public String getTotalPrice() {
        if (totalPrice == null) return "";
        return totalPrice;
    }

    public void setTotalPrice(String totalPrice) {
        this.totalPrice = totalPrice == null ? "" : totalPrice;
    }

    public String getSign() {
        if (sign == null) return "";
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign == null ? "" : sign;
    }

    public String getSubject() {
        if (subject == null) return "";
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject == null ? "" : subject;
    }

    public String getAppid() {
        if (appid == null) return "";
        return appid;
    }

    public void setAppid(String appid) {
        this.appid = appid == null ? "" : appid;
    }

    public String getNonce() {
        // Like the other getters, returns "" for null, whatever the setter stored.
        if (nonce == null) return "";
        return nonce;
    }

    public void setNonce(String nonce) {
        this.nonce = nonce;
    }

    public String getNoncestr() {
        if (noncestr == null) return "";
        return noncestr;
    }

    public void setNoncestr(String noncestr) {
        this.noncestr = noncestr == null ? "" : noncestr;
    }

    public String getTimestamp() {
        if (timestamp == null) return "";
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp == null ? "" : timestamp;
    }

    public String getPartnerid() {
        if (partnerid == null) return "";
        return partnerid;
    }

    public void setPartnerid(String partnerid) {
        this.partnerid = partnerid == null ? "" : partnerid;
    }

    public String getPrepayid() {
        if (prepayid == null) return "";
        return prepayid;
    }

    public void setPrepayid(String prepayid) {
        this.prepayid = prepayid == null ? "" : prepayid;
    }

    public String getPackageValue() {
        if (packageValue == null) return "";
        return packageValue;
    }

    public void setPackageValue(String packageValue) {
        this.packageValue = packageValue == null ? "" : packageValue;
    }

    /**
     * The parameters for this channel come as one prepared string, not as separate fields like the
     * group above; an unset value reads as "".
     */
    public String getAlipayParamStr() {
        if (alipayParamStr == null) return "";
        return alipayParamStr;
    }

    public void setAlipayParamStr(String alipayParamStr) {
        this.alipayParamStr = alipayParamStr == null ? "" : alipayParamStr;
    }
}
