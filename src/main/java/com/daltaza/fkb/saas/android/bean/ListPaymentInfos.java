/*
 * Describes one payment account. It holds the holder name and card number, and the opening bank,
 * city and bank category each as a display name paired with an id. It also holds the interbank
 * number, a country code and a card image reference. Every field is a String with a plain getter
 * and setter, and the class implements Serializable so a whole account can be written out by Java
 * serialization. No field is checked or defaulted, so any of them may be null.
 */
package com.daltaza.fkb.saas.android.bean;

import java.io.Serializable;

public class ListPaymentInfos implements Serializable {
    private String id;
    // 默认卡
    private String defaultCard;

    // 账号名称
    private String accountName;

    // 银行账号
    private String bankCardNum;

    // 开户银行
    private String openBank;

    // 开户行ID
    private String openBankId;

    // 开户市
    private String openCity;

    // 开户市Id
    private String openCityId;

    // 行别
    private String depositBank;

    // 行别Id
    private String depositBankId;

    // 联行号
    private String bankLink;

    // 国家编码
    private String countryCode;

    // 证件照
    private String cardImages;

    /**
     * Account record id; it stays null until setId is called.
     */
    public String getId() {
        return id;
    }

    /**
     * defaultCard is a String rather than a boolean, so callers compare its text; this class puts
     * no rule on which values it may hold.
     */
    public String getDefaultCard() {
        return defaultCard;
    }

    public String getAccountName() {
        return accountName;
    }

    public String getBankCardNum() {
        return bankCardNum;
    }

    public String getOpenBank() {
        return openBank;
    }

    /**
     * Each name and its id are stored in separate fields that nothing keeps in step, so setting
     * openBank leaves openBankId unchanged, and the same holds for city and bank category.
     */
    public String getOpenBankId() {
        return openBankId;
    }

    public String getOpenCity() {
        return openCity;
    }

    public String getOpenCityId() {
        return openCityId;
    }

    public String getDepositBank() {
        return depositBank;
    }

    public String getDepositBankId() {
        return depositBankId;
    }

    public String getBankLink() {
        return bankLink;
    }

    public String getCountryCode() {
        return countryCode;
    }

    /**
     * cardImages is one String field; this class does not split or check its content.
     */
    public String getCardImages() {
        return cardImages;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setDefaultCard(String defaultCard) {
        this.defaultCard = defaultCard;
    }

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }

    public void setBankCardNum(String bankCardNum) {
        this.bankCardNum = bankCardNum;
    }

    public void setOpenBank(String openBank) {
        this.openBank = openBank;
    }

    public void setOpenBankId(String openBankId) {
        this.openBankId = openBankId;
    }

    public void setOpenCity(String openCity) {
        this.openCity = openCity;
    }

    public void setOpenCityId(String openCityId) {
        this.openCityId = openCityId;
    }

    public void setDepositBank(String depositBank) {
        this.depositBank = depositBank;
    }

    public void setDepositBankId(String depositBankId) {
        this.depositBankId = depositBankId;
    }

    public void setBankLink(String bankLink) {
        this.bankLink = bankLink;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public void setCardImages(String cardImages) {
        this.cardImages = cardImages;
    }
}
