/*
 * Holds one row of CITY as eight nullable fields, which CityDao reads and writes through the
 * getters and setters. It also serves as a CommonCityBean so shared city code can read it. The
 * CommonCityBean accessors at the end return the same fields under other names, so a value set
 * through setCode or setName shows up in getCityCode or getShowName.
 */
package com.daltaza.fkb.saas.android.greendao;

import com.jalbevia.trip.common.bean.city.CommonCityBean;

/**
 * A city row of the city database (table CITY), also parsed from cached city JSON.
 */
public class City extends CommonCityBean {
    /**
     * Primary key. It is null until the row is inserted; then CityDao.updateKeyAfterInsert stores
     * the new row id here, and CityDao.hasKey treats null as no key.
     */
    private Long id;
    private String name;
    private String code;
    private String chspell;
    private String level;
    private String lnitials;
    private String path;
    private String spellHead;

    /**
     * CityDao.readEntity uses this constructor to create an empty City, then fills each field from
     * the cursor.
     */
    public City() {
    }

    /**
     * Arguments follow the order of the CITY columns, id first.
     */
    public City(Long id, String name, String code, String chspell, String level, String lnitials,
                String path, String spellHead) {
        this.id = id;
        this.name = name;
        this.code = code;
        this.chspell = chspell;
        this.level = level;
        this.lnitials = lnitials;
        this.path = path;
        this.spellHead = spellHead;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getChspell() {
        return chspell;
    }

    public void setChspell(String chspell) {
        this.chspell = chspell;
    }

    @Override
    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getLnitials() {
        return lnitials;
    }

    public void setLnitials(String lnitials) {
        this.lnitials = lnitials;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    @Override
    public String getSpellHead() {
        return spellHead;
    }

    @Override
    public void setSpellHead(String spellHead) {
        this.spellHead = spellHead;
    }

    /**
     * These accessors add no fields of their own: getCityCode, getShowName, getPinYin, getJianPin
     * and getCityPath return code, name, chspell, lnitials and path.
     */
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
        return chspell;
    }

    @Override
    public String getJianPin() {
        return lnitials;
    }

    @Override
    public String getCityPath() {
        return path;
    }
}
