package cn.renrevan.api.location.device;

import java.util.List;

/**
 * Registered through setDeviceListener. Going by the doc comments below, the platform becomes
 * ready before the device, and the device only after the platform is verified. In onSearchResult,
 * devices comes before filter.
 */
public interface OnBluetoothDeviceListener {

  /**
   * When SDK searches a Bluetooth List, this Signal will be dispatched to
   * the Applications.
   *
   * @param filter the filter specified the filter type.
   * @param devices a list of the returned Device in the Bluetooth Broadcasting.
   */
  void onSearchResult(List<BluetoothDeviceInfo> devices, String filter);

  /**
   * If the communication is OK, when system is going to query the information
   * of the device,  this Signal will be dispatched to Applications.
   *
   * @param deviceParam the parameter.
   */
  void onQueryDeviceParam(DeviceParam deviceParam);

  /**
   * If communication is OK, this Signal will be dispatched to Applications. This
   * signal could be re-send only by call the selectDevice with same address.
   *
   * @param status current platform status of current device.
   */
  void onPlatformReady(PlatformStatus status);

  /**
   * After the platform is verified, if the communication is OK, this Signal will be send to Applications.
   */
  void onDeviceReady(DeviceStatus status);

  /**
   *
   * @param electricity The electricity of the connected device in ONE minute.
   */
  void onDeviceElectricity(float electricity);


}
