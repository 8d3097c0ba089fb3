/*
 * Receives location fixes, and Wi-Fi updates made of the current connection info together with a
 * list of scan results.
 */
package com.obrinor.protocols.bluetooth.listener;

import com.obrinor.protocols.bluetooth.model.ExtScanResultModel;
import com.obrinor.protocols.bluetooth.model.ExtWifiInfoModel;
import com.obrinor.protocols.bluetooth.model.LocationModel;

import java.util.List;

public interface OnLocationUpdateListener {
    void onLocationUpdate(LocationModel location);
    void onWifiListUpdate(ExtWifiInfoModel wifiInfo, List<ExtScanResultModel> scanResultList);
}
