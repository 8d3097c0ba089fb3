/*
 * Adapts a name and code pair, plus optional prefix, jianpin and pinyin strings, to the
 * CommonCityBean contract, so code written against that contract can display, search and group
 * these entries. Each own getter except getInitials turns a null field into the empty string. The
 * overridden contract methods call those getters, so getCityCode, getShowName, getJianPin and
 * getPinYin never return null. Equality and hashing use the five raw string fields.
 */
package com.evtevia.tmc.flight.bean;

import android.text.TextUtils;

import com.jalbevia.trip.common.bean.city.CommonCityBean;

import java.util.Objects;

public class PrivateFlightItemBean extends CommonCityBean {

    private static final long serialVersionUID = 2320974718894474755L;
    private String prefix;
    private String jianpin;
    private String pinyin;
    private String name;
    private String code;
    private String initials;
    private boolean isHistoryLocation;

    /**
     * Sets only name and code; prefix, jianpin, pinyin and initials stay null, and the getters
     * report the first three as the empty string.
     */
    public PrivateFlightItemBean(String name, String code) {
        this.name = name;
        this.code = code;
    }

    public String getPrefix() {
        if (prefix == null) {
            return "";
        }
        return prefix;
    }

    public void setPrefix(String prefix) {
        this.prefix = prefix;
    }

    public String getJianpin() {
        if (jianpin == null) {
            return "";
        }
        return jianpin;
    }

    public void setJianpin(String jianpin) {
        this.jianpin = jianpin;
    }

    public String getPinyin() {
        if (pinyin == null) {
            return "";
        }
        return pinyin;
    }

    public void setPinyin(String pinyin) {
        this.pinyin = pinyin;
    }

    /**
     * Backed by the name field, which the constructor and setCityName write; getShowName returns
     * this same value.
     */
    public String getCityName() {
        if (name == null) {
            return "";
        }
        return name;
    }

    public void setCityName(String name) {
        this.name = name;
    }

    /**
     * getCityCode delegates here, so a null code also reaches CommonCityBean callers as the empty
     * string.
     */
    public String getCode() {
        if (code == null) {
            return "";
        }
        return code;
    }

    public void setCityCode(String code) {
        this.code = code;
    }

    @Override
    public String getCityCode() {
        return getCode();
    }

    @Override
    public String getShowName() {
        return getCityName();
    }

    @Override
    public String getJianPin() {
        return getJianpin();
    }

    @Override
    public String getPinYin() {
        return getPinyin();
    }

    @Override
    public String getSpellHead() {
        // Goes through getPinyin, so a null pinyin is already the empty string and the isEmpty
        // check catches both null and empty.
        String pinyinStr = getPinyin();
        if (TextUtils.isEmpty(pinyinStr)) {
            return "";
        }
        // Returns the first pinyin character upper-cased, for example pinyin "beijing" gives "B",
        // which lets callers bucket entries under a single letter.
        return pinyinStr.substring(0, 1).toUpperCase();
    }

    /**
     * Unlike the other string getters this returns the raw field, so it can be null.
     */
    public String getInitials() {
        return initials;
    }

    public void setInitials(String initials) {
        this.initials = initials;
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
    public String toString() {
        return "StationBean{" +
                "prefix='" + prefix + '\'' +
                ", jianpin='" + jianpin + '\'' +
                ", pinyin='" + pinyin + '\'' +
                ", name='" + name + '\'' +
                ", code='" + code + '\'' +
                '}';
    }

    @Override
    public boolean equals(Object o) {
        // Compares the raw fields, so an entry with a null prefix is not equal to one with an
        // empty prefix even though getPrefix returns "" for both. initials and isHistoryLocation
        // are ignored, so an entry flagged as history equals its unflagged twin. The getClass
        // check means a subclass instance never equals a plain instance.
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        PrivateFlightItemBean that = (PrivateFlightItemBean) o;
        return Objects.equals(name, that.name) &&
                Objects.equals(code, that.code) &&
                Objects.equals(prefix, that.prefix) &&
                Objects.equals(jianpin, that.jianpin) &&
                Objects.equals(pinyin, that.pinyin);

    }

    @Override
    public int hashCode() {
        // Hashes the same five fields that equals compares, so equal entries land in the same
        // HashSet or HashMap bucket.
        return Objects.hash(name, code, prefix, jianpin, pinyin);
    }
}
