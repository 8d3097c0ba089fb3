/*
 * Receives platform and Bluetooth status codes, each typed by its annotation, and exceptions as a
 * numeric code with a message.
 */
package com.obrinor.protocols.bluetooth.listener;

import com.obrinor.protocols.bluetooth.type.BluetoothStatus;
import com.obrinor.protocols.bluetooth.type.PlatformStatus;

public interface OnDeviceStatusUpdateListener {
    void onPlatformStatusUpdate(@PlatformStatus int status);
    void onBluetoothStatusUpdate(@BluetoothStatus int status);
    void onExceptionOccurred(int code, String message);
}
