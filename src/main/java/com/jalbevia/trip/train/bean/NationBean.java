package com.jalbevia.trip.train.bean;

import app.quanotec.net.basemoudel.remote.bean.BaseBean;
import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class NationBean implements Serializable {
    private CountryNameBean countryName;
    private String english;
    private FirstCharBean firstChar;
    private String pinyin;
    private String countryCode;
    private boolean select;

    public CountryNameBean getCountryName() {
        return countryName;
    }

    public void setCountryName(CountryNameBean countryName) {
        this.countryName = countryName;
    }

    public String getEnglish() {
        return english;
    }

    public FirstCharBean getFirstChar() {
        return firstChar;
    }

    public String getPinyin() {
        return pinyin;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public static class FirstCharBean implements Serializable {

        public void equalsIgnoreCase(FirstCharBean arg0) { /*TODO*/  }

        public void toUpperCase() { /*TODO*/  }

    }
    public static class CountryNameBean implements Serializable {

        public void startsWith(String arg0) { /*TODO*/  }

    }
    public static class EnglishBean implements Serializable {

    }
}
