/*
 * Adapts a city record to CommonCityBean, with each overridden getter returning one of the bean's
 * own fields. getCityPath is the exception: it derives its result from the merged name text.
 */
package com.android.sgcc.hotel.bean;

import android.text.TextUtils;

import com.jalbevia.trip.common.bean.city.CommonCityBean;

public class HotelCityLimitSelectBean extends CommonCityBean {
    public String pinyin, name, merageName, levelType, code, level;
    private boolean isHistoryLocation;

    /**
     * Sets five fields. The history flag starts false and changes only through setHistoryLocation.
     */
    public HotelCityLimitSelectBean(String name, String merageName, String pinyin, String code, String level) {
        this.name = name;
        this.pinyin = pinyin;
        this.code = code;
        this.level = level;
        this.merageName = merageName;
    }

    @Override
    public String getCityPath() {
        return getPathName(this.merageName);
    }

    @Override
    public String getLevel() {
        return level;
    }

    @Override
    public String getSpellHead() {
        return pinyin;
    }

    @Override
    public String getCityCode() {
        return code;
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
    public String getShowName() {
        return name;
    }

    @Override
    public String getPinYin() {
        return pinyin;
    }

    @Override
    public String getMergerName() {
        return merageName;
    }

    @Override
    public String getJianPin() {
        // Returns pinyin, the same value that getSpellHead and getPinYin return.
        return pinyin;
    }

    //获取首级地区
    public String getPathName(String merageName) {
        // Splits on commas and returns the second part, so "A,B,C" gives "B". Null or empty input,
        // or text with no comma, gives an empty string.
        String pathName = "";
        if (TextUtils.isEmpty(merageName)) {
            return pathName;
        }
        String[] split = merageName.split(",");
        if (split.length < 2) {
            return pathName;
        }
        return split[1];
    }
}
