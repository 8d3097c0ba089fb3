package cn.renrevan.api.location.device;

import android.content.Context;

/**
 * The interface for Location Provider.
 *
 * A Location Provider is a special location provider which used
 * by Location Engine to generate device location or to download.
 * the real time location from server for display purpose.
 */
public interface ILocationProvider {


  /**
   * Set the Mode of the Current Location Provider,
   * There are several modes currently.
   * <pre>
   * Mode.OFFLINE : Offline mode, device location source is disabled
   * Mode.TRACING : only report the location of current device.
   * Mode.LOCATING : download the real time location of the target to show on the map.
   * Mode.PARKING : Special location mode for Location Point sharing.
   * Mode.CLEANING : Special location mode for Location Point sharing.
   * Mode.PATROL : Special location mode for Location Point sharing.
   * </pre>
   * Once the mode is changed, the real refresh to the device should be
   * scheduled immediately.
   *
   * @param mode the mode to set.
   */
  void setMode(Mode mode);

  /**
   * Get current Mode.
   *
   * @return current Mode.
   */
  Mode getMode();

  /**
   * Set frequency of the Source, it is valid only when device is
   * running. And the real refresh will start after previous request
   * complete by adding the frequency to the completion time.
   *
   * Different of above, if once of the Stop and Start is called, the
   * refresh of the device will be placed immediately, and then follows
   * the progress above.
   *
   * @param frequency
   */
  void setFrequency(long frequency);

  /**
   * Return the frequency of Location Source.
   *
   * @return location source frequency to set.
   */
  long getFrequency();

  /**
   * By default refresh the device will start immediately and repeatedly
   * after each refresh completed, with above control, it will refresh only once for
   * immediately.
   *
   * @param onceLocation
   */
  void setOnceLocation(boolean onceLocation);

  /**
   * Query if the location source requires one time service.
   * return true means only ONE request will be placed.
   *
   * @return is one time service or not.
   */
  boolean isOnceLocation();

  /**
   * Obtain the RenreVan Context from the Location Provider,
   * there are some check and other presets are placed with
   * the function.
   *
   * @param context the Context to set.
   */
  void init(Context context);

  /**
   * Start a track with the information which is set by setMode,
   * setFrequency, setOnceLocation and so on.
   *
   * @return start result.
   */
  boolean startLocation();

  /**
   * Stop current track.
   *
   * @return stop result.
   */
  boolean stopLocation();


}
