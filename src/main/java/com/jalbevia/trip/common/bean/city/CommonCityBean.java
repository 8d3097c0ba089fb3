/*
 * Base type for any city the picker shows. Subclasses must supply the code, display name, spell
 * head, pinyin and short pinyin. The other members are optional hooks: by default they return an
 * empty string, null or false, and their setters ignore the value passed in.
 */
package com.jalbevia.trip.common.bean.city;

import java.io.Serializable;

public abstract class CommonCityBean implements Serializable {

    public abstract String getCityCode();

    public abstract String getShowName();

    public abstract String getSpellHead();

    public void setSpellHead(String spellHead) {

    }

    public String getSpellHeadGroup() {
        return "";
    }

    public void setSpellHeadGroup(String spellHeadGroup) {

    }

    public abstract String getPinYin();

    public abstract String getJianPin();

    public String getLevel(){
        return "";
    }

    public boolean isHistoryLocation(){
        return false;
    }

    public void setHistoryLocation(boolean historyLocation){

    }

    public String getMergerName() {
        return null;
    }

    public String getCityPath(){
        return null;
    }
}
