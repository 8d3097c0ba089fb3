/*
 * Adapts a city or district entry to CommonCityBean for the hotel city picker. Display name, code,
 * pinyin and level come straight from the fields. The city path is derived from the
 * comma-separated merged name, and only for level "4". A history-location flag is kept alongside.
 */
package com.evtevia.tmc.hotel.bean;

import android.text.TextUtils;

import com.jalbevia.trip.common.bean.city.CommonCityBean;

public class HotelCityLimitSelectBean extends CommonCityBean {

    public String name;
    public String code;
    public String pinyin;
    public String level;
    public String merageName;

    /**
     * The parameter order (name, merageName, pinyin, code, level) differs from the field order, so
     * callers must pass merageName second.
     */
    public HotelCityLimitSelectBean(String name, String merageName, String pinyin, String code, String level) {
        this.name = name;
        this.pinyin = pinyin;
        this.code = code;
        this.level = level;
        this.merageName = merageName;
    }

    @Override
    public String getMergerName() {
        return merageName;
    }

    /**
     * Returns "" for an empty merged name before getPathName is reached, so getPathName never sees
     * a null merageName from here.
     */
    @Override
    public String getCityPath() {
        if (TextUtils.isEmpty(merageName)) {
            return "";
        } else {
            return getPathName(merageName);
        }
    }

    /**
     * Returns "" unless level is exactly "4". For level "4" it drops everything up to the first
     * comma: "A,B,C" gives "B,C", and a name without a comma is returned whole.
     */
    public String getPathName(String merageName) {
        if (!TextUtils.isEmpty(level)) {
            if (level.equals("4")) {
                if (merageName.contains(",")) {
                    return merageName.substring(merageName.indexOf(",") + 1, merageName.length());
                } else {
                    return merageName;
                }
            } else {
                return "";
            }
        } else {
            return "";
        }
    }

    @Override
    public String getPinYin() {
        return pinyin;
    }

    /**
     * The first character of pinyin, or "" when pinyin is null or empty.
     */
    @Override
    public String getSpellHead() {
        if (TextUtils.isEmpty(pinyin)) {
            return "";
        } else {
            return pinyin.substring(0, 1);
        }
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
    public String getJianPin() {
        return null;
    }

    @Override
    public String getLevel() {
        return level;
    }

    private boolean isHistoryLocation;

    @Override
    public boolean isHistoryLocation() {
        return isHistoryLocation;
    }

    @Override
    public void setHistoryLocation(boolean historyLocation) {
        isHistoryLocation = historyLocation;
    }
}
