/*
 * Mutable record for one person's accommodation entry: user id and name, accommodation text, cost
 * center number and name, and mobile. Each field has a setter, so the app can build or edit an
 * entry itself.
 */
package com.daltaza.fkb.saas.android.bean;

import app.quanotec.net.basemoudel.remote.bean.BaseBean;
import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class TrainingAccommodationBean implements Serializable {
    /**
     * Primitive int, so an unset id is 0, and ids above Integer.MAX_VALUE cannot be held.
     */
    private int userId;
    private String userName;
    private String accommodation;
    private String costCenterNo;
    private String costCenterName;
    /**
     * Stored as a String, so leading zeros and a plus sign are kept.
     */
    private String mobile;

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getAccommodation() {
        return accommodation;
    }

    public void setAccommodation(String accommodation) {
        this.accommodation = accommodation;
    }

    public void setCostCenterNo(String costCenterNo) {
        this.costCenterNo = costCenterNo;
    }

    public String getCostCenterName() {
        return costCenterName;
    }

    public void setCostCenterName(String costCenterName) {
        this.costCenterName = costCenterName;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

}
