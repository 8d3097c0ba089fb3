/*
 * Wraps a DataBean over BaseBean holding an int bizCode and a message string, reached through
 * getMesssage and setMesssage. bizCode reads 0 when not set, and getData returns null while
 * nothing is stored.
 */
package com.android.sgcc.hotel.bean;

import app.quanotec.net.basemoudel.remote.bean.BaseBean;

/**
 * @explain 酒店个人信息
 */
public class HotelUpdateInfoBean extends BaseBean {
    private DataBean data;

    public static class DataBean {
        private int bizCode;
        private String messsage;

        public int getBizCode() {
            return bizCode;
        }

        public void setBizCode(int bizCode) {
            this.bizCode = bizCode;
        }

        public String getMesssage() {
            return messsage;
        }

        public void setMesssage(String messsage) {
            this.messsage = messsage;
        }
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }
}
