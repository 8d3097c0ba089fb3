package com.obrinor.protocols.bluetooth.model;

/**
 * 设备信息
 *
 */

public class DeviceInfoModel {

    /**
     * 唯一code
     */
    public String deviceId;
    /**
     * MCU固件版本
     */
    public String mcuVersion;
    /**
     * GNSS固件版本
     */
    public String gnssVersion;
    /**
     * WIFI固件版本
     */
    public String wifiVersion;
    /**
     * 蓝牙固件版本
     */
    public String btVersion;
    /**
     * 设备电量
     */
    public String electricity;

    /**
     * 获取蓝牙固件版本
     *
     * @return 蓝牙固件版本
     */
    public String getBtVersion() {
        // Fields are public and these accessors only read or write them, so any caller can change
        // a value without going through a setter. Unset fields read as null.
        return btVersion;
    }

    /**
     * 获取唯一code
     *
     * @return 唯一code
     */
    public String getDeviceId() {
        return deviceId;
    }

    /**
     * 获取设备电量
     *
     * @return 设备电量，未设置时为null
     */
    public String getElectricity() {
        return electricity;
    }

    /**
     * 获取GNSS固件版本
     *
     * @return GNSS固件版本
     */
    public String getGnssVersion() {
        return gnssVersion;
    }

    /**
     * 获取MCU固件版本
     *
     * @return MCU固件版本
     */
    public String getMcuVersion() {
        return mcuVersion;
    }

    /**
     * 获取WIFI固件版本
     *
     * @return WIFI固件版本
     */
    public String getWifiVersion() {
        return wifiVersion;
    }

    /**
     * 设置蓝牙固件版本
     *
     * @param btVersion 蓝牙固件版本
     */
    public void setBtVersion(String btVersion) {
        this.btVersion = btVersion;
    }

    /**
     * 设置唯一code
     *
     * @param deviceId 唯一code
     */
    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    /**
     * 设置设备电量
     *
     * @param electricity 设备电量
     */
    public void setElectricity(String electricity) {
        // Battery level is kept as text exactly as given. It is not parsed or range-checked, so
        // callers that need a number must convert it themselves.
        this.electricity = electricity;
    }

    /**
     * 设置GNSS固件版本
     *
     * @param gnssVersion GNSS固件版本
     */
    public void setGnssVersion(String gnssVersion) {
        this.gnssVersion = gnssVersion;
    }

    /**
     * 设置MCU固件版本
     *
     * @param mcuVersion MCU固件版本
     */
    public void setMcuVersion(String mcuVersion) {
        this.mcuVersion = mcuVersion;
    }

    /**
     * 设置WIFI固件版本
     *
     * @param wifiVersion WIFI固件版本
     */
    public void setWifiVersion(String wifiVersion) {
        this.wifiVersion = wifiVersion;
    }

    @Override
    public String toString() {
        // Each value is wrapped in single quotes, so a null field prints as 'null', the same as
        // the literal text "null". This string is for logs only.
        return "DeviceInfoModel{" +
                "deviceId='" + deviceId + '\'' +
                ", mcuVersion='" + mcuVersion + '\'' +
                ", gnssVersion='" + gnssVersion + '\'' +
                ", wifiVersion='" + wifiVersion + '\'' +
                ", btVersion='" + btVersion + '\'' +
                ", electricity='" + electricity + '\'' +
                '}';
    }
}
