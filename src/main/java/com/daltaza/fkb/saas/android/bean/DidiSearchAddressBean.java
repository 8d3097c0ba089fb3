package com.daltaza.fkb.saas.android.bean;

import app.quanotec.net.basemoudel.remote.bean.BaseBean;
import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class DidiSearchAddressBean implements Serializable {
    private DataBean data;
    private String select;
    private String cityName;

    public DataBean getData() {
        return data;
    }

    public void setSelect(String select) {
        this.select = select;
    }

    public String getCityName() {
        return cityName;
    }

    public static class DataBean implements Serializable {
        private List addressList;

        public List getAddressList() {
            return addressList;
        }

    }
}
