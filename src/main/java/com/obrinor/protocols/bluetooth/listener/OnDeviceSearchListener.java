/*
 * Receives search events: each found device, a result list with the selected device's id, and
 * start, stop and cancel notices.
 */
package com.obrinor.protocols.bluetooth.listener;

import com.obrinor.protocols.bluetooth.model.DeviceModel;

import java.util.List;

public interface OnDeviceSearchListener {

    void onDeviceFound(DeviceModel device);

    void onSearchResult(List<DeviceModel> result, String selectedDeviceId);

    void onSearchStarted();

    void onSearchStopped();

    void onSearchCancelled();
    
}
