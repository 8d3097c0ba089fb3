package com.daltaza.fkb.saas.android.bean;

import app.quanotec.net.basemoudel.remote.bean.BaseBean;
import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class CountryListBean extends BaseBean {
    private DataBean data;
    private String cityCode;
    private String type;
    private String title;
    private String cityList;

    public DataBean getData() {
        return data;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setCityList(String cityList) {
        this.cityList = cityList;
    }

    public static class DataBean implements Serializable {

    }
}
