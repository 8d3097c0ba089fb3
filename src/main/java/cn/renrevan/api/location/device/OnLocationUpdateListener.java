package cn.renrevan.api.location.device;

import android.location.Location;

import java.util.List;

/**
 * Registered through setUpdateListener. Both methods are abstract, so an implementer must supply
 * both, even when only one callback is wanted.
 */
public interface OnLocationUpdateListener {

  /**
   * The SDK will call this signal frequently to let the Applications know the
   * location of the device. To enable this feature, the
   * Applications should override the onUpdateLocation callback method.
   *
   * @param location the generated device location information.
   */
  void onUpdateLocation(Location location);

  /**
   * The SDK will call this signal frequently to let the Applications update the
   * information of WIFI Network and List of all WIFI networks scanned. To enable this feature, the
   * Applications should override the onUpdateWIFIList callback method.
   *
   * @param wifi the information of wifi network which has connected.
   * @param wifiList the list of WIFI network scanned.
   */
  void onUpdateWIFIList(ExtWifiInfo wifi, List<ExtScanResult> wifiList);
}
