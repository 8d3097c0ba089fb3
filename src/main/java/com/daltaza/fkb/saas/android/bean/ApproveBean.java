package com.daltaza.fkb.saas.android.bean;

import app.quanotec.net.basemoudel.remote.bean.BaseBean;
import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class ApproveBean extends BaseBean {
    private DataBean data;
    private String selectBank;
    private String userName;
    private String amount;
    private long userId;
    private String userType;
    private int code;

    public DataBean getData() {
        return data;
    }

    public String getSelectBank() {
        return selectBank;
    }

    public String getUserName() {
        return userName;
    }

    public String getAmount() {
        return amount;
    }

    public long getUserId() {
        return userId;
    }

    public String getUserType() {
        return userType;
    }

    public int getCode() {
        return code;
    }

    public static class DataBean implements Serializable {
        private boolean status;
        private String msgX;

        public boolean isStatus() {
            return status;
        }

        public String getMsgX() {
            return msgX;
        }

    }
}
