/*
 * Holds one device's name, Bluetooth address and DeviceType code, all fixed once the constructor
 * runs, with getters and a debug string.
 */
package com.obrinor.protocols.bluetooth.model;

import com.obrinor.protocols.bluetooth.type.DeviceType;

/**
 * 设备记录
 *
 */

public class DeviceModel {
    /** 设备名称 */
    public final String name;
    /** 蓝牙Mac 地址（大写） */
    public final String address;
    /** 设备类型 */
    @DeviceType
    public final int deviceType;

    /**
     * 设备记录
     */
    public DeviceModel(String name, String address, Integer deviceType) {
        // Both address and deviceType must be non-null: address is upper-cased, so "aa:bb" is
        // stored as "AA:BB", and the Integer is unboxed into the int field, each throwing
        // NullPointerException on null.
        this.name = name;
        this.address = address.toUpperCase();
        this.deviceType = deviceType;
    }
    /**
     * 获取设备的蓝牙地址
     *
     * @return 设备的蓝牙地址
     */
    public String getAddress() {
        return address;
    }

    /**
     * 获取设备类型
     *
     * @return 设备类型，见 {@link DeviceType}
     */
    public Integer getDeviceType() {
        return deviceType;
    }

    /**
     * 获取设备名称
     *
     * @return 设备名称
     */
    public String getName() {
        return name;
    }

    @Override
    public String toString() {
        return "DeviceModel{" +
                "name='" + name + '\'' +
                ", address='" + address + '\'' +
                ", deviceType=" + deviceType +
                '}';
    }
}
