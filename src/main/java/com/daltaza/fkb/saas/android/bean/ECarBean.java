/*
 * Lists e-car records directly as data. Each DataBean gives a user name, a city name, an order
 * bill amount and a vehicle date, read through getters only.
 */
package com.daltaza.fkb.saas.android.bean;

import app.quanotec.net.basemoudel.remote.bean.BaseBean;
import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class ECarBean extends BaseBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private String userName;
        private String cityName;
        private String orderBillMny;
        /**
         * The amount and the date are both Strings, so convert them before adding sums or
         * comparing dates.
         */
        private String vehicleDate;

        public String getUserName() {
            return userName;
        }

        public String getCityName() {
            return cityName;
        }

        public String getOrderBillMny() {
            return orderBillMny;
        }

        public String getVehicleDate() {
            return vehicleDate;
        }

    }
}
