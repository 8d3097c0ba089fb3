/*
 * Holds a result in data with an int bizCode and a messsage string. bizCode is 0 until set.
 * getMesssage and setMesssage both map null to "", so the message getter never returns null.
 */
package com.evtevia.tmc.hotel.bean;

import app.quanotec.net.basemoudel.remote.bean.BaseBean;

/**
 * 更新酒店/订单信息Bean
 */

public class HotelUpdateInfoBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private int bizCode;
        private String messsage;

        public int getBizCode() {
            return bizCode;
        }

        public String getMesssage() {
            return messsage == null ? "" : messsage;
        }

        public void setBizCode(int bizCode) {
            this.bizCode = bizCode;
        }

        public void setMesssage(String messsage) {
            this.messsage = messsage == null ? "" : messsage;
        }
    }
}
