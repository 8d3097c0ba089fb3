package com.daltaza.fkb.saas.android.bean;

import com.jalbevia.trip.common.bean.city.CommonCityBean;

/**
 * A country in the country picker: shown by name, matched by code, grouped and sorted by its spell
 * head, searched by its pinyin and short pinyin.
 */
public class CountryBean extends CommonCityBean {
    private String name;
    private String code;
    private String spellHead;
    private String pinYin;
    private String jianPin;

    public String getName() {
        return name;
    }

    public String getCode() {
        return code;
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
    public String getSpellHead() {
        return spellHead;
    }

    @Override
    public void setSpellHead(String spellHead) {
        this.spellHead = spellHead;
    }

    @Override
    public String getPinYin() {
        return pinYin;
    }

    @Override
    public String getJianPin() {
        return jianPin;
    }
}
