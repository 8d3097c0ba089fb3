package cn.renrevan.api.location.device;

/**
 * The interface for Bluetooth Device Location Provider.
 *
 * A Bluetooth Device Location Provider is a special location provider
 * which is used with RenreVanBluetoothDeviceLocationEngine. It extended
 * functions to select a Bluetooth device for location and to query or
 * update the firmware of the device.
 */
public interface IBluetoothDeviceLocationProvider extends ILocationProvider {

  /**
   * version is a boxed Integer, so null can be passed here, unlike a primitive int.
   */
  void configPlatform(String type, Integer version);

  /**
   * All three arguments are Strings, so swapping appId, userKey and vin still compiles; keep the
   * order.
   */
  void configAuth(String appId, String userKey, String vin);

  /**
   * When SDK support multiple type of Devices, Client may need to
   * filter out the searching result. If filter is an empty String
   * then all types of device will return, otherwise, only the Devices
   * which is of the filter would be returned in the onSearchResult callback
   * method of the OnBluetoothDeviceListener.
   *
   * @return a type of device filter
   */
  String getDeviceFilter();

  /**
   * Reads back the flag stored by setAutoConnect.
   */
  boolean isAutoConnect();

  /**
   *
   * @param filter empty String for no filter, otherwise the string as the filter.
   */
  void setDeviceFilter(String filter);

  void setAutoConnect(boolean autoConnect);

  /**
   * Start a searching for a set of Bluetooth Device.
   */
  void searchDevice();

  /**
   * Start a searching for a set of Bluetooth Device,
   * @param timeout  timeout for searching
   */
  void searchDevice(int timeout);

  /**
   * After a bluetooth searching, and the device info is returned in the onSearchResult,
   * If Client wants to select one of the device, then call selectDevice,
   * if unfortunately device info had been cleared in the process of process restart,
   * Client can call this method again after connection is placed.
   *
   * @param deviceAddress  Address of the Device of the connected GATT server.
   */
  void selectDevice(String deviceAddress);

  /**
   * Query the information of the connected device.
   *
   */
  boolean queryDeviceParam();

  /**
   * After Client queried information of the
   * connected device, device info is cached in device,
   * it return it if the Bluetooth is connected
   *
   * @return the information of the connected device
   */
  BluetoothDeviceInfo getCurrentDevice();

  /**
   * return  current platform status of current device.
   */
  PlatformStatus getPlatformStatus();

  /**
   * return device status of current device.
   */
  DeviceStatus getDeviceStatus();

  /**
   * Set the interface OnBluetoothDeviceListener to current Location Engine.
   * @param listener the listener for search result, platform and device status.
   */
  void setDeviceListener(OnBluetoothDeviceListener listener);

  /**
   * Set the interface OnLocationUpdateListener to current Location Engine.
   * @param listener the listener for the location update.
   */
  void setUpdateListener(OnLocationUpdateListener listener);

  /**
   * Counterpart of setDeviceListener, for reading back the registered device listener.
   */
  OnBluetoothDeviceListener getDeviceListener();

  /**
   * Counterpart of setUpdateListener, for reading back the registered location update listener.
   */
  OnLocationUpdateListener getUpdateListener();
}
