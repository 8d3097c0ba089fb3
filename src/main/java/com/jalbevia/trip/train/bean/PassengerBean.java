package com.jalbevia.trip.train.bean;

import app.quanotec.net.basemoudel.remote.bean.BaseBean;
import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class PassengerBean implements Serializable {
    private String personnelNum;
    private String cardCode;
    private String vaild;
    private String vaildMsg;
    private String cardName;
    private String personnelName;
    private String cardNum;
    private String phone;
    private String supUserNo;
    private boolean canCommitHBOrder;
    private boolean checked;

    public String getPersonnelNum() {
        return personnelNum;
    }

    public void setPersonnelNum(String personnelNum) {
        this.personnelNum = personnelNum;
    }

    public String getCardCode() {
        return cardCode;
    }

    public void setCardCode(String cardCode) {
        this.cardCode = cardCode;
    }

    public String getVaild() {
        return vaild;
    }

    public String getVaildMsg() {
        return vaildMsg;
    }

    public String getCardName() {
        return cardName;
    }

    public String getPersonnelName() {
        return personnelName;
    }

    public void setPersonnelName(String personnelName) {
        this.personnelName = personnelName;
    }

    public String getCardNum() {
        return cardNum;
    }

    public void setCardNum(String cardNum) {
        this.cardNum = cardNum;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getSupUserNo() {
        return supUserNo;
    }

    public boolean isCanCommitHBOrder() {
        return canCommitHBOrder;
    }

    public boolean isChecked() {
        return checked;
    }

}
