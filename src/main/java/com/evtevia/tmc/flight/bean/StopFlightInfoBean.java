/*
 * One stop city on a flight with a stop. Equality and hashing depend only on the city name, so two
 * stops with the same name count as duplicates in sets and list searches.
 */
package com.evtevia.tmc.flight.bean;

import java.util.Objects;

public class StopFlightInfoBean {
    // 中转城市名
    private String stopCityName;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        StopFlightInfoBean that = (StopFlightInfoBean) o;
        return Objects.equals(stopCityName, that.stopCityName);
    }

    public String getStopCityName() {
        return stopCityName;
    }

    @Override
    public int hashCode() {
        return Objects.hash(stopCityName);
    }

    public void setStopCityName(String stopCityName) {
        this.stopCityName = stopCityName;
    }

    @Override
    public String toString() {
        return "StopFlightInfoBean{" +
                "stopCityName='" + stopCityName + '\'' +
                '}';
    }
}
