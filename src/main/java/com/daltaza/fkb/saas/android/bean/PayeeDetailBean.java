/*
 * Holds one payee's bank, card, amount and user details as plain fields. Most accessors return the
 * stored value as is. getBankName and getUserName turn null into an empty string. getBankAndCard
 * joins the bank name and card number into one display label.
 */
package com.daltaza.fkb.saas.android.bean;

import android.text.TextUtils;

public class PayeeDetailBean {

    private String amount;
    private String bankId;
    private String bankName;
    private String bankType;
    private String bizBankCardId;
    private String cardNo;
    /**
     * Starts at 0 until set, because it is a primitive int.
     */
    private int refuseStatus;
    private String userId;
    private String userName;
    private boolean isChange = false;
    /**
     * Stays -1 until setPersonType is called, so -1 means the person type was never set.
     */
    private int personType = -1;

    /**
     * Returns null only when both cardNo and bankName are null or empty, since TextUtils.isEmpty
     * treats both the same way. Otherwise it goes through getBankName, so a missing bank becomes
     * "". For example, bankName "Acme" and no cardNo gives "Acme ()", while no bankName and cardNo
     * "1234" gives " (1234)".
     */
    public String getBankAndCard() {
        if (TextUtils.isEmpty(cardNo) && TextUtils.isEmpty(bankName)) {
            return null;
        }
        return (TextUtils.isEmpty(cardNo) ?
                getBankName() + " ()" :
                getBankName() + " (" + cardNo + ")");
    }

    public String getAmount() {
        return amount;
    }

    public String getBankId() {
        return bankId;
    }

    public String getBankName() {
        return (bankName == null ? "" : bankName);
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

    public int getPersonType() {
        return personType;
    }

    public int getRefuseStatus() {
        return refuseStatus;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return (userName == null ? "" : userName);
    }

    public boolean isChange() {
        return isChange;
    }

    public void setAmount(String amount) {
        this.amount = amount;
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

    /**
     * Writes the isChange field that isChange() reads; it defaults to false.
     */
    public void setChange(boolean change) {
        isChange = change;
    }

    public void setPersonType(int personType) {
        this.personType = personType;
    }

    public void setRefuseStatus(int refuseStatus) {
        this.refuseStatus = refuseStatus;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
