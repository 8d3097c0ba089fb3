/*
 * Collects location fixes from two sources for a six-second window and then reports them as text.
 * One source is the platform GPS provider, whose fixes land in logLocationList, and the other is
 * RenreVanLocationClient, whose fixes land in logSGLocationList. A GNSS status callback keeps a
 * satellite summary string up to date. getAndroidSaveLogLocationStr drives the sequence: it calls
 * startLocation, waits on a Timer, calls stopLocation, then hands the two formatted buffers and
 * the satellite summary to a listener. The static synchronized methods hold the class lock, so
 * reads and writes of both buffers never run at the same time.
 */
package cn.renrevan.api.location;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.GnssStatus;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import java.text.SimpleDateFormat;
import java.util.LinkedList;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Samples fixes from the platform GPS provider and from RenreVanLocationClient into two static
 * buffers, then reports them as strings after a fixed window.
 */
public class AndroidLocationManager {

  /**
   * Static, so every instance shares it and fixes from earlier windows remain; saveLogLocation
   * caps it at 30 entries.
   */
  public static LinkedList<Location> logLocationList = new LinkedList<>();
  public static SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
  /**
   * Filled by saveSGLogLocation from the client's fixes, with the same 30-entry cap.
   */
  public static LinkedList<Location> logSGLocationList = new LinkedList<>();
  public LocationManager locationManager;
  /**
   * Forwards each client fix to the shared buffer; exceptions are printed and swallowed so the
   * client callback never throws.
   */
  public RenreVanLocationListener renreVanLocationListener = new RenreVanLocationListener() {
    @Override
    public void onLocationChanged(RenreVanLocation location) {
      try {
        saveSGLogLocation(location);
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
  };
  /**
   * Kept final so the same instance passed to requestLocationUpdates can later be given to
   * removeUpdates.
   */
  public final LocationListener locationListener = new LocationListener() {
    @Override
    public void onLocationChanged(final Location location) {
      Log.i("55555", "android location:" + location.toString());
      try {
        saveLogLocation(location);
      } catch (Exception e) {
        e.printStackTrace();
      }
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {

    }

    @Override
    public void onProviderEnabled(String provider) {

    }

    @Override
    public void onProviderDisabled(String provider) {

    }

  };

  public RenreVanLocationClient renreVanLocationClient;
  public RenreVanLocationClientOption renreVanLocationClientOption;

  /**
   * Null until the first satellite status with at least one satellite arrives.
   */
  public String androidSatelliteCount;
  public GnssStatus.Callback gnsscallback = new GnssStatus.Callback() {

    @Override
    public void onSatelliteStatusChanged(GnssStatus status) {
      int satelliteCount = 0;
      int connectCount = 0;

      satelliteCount = status.getSatelliteCount();
      // A status with zero satellites leaves the previous summary in place.
      if (status.getSatelliteCount() > 0) {
        for (int i = 0; i < status.getSatelliteCount(); i++) {
          int svid = status.getSvid(i);
          float cn0 = status.getCn0DbHz(i);
          int conste = status.getConstellationType(i);
          float aziTh = status.getAzimuthDegrees(i);
          if (status.usedInFix(i)) {
            connectCount++;
          }
          float elevation = status.getElevationDegrees(i);
          boolean hasAlmanacData = status.hasAlmanacData(i);
          boolean hasEphemerisData = status.hasEphemerisData(i);
        }
        Log.i("55555", "android androidSatelliteCount:" + androidSatelliteCount);
        // With 12 satellites, 7 of them used in the fix, this becomes "satelliteCount:12
        // connectCount:7".
        androidSatelliteCount =
          "satelliteCount:" + satelliteCount + " connectCount:" + connectCount;

      }
    }
  };

  public AndroidLocationManager(Context context) {
    init(context);
  }

  /**
   * Produces "gd_gpsc:N[" followed by each fix's toString wrapped in brackets, then "]"; two fixes
   * give "gd_gpsc:2[[a][b]]". An empty buffer gives "gd_gpsc:0[]".
   */
  public static synchronized String getSGSaveLogLocationStr() {
    StringBuilder writer = new StringBuilder();
    Log.i("3333333", "22logSGLocationList.size:" + logSGLocationList.size());
    try {
      writer.append("gd_gpsc:" + logSGLocationList.size());
      writer.append("[");
      for (int i = 0; i < logSGLocationList.size(); i++) {
        Location location = logSGLocationList.get(i);
        writer.append("[");
        writer.append(location);
        writer.append("]");
      }
      writer.append("]");
    } catch (Exception e) {
      Log.i("333333", e.getMessage());
      e.printStackTrace();
    }
    return writer.toString();
  }

  /**
   * Same format as getSGSaveLogLocationStr but with the "androidc:" prefix, read from the GPS
   * buffer.
   */
  public static synchronized String getSaveLogLocationStr() {
    StringBuilder writer = new StringBuilder();
    Log.i("3333333", "22logLocationList.size:" + logLocationList.size());
    try {
      writer.append("androidc:" + logLocationList.size());
      writer.append("[");
      for (int i = 0; i < logLocationList.size(); i++) {
        Location location = logLocationList.get(i);
        writer.append("[");
        writer.append(location);
        writer.append("]");
      }
      writer.append("]");
    } catch (Exception e) {
      Log.i("333333", e.getMessage());
      e.printStackTrace();
    }
    return writer.toString();
  }

  /**
   * Only configures the client in DEVICE_SENSORS mode and attaches the listener; nothing is
   * started until startLocation.
   */
  private void init(Context context) {
    locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    renreVanLocationClient = new RenreVanLocationClient(context);
    renreVanLocationClientOption = new RenreVanLocationClientOption();
    renreVanLocationClientOption.setLocationMode(RenreVanLocationClientOption.RenreVanLocationMode.DEVICE_SENSORS);
    renreVanLocationClient.setLocationOption(renreVanLocationClientOption);
    renreVanLocationClient.setLocationListener(renreVanLocationListener);
  }


  public static synchronized void saveLogLocation(Location location) {
    Log.i("3333333", "saveLogLocation");
    try {
      // Drops the oldest entry once the buffer holds 30 entries, so after the add it holds 30
      // again: a first-in, first-out window of the latest fixes.
      if (logLocationList.size() > 29) {
        logLocationList.removeFirst();
      }
      logLocationList.add(location);
      Log.i("3333333", "22logLocationList.size:" + logLocationList.size());
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  public static synchronized void saveSGLogLocation(Location location) {
    Log.i("3333333", "saveSGLogLocation");
    try {
      if (logSGLocationList.size() > 29) {
        logSGLocationList.removeFirst();
      }
      logSGLocationList.add(location);
      Log.i("3333333", "22logSGLocationList.size:" + logSGLocationList.size());
    } catch (Exception e) {
      e.printStackTrace();
    }
  }


  /**
   * The listener methods run on the Timer's background thread, not on the caller's thread, after
   * 6000 ms. The buffers are not cleared, so the report can include fixes from earlier windows,
   * and the satellite string may be null.
   */
  public void getAndroidSaveLogLocationStr(final OnAndroidLocationStrListener onAndroidLocationStrListener) {
    startLocation();
    final Timer timer = new Timer();
    timer.schedule(new TimerTask() {
      @Override
      public void run() {
        // Cancelling inside the single run lets the Timer thread end instead of idling.
        timer.cancel();
        stopLocation();
        if (onAndroidLocationStrListener != null) {
          onAndroidLocationStrListener.androidLocationStr(getSaveLogLocationStr());
          onAndroidLocationStrListener.androidSatelliteStr(androidSatelliteCount);
          onAndroidLocationStrListener.sgLocationStr(getSGSaveLogLocationStr());
        }
      }
    }, 1000 * 6);
  }

  /**
   * Removes only the platform registrations; the client is stopped only by stopLocation.
   */
  public void onDestroy() {
    if (locationManager != null) {
      locationManager.removeUpdates(locationListener);
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        locationManager.unregisterGnssStatusCallback(gnsscallback);
      }
    }
  }

  @SuppressLint("MissingPermission")
  public void startLocation() {
    // If GPS is disabled, no platform updates or GNSS callback are registered, and only the client
    // runs. Updates are requested at most every 2000 ms or every 0.5 m. The caller must already
    // hold location permission, and any exception from registration is printed and skipped.
    if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
      try {
        locationManager.requestLocationUpdates(
                LocationManager.GPS_PROVIDER,
                2000,
                0.5F,
                locationListener
        );
        // registerGnssStatusCallback exists only from API 24, so older devices get fixes without a
        // satellite summary.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            locationManager.registerGnssStatusCallback(gnsscallback);
        }
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
    if (renreVanLocationClient != null) {
      renreVanLocationClient.startLocation();
    }
  }

  public void stopLocation() {
    if (locationManager != null) {
      locationManager.removeUpdates(locationListener);
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        locationManager.unregisterGnssStatusCallback(gnsscallback);
      }
    }
    if (renreVanLocationClient != null) {
      renreVanLocationClient.stopLocation();
    }
  }

  /**
   * The three methods are called once per window, in the order: GPS fixes, satellite summary,
   * client fixes.
   */
  public interface OnAndroidLocationStrListener {
    void androidLocationStr(String locationStr);
    void androidSatelliteStr(String satelliteStr);

    void sgLocationStr(String sgLocationStr);

  }

}
