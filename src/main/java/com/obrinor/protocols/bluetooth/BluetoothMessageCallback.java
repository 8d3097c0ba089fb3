/*
 * Merges the location, firmware-upgrade, health-index and device-info listener interfaces into one
 * callback type. It adds two methods: one takes a byte array with an int rate, and one takes a
 * PlatformStatus value.
 */
package com.obrinor.protocols.bluetooth;

import com.obrinor.protocols.bluetooth.listener.OnDeviceInfoQueryListener;
import com.obrinor.protocols.bluetooth.listener.OnFirmwareUpgradeListener;
import com.obrinor.protocols.bluetooth.listener.OnHealthIndexUpdateListener;
import com.obrinor.protocols.bluetooth.listener.OnLocationUpdateListener;
import com.obrinor.protocols.bluetooth.type.PlatformStatus;

public interface BluetoothMessageCallback extends OnLocationUpdateListener, OnFirmwareUpgradeListener, OnHealthIndexUpdateListener, OnDeviceInfoQueryListener {

    void onSendMessage(byte[] data, int rate);

    void onPlatformStatusUpdate(@PlatformStatus int status);

}
