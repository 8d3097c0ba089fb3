/*
 * Adapts a city entry to CommonCityBean so shared city code can show it. getShowName returns the
 * city name and getCityCode returns the code, while getJianPin, getPinYin and getSpellHead each
 * return an empty string.
 */
package com.daltaza.fkb.saas.android.bean;

import com.jalbevia.trip.common.bean.city.CommonCityBean;

public class  EditTripCity extends CommonCityBean {

    /**
     * cityCode : CATA
     * cityName : 雅安雨城国际机场
     * cityType : 2
     */

    private String cityName = "";
    /**
     * Both fields start as "", so the getters return "" rather than null unless a setter or the
     * payload stores null.
     */
    private String cityCode = "";

    @Override
    public String getCityCode() {
        return cityCode;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    @Override
    public String getShowName() {
        return getCityName();
    }

    /**
     * getJianPin, getPinYin and getSpellHead all return a fixed "" whatever the city name; only
     * getShowName and getCityCode carry data.
     */
    @Override
    public String getJianPin() {
        return "";
    }

    @Override
    public String getPinYin() {
        return "";
    }

    @Override
    public String getSpellHead() {
        return "";
    }
}
