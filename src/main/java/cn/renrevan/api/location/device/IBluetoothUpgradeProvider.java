package cn.renrevan.api.location.device;

import java.io.InputStream;

/**
 * Also extends ILocationProvider, so an upgrade provider carries the same mode, frequency and
 * start/stop contract.
 */
public interface IBluetoothUpgradeProvider extends ILocationProvider {


  /**
   * Query whether a firmware upgrade is available for the connected device.
   *
   */
  boolean queryUpgrade(int battery);

  /**
   * Upgrade the firmware of the connected device from the given stream.
   *
   */
  boolean upgradeFirmware(int battery, InputStream stream);

  OnFirmwareUpgradeListener getUpgradeListener();

  void setUpgradeListener(OnFirmwareUpgradeListener listener);
}
