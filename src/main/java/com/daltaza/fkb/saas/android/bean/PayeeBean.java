/*
 * Represents one payee through the Personnel interface. It maps userId to the key, userName to the
 * personal name and first content line, and userType to the type value. The remaining interface
 * methods return fixed values: empty strings, false, or true. It also carries the payee's amount,
 * a bank list with the chosen bank and a network-success flag.
 */
package com.daltaza.fkb.saas.android.bean;

import app.ui.listener.Personnel;

import android.text.TextUtils;

import app.util2.NumberUtils;

import java.util.List;

public class PayeeBean implements Personnel {

    private boolean isNetSuccess;

    private List<ReimBankListBean> bankList;

    private ReimBankListBean selectBank;

    /**
     * Defaults to "1". getUserTypeValue returns this value unless it has been set to null or
     * empty.
     */
    private String userType = "1";

    /**
     * Rounds on every read through NumberUtils.round2 while the stored amount stays exactly as
     * set. Repeated reads therefore never change the field.
     */
    public double getAmount() {
        return NumberUtils.round2(amount);
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    private double amount;

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    private String userName;

    private String userId;

    public void setUserId(String userId) {
        this.userId = userId;
    }


    public boolean isNetSuccess() {
        return isNetSuccess;
    }

    public void setNetSuccess(boolean netSuccess) {
        isNetSuccess = netSuccess;
    }

    public List<ReimBankListBean> getBankList() {
        return bankList;
    }

    public void setBankList(List<ReimBankListBean> bankList) {
        this.bankList = bankList;
    }

    public ReimBankListBean getSelectBank() {
        return selectBank;
    }

    public void setSelectBank(ReimBankListBean selectBank) {
        this.selectBank = selectBank;
    }

    /**
     * Maps null to "" so callers always get a non-null String. An empty userId is returned as "".
     */
    public String getUserId() {
        return userId == null ? "" : userId;
    }


    public String getUserType() {
        return userType;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }


    /**
     * 数据源的类型
     */
    @Override
    public int getItemType() {
        // The same constant for every PayeeBean, whatever its fields hold.
        return 11005;

    }

    /**
     * 对应首字母
     */
    @Override
    public String getInitial() {
        return "";
    }

    /**
     * 对应的手机号码
     */
    @Override
    public String getPhoneNumber() {
        return "";
    }

    /**
     * 是否是外部选人
     */
    @Override
    public boolean isExternalPersonnel() {
        return false;
    }

    /**
     * 人员的ID或者供应商ID
     */
    @Override
    public String getKey() {
        // Returns "" for a null or empty userId, so a payee built without setUserId has the key
        // "".
        if(TextUtils.isEmpty(userId)){
            return "";
        }
        return userId;
    }

    /**
     * 人员或供应商名称
     */
    @Override
    public String getPersonalName() {
        if(TextUtils.isEmpty(userName)){
            return "";
        }
        return userName;
    }

    @Override
    public String getContent1Extension() {

        return "";
    }

    /**
     * 人员或供应商类别
     */
    @Override
    public String getUserTypeValue() {

        if(TextUtils.isEmpty(userType)){
            return "";
        }
        return userType;
    }

    /**
     * 人的岗位
     */
    @Override
    public String getPostName() {
        return "";
    }

    /**
     * 人的部门
     */
    public String getDepartmentName() {

        return "";
    }

    @Override
    public String getContent1() {
        if(TextUtils.isEmpty(userName)){
            return "";
        }
        return userName;
    }

    @Override
    public String getContent2() {
        return "";
    }

    /**
     * 这个供应商or人是否可选的
     */
    @Override
    public boolean isOptional() {
        return true;
    }
}
