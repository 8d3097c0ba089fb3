/*
 * Groups city items under a title for one section of a city list, with an int type marking the
 * section kind; it only stores the values it is given.
 */
package com.evtevia.tmc.flight.bean;

import java.util.List;

public class TopCityBean {

    private int type;
    private String title;
    private List<PrivateFlightItemBean> cityBeans;

    public List<PrivateFlightItemBean> getCityBeans() {
        return cityBeans;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    public void setCityBeans(List<PrivateFlightItemBean> cityBeans) {
        this.cityBeans = cityBeans;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(int type) {
        this.type = type;
    }
}
