/*
 * Adapts a flight city to the common city base type. Name, code, full and short spellings and an
 * index prefix are kept in fields and served through the base type's getters, while identity rests
 * on the code alone. The string fields start as empty strings, so getters and toString yield null
 * only after a setter passes null.
 */
package com.android.sgcc.flightlib.bean;

import com.jalbevia.trip.common.bean.city.CommonCityBean;

public class CityBean extends CommonCityBean {

    private boolean isHistoryLocation;
    private String jianpin = "";
    private String pinyin = "";
    private String name = "";
    private String code = "";
    private String prefix = "";

    public String getCityName() {
        return name;
    }

    public void setCityName(String cityName) {
        this.name = cityName;
    }

    public void setCityCode(String cityCode) {
        this.code = cityCode;
    }

    public void setJianpin(String jianpin) {
        this.jianpin = jianpin;
    }

    public void setPinyin(String pinyin) {
        this.pinyin = pinyin;
    }

    @Override
    public boolean isHistoryLocation() {
        return isHistoryLocation;
    }

    @Override
    public void setHistoryLocation(boolean historyLocation) {
        isHistoryLocation = historyLocation;
    }

    @Override
    public boolean equals(Object o) {
        // Equality uses only the city code. Two entries with the same code but different names,
        // spellings or history flags count as one, for example in a list's contains or in a set.
        if (o instanceof CityBean) {
            CityBean tCity = (CityBean) o;
            if (tCity.getCityCode().equals(this.getCityCode())) {
                return true;
            }
            return false;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // This hashes the same code that equals compares, so equal cities always land in the same
        // hash bucket.
        return code.hashCode();
    }

    @Override
    public String toString() {
        return "CityBean{" +
                "cityName='" + name + '\'' +
                ", cityCode='" + code + '\'' +
                ", jianpin='" + jianpin + '\'' +
                ", pinyin='" + pinyin + '\'' +
                ", isHistoryLocation=" + isHistoryLocation +
                ", prefix='" + prefix + '\'' +
                '}';
    }

    @Override
    public String getCityCode() {
        return code;
    }

    @Override
    public String getShowName() {
        return name;
    }

    @Override
    public String getPinYin() {
        return pinyin;
    }

    @Override
    public String getJianPin() {
        return jianpin;
    }


    @Override
    public String getSpellHead() {
        return prefix;
    }

    @Override
    public void setSpellHead(String spellHead) {
        this.prefix = spellHead;
    }
}
