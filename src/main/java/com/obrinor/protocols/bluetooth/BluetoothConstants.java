/*
 * Holds the GATT UUIDs and patterns shared by the Bluetooth code. These are a device service UUID
 * with its read and write characteristic UUIDs, a watch write characteristic, another service
 * UUID, and regular expressions for matching device identifiers.
 */
package com.obrinor.protocols.bluetooth;

import java.util.UUID;

public final class BluetoothConstants {

    /**
     * Each UUID uses the Bluetooth base form 0000xxxx-0000-1000-8000-00805F9B34FB, so each stands
     * for a 16-bit value, here FFF0.
     */
    public static final UUID DEVICE_SERVICE_UUID = UUID.fromString("0000FFF0-0000-1000-8000-00805F9B34FB");
    public static final UUID DEVICE_LOC_READ_UUID = UUID.fromString("0000FFF1-0000-1000-8000-00805F9B34FB");
    public static final UUID DEVICE_OTHER_READ_UUID = UUID.fromString("0000FFF3-0000-1000-8000-00805F9B34FB");
    public static final UUID DEVICE_WRITE_UUID = UUID.fromString("0000FFF2-0000-1000-8000-00805F9B34FB");

    // watch service write UUID
    public static final UUID WATCH_WRITE_UUID = UUID.fromString("0000fff4-0000-1000-8000-00805F9B34FB");

    // 基础服务UUID
    public static final UUID BRACKET_SERVICE_UUID = UUID.fromString("00002a00-0000-1000-8000-00805f9b34fb");

    // 设备正则表达式
    public static final String[] DEVICE_REG_EXPR = new String[] {
            ("^20[4|5]\\d{11}$"),
            ("^20[4|5][\\s\\S]{5}$"),
            ("^20[4|5][\\s\\S]{5}$|^20[4|5]\\d{11}$"),
            ("^BJ-TC.*$")
    };

}
