/*
 * Callbacks reporting a firmware upgrade query result and upgrade progress.
 */
package cn.renrevan.api.location.device;

public interface OnFirmwareUpgradeListener {

  void onQueryUpgrade(int upgrade, int currentVersion);

  void onUpgradeProgress(int step, float process, int current, int total);
}
