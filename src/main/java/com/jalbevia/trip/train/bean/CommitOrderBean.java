package com.jalbevia.trip.train.bean;

import app.quanotec.net.basemoudel.remote.bean.BaseBean;
import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class CommitOrderBean implements Serializable {
    private String personnelNum;
    private String cardCode;
    private String vaild;
    private String cardNum;
    private String personnelName;
    private String personnelPhone;
    private DataBean data;
    private String msg;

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

    public String getCardNum() {
        return cardNum;
    }

    public String getPersonnelName() {
        return personnelName;
    }

    public String getPersonnelPhone() {
        return personnelPhone;
    }

    public DataBean getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public static class DataBean implements Serializable {
        private String silentCoachMsg;

        public String getSilentCoachMsg() {
            return silentCoachMsg;
        }

    }
}
