// Stand-in for the location SDK's Wi-Fi info source used for Wi-Fi aided location.
package com.renrevan.api.location.custom;

import java.util.ArrayList;

public interface ISGGISWiFiInfoProvider {
    SGGISConnWifiInfo getConnWifiInfo();

    ArrayList<SGGISScanResult> getScanWifiList();
}
