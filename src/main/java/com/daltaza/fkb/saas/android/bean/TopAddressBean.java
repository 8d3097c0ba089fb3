/*
 * Groups one section of an address list: a title, a type code and either a city list or an address
 * list. The type comes from the constructor, which leaves title and both lists null. Nothing ties
 * a type to which list is filled, so readers must null-check the list their type expects.
 */
package com.daltaza.fkb.saas.android.bean;

import java.util.List;

public class TopAddressBean {
    private String title;
    private List<DidiCityBean>cityList;
    private List<DidiAddressBean>list;
    private int type;
    /**
     * Type codes run 0 to 4 in order; the constructor and setType accept any int without checking
     * it against them.
     */
    public static final int CITY_LIST=0;
    public static final int HOME_ADDRESS=1;
    public static final int OFFICE_ADDRESS=2;
    public static final int HIS_ADDRESS=3;
    public static final int SEARCH_ADDRESS=4;

    public TopAddressBean(int type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<DidiAddressBean> getList() {
        return list;
    }

    public void setList(List<DidiAddressBean> list) {
        this.list = list;
    }

    public List<DidiCityBean> getCityList() {
        return cityList;
    }

    public void setCityList(List<DidiCityBean> cityList) {
        this.cityList = cityList;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
