/*
 * Holds one position fix as plain public fields: coordinates, motion, satellite data, error
 * estimates and a timestamp. Getters and setters pass values straight through, and toString
 * renders them for logging.
 */
package com.obrinor.protocols.bluetooth.model;

/**
 * Location模型
 *
 */

public class LocationModel {
    /** 定位标志 */
    public int flag;
    /** 经度 */
    public double longitude;
    /** 纬度 */
    public double latitude;
    /** 高度 */
    public double altitude;
    /** 速度 */
    public float speed;
    /** 方位 */
    public float bearing;
    /** 卫星id */
    public String id;
    /** 参与定位的卫星个数 */
    public int satellites;
    /** 伪距误差 */
    public float rangeRms;
    /** 经度误差 */
    public float lonStandard;
    /** 纬度误差 */
    public float latStandard;
    /** 高度误差 */
    public float altStandard;
    /** 时间戳 */
    public long time;

    /**
     * Nothing in these accessors clamps latitude to plus or minus 90, normalises bearing or checks
     * that satellites is non-negative; values are stored exactly as given.
     */
    public float getAltStandard() {
        return altStandard;
    }

    public double getAltitude() {
        return altitude;
    }

    public float getBearing() {
        return bearing;
    }

    /**
     * flag defaults to 0 until setFlag runs; its codes are not decoded in this class.
     */
    public int getFlag() {
        return flag;
    }

    public String getId() {
        return id;
    }

    public float getLatStandard() {
        return latStandard;
    }

    public double getLatitude() {
        return latitude;
    }

    public float getLonStandard() {
        return lonStandard;
    }

    public double getLongitude() {
        return longitude;
    }

    public float getRangeRms() {
        return rangeRms;
    }

    public int getSatellites() {
        return satellites;
    }

    public float getSpeed() {
        return speed;
    }

    /**
     * time is a long with no unit conversion here, and it is the one field that toString leaves
     * out.
     */
    public long getTime() {
        return time;
    }

    public void setAltStandard(float altStandard) {
        this.altStandard = altStandard;
    }

    public void setAltitude(double altitude) {
        this.altitude = altitude;
    }

    public void setBearing(float bearing) {
        this.bearing = bearing;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLatStandard(float latStandard) {
        this.latStandard = latStandard;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLonStandard(float lonStandard) {
        this.lonStandard = lonStandard;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public void setRangeRms(float rangeRms) {
        this.rangeRms = rangeRms;
    }

    public void setSatellites(int satellites) {
        this.satellites = satellites;
    }

    public void setSpeed(float speed) {
        this.speed = speed;
    }

    public void setTime(long time) {
        this.time = time;
    }

    /**
     * Numbers use Java's default formatting, so a small double such as 0.0001 appears as 1.0E-4.
     */
    @Override
    public String toString() {
        // Some labels differ from field names: rangeRms prints as pseudoError, lonStandard as
        // longStandardError, latStandard as latStandardError and altStandard as standardError, so
        // search logs by these labels; a null id prints as "null".
        return "LocationModel{" +
                "flag=" + flag +
                ", longitude=" + longitude +
                ", latitude=" + latitude +
                ", altitude=" + altitude +
                ", speed=" + speed +
                ", bearing=" + bearing +
                ", id=" + id +
                ", satellites=" + satellites +
                ", pseudoError=" + rangeRms +
                ", longStandardError=" + lonStandard +
                ", latStandardError=" + latStandard +
                ", standardError=" + altStandard +
                '}';
    }
}
