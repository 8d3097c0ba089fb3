/*
 * Groups a title and a list of City records under a type code that is fixed at construction and
 * can be changed through setType; title and the list start null.
 */
package com.daltaza.fkb.saas.android.bean;

import com.daltaza.fkb.saas.android.greendao.City;

import java.util.List;

public class TopCityBean {

    private String title;
    private List<City>cityBean;
    private int type;
    /**
     * Codes start at 1, so a type of 0 matches none of them; as in TopAddressBean, the value is
     * never checked.
     */
    public static final int SELECT_CITY =1;
    public static final int HOT_CITY=2;
    public static final int HIS_CITY=3;


    public TopCityBean(int type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<City> getCityBean() {
        return cityBean;
    }

    public void setCityBean(List<City> cityBean) {
        this.cityBean = cityBean;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
