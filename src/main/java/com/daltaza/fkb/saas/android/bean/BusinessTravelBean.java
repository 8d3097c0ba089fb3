/*
 * Response giving food, hotel and other fees together with a currency string, held in data as a
 * DataDTO.
 */
package com.daltaza.fkb.saas.android.bean;

import app.quanotec.net.basemoudel.remote.bean.BaseBean;
import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class BusinessTravelBean extends BaseBean {
    private DataDTO data;

    public DataDTO getData() {
        return data;
    }

    public static class DataDTO implements Serializable {
        private double foodFee;
        private double hotelFee;
        private double otherFee;
        /**
         * The currency is kept apart from the three double fees, so the amounts carry no unit on
         * their own.
         */
        private String currency;

        public double getFoodFee() {
            return foodFee;
        }

        public double getHotelFee() {
            return hotelFee;
        }

        public double getOtherFee() {
            return otherFee;
        }

        public String getCurrency() {
            return currency;
        }

    }
    /**
     * DataBean is empty, because the data field is typed DataDTO.
     */
    public static class DataBean implements Serializable {

    }
}
