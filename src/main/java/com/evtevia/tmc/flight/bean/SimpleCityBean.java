/*
 * A Serializable city name and code pair, so it can be put into an Intent extra. Two instances are
 * equal only when both fields match.
 */
package com.evtevia.tmc.flight.bean;

import java.io.Serializable;
import java.util.Objects;

public class SimpleCityBean implements Serializable {
    private String cityCode;
    private String cityName;

    public SimpleCityBean() { }

    /**
     * Takes the name first and the code second. For example, new SimpleCityBean("Beijing", "BJS")
     * sets cityName to Beijing and cityCode to BJS.
     */
    public SimpleCityBean(String cityName, String cityCode) {
        this.cityName = cityName;
        this.cityCode = cityCode;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        SimpleCityBean that = (SimpleCityBean) o;
        return Objects.equals(cityName, that.cityName) &&
                Objects.equals(cityCode, that.cityCode);
    }

    public String getCityCode() {
        return cityCode;
    }

    /**
     * Returns an empty string for a null name. equals and hashCode use the raw field, so a null
     * name and an empty name compare unequal even though both read as "".
     */
    public String getCityName() {
        return cityName == null ? "" : cityName;
    }

    @Override
    public int hashCode() {
        return Objects.hash(cityName, cityCode);
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }
}
