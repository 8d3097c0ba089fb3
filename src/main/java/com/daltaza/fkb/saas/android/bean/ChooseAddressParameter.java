/*
 * Bundles a city list, an address, a long time value and two int modes; each is a plain get/set
 * pair with no checks.
 */
package com.daltaza.fkb.saas.android.bean;

import java.util.List;

public class ChooseAddressParameter {
    /**
     * Held by reference and null by default.
     */
    private List<DidiCityBean> cityList;
    private DidiAddressBean addressBean;
    private long time;
    private int useType;
    /**
     * importType starts at 1 while useType starts at 0, so a fresh instance reports
     * getImportType() == 1 until setImportType changes it.
     */
    private int importType = 1;

    public DidiAddressBean getAddressBean() {
        return addressBean;
    }

    public List<DidiCityBean> getCityList() {
        return cityList;
    }

    public int getImportType() {
        return importType;
    }

    public long getTime() {
        return time;
    }

    public int getUseType() {
        return useType;
    }

    public void setAddressBean(DidiAddressBean addressBean) {
        this.addressBean = addressBean;
    }

    public void setCityList(List<DidiCityBean> cityList) {
        this.cityList = cityList;
    }

    public void setImportType(int importType) {
        this.importType = importType;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public void setUseType(int useType) {
        this.useType = useType;
    }
}
