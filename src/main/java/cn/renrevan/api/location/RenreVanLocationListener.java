/*
 * Callback that receives each new location as it changes.
 */
package cn.renrevan.api.location;

public interface RenreVanLocationListener {
  void onLocationChanged(RenreVanLocation location);
}
