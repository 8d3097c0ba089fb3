/*
 * Receives a queried device's info model and its electricity reading as a float.
 */
package com.obrinor.protocols.bluetooth.listener;

import com.obrinor.protocols.bluetooth.model.DeviceInfoModel;

public interface OnDeviceInfoQueryListener {
    void onDeviceInfoResult(DeviceInfoModel result);
    void onElectricityResult(float result);
}
