/*
 * Describes one section at the top of the city list: a type code that says which group it is, a
 * title, and the cities in it. setCityList stores the list by reference, so later changes to that
 * list show up in the section.
 */
package com.jalbevia.trip.common.bean.city;

import java.util.List;

public class TopCityBean {

    public final static int SELECT_CITY = 1;     // 已选择城市(多选、单选)
    public final static int HISTORY_CITY = 2;    // 历史城市(多选、单选)
    public final static int HOT_CITY = 3;        // 常用（热门）城市(多选、单选)
    public final static int DESTINATION_CITY = 4;// 探亲
    public final static int LOCATION_CITY = 5;   // 定位城市(单选)

    /**
     * NORMAL and DELETE are a separate set of codes from the section types above, and this class
     * does not read them itself.
     */
    public final static int NORMAL = 100;   // 普通
    public final static int DELETE = 50;    // 删除


    private int type;
    private String title;
    private List<CommonCityBean> cityBeans;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<CommonCityBean> getCityBeans() {
        return cityBeans;
    }

    public void setCityList(List<CommonCityBean> list) {
        this.cityBeans = list;
    }
}
