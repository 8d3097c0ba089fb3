/*
 * One bank card choice for reimbursement, shown through BankMenuItem. It holds a bank id and type,
 * a bank name, a card number, a default flag kept as a String, a card record id and a selection
 * flag. getContent and getSubContent give the menu the bank name and card number, and
 * getBankAndCard combines them into one label. showSelected reports whatever setSelected last
 * stored.
 */
package com.daltaza.fkb.saas.android.bean;

import app.ui.listener.BankMenuItem;

import android.text.TextUtils;

import java.util.Objects;

public class ReimBankListBean implements BankMenuItem {
    private String bankId;
    private String bankType;
    private String bankName;
    private String cardNo;
    private String isDefault;
    private String bizBankCardId;
    private boolean selected;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Uses getClass rather than instanceof, so a subclass instance never equals a
        // ReimBankListBean.
        if (o == null || getClass() != o.getClass()) return false;
            ReimBankListBean that = (ReimBankListBean) o;
            // selected is left out of equality and out of hashCode, so toggling selection does not
            // change how an entry matches in a list or hash set.
            return Objects.equals(bankId, that.bankId) &&
                    Objects.equals(bankType, that.bankType) &&
                    Objects.equals(bankName, that.bankName) &&
                    Objects.equals(cardNo, that.cardNo) &&
                    Objects.equals(isDefault, that.isDefault) &&
                    Objects.equals(bizBankCardId, that.bizBankCardId);
    }

    public String getBankAndCard() {

        // Returns null only when both cardNo and bankName are empty or null; e.g. bankName "Bank"
        // with cardNo "6222" gives "Bank (6222)", and with an empty cardNo gives "Bank ()".
        if (!TextUtils.isEmpty(cardNo) || !TextUtils.isEmpty(bankName)){
            if (TextUtils.isEmpty(cardNo)){
                return bankName + " ()";
            }else {
                return bankName + " (" + cardNo + ")";
            }

        }
        return null;
    }

    public String getBankId() {
        return bankId;
    }

    public String getBankName() {
        return bankName;
    }

    public String getBankType() {
        return bankType;
    }

    public String getBizBankCardId() {
        return bizBankCardId;
    }

    public String getCardNo() {
        return cardNo;
    }

    public void setBankId(String bankId) {
        this.bankId = bankId;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public void setBankType(String bankType) {
        this.bankType = bankType;
    }

    public void setBizBankCardId(String bizBankCardId) {
        this.bizBankCardId = bizBankCardId;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public String getIsDefault() {
        return isDefault;
    }

    public void setIsDefault(String isDefault) {
        this.isDefault = isDefault;
    }

    @Override
    public String getContent() {
        return bankName;
    }

    @Override
    public String getSubContent() {
        return cardNo;
    }


    @Override
    public int getItemType() {
        return 0;
    }

    @Override
    public String isDefault() {
        return isDefault;
    }

    @Override
    public int hashCode() {
        // Hashes the same six fields that equals compares, so equal objects have equal hash codes.
        return Objects.hash(bankId, bankType, bankName, cardNo, isDefault, bizBankCardId);
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    @Override
    public boolean showSelected() {
        return selected;
    }

    @Override
    public String toString() {
        // Leaves out bizBankCardId and selected.
        return "BankListBean{" +
                "bankId='" + bankId + '\'' +
                ", bankType='" + bankType + '\'' +
                ", bankName='" + bankName + '\'' +
                ", cardNo='" + cardNo + '\'' +
                ", isDefault='" + isDefault + '\'' +
                '}';
    }
}
