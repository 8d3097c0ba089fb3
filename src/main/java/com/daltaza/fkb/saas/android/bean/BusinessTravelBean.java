package com.daltaza.fkb.saas.android.bean;

import app.quanotec.net.basemoudel.remote.bean.BaseBean;
import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class BusinessTravelBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataDTO implements Serializable {
        private String foodFee;
        private String hotelFee;
        private String otherFee;
        private String currency;

        public String getFoodFee() {
            return foodFee;
        }

        public String getHotelFee() {
            return hotelFee;
        }

        public String getOtherFee() {
            return otherFee;
        }

        public String getCurrency() {
            return currency;
        }

    }
    public static class DataBean implements Serializable {

    }
}
