/*
 * Response whose data holds an ifSuccess flag and vo, a payload typed
 * CarServiceOrderDetailBean.DataBean. The outer bean also has city, address and coordinate fields
 * beside data.
 */
package com.daltaza.fkb.saas.android.bean;

import app.quanotec.net.basemoudel.remote.bean.BaseBean;
import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class CarServiceCancelOrderBean extends BaseBean {
    private DataBean data;
    private String cityCode;
    private String cityName;
    /**
     * shortName is typed ShortNameBean, which declares no fields.
     */
    private ShortNameBean shortName;
    private String address;
    /**
     * lng and lat are strings, so they need parsing before any numeric use.
     */
    private String lng;
    private String lat;

    public DataBean getData() {
        return data;
    }

    public String getCityCode() {
        return cityCode;
    }

    public String getCityName() {
        return cityName;
    }

    public ShortNameBean getShortName() {
        return shortName;
    }

    public String getAddress() {
        return address;
    }

    public String getLng() {
        return lng;
    }

    public String getLat() {
        return lat;
    }

    public static class DataBean implements Serializable {
        private CarServiceOrderDetailBean.DataBean vo;
        private boolean ifSuccess;

        public CarServiceOrderDetailBean.DataBean getVo() {
            return vo;
        }

        public boolean isIfSuccess() {
            return ifSuccess;
        }

    }
    public static class ShortNameBean implements Serializable {

    }
}
