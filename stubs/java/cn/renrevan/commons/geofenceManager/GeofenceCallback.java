// Stand-in for the map/location SDK's geofence manager token source.
package cn.renrevan.commons.geofenceManager;

public interface GeofenceCallback {
    String onGetToken();
}
